/*
 * Drives the video publish screen into three failed or cancelled uploads and checks that each
 * leaves it ready to publish again. Every test signs in user 7 against the rule's fake server,
 * opens the screen on a small file in the cache directory through openCutVideo, then taps the
 * title bar's right button to publish. The failure comes from stopping the server, either before
 * the tap or from an OkHttp interceptor after the first answer, or from tapping cancel in the
 * upload dialog. After each, a second tap must not bring up the toast text the tests treat as an
 * upload still running.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import zenvavik.service.Services;

/**
 * A cut video whose upload cannot reach the server (videos/uploadVideo for its credentials) is
 * reported failed: the upload dialog closes, the error is shown and the video can be published again.
 * An upload cancelled in its dialog starts nothing and can be published again too.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadFailedTest {

    /**
     * Seeds the fake backend with one user whose id and token match the signIn calls in every
     * test.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}]}");

    @Test
    public void aVideoLostOnTheWayIsReportedAndCanBeRetried() throws Exception {
        // Gives the credentials call an answer, so the failure has to come later, when the video
        // itself is sent.
        backend.server.load(new StringReader("{\"/videos/uploadVideo\":{\"uploadAuth\":\"auth-1\",\"videoId\":\"vod-1\"}}"));
        backend.signIn(7, "t1");
        PublishVideoActivity publish = openCutVideo("cut_2.mp4");

        // The network drops once the credentials are in, so the video itself does not get through.
        Services.defaultClient.interceptors().add(chain -> {
            // The call in flight still gets its answer, because the server is stopped only after
            // proceed returns. Every later request through the shared client then finds no server.
            com.squareup.okhttp.Response answer = chain.proceed(chain.request());
            backend.server.stop();
            return answer;
        });
        // Publishing asks for credentials first; the wait below ends once the toast shows the text
        // this test expects for a failed upload.
        BackendRule.tap(publish.findViewById(R.id.title_right_tv));
        BackendRule.idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The upload dialog must have been closed, not left over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        BackendRule.tap(publish.findViewById(R.id.title_right_tv));
        // Compares the toast after a second tap with the text the tests treat as an earlier upload
        // still running; that text must not be shown.
        assertFalse("正在上传视频".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedUploadIsReportedAndCanBeRetried() throws Exception {
        backend.signIn(7, "t1");
        PublishVideoActivity publish = openCutVideo("cut_1.mp4");

        // With the server down before the tap, even the credentials call fails; the test only
        // needs some toast, not a particular text.
        backend.server.stop();
        BackendRule.tap(publish.findViewById(R.id.title_right_tv));
        // Runs the looper until the client has no running or queued calls, so the failed call has
        // been handled before the dialog is checked.
        PublishScreens.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        BackendRule.tap(publish.findViewById(R.id.title_right_tv));
        assertFalse("正在上传视频".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCancelledUploadStartsNothingAndCanBeRetried() throws Exception {
        backend.server.load(new StringReader("{\"/videos/uploadVideo\":{\"uploadAuth\":\"auth-1\",\"videoId\":\"vod-1\"}}"));
        backend.signIn(7, "t1");
        PublishVideoActivity publish = openCutVideo("cut_3.mp4");
        // Registers a 32 by 24 frame for the same cache path at the time value 1000000, for the
        // cover the screen may read from the video.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(new File(RuntimeEnvironment.getApplication().getCacheDir(),
                "cut_3.mp4").getPath()), 1000000, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));

        // Cancel is tapped before the credentials are answered.
        publish.findViewById(R.id.title_right_tv).performClick();
        // The first tap above is not followed by idling, so the credentials call is still
        // unanswered when cancel is tapped.
        BackendRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle_publish));
        // Uses finishing as the stop condition; cancelling must keep the screen open, which the
        // next line checks.
        BackendRule.idleUntil(publish::isFinishing);
        assertFalse(publish.isFinishing());

        BackendRule.tap(publish.findViewById(R.id.title_right_tv));
        assertFalse("正在上传视频".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Writes four bytes as the video file; the screen gets only its path as the intent's data.
     */
    private static PublishVideoActivity openCutVideo(String name) throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Intent cut = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class);
        cut.setData(Uri.parse(video.getPath()));
        // start builds the screen from the intent and waits until the server has answered its
        // first calls. Title and description are filled in so publishing is not held back by empty
        // fields.
        PublishVideoActivity publish = PublishScreens.start(cut);
        ((EditText) publish.findViewById(R.id.publish_video_title)).setText("Fern clip");
        ((EditText) publish.findViewById(R.id.publish_video_des)).setText("A fern in the rain");
        return publish;
    }
}
