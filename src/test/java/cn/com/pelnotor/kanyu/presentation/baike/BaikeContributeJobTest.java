/*
 * Robolectric tests drive the encyclopedia screens against the JSON seeded below, signed in as
 * user 7, with a stored score level where a test needs one. A BaikeDetailActivity is opened by a
 * deep link into MainActivity or by its static start. Its page actions are invoked by calling the
 * "bkevent" JavaScript interface object directly, and next takes each screen the previous one
 * started and builds it from that intent. Photo picks are answered with a Matisse result for a
 * JPEG written to the cache directory, and other picker screens are answered through
 * receiveResult. Each test then checks the document the backend stored for the edit, or the rows a
 * list shows.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditBaseActivity;
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditFbqActivity;
import cn.com.pelnotor.kanyu.presentation.headline.HeadLineActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import cn.com.pelnotor.kanyu.presentation.mybaike.MyBaikeActivity;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantTreeActivity3;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarAddActivity;
import cn.com.pelnotor.kanyu.presentation.wikiclaimant.WikiClaimantActivity;
import cn.com.pelnotor.kanyu.widget.StateWebView;
import cn.com.pelnotor.kanyu.widget.TabPageIndicator;
import zenvavik.bean.UserCategories;
import zenvavik.bean.UserDetailInfo;

/**
 * The encyclopedia: on an entry's detail page (the main screen's "hbl-baike=name" link
 * opens it) a signed-in user uploads photos through the upload preview and publishes how to
 * identify the plant (for users of score level 7 only), edits the entry's base data and tags, a
 * section of its attributes and its similar species through the page's own links (its script calls
 * the "bkevent" bridge); the claim list opens an entry to claim, and the mine tab lists the user's
 * entries and identifications.
 */
@RunWith(RobolectricTestRunner.class)
public class BaikeContributeJobTest {

    /**
     * Some keys start with a slash and some do not, and each is kept as written. The entry's tag
     * Shrub, together with the tag list Shrub and Climber, gives [Shrub, Climber] once Climber is
     * added. The section's single value "1 m" is what the attribute edit changes. The similar list
     * starts with Rose alone. The distribution's two image lists are what the distribution edit
     * must send back. The statistic of type 19 with totalCount 1 gives the claim row its count.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            // what the editors read: the entry, whether a section may be edited, a section's attributes
            + "\"/wiki/attributes/data/plant/Rose\":{\"baseInfo\":{\"nameStd\":\"Rose\",\"nameLt\":\"Rosa rugosa\"},"
            + "\"classification\":{\"kingdomCn\":\"Plantae\",\"phylumCn\":\"Tracheophyta\",\"classCn\":\"Magnoliopsida\","
            + "\"orderCn\":\"Rosales\",\"familyCn\":\"Rosaceae\",\"genusCn\":\"Rosa\"},\"tags\":[{\"name\":\"Shrub\"}]},"
            + "\"/wiki/attributes/data/Rose/editable\":true,"
            + "\"/wiki/attributes/data/Rose/common/detail\":{\"nameCn\":\"Rose\",\"type\":3,\"data\":{\"values\":[{\"title\":\"形态特征\","
            + "\"values\":[{\"title\":\"株高\",\"values\":[{\"type\":0,\"value\":\"1 m\"}]}]}]}},"
            + "\"wiki/tags\":[{\"name\":\"Shrub\"},{\"name\":\"Climber\"}],"
            + "\"wiki/attributes/data/similar/Rose/audited\":[{\"nameCn\":\"Rose\"}],"
            + "\"/wiki/attributes/data/distribution/Rose/audited\":{\"data\":{\"value\":{"
            + "\"distribution\":{\"description\":\"North China\",\"images\":[{\"fileName\":\"range.jpg\"}]},"
            + "\"environment\":{\"images\":[{\"fileName\":\"slope.jpg\"}]}}}},"
            // the headline of the claim list, the entries to claim, my entries and identifications
            + "\"premiums/statistics\":[{\"type\":19,\"totalCount\":1}],"
            + "\"wiki/attributes/data/plant/edits-list\":[{\"nameStd\":\"Rose\"}],"
            + "\"wiki/attributes/data/plant/currentUser\":[{\"nameStd\":\"Rose\",\"status\":1}],"
            + "\"wiki-identification/currentUser\":[{\"nameCn\":\"Rose\",\"family\":\"Rosaceae\",\"genus\":\"Rosa\"}]}");

    @Test
    public void contributePhotosAndAnIdentificationToAnEntry() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("kanyu://hbl-baike?name=Rose"))).setup().get();
        // The main screen reads the user's details from the server, which the stand-in cannot
        // answer with a user (it answers "users/info" with a page): the level is set after that.
        BackendRule.idleUntil(() -> AccountCenter.getInstance().getUserDetailInfo() != null);
        signInAtLevel(7);
        BaikeDetailActivity detail = next(main, BaikeDetailActivity.class);
        assertEquals("Rose", detail.getIntent().getStringExtra("name"));
        File photo = photo();

        // The path runs from the detail page through the explanation screen to the upload preview.
        // Submitting with title_right_tv finishes the preview once the upload is sent.
        detail.findViewById(R.id.upload_photo).performClick();
        Activity explain = next(detail, BaikeContributePhotoExplainActivity.class);
        explain.findViewById(R.id.tv_contribute).performClick();
        Activity preview = next(explain, BaikeImageUploadPreviewV2Activity.class);
        pickPhoto(preview, photo);
        preview.findViewById(R.id.title_right_tv).performClick();
        BackendRule.idleUntil(preview::isFinishing);

        // Only the end of the file name is checked, since the stored name may carry more than the
        // local file name.
        List<JsonObject> pictures = backend.server.documents("wiki/pictures/new");
        assertEquals(1, pictures.size());
        assertEquals("Rose", pictures.get(0).get("plantName").getAsString());
        assertTrue(pictures.get(0).getAsJsonArray("pictureList").get(0).getAsJsonObject()
                .get("fileName").getAsString().endsWith("rose.jpg"));

        // The first argument, 2, stays below the limit that the last test probes at 14 and 15.
        bridge(detail).uploadIdent(2, "Rose");
        Activity publish = next(detail, PublishBaikeIdentificationActivity.class);
        pickPhoto(publish, photo);
        View cell = ((GridView) publish.findViewById(R.id.gv_photos)).getChildAt(0);
        // The identification is submitted only after the first cell's upload bar is hidden, so the
        // picked photo has finished uploading.
        BackendRule.idleUntil(() -> cell.findViewById(R.id.uploading_pb).getVisibility() != View.VISIBLE);
        ((TextView) publish.findViewById(R.id.et_description)).setText("Hooked prickles on the stem");
        publish.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(publish::isFinishing);

        List<JsonObject> identifications = backend.server.documents("wiki-identification/create");
        assertEquals(1, identifications.size());
        // The sent document wraps the identification as the first element of an identifications
        // array.
        JsonObject identification = identifications.get(0).getAsJsonArray("identifications").get(0).getAsJsonObject();
        assertEquals("Hooked prickles on the stem", identification.get("description").getAsString());
        assertTrue(identification.get("fileName").getAsString().endsWith("rose.jpg"));
    }

    @Test
    public void removingAPhotoKeepsTheOwnersOfTheOthers() throws Exception {
        BaikeDetailActivity detail = openRoseAtLevel(7);
        detail.findViewById(R.id.upload_photo).performClick();
        Activity explain = next(detail, BaikeContributePhotoExplainActivity.class);
        explain.findViewById(R.id.tv_contribute).performClick();
        Activity preview = next(explain, BaikeImageUploadPreviewV2Activity.class);
        File photo = photo();
        pickPhoto(preview, photo);
        pickPhoto(preview, photo);
        GridView grid = preview.findViewById(R.id.gv_photos);
        // Three children means two photos plus the add cell. pickPhoto's own wait is already met
        // after the first pick, so this wait is what covers the second pick.
        BackendRule.idleUntil(() -> grid.getChildCount() == 3);

        // the second photo's owner is picked from the user list, then the first photo is removed
        ViewGroup owners = preview.findViewById(R.id.ll_description);
        owners.getChildAt(1).findViewById(R.id.select_user_view).performClick();
        Intent pickUser = shadowOf(preview).getNextStartedActivity();
        UserCategories ann = new UserCategories();
        ann.setId(42L);
        ann.setName("Ann");
        // The user list's answer is delivered as if Ann, id 42, had been picked under
        // at_result_list.
        shadowOf(preview).receiveResult(pickUser, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("at_result_list", new ArrayList<>(Collections.singletonList(ann))));
        grid.getChildAt(0).findViewById(R.id.cancel_upload_photo_iv).performClick();
        preview.findViewById(R.id.title_right_tv).performClick();
        BackendRule.idleUntil(preview::isFinishing);

        JsonArray sent = backend.server.documents("wiki/pictures/new").get(0).getAsJsonArray("pictureList");
        assertEquals(1, sent.size());
        // One picture is left, and it carries owner 42, so the owner moved with its photo when the
        // first photo was removed.
        assertEquals(42L, sent.get(0).getAsJsonObject().getAsJsonObject("owner").get("userId").getAsLong());
    }

    @Test
    public void editAnEntrysBaseDataTagsAttributesAndSimilarSpecies() {
        BaikeDetailActivity detail = openRoseAtLevel(7);

        // the page's edit link opens the editor with the entry the server sends; a tag is added
        bridge(detail).wikiEdit("Rose");
        // wikiEdit fetches the entry before opening the editor, so the test waits until the detail
        // page has started something.
        BackendRule.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity editor = next(detail, BaikeEditorActivityV2.class);
        // The editor is filled from the seeded entry, here its Latin name.
        assertEquals("Rosa rugosa", ((TextView) editor.findViewById(R.id.et_latin_name)).getText().toString());
        editor.findViewById(R.id.et_tags).performClick();
        Intent pickTags = shadowOf(editor).getNextStartedActivity();
        Activity tags = Robolectric.buildActivity(BaikeSelectTagActivity.class, pickTags).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(tags.getWindow().getDecorView(), "Climber") != null);
        ((View) BackendRule.shownText(tags.getWindow().getDecorView(), "Climber").getParent()).performClick();
        ((TitledActivityV2) tags).onRightClick();
        // The picker's result is handed to the editor as the answer to the very intent that
        // started the picker.
        shadowOf(editor).receiveResult(pickTags, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        editor.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(editor::isFinishing);
        JsonObject edit = backend.server.documents("wiki/attributes/data/plant/Rose/edit").get(0);
        // The existing tag keeps its place and the added one follows.
        assertEquals("[Shrub, Climber]", names(edit.getAsJsonArray("tags"), "name"));

        // a section of attributes, through the page's template link once the server allows it
        bridge(detail).toTemplate("Rose", "形态特征", 3);
        BackendRule.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity attributes = next(detail, BaikeEditBaseActivity.class);
        // The attribute fields appear only after the section detail loads. field finds the shown
        // EditText holding "1 m".
        BackendRule.idleUntil(() -> field(attributes.getWindow().getDecorView(), "1 m") != null);
        field(attributes.getWindow().getDecorView(), "1 m").setText("2 m");
        attributes.findViewById(R.id.baike_edit_commit).performClick();
        BackendRule.idleUntil(attributes::isFinishing);
        // Only that "2 m" appears as a JSON string in the sent document is checked, not its
        // position.
        assertTrue(backend.server.documents("wiki/attributes/data/Rose/edit").get(0).toString().contains("\"2 m\""));

        // a similar species, picked from the plant tree
        bridge(detail).toSimilarEdit("Rose", "");
        BackendRule.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity similar = next(detail, SimilarAddActivity.class);
        // One row exists for the seeded similar species Rose. baike_edit_add then adds a second,
        // empty row.
        BackendRule.idleUntil(() -> ((ViewGroup) similar.findViewById(R.id.add_similar_root)).getChildCount() == 1);
        BackendRule.tap(similar.findViewById(R.id.baike_edit_add));
        ViewGroup rows = similar.findViewById(R.id.add_similar_root);
        rows.getChildAt(1).findViewById(R.id.similar_selected_layout).performClick();
        Intent pickPlant = shadowOf(similar).getNextStartedActivity();
        assertEquals(PlantTreeActivity3.class.getName(), pickPlant.getComponent().getClassName());
        // The plant tree's answer names Peony under selected_plant_name for the new row.
        shadowOf(similar).receiveResult(pickPlant, Activity.RESULT_OK, new Intent().putExtra("selected_plant_name", "Peony"));
        similar.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(similar::isFinishing);
        JsonObject similars = backend.server.documents("wiki/attributes/data/app/similar/Rose").get(0);
        assertEquals("[Rose, Peony]", names(similars.getAsJsonArray("similarItems"), "nameCn"));
    }

    @Test
    public void aSimilarRowAddedAndDeletedDoesNotHoldBackTheEdit() {
        BaikeDetailActivity detail = openRoseAtLevel(7);
        bridge(detail).toSimilarEdit("Rose", "");
        BackendRule.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity similar = next(detail, SimilarAddActivity.class);
        ViewGroup rows = similar.findViewById(R.id.add_similar_root);
        BackendRule.idleUntil(() -> rows.getChildCount() == 1);
        BackendRule.tap(similar.findViewById(R.id.baike_edit_add));
        rows.getChildAt(1).findViewById(R.id.delete_layout).performClick();
        similar.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(similar::isFinishing);
        assertTrue(similar.isFinishing());
        JsonObject similars = backend.server.documents("wiki/attributes/data/app/similar/Rose").get(0);
        assertEquals("[Rose]", names(similars.getAsJsonArray("similarItems"), "nameCn"));
    }

    @Test
    public void editingTheDistributionKeepsTheEntrysPhotos() {
        backend.signIn(7, "t7");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The distribution editor is opened straight from a bare activity with the plant name, not
        // from the detail page.
        BaikeEditFbqActivity.openWithPlantName(from, "Rose");
        Activity editor = next(from, BaikeEditFbqActivity.class);
        BackendRule.idleUntil(() -> field(editor.getWindow().getDecorView(), "North China") != null);
        field(editor.getWindow().getDecorView(), "North China").setText("North and east China");
        editor.findViewById(R.id.baike_edit_commit).performClick();
        BackendRule.idleUntil(editor::isFinishing);

        // Only the description was changed, yet both image lists must come back unchanged, each
        // holding the seeded file name.
        JsonObject sent = backend.server.documents("wiki/attributes/data/app/distribution/Rose").get(0);
        assertEquals("[range.jpg]", names(sent.getAsJsonObject("distribution").getAsJsonArray("images"), "fileName"));
        assertEquals("[slope.jpg]", names(sent.getAsJsonObject("environment").getAsJsonArray("images"), "fileName"));
    }

    @Test
    public void habitatsPickedWhenTheDistributionDidNotLoadAreDropped() {
        backend.signIn(7, "t7");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing is seeded for Peony's distribution, so the editor has no loaded data when the
        // habitat is picked.
        BaikeEditFbqActivity.openWithPlantName(from, "Peony");
        Activity editor = next(from, BaikeEditFbqActivity.class);
        BackendRule.idleUntilAnswered();
        editor.findViewById(R.id.baike_edit_habitat_layout).performClick();
        // The habitat picker's result is answered under more_selected_result, and it must add no
        // view to the habitat row.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("more_selected_result", new ArrayList<>(Collections.singletonList("国内淡水"))));
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.baike_edit_habitat)).getChildCount());
    }

    @Test
    public void claimAnEntryAndListMyEntriesAndIdentifications() {
        backend.signIn(7, "t7");
        // the recommend feed's headlines open this list; its claim headline opens the claim list
        Activity headlines = Robolectric.buildActivity(HeadLineActivity.class).setup().get();
        // The count after the colon comes from the seeded statistic of type 19 with totalCount 1.
        row(headlines, "百科认领:1").performClick();
        Activity claims = next(headlines, WikiClaimantActivity.class);
        row(claims, "Rose").performClick();
        assertEquals("Rose", next(claims, BaikeDetailActivity.class).getIntent().getStringExtra("name"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 of the main indicator shows the mine page, and its wiki entry opens
        // MyBaikeActivity.
        BackendRule.tap(((TabPageIndicator) main.findViewById(R.id.main_indicator)).getTabView(3));
        BackendRule.tap(main.findViewById(R.id.mine_fragment_wiki_ly));
        Activity mine = next(main, MyBaikeActivity.class);
        // The first page lists the user's entries, each with a status suffix, here for the seeded
        // status 1. row fails the test if the text never shows.
        row(mine, "Rose(已通过)");
        ((ViewPager) mine.findViewById(R.id.collection_view_pager)).setCurrentItem(1);
        // The second page lists identifications, labelled by family and genus.
        row(mine, "Rosaceae Rosa");
    }

    @Test
    public void identificationNeedsScoreLevelSevenAndFewerThanFifteenPhotos() {
        BaikeDetailActivity detail = openRoseAtLevel(6);
        bridge(detail).uploadIdent(0, "Rose");
        // getNextStartedActivity also takes the intent off the queue, so a later check on the same
        // screen sees only newer starts.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("您的权限不足", ShadowToast.getTextOfLatestToast());

        // A fresh detail page is opened, so its queue of started activities begins empty.
        detail = openRoseAtLevel(7);
        bridge(detail).uploadIdent(15, "Rose");
        assertNull(shadowOf(detail).getNextStartedActivity());
        // 15 is refused without a screen being started, and 14 opens the publish screen.
        bridge(detail).uploadIdent(14, "Rose");
        Intent publish = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishBaikeIdentificationActivity.class.getName(), publish.getComponent().getClassName());
    }

    /**
     * Replaces the stored user detail with one that holds only id 7 and the given level.
     */
    private void signInAtLevel(int scoreLevel) {
        backend.signIn(7, "t7");
        UserDetailInfo user = new UserDetailInfo();
        user.setId(7L);
        user.setScoreLevel(scoreLevel);
        AccountCenter.getInstance().saveUserDetailInfo(user);
    }

    /** The detail page of Rose as a list opens it, for a signed-in user of the given level. */
    private BaikeDetailActivity openRoseAtLevel(int scoreLevel) {
        // The page is started from the application context, so the started intent is read from the
        // application's shadow.
        signInAtLevel(scoreLevel);
        BaikeDetailActivity.start(RuntimeEnvironment.getApplication(), "Rose");
        return Robolectric.buildActivity(BaikeDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The list row that shows the given text, once it is shown. */
    private static View row(Activity activity, String text) {
        // Waits until the text shows, then asserts that it was found, with a message that names
        // the screen.
        View root = activity.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, text) != null);
        View view = BackendRule.shownText(root, text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), view);
        // The loop climbs from the label to the item view that is a direct child of a
        // RecyclerView, so the text must lie inside a RecyclerView item.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Reads the field from each element, and each element must be an object that has it.
     * List.toString gives the "[a, b]" form the assertions compare against.
     */
    private static String names(com.google.gson.JsonArray items, String field) {
        List<String> names = new java.util.ArrayList<>();
        items.forEach(item -> names.add(item.getAsJsonObject().get(field).getAsString()));
        return names.toString();
    }

    /** The shown text field under root that holds the given text, or null. */
    private static android.widget.EditText field(View root, String text) {
        // A depth-first search like the dialog lookups, but it matches only EditText views that
        // are shown.
        if (root instanceof android.widget.EditText && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (android.widget.EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = field(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the entry's page script reaches as "bkevent". */
    private static BaikeIntroduceFragment.AndroidPager bridge(BaikeDetailActivity detail) {
        // The interface object registered under "bkevent" is cast to AndroidPager, so calling its
        // methods does what the page's script would.
        StateWebView page = detail.findViewById(R.id.webView);
        return (BaikeIntroduceFragment.AndroidPager) shadowOf(page.getWebView()).getJavascriptInterface("bkevent");
    }

    /** Taps the photo grid's add cell, chooses the album and picks the photo there. */
    private static void pickPhoto(Activity activity, File photo) {
        // The storage permission is granted to the application before the add cell is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = activity.findViewById(R.id.gv_photos);
        // The add cell is always the grid's last child, whether or not photos have already been
        // picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list);
        // Item 1 of the source dialog is the one that starts a Matisse pick, which the next
        // assertion checks.
        shadowOf(sources).performItemClick(1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Matisse.ACTION_PICK, pick.getAction());
        // Matisse.result wraps the photo's path the way the picker returns a pick.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Matisse.result(Collections.singletonList(photo.getPath())));
        BackendRule.idleUntil(() -> grid.getChildCount() > 1);
    }

    private static File photo() throws Exception {
        // Each call writes a 20 by 20 bitmap as JPEG at quality 90 to the same rose.jpg file in
        // the cache directory, overwriting the previous one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rose.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Builds the screen the given one has just started, which must be of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the next started intent off the queue, fails if there is none or if it names a
        // different class, and builds and sets up the screen from that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
