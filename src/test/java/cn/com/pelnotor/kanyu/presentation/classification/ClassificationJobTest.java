package cn.com.pelnotor.kanyu.presentation.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
 * The classification list, a classification's detail opened from it, and its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"wiki/tree/all/search\":[{\"id\":31,\"level\":\"family\",\"nameCn\":\"蔷薇科\",\"nameLt\":\"Rosaceae\",\"num\":12},"
            + "{\"id\":32,\"level\":\"species\",\"nameCn\":\"月季\",\"nameLt\":\"Rosa chinensis\"}],"
            + "\"species-classify/蔷薇科/top-comments\":[{\"id\":40,\"userId\":3,\"contents\":\"Many fruit trees\",\"user\":{\"id\":3,\"nickname\":\"Ann\"}}]}");

    @Test
    public void browseTheListOpenAClassificationAndComment() {
        backend.signIn(7, "t7");
        ClassificationListActivity list = Robolectric.buildActivity(ClassificationListActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(list.getWindow().getDecorView(), "蔷薇科(12个种)") != null);
        BackendRule.tap(item(BackendRule.shownText(list.getWindow().getDecorView(), "蔷薇科(12个种)")));

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ClassificationDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("family", opened.getStringExtra("detail_level"));
        assertEquals(31L, opened.getLongExtra("detail_parent_id", -1));

        FragmentActivity comments = Robolectric.buildActivity(ClassificationCommentActivity.class,
                new Intent().putExtra("classification_name", "蔷薇科")).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(comments.getWindow().getDecorView(), "Many fruit trees") != null);
        comments.findViewById(R.id.view_input_cover).performClick();
        BackendRule.idleUntil(() -> inputPanel(comments) != null);
        View panel = inputPanel(comments);
        assertNotNull("no input panel", panel);
        ((EditText) panel.findViewById(R.id.input_panel_editText)).setText("Apples too");
        panel.findViewById(R.id.input_panel_sendBtn).performClick();
        BackendRule.idleUntil(() -> !backend.server.documents("species-classify/蔷薇科/comment").isEmpty());
        assertEquals("Apples too", backend.server.documents("species-classify/蔷薇科/comment").get(0).get("contents").getAsString());
    }

    @Test
    public void aSpeciesRowOpensThePlantsPageNotAClassification() {
        ClassificationListActivity list = Robolectric.buildActivity(ClassificationListActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(list.getWindow().getDecorView(), "月季") != null);
        BackendRule.tap(item(BackendRule.shownText(list.getWindow().getDecorView(), "月季")));
        assertEquals(cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private static View item(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View inputPanel(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogInputFragment2 && fragment.isAdded() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
