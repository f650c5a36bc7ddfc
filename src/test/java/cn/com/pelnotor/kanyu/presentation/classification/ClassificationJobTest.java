/*
 * Exercises the classification screens against a backend seeded with taxon levels, search results,
 * an order detail and comments. One test opens a family from the list and sends a comment through
 * the bottom input panel; another shows that a species row opens the encyclopedia detail instead.
 * The tree test walks down six levels from the encyclopedia entry, building each screen from the
 * intent the previous tap started. It also checks that a phylum whose parent is not on the path is
 * never listed. The publish tests pick a parent in the tree through an activity result and check
 * which inputs keep the request from being sent.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment2;

/**
 * The classification list, a classification's detail opened from it, and its comments; the plant
 * tree browsed level by level from the encyclopedia; publishing a classification from a detail with
 * its parent picked in the taxon tree (PlantTreeActivity3), and the rules that keep one unsent.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"wiki/tree/all/search\":[{\"id\":31,\"level\":\"family\",\"nameCn\":\"蔷薇科\",\"nameLt\":\"Rosaceae\",\"num\":12},"
            + "{\"id\":32,\"level\":\"species\",\"nameCn\":\"月季\",\"nameLt\":\"Rosa chinensis\"}],"
            + "\"wiki/tree/kingdom\":[{\"id\":1,\"name\":\"植物界\",\"num\":1}],"
            + "\"wiki/tree/phylum\":[{\"id\":2,\"parentId\":1,\"name\":\"被子植物门\",\"num\":1},{\"id\":9,\"parentId\":8,\"name\":\"苔藓植物门\"}],"
            + "\"wiki/tree/class\":[{\"id\":3,\"parentId\":2,\"name\":\"双子叶植物纲\",\"num\":1}],"
            + "\"wiki/tree/order\":[{\"id\":4,\"parentId\":3,\"name\":\"蔷薇目\",\"num\":1},{\"id\":11,\"parentId\":3,\"name\":\"毛茛目\"}],"
            + "\"wiki/tree/search\":[{\"headInfo\":{\"id\":2,\"phylumCn\":\"被子植物门\",\"kingdomCn\":\"植物界\"},"
            + "\"itemInfos\":[{\"id\":3,\"name\":\"双子叶植物纲\",\"num\":2}]}],"
            + "\"/wiki/tree/order/detail\":{\"id\":4,\"level\":\"order\",\"nameCn\":\"蔷薇目\",\"nameLt\":\"Rosales\","
            + "\"itemInfos\":[{\"id\":5,\"level\":\"family\",\"nameCn\":\"蔷薇科\"}],"
            + "\"levelInfo\":{\"id\":1,\"level\":\"kingdom\",\"nameCn\":\"植物界\",\"children\":[{\"id\":2,\"level\":\"phylum\",\"nameCn\":\"被子植物门\"}]}},"
            + "\"wiki/tree/family\":[{\"id\":5,\"parentId\":4,\"name\":\"蔷薇科\",\"num\":1}],"
            + "\"wiki/tree/genus\":[{\"id\":6,\"parentId\":5,\"name\":\"蔷薇属\",\"num\":1}],"
            + "\"wiki/species\":[{\"id\":60,\"name\":\"月季\",\"alias\":\"月月红\",\"latinName\":\"Rosa chinensis\"}],"
            + "\"species-classify/蔷薇科/top-comments\":[{\"id\":40,\"userId\":3,\"contents\":\"Many fruit trees\",\"user\":{\"id\":3,\"nickname\":\"Ann\"}}]}");

    @Test
    public void browseTheListOpenAClassificationAndComment() {
        backend.signIn(7, "t7");
        ClassificationListActivity list = Robolectric.buildActivity(ClassificationListActivity.class).setup().get();
        // List rows show the name followed by the seeded num as a species count, so num 12 for id
        // 31 gives this label.
        BackendRule.idleUntil(() -> BackendRule.shownText(list.getWindow().getDecorView(), "蔷薇科(12个种)") != null);
        // shownText returns the text view; item climbs from it to its row in the RecyclerView, the
        // view that takes the tap.
        BackendRule.tap(item(BackendRule.shownText(list.getWindow().getDecorView(), "蔷薇科(12个种)")));

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ClassificationDetailActivity.class.getName(), opened.getComponent().getClassName());
        // A family row opens the detail with its level and with its own id, 31, as the parent id.
        assertEquals("family", opened.getStringExtra("detail_level"));
        assertEquals(31L, opened.getLongExtra("detail_parent_id", -1));

        FragmentActivity comments = Robolectric.buildActivity(ClassificationCommentActivity.class,
                new Intent().putExtra("classification_name", "蔷薇科")).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(comments.getWindow().getDecorView(), "Many fruit trees") != null);
        // The cover view opens the input panel, a dialog fragment, so it is polled until it is
        // added and has a view.
        comments.findViewById(R.id.view_input_cover).performClick();
        BackendRule.idleUntil(() -> inputPanel(comments) != null);
        View panel = inputPanel(comments);
        assertNotNull("no input panel", panel);
        ((EditText) panel.findViewById(R.id.input_panel_editText)).setText("Apples too");
        panel.findViewById(R.id.input_panel_sendBtn).performClick();
        // The comment goes to a collection named after the classification name passed in, the same
        // name that keys the top comments.
        BackendRule.idleUntil(() -> !backend.server.documents("species-classify/蔷薇科/comment").isEmpty());
        assertEquals("Apples too", backend.server.documents("species-classify/蔷薇科/comment").get(0).get("contents").getAsString());
    }

    @Test
    public void aSpeciesRowOpensThePlantsPageNotAClassification() {
        ClassificationListActivity list = Robolectric.buildActivity(ClassificationListActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(list.getWindow().getDecorView(), "月季") != null);
        BackendRule.tap(item(BackendRule.shownText(list.getWindow().getDecorView(), "月季")));
        // A species row leads to BaikeDetailActivity rather than to a classification detail.
        assertEquals(cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseThePlantTreeLevelByLevelFromTheEncyclopedia() throws Exception {
        Activity screen = Robolectric.buildActivity(cn.com.pelnotor.kanyu.presentation.baike.BaikeActivity.class).setup().get();
        BackendRule.tap(screen.findViewById(R.id.rl_planttree));
        // Each label is the node name with its seeded num in parentheses. Tapping it starts the
        // next level's screen, which started builds before the next label is awaited.
        for (String row : new String[] {"植物界(1)", "被子植物门(1)", "双子叶植物纲(1)", "蔷薇目(1)", "蔷薇科(1)", "蔷薇属(1)"}) {
            screen = started(screen);
            View root = screen.getWindow().getDecorView();
            BackendRule.idleUntil(() -> BackendRule.shownText(root, row) != null);
            // Phylum 9's parent 8 is never on the path, so its row must not appear at any level;
            // with no num it would be labelled with 0.
            assertNull("another phylum's child", BackendRule.shownText(root, "苔藓植物门(0)"));
            BackendRule.tap(item(BackendRule.shownText(root, row)));
        }
        screen = started(screen);
        // After the genus, the next screen is the species list, whose rows join the name and the
        // alias.
        assertEquals(cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeZhongActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "月季(月月红)") != null);
        BackendRule.tap(item(BackendRule.shownText(root, "月季(月月红)")));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void publishAClassificationFromADetailPickingItsParentInTheTree() throws Exception {
        backend.signIn(7, "t7");
        Activity detail = Robolectric.buildActivity(ClassificationDetailActivity.class, new Intent()
                .putExtra("detail_level", "order").putExtra("detail_parent_id", 4L)).setup().get();
        BackendRule.idleUntil(() -> "蔷薇目".equals(text(detail, R.id.detail_name)));
        // The count comes from the single family in the order detail's itemInfos.
        assertEquals("（1个科）", text(detail, R.id.classification_count));
        // Tapping add starts the publish screen for the level below the order, family, with the
        // order as its current parent.
        BackendRule.tap(detail.findViewById(R.id.classification_add_layout));

        Activity publish = started(detail);
        assertEquals("科", text(publish, R.id.tv_classify_levl));
        assertEquals("蔷薇目", text(publish, R.id.tv_classify_type));
        BackendRule.tap(publish.findViewById(R.id.tv_classify_type));
        // The pick intent is only peeked, so started can still take it to build the tree screen,
        // and the result can later be returned against the same request.
        Intent pick = shadowOf(publish).peekNextStartedActivityForResult().intent;
        Activity tree = started(publish);
        View root = tree.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "双子叶植物纲") != null);
        // Tapping a class row expands it; its orders are fetched and appear in the same tree,
        // which is why the second wait is needed.
        BackendRule.tap(row(BackendRule.shownText(root, "双子叶植物纲")));
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "毛茛目") != null);
        // The select button in the order's row returns that order as the parent and finishes the
        // tree screen.
        BackendRule.tap(row(BackendRule.shownText(root, "毛茛目")).findViewById(R.id.select_button));
        assertTrue(tree.isFinishing());
        // The screens are built separately, so the tree's result code and intent are handed to the
        // publish screen by hand.
        shadowOf(publish).receiveResult(pick, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        assertEquals("毛茛目", text(publish, R.id.tv_classify_type));

        ((EditText) publish.findViewById(R.id.et_classify_name)).setText("芍药科");
        ((EditText) publish.findViewById(R.id.et_classify_latin_name)).setText("Paeoniaceae");
        BackendRule.tap(publish.findViewById(R.id.classifiy_edit_commit));
        BackendRule.idleUntil(publish::isFinishing);
        com.google.gson.JsonObject sent = backend.server.documents("species-classify").get(0);
        // The sent body carries the level below the order, the id of the order picked in the tree
        // (11, replacing the original 4) and add as the type.
        assertEquals("family", sent.get("level").getAsString());
        assertEquals(11, sent.get("parentId").getAsLong());
        assertEquals("芍药科", sent.get("nameCn").getAsString());
        assertEquals("add", sent.get("addType").getAsString());
    }

    @Test
    public void aClassificationWithoutParentOrWithASlashInItsNameIsNotSent() {
        backend.signIn(7, "t7");
        Activity publish = Robolectric.buildActivity(PublishClassificationActivity.class, new Intent()
                .putExtra("tree_name", "蔷薇目").putExtra("level", "family")).setup().get();
        ((EditText) publish.findViewById(R.id.et_classify_name)).setText("芍药科");
        ((EditText) publish.findViewById(R.id.et_classify_latin_name)).setText("Paeoniaceae");
        BackendRule.tap(publish.findViewById(R.id.classifiy_edit_commit));
        assertEquals("父类类别不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        publish = Robolectric.buildActivity(PublishClassificationActivity.class, new Intent()
                .putExtra("tree_name", "蔷薇目").putExtra("tree_id", 4L).putExtra("level", "family")).setup().get();
        ((EditText) publish.findViewById(R.id.et_classify_name)).setText("芍药/牡丹科");
        ((EditText) publish.findViewById(R.id.et_classify_latin_name)).setText("Paeoniaceae");
        BackendRule.tap(publish.findViewById(R.id.classifiy_edit_commit));
        assertEquals("分类名称不能包含分割线", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Lets pending requests be answered first, so any request that had gone out would already
        // be stored before the emptiness check.
        BackendRule.idleUntilAnswered();
        assertTrue(backend.server.documents("species-classify").isEmpty());
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** The tree row (the tapped node view) that holds the given text. */
    private static View row(View view) {
        // Climbs from the text view to the first ancestor with a click listener, which is the
        // tappable tree node.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Builds the screen the given one started last. */
    private static Activity started(Activity screen) throws Exception {
        // Takes the next started intent and consumes it, so each call moves one step along the
        // chain of screens. The class is loaded by name so that whichever screen was started gets
        // built.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static View item(View view) {
        // Climbs from a text view to the direct child of its RecyclerView, which is the whole row
        // item.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View inputPanel(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Only a fragment that is added and already has a view counts, so a panel still being
            // shown is not returned too early.
            if (fragment instanceof DialogInputFragment2 && fragment.isAdded() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
