/*
 * Covers the video list, the playing screen, publishing a picked and cut video, the device video
 * grid, an article's video player and keyword search. The backend is seeded with user 7, video 5
 * with one comment, and the upload credentials. Playback runs on Robolectric's ShadowMediaPlayer,
 * which is given the clip's length in milliseconds. A device video is set up through the media
 * store, ShadowMediaMetadataRetriever and ShadowMediaExtractor. Two tests add an interceptor to
 * Services.defaultClient to count or capture requests. The publish test follows each screen's
 * launch and hands results back by hand through the shadows.
 */
package cn.com.pelnotor.kanyu.presentation.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.publish.PublishVideoActivity;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoSelectActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoUrlPlayActivity;
import cn.com.pelnotor.kanyu.presentation.videocut.VideoEditActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoPlayFragment;

import zenvavik.service.Services;

/**
 * The video list (videos) shows the seeded video; opening it plays it (detail from videos/{id}),
 * a tap pauses it and the comment button shows its comments (videos/{id}/top-comments). A video
 * picked from the device and cut is uploaded (credentials from videos/uploadVideo, the file through
 * the VOD stand-in, its cover through resources/upload/image), saved (videos) and then listed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    /**
     * One address is shared by the seeded video and the media player info, so the player finds the
     * registered length.
     */
    private static final String URL = "http://127.0.0.1/media/fern.mp4";

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"videos\":[{\"id\":5,\"title\":\"Fern clip\",\"description\":\"A fern in the rain\","
            + "\"url\":\"" + URL + "\",\"duration\":65,\"user\":{\"id\":8,\"nickname\":\"Ann\"},"
            + "\"voteInfo\":{\"totalCommentsNum\":1}}],"
            + "\"/videos/uploadVideo\":{\"uploadAuth\":\"auth-1\",\"uploadAddress\":\"vod\",\"videoId\":\"vod-1\"},"
            + "\"videos/5/top-comments\":[{\"id\":9,\"userId\":8,\"targetId\":5,\"contents\":\"Nice fern\",\"user\":{\"id\":8,\"nickname\":\"Ann\"}}]}");

    @Test
    public void theListedVideoPlaysPausesAndShowsItsComments() {
        // Registers the URL as media of 65000 ms, the seeded 65 seconds, with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(65000, 0));
        AtomicInteger details = new AtomicInteger();
        // Counts requests for video 5's detail at /rest/videos/5 and passes every request on
        // unchanged.
        Services.defaultClient.interceptors().add(chain -> {
            if (chain.request().url().getPath().equals("/rest/videos/5")) {
                details.incrementAndGet();
            }
            return chain.proceed(chain.request());
        });
        backend.signIn(7, "t1");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Fern clip") != null);
        View item = BackendRule.shownText(root, "Fern clip");
        // Climbs from the title text to the list item view, the direct child of the RecyclerView,
        // which takes the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        BackendRule.tap(item);

        // Tapping the item starts ShowVideoActivity. Its intent is checked and then used to build
        // the screen.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowVideoActivity.class.getName(), open.getComponent().getClassName());
        ShowVideoActivity show = Robolectric.buildActivity(ShowVideoActivity.class, open).setup().get();
        // Lets 600 ms of delayed main-thread work run before the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        VideoPlayFragment page = null;
        // Keeps the last VideoPlayFragment among the screen's fragments. Its view and its child
        // fragment manager are used below.
        for (Fragment fragment : show.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoPlayFragment) {
                page = (VideoPlayFragment) fragment;
            }
        }
        View video = page.getView();
        // The seek bar's max equals the media length once the player is prepared, and the
        // description appears once the detail has loaded.
        BackendRule.idleUntil(() -> BackendRule.shownText(video, "A fern in the rain") != null
                && ((SeekBar) video.findViewById(R.id.play_seekbar)).getMax() == 65000);
        assertEquals(65000, ((SeekBar) video.findViewById(R.id.play_seekbar)).getMax());
        // While the video plays, the play icon is hidden.
        assertEquals(View.GONE, video.findViewById(R.id.play_icon).getVisibility());

        // A tap on the info area pauses playback, which brings back the play icon.
        BackendRule.tap(video.findViewById(R.id.info_container));
        BackendRule.idleUntil(() -> video.findViewById(R.id.play_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_icon).getVisibility());
        // After three more seconds the count is still one, so starting, pausing and idling do not
        // fetch the detail again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("one detail request for the start", 1, details.get());

        BackendRule.tap(video.findViewById(R.id.comment_icon));
        // The comment button shows a DialogFragment tagged videoCommentDialog inside the play
        // fragment, and its window holds the seeded comment.
        Fragment comments = page.getChildFragmentManager().findFragmentByTag("videoCommentDialog");
        View dialog = ((androidx.fragment.app.DialogFragment) comments).getDialog().getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(dialog, "Nice fern") != null);
        assertNotNull(BackendRule.shownText(dialog, "Nice fern"));
    }

    @Test
    public void aPickedVideoIsCutUploadedAndThenListed() throws Exception {
        backend.signIn(7, "t1");
        // The device holds a 20-second video: the media store lists it, the decoder reads it.
        Application app = RuntimeEnvironment.getApplication();
        ContentValues media = new ContentValues();
        media.put(MediaStore.Video.Media.DISPLAY_NAME, "moss.mp4");
        media.put(MediaStore.Video.Media.DURATION, 20000L);
        // The inserted media store row is given a DATA path. The file is then created at that path
        // with four bytes so that it exists on disk.
        Uri row = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media);
        Cursor stored = app.getContentResolver().query(row, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        stored.moveToFirst();
        File moss = new File(stored.getString(0));
        moss.getParentFile().mkdirs();
        Files.write(moss.toPath(), new byte[]{0, 0, 0, 24});
        // The metadata retriever and the extractor are given the file's 20000 ms duration and one
        // 320×240 AVC track.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(moss.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(moss.getPath()),
                MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{1, 2, 3, 4});

        // The app opens this screen only from CameraActivity with a recording (no menu item leads to it, the video
        // list's record button is never shown): open it empty through its own launcher.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PublishVideoActivity.start(home);
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // A tap on the root opens a selection dialog, and item 1 starts the device video picker
        // for a result.
        BackendRule.tap(publish.findViewById(R.id.ll_root));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class, pick).setup().get();
        RecyclerView grid = select.findViewById(R.id.video_recycle);
        BackendRule.idleUntil(() -> grid.getChildCount() > 0);
        // The first grid cell is the inserted video. Tapping it starts the cut screen for a
        // result.
        BackendRule.tap(grid.getChildAt(0));

        Intent cut = shadowOf(select).getNextStartedActivityForResult().intent;
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, cut).setup().get();
        // The title's right view confirms the cut. The screen then finishes with the cut clip's
        // URI in its result.
        BackendRule.tap(edit.getTitleRightView());
        BackendRule.idleUntil(edit::isFinishing);
        Intent clip = shadowOf(edit).getResultIntent();
        // Registers a 32×24 frame at 1000000 µs, one second into the clip, for the cut clip's URI.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getDataString()), 1000000,
                Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        // Results are handed back by hand: first the cut clip to the picker, then the picker's own
        // result to the publish screen.
        shadowOf(select).receiveResult(cut, Activity.RESULT_OK, clip);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        ((EditText) publish.findViewById(R.id.publish_video_title)).setText("Moss timelapse");
        ((EditText) publish.findViewById(R.id.publish_video_des)).setText("Moss opening after rain");
        // Publishing finishes the screen once the upload and the save are done.
        BackendRule.tap(publish.findViewById(R.id.title_right_tv));
        BackendRule.idleUntil(publish::isFinishing);
        // Index 1 is taken because the seeded Fern clip is the first record under videos, and the
        // new video follows it.
        JsonObject saved = backend.server.documents("videos").get(1);
        assertEquals("vod-1", saved.get("aliVideoId").getAsString());
        assertEquals(clip.getDataString(), saved.get("fileName").getAsString());
        assertTrue(saved.get("cover").getAsString().endsWith("cutVideo.png"));

        // A fresh list must show the new title, read back from the backend.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Moss timelapse") != null);
        assertNotNull(BackendRule.shownText(root, "Moss timelapse"));
    }

    @Test
    public void theVideosFoundOnTheDeviceReachTheGridOnTheMainThread() throws Exception {
        ContentValues media = new ContentValues();
        media.put(MediaStore.Video.Media.DISPLAY_NAME, "moss.mp4");
        media.put(MediaStore.Video.Media.DURATION, 20000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media);
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.video_recycle);
        // The scan runs on its own thread and hands what it found to the main thread.
        for (int waited = 0; shadowOf(Looper.getMainLooper()).isIdle() && waited < 10000; waited += 10) {
            Thread.sleep(10);
        }
        // Checked before the main looper runs that posted work, so the adapter must still be
        // empty.
        assertEquals("the grid's list is left alone until the main thread takes it", 0, grid.getAdapter().getItemCount());
        // idleUntil then runs the posted work, and the one inserted video fills one cell.
        BackendRule.idleUntil(() -> grid.getChildCount() > 0);
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void anArticlesVideoPlaysAndPauses() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // An article page's script opens its video through ArticleActivity2.videoFun("article", url).
        Activity article = Robolectric.buildActivity(Activity.class).setup().get();
        // The player's intent is read from the shadow of the bare Activity that started it.
        VideoUrlPlayActivity.start(article, URL);
        VideoUrlPlayActivity play = Robolectric.buildActivity(VideoUrlPlayActivity.class,
                shadowOf(article).getNextStartedActivity()).setup().get();
        SeekBar seekBar = play.findViewById(R.id.play_seekbar);
        BackendRule.idleUntil(() -> seekBar.getMax() == 65000);
        assertEquals(65000, seekBar.getMax());

        BackendRule.tap(play.findViewById(R.id.info_container));
        // Pausing shows the play icon at once, without any wait.
        assertEquals(View.VISIBLE, play.findViewById(R.id.play_icon).getVisibility());
    }

    @Test
    public void aKeywordSearchedFromTheKeyboardAsksForMatchingVideos() {
        // A thread-safe list is used, since the interceptor may run on a thread other than the
        // test's.
        List<String> filters = new CopyOnWriteArrayList<>();
        Services.defaultClient.interceptors().add(chain -> {
            // Only requests to /rest/videos that carry a filter parameter are captured, so a list
            // load without a filter is left out.
            if (chain.request().httpUrl().encodedPath().equals("/rest/videos")
                    && chain.request().httpUrl().queryParameter("filter") != null) {
                filters.add(chain.request().httpUrl().queryParameter("filter"));
            }
            return chain.proceed(chain.request());
        });
        backend.signIn(7, "t1");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Fern clip") != null);

        EditText search = list.findViewById(R.id.search_content);
        search.setText("fern");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BackendRule.idleUntilAnswered();
        // Exactly one filtered request was made, with the typed keyword as its filter.
        assertEquals(List.of("fern"), filters);
    }
}
