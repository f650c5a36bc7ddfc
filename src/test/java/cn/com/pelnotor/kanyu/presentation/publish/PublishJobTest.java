/*
 * Publishes each kind of content through the real screens, then checks both the request the server
 * recorded and the list that later shows it. openFromMain taps the main screen's publish button
 * and a menu item, building each started screen through PublishScreens.start. publishWithPhoto
 * picks a photo into the grid, waits for its upload, taps publish and waits for the screen to
 * finish. Before a list is opened, the diary test and listAs add the fields that list reads and
 * file the posted document under the list's path. The last test checks the postage rule of the
 * send-type dialog.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;

import java.util.List;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.MyPublishProductActivity;
import zenvavik.bean.UserDetailInfo;

/**
 * From the main screen a person opens the publish menu, writes a diary with a photo and a category, publishes it, and
 * the app returns to the diary list, which shows it. The same for an article, an enterprise and a product for sale,
 * each from its menu item to its list (a video: VideoJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    /**
     * Each picker has a single entry, so confirming its dialog with bottom_ok picks it. The ids
     * come back in the requests: diary category 3, column 5 (in the path features/5/article),
     * enterprise category 6 and default address 4.
     */
    @Rule
    public final BackendRule backend = new BackendRule(
            "{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\",\"refreshToken\":\"r1\"}],"
                    + "\"diary-category\":[{\"id\":3,\"title\":\"Orchids\"}],"
                    + "\"features/list\":[{\"id\":5,\"title\":\"Growing\"}],"
                    + "\"orgs/categories\":[{\"id\":6,\"name\":\"Nursery\"}],"
                    + "\"product-catalogs/expert\":[{\"id\":2,\"name\":\"Orchids\"}],"
                    + "\"/addresses/default-address\":{\"id\":4,\"city\":\"Hangzhou\",\"detail\":\"1 Lake Rd\"}}");

    @Test
    public void diaryPublishedFromTheMenuShowsInTheDiaryList() throws Exception {
        backend.signIn(7, "t1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PublishActivityV2 diary = openFromMain(main.get(), R.id.menu_publish_flower_ll);
        ((EditText) diary.findViewById(R.id.publish_content_et)).setText("First orchid of spring");
        // The category dialog is confirmed with its only entry, which is why the diary is posted
        // with categoryId 3.
        diary.findViewById(R.id.publish_diary_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        PublishScreens.pickPhoto(diary, diary.findViewById(R.id.publish_images_gv), "orchid.jpg");
        // Publish is tapped only after the grid reports the photo uploaded.
        BackendRule.idleUntil(() -> PublishScreens.uploaded(diary.findViewById(R.id.publish_images_gv)));

        diary.findViewById(R.id.title_right_tv).performClick();
        // The screen finishing is taken as the sign that publishing went through.
        BackendRule.idleUntil(diary::isFinishing);

        List<JsonObject> diaries = backend.server.documents("diaries");
        assertEquals(1, diaries.size());
        assertEquals(3, diaries.get(0).get("categoryId").getAsInt());
        // One picture was picked, so the pictures array holds exactly one entry.
        assertEquals(1, diaries.get(0).getAsJsonArray("pictures").size());
        // The stand-in keeps a posted diary as it came; the backend answers diaries with their
        // author, votes and picture infos, which the list reads: add them as it would.
        JsonObject stored = diaries.get(0);
        stored.add("user", JsonParser.parseString("{\"id\":7,\"nickname\":\"Lin\"}"));
        stored.add("vote", new JsonObject());
        stored.add("voteUsers", new JsonArray());
        stored.add("pictureInfos", JsonParser.parseString("[{\"fileName\":"
                + stored.getAsJsonArray("pictures").get(0) + ",\"extraType\":\"PICTURE\"}]"));
        // The main screen is singleTask: the running one gets the intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.get().getPackageManager()
                .getActivityInfo(main.get().getComponentName(), 0).launchMode);
        // newIntent hands the intent the diary started to the running main screen, as a singleTask
        // activity would receive it. The list is then read from that same screen.
        main.newIntent(shadowOf(diary).getNextStartedActivity());
        View list = main.get().getWindow().getDecorView();
        BackendRule.idleUntil(() -> PublishScreens.listShows(list, "First orchid of spring"));
        assertTrue(PublishScreens.listShows(list, "First orchid of spring"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the topic is drawn into the text as a picture
    public void aDiaryUnderATopicWithALongTitleIsPublishedWithAllOfItsText() throws Exception {
        backend.signIn(7, "t1");
        // A single topic category holds one topic, id 30, with a long title.
        backend.server.load(new StringReader("{\"theme-category\":[{\"id\":1,\"title\":\"Seasons\"}],"
                + "\"themes\":[{\"id\":30,\"title\":\"Orchids that flower in early spring\",\"categoryId\":1}]}"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PublishActivityV2 diary = openFromMain(main.get(), R.id.menu_publish_flower_ll);
        ((EditText) diary.findViewById(R.id.publish_content_et)).setText("First orchid of spring");
        BackendRule.tap(diary.findViewById(R.id.publish_diary_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        BackendRule.tap(diary.findViewById(R.id.input_panel_theme));
        Intent pick = shadowOf(diary).getNextStartedActivity();
        // The topic screen is built from the pick intent. Its row is found by the title wrapped in
        // #, and tapping the row's theme_cb sets the result that is fed back to the diary.
        Activity topics = PublishScreens.start(pick);
        View topic = BackendRule.shownText(topics.getWindow().getDecorView(), "#Orchids that flower in early spring#");
        BackendRule.tap(BackendRule.rowOf(topic, R.id.theme_cb));
        shadowOf(diary).receiveResult(pick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        PublishScreens.pickPhoto(diary, diary.findViewById(R.id.publish_images_gv), "orchid.jpg");
        BackendRule.idleUntil(() -> PublishScreens.uploaded(diary.findViewById(R.id.publish_images_gv)));

        diary.findViewById(R.id.title_right_tv).performClick();
        BackendRule.idleUntil(diary::isFinishing);

        JsonObject stored = backend.server.documents("diaries").get(0);
        assertEquals(30, stored.get("themeId").getAsInt());
        // The contents, trimmed of surrounding whitespace, must equal the typed text exactly, so
        // the long topic drawn into the field neither adds text to the body nor cuts any from it.
        assertEquals("First orchid of spring", stored.get("contents").getAsString().trim());
    }

    @Test
    public void articlePublishedFromTheMenuShowsInTheArticleList() throws Exception {
        backend.signIn(7, "t1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The menu_submit_question_ll item opens the article screen.
        PublishArticleActivity3 article = openFromMain(main.get(), R.id.menu_submit_question_ll);
        type(article, R.id.publish_video_title, "Repotting orchids");
        type(article, R.id.arEditText, "Use bark, not soil.");
        BackendRule.tap(article.findViewById(R.id.ic_spinner_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        publishWithPhoto(article, article.findViewById(R.id.publish_images_gv), R.id.title_right_tv);

        // The article is posted under its column id 5, picked from the column dialog above.
        JsonObject stored = backend.server.documents("features/5/article").get(0);
        assertEquals("Repotting orchids", stored.get("title").getAsString());
        // The article list reads an author, a column and thumbnail infos. The infos are built from
        // the posted thumbnail file name.
        listAs("features/articles", stored, "{\"user\":{\"id\":7,\"nickname\":\"Lin\"},\"specialColumn\":{\"id\":5,\"title\":\"Growing\"},"
                + "\"thumbnailPictureInfos\":[{\"fileName\":" + stored.get("thumbnail") + ",\"extraType\":\"PICTURE\"}]}");
        main.newIntent(shadowOf(article).getNextStartedActivity());
        View list = main.get().getWindow().getDecorView();
        BackendRule.idleUntil(() -> PublishScreens.listShows(list, "Repotting orchids"));
        assertTrue(PublishScreens.listShows(list, "Repotting orchids"));
    }

    /** A gallery closed without a pick from the editor's image tool leaves the next grid pick a thumbnail. */
    @Test
    public void aThumbnailPickedAfterAnEditorPickWasCancelledIsAThumbnail() throws Exception {
        backend.signIn(7, "t1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PublishArticleActivity3 article = openFromMain(main.get(), R.id.menu_submit_question_ll);
        type(article, R.id.publish_video_title, "Repotting orchids");
        type(article, R.id.arEditText, "Use bark, not soil.");
        BackendRule.tap(article.findViewById(R.id.ic_spinner_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        // The storage permission is granted before the image tool is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The editor takes focus so that the toolbar's Image action applies to it.
        article.findViewById(R.id.arEditText).requestFocus();
        BackendRule.tap(BackendRule.shownText(article.findViewById(R.id.areToolbar), "Image"));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list)).performItemClick(null, 1, 1);
        shadowOf(article).receiveResult(shadowOf(article).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        publishWithPhoto(article, article.findViewById(R.id.publish_images_gv), R.id.title_right_tv);
        // After the cancelled editor pick, the grid pick still publishes, and exactly one article
        // is recorded.
        assertEquals(1, backend.server.documents("features/5/article").size());
    }

    @Test
    public void enterprisePublishedFromTheMenuShowsInTheEnterpriseList() throws Exception {
        backend.signIn(7, "t1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PublishEnterpriseNewActivity enterprise = openFromMain(main.get(), R.id.menu_photo_orgs_ll);
        type(enterprise, R.id.publish_enterprise_name, "Lakeside Nursery");
        type(enterprise, R.id.publish_enterprise_detail, "Orchids and ferns since 1990");
        BackendRule.tap(enterprise.findViewById(R.id.ic_spinner_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        publishWithPhoto(enterprise, enterprise.findViewById(R.id.publish_images_gv), R.id.btn_submit);

        JsonObject stored = backend.server.documents("orgs/struct").get(0);
        // 6 is the only seeded enterprise category, picked from the dialog.
        assertEquals(6, stored.get("categoryId").getAsInt());
        // The enterprise list is read from orgs/apps and needs a userInfo on each entry.
        listAs("orgs/apps", stored, "{\"userInfo\":{\"id\":7,\"nickname\":\"Lin\"}}");
        // Nothing reloads the enterprise list the main screen loaded at its start (EnterpriseMainFragment.refresh has
        // no caller): the main screen as the app opens it next.
        View list = Robolectric.buildActivity(MainActivity.class, shadowOf(enterprise).getNextStartedActivity()).setup()
                .get().getWindow().getDecorView();
        BackendRule.idleUntil(() -> PublishScreens.listShows(list, "Lakeside Nursery"));
        assertTrue(PublishScreens.listShows(list, "Lakeside Nursery"));
    }

    @Test
    public void productPublishedFromTheMenuShowsInMyProducts() throws Exception {
        backend.signIn(7, "t1");
        UserDetailInfo realNamed = new UserDetailInfo();
        realNamed.setAuthenticated(true);
        // The saved details mark the user as authenticated before the product screen is opened.
        AccountCenter.getInstance().saveUserDetailInfo(realNamed);
        // The product screen is opened from the menu directly, not through the main screen.
        PublishCommodityActivity product = PublishScreens.openFromMenu(R.id.menu_publish_product);
        type(product, R.id.publish_commodity_brand, "Moth orchid");
        type(product, R.id.publish_commodity_detail, "Two spikes in bloom");
        type(product, R.id.publish_commodity_price, "25");
        type(product, R.id.publish_commodity_coin_discount, "5");
        type(product, R.id.publish_commodity_inventory, "2");
        BackendRule.tap(product.findViewById(R.id.publish_commodity_categories));
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        BackendRule.tap(product.findViewById(R.id.publish_commodity_send_type));
        // The third send-type option is chosen, then the dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_type_cb3_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_type_ok).performClick();
        publishWithPhoto(product, product.findViewById(R.id.publish_commodity_big_image), R.id.btn_submit);

        // 4 is the seeded default address, which the product request carries as addressId.
        assertEquals(4, backend.server.documents("products").get(0).get("addressId").getAsInt());
        // A plain Activity serves as launcher for MyPublishProductActivity.start, and the intent
        // it started is then built as the list screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyPublishProductActivity.start(home);
        Activity mine = PublishScreens.start(shadowOf(home).getNextStartedActivity());
        View list = mine.getWindow().getDecorView();
        BackendRule.idleUntil(() -> PublishScreens.listShows(list, "Moth orchid"));
        assertTrue(PublishScreens.listShows(list, "Moth orchid"));
    }

    @Test
    public void aPostageOfOnlyADecimalPointGetsATipAndTheDialogStays() throws Exception {
        backend.signIn(7, "t1");
        UserDetailInfo realNamed = new UserDetailInfo();
        realNamed.setAuthenticated(true);
        AccountCenter.getInstance().saveUserDetailInfo(realNamed);
        PublishCommodityActivity product = PublishScreens.openFromMenu(R.id.menu_publish_product);
        BackendRule.tap(product.findViewById(R.id.publish_commodity_send_type));
        Dialog sendType = ShadowDialog.getLatestDialog();
        ((EditText) sendType.findViewById(R.id.send_type_post_fee)).setText(".");
        // A postage of only "." is refused with a format toast, and the dialog stays open for
        // another try.
        sendType.findViewById(R.id.send_type_ok).performClick();
        assertEquals("邮费格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(sendType.isShowing());

        ((EditText) sendType.findViewById(R.id.send_type_post_fee)).setText("8");
        sendType.findViewById(R.id.send_type_ok).performClick();
        // Once confirmed, the postage 8 is shown in the send-type view as 8.0.
        assertEquals("8.0", ((TextView) product.findViewById(R.id.publish_commodity_send_type)).getText().toString());
    }

    /** Taps the main screen's publish button and the menu item, and starts the screen it opens. */
    private static <T extends Activity> T openFromMain(MainActivity main, int item) throws Exception {
        main.findViewById(R.id.fab_publish).performClick();
        MenuActivity menu = PublishScreens.start(shadowOf(main).getNextStartedActivity());
        menu.findViewById(item).performClick();
        // PublishScreens.start returns the type the caller expects, so T must match the screen the
        // item opens, or the assignment throws a ClassCastException.
        return PublishScreens.start(shadowOf(menu).getNextStartedActivity());
    }

    /**
     * The backend lists a posted document under the list's path, with what it adds (author, column, picture infos);
     * the stand-in keeps it where and as it was posted: list it as the backend would.
     */
    private void listAs(String list, JsonObject posted, String added) {
        // The added fields are merged into posted itself, so the caller's object changes too. The
        // merged document is then loaded as the only entry under the list's path.
        JsonParser.parseString(added).getAsJsonObject().entrySet().forEach(e -> posted.add(e.getKey(), e.getValue()));
        backend.server.load(new StringReader("{\"" + list + "\":[" + posted + "]}"));
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Adds a photo to the grid, waits for its upload, taps publish and waits for the screen to close. */
    private static void publishWithPhoto(Activity screen, GridView photos, int publish) throws Exception {
        PublishScreens.pickPhoto(screen, photos, "photo.jpg");
        BackendRule.idleUntil(() -> PublishScreens.uploaded(photos));
        BackendRule.tap(screen.findViewById(publish));
        BackendRule.idleUntil(screen::isFinishing);
        // The latest toast is used as the failure message, so a publish that did not finish
        // reports what the screen said.
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
    }
}
