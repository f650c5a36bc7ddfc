/*
 * Checks the publishing rules across the publish screens under Robolectric, with a fake backend
 * seeded below. Screens are opened through PublishScreens, a button is pressed, and the outcome is
 * read from the latest toast, the finishing state, the latest dialog and the documents the server
 * holds. Failures come from stopping the server, or from loading answers that lack credentials.
 * Drafts are checked by opening the same screen again.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import zenvavik.bean.UserDetailInfo;
import zenvavik.service.Services;

/**
 * The rules publishing rests on: an empty post of any kind is refused before it reaches the
 * server, a diary whose picture failed to upload is kept as a draft, an identification left by back
 * reopens with its text, a diary whose video fails to upload says so and closes its progress, and a
 * product draft reopens from the draft box with its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {

    /**
     * Seeds user 7 with a token and a refresh token, and product draft 40. The draft has a brand,
     * sendType 3 and one picture in each of the big and mixture lists, which the draft test
     * expects to end up uploaded.
     */
    @Rule
    public final BackendRule backend = new BackendRule(
            "{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\",\"refreshToken\":\"r1\"}],"
                    + "\"product-draftses\":[{\"id\":40,\"brand\":\"Moth orchid\",\"detail\":\"Two spikes\","
                    + "\"price\":25,\"sendType\":3,\"inventory\":2,\"categoryId\":2,"
                    + "\"bigPictureList\":[{\"fileName\":\"1-big.jpg\",\"fileId\":\"1-big.jpg\",\"fileType\":1}],"
                    + "\"mixturePictureList\":[{\"fileName\":\"2-leaf.jpg\",\"fileId\":\"2-leaf.jpg\",\"fileType\":1}]}]}");

    @Test
    public void emptyPostOfEveryKindIsRefused() throws Exception {
        backend.signIn(7, "t1");
        // An authenticated user detail is saved in AccountCenter before any publish screen is
        // opened.
        UserDetailInfo realNamed = new UserDetailInfo();
        realNamed.setAuthenticated(true);
        AccountCenter.getInstance().saveUserDetailInfo(realNamed);

        // Each screen is opened from its menu entry and its publish button is pressed with nothing
        // filled in. The expected toast differs per screen.
        assertRefused(PublishScreens.openFromMenu(R.id.menu_publish_flower_ll), R.id.title_right_tv,
                RuntimeEnvironment.getApplication().getString(R.string.diary_not_empty));
        assertRefused(PublishScreens.openFromMenu(R.id.menu_submit_question_ll), R.id.title_right_tv,
                RuntimeEnvironment.getApplication().getString(R.string.title_not_empty));
        assertRefused(PublishScreens.openFromMenu(R.id.menu_photo_orgs_ll), R.id.btn_submit,
                RuntimeEnvironment.getApplication().getString(R.string.diary_need_photo));
        assertRefused(PublishScreens.openFromMenu(R.id.menu_publish_product), R.id.btn_submit, "主要功能介绍不能为空");
        // A recorded video opens its publish screen the way CameraActivity hands it over.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video_1.mp4");
        // Four bytes are enough for the file to exist; the content is not a playable video.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Intent recorded = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class);
        // The file path itself is passed as the Intent data, parsed into a Uri.
        recorded.setData(Uri.parse(video.getPath()));
        assertRefused(PublishScreens.start(recorded), R.id.title_right_tv, "请填写标题");

        // None of these paths is seeded, so an empty list shows that no refused post reached the
        // server.
        for (String posts : new String[]{"diaries", "features/0/article", "orgs/struct", "products", "videos"}) {
            assertTrue(posts, backend.server.documents(posts).isEmpty());
        }
    }

    @Test
    public void diaryWhosePictureFailedToUploadIsKeptAsDraft() throws Exception {
        backend.signIn(7, "t1");
        PublishActivityV2 diary = PublishScreens.openFromMenu(R.id.menu_publish_flower_ll);
        ((EditText) diary.findViewById(R.id.publish_content_et)).setText("Lotus at dawn");
        // Stopping the server after the text is typed makes the picture upload fail.
        backend.server.stop();
        GridView pictures = diary.findViewById(R.id.publish_images_gv);
        PublishScreens.pickPhoto(diary, pictures, "lotus.jpg");
        BackendRule.idleUntil(() -> PublishScreens.uploadFailed(pictures));

        // With no picture uploaded, publishing is refused with the all-pictures toast.
        diary.findViewById(R.id.title_right_tv).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.all_pictures_no_upload_success),
                ShadowToast.getTextOfLatestToast());
        // Back brings up a dialog. It is read after draining the main looper, and its OK button
        // keeps the draft and closes the screen.
        diary.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(diary.isFinishing());

        // Reopening from the same menu entry restores both the text and the failed picture.
        PublishActivityV2 reopened = PublishScreens.openFromMenu(R.id.menu_publish_flower_ll);
        assertEquals("Lotus at dawn",
                ((TextView) reopened.findViewById(R.id.publish_content_et)).getText().toString());
        GridView restored = reopened.findViewById(R.id.publish_images_gv);
        BackendRule.idleUntil(() -> PublishScreens.uploadFailed(restored));
        assertTrue(PublishScreens.uploadFailed(restored));
    }

    @Test
    public void identificationLeftByBackReopensWithItsText() throws Exception {
        backend.signIn(7, "t1");
        PublishActivityV2 flower = PublishScreens.openFromMenu(R.id.menu_photo_flower_ll);
        ((EditText) flower.findViewById(R.id.publish_content_et)).setText("Blue flower by the river");
        // The identification screen is finishing right after back, with no dialog pressed.
        flower.onBackPressed();
        assertTrue(flower.isFinishing());

        PublishActivityV2 reopened = PublishScreens.openFromMenu(R.id.menu_photo_flower_ll);
        assertEquals("Blue flower by the river",
                ((TextView) reopened.findViewById(R.id.publish_content_et)).getText().toString());
    }

    @Test
    public void productDraftReopensFromTheDraftBoxWithItsPictures() throws Exception {
        backend.signIn(7, "t1");
        // The draft box list opens a draft through PublishDraftBoxActivity.launch.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PublishDraftBoxActivity.launch(list, 40);
        Activity draft = PublishScreens.start(shadowOf(list).getNextStartedActivity());

        assertEquals("Moth orchid", ((TextView) draft.findViewById(R.id.publish_commodity_brand)).getText().toString());
        // The seeded sendType 3 must show as this label.
        assertEquals("包邮", ((TextView) draft.findViewById(R.id.publish_commodity_send_type)).getText().toString());
        GridView big = draft.findViewById(R.id.publish_commodity_big_image);
        GridView mixture = draft.findViewById(R.id.publish_commodity_image);
        // The seeded picture entries of both grids must both be marked as uploaded.
        BackendRule.idleUntil(() -> PublishScreens.uploaded(big) && PublishScreens.uploaded(mixture));
        assertTrue(PublishScreens.uploaded(big));
        assertTrue(PublishScreens.uploaded(mixture));
    }

    @Test
    public void aDiaryVideoWhoseCredentialsFailClosesTheProgress() throws Exception {
        PublishActivityV2 diary = diaryWithVideo();
        // With the server stopped, the request for video credentials fails. The toast reports it
        // and the progress dialog is no longer showing.
        backend.server.stop();
        BackendRule.tap(diary.findViewById(R.id.title_right_tv));
        PublishScreens.settle();
        assertEquals("上传视频失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDiaryVideoAnsweredWithoutCredentialsClosesTheProgress() throws Exception {
        // An empty object for the upload path answers with no uploadAuth and no videoId.
        backend.server.load(new StringReader("{\"/videos/uploadVideo\":{}}"));
        PublishActivityV2 diary = diaryWithVideo();
        BackendRule.tap(diary.findViewById(R.id.title_right_tv));
        PublishScreens.settle();
        assertEquals("上传视频失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDiaryVideoLostOnTheWayClosesTheProgress() throws Exception {
        backend.server.load(new StringReader("{\"/videos/uploadVideo\":{\"uploadAuth\":\"auth-1\",\"videoId\":\"vod-1\"}}"));
        PublishActivityV2 diary = diaryWithVideo();
        // The network drops once the credentials are in, so the video itself does not get through.
        Services.defaultClient.interceptors().add(chain -> {
            com.squareup.okhttp.Response answer = chain.proceed(chain.request());
            backend.server.stop();
            return answer;
        });
        BackendRule.tap(diary.findViewById(R.id.title_right_tv));
        // Waits for the toast of the lost upload, which differs from the credential failure text.
        BackendRule.idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new diary with text, a category and a recorded video whose cover has uploaded. */
    private PublishActivityV2 diaryWithVideo() throws Exception {
        // The category is loaded before the screen opens, so the category dialog has an entry to
        // confirm.
        backend.server.load(new StringReader("{\"diary-category\":[{\"id\":3,\"title\":\"Orchids\"}]}"));
        backend.signIn(7, "t1");
        PublishActivityV2 diary = PublishScreens.openFromMenu(R.id.menu_publish_flower_ll);
        ((EditText) diary.findViewById(R.id.publish_content_et)).setText("Lotus opening at dawn");
        // Opening the category picker and pressing its OK chooses the listed category.
        diary.findViewById(R.id.publish_diary_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        GridView media = diary.findViewById(R.id.publish_images_gv);
        PublishScreens.pickVideo(diary, media, "lotus.mp4");
        // Callers get a diary whose media grid is already in the uploaded state.
        BackendRule.idleUntil(() -> PublishScreens.uploaded(media));
        return diary;
    }

    private static void assertRefused(Activity screen, int publishButton, String reason) {
        // The latest toast is global to the test, so the check relies on this press producing a
        // new toast. The screen must still be open afterwards.
        screen.findViewById(publishButton).performClick();
        PublishScreens.settle();
        assertEquals(reason, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
