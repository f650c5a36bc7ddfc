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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.Collections;
import java.util.List;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.widget.StateWebView;
import zenvavik.bean.UserDetailInfo;

/**
 * Job 2 of the encyclopedia: on an entry's detail page (the main screen's "hbl-baike=name" link
 * opens it) a signed-in user uploads photos through the upload preview and publishes how to
 * identify the plant; the page's own link (its script calls the "bkevent" bridge) opens the
 * identification screen, for users of score level 7 only.
 */
@RunWith(RobolectricTestRunner.class)
public class BaikeContributeJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}]}");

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

        detail.findViewById(R.id.upload_photo).performClick();
        Activity explain = next(detail, BaikeContributePhotoExplainActivity.class);
        explain.findViewById(R.id.tv_contribute).performClick();
        Activity preview = next(explain, BaikeImageUploadPreviewV2Activity.class);
        pickPhoto(preview, photo);
        preview.findViewById(R.id.title_right_tv).performClick();
        BackendRule.idleUntil(preview::isFinishing);

        List<JsonObject> pictures = backend.server.documents("wiki/pictures/new");
        assertEquals(1, pictures.size());
        assertEquals("Rose", pictures.get(0).get("plantName").getAsString());
        assertTrue(pictures.get(0).getAsJsonArray("pictureList").get(0).getAsJsonObject()
                .get("fileName").getAsString().endsWith("rose.jpg"));

        bridge(detail).uploadIdent(2, "Rose");
        Activity publish = next(detail, PublishBaikeIdentificationActivity.class);
        pickPhoto(publish, photo);
        View cell = ((GridView) publish.findViewById(R.id.gv_photos)).getChildAt(0);
        BackendRule.idleUntil(() -> cell.findViewById(R.id.uploading_pb).getVisibility() != View.VISIBLE);
        ((TextView) publish.findViewById(R.id.et_description)).setText("Hooked prickles on the stem");
        publish.findViewById(R.id.btn_submit).performClick();
        BackendRule.idleUntil(publish::isFinishing);

        List<JsonObject> identifications = backend.server.documents("wiki-identification/create");
        assertEquals(1, identifications.size());
        JsonObject identification = identifications.get(0).getAsJsonArray("identifications").get(0).getAsJsonObject();
        assertEquals("Hooked prickles on the stem", identification.get("description").getAsString());
        assertTrue(identification.get("fileName").getAsString().endsWith("rose.jpg"));
    }

    @Test
    public void identificationNeedsScoreLevelSevenAndFewerThanFifteenPhotos() {
        BaikeDetailActivity detail = openRoseAtLevel(6);
        bridge(detail).uploadIdent(0, "Rose");
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("您的权限不足", ShadowToast.getTextOfLatestToast());

        detail = openRoseAtLevel(7);
        bridge(detail).uploadIdent(15, "Rose");
        assertNull(shadowOf(detail).getNextStartedActivity());
        bridge(detail).uploadIdent(14, "Rose");
        Intent publish = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishBaikeIdentificationActivity.class.getName(), publish.getComponent().getClassName());
    }

    private void signInAtLevel(int scoreLevel) {
        backend.signIn(7, "t7");
        UserDetailInfo user = new UserDetailInfo();
        user.setId(7L);
        user.setScoreLevel(scoreLevel);
        AccountCenter.getInstance().saveUserDetailInfo(user);
    }

    /** The detail page of Rose as a list opens it, for a signed-in user of the given level. */
    private BaikeDetailActivity openRoseAtLevel(int scoreLevel) {
        signInAtLevel(scoreLevel);
        BaikeDetailActivity.start(RuntimeEnvironment.getApplication(), "Rose");
        return Robolectric.buildActivity(BaikeDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** What the entry's page script reaches as "bkevent". */
    private static BaikeIntroduceFragment.AndroidPager bridge(BaikeDetailActivity detail) {
        StateWebView page = detail.findViewById(R.id.webView);
        return (BaikeIntroduceFragment.AndroidPager) shadowOf(page.getWebView()).getJavascriptInterface("bkevent");
    }

    /** Taps the photo grid's add cell, chooses the album and picks the photo there. */
    private static void pickPhoto(Activity activity, File photo) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = activity.findViewById(R.id.gv_photos);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list);
        shadowOf(sources).performItemClick(1);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Matisse.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Matisse.result(Collections.singletonList(photo.getPath())));
        BackendRule.idleUntil(() -> grid.getChildCount() > 1);
    }

    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rose.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Builds the screen the given one has just started, which must be of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
