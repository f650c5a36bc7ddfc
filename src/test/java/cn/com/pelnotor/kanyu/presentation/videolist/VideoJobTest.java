package cn.com.pelnotor.kanyu.presentation.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.video.ShowVideoActivity;
import cn.com.pelnotor.kanyu.presentation.video.VideoPlayFragment;

/**
 * The video list (videos) shows the seeded video; opening it plays it (detail from videos/{id}),
 * a tap pauses it and the comment button shows its comments (videos/{id}/top-comments).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    private static final String URL = "http://127.0.0.1/media/fern.mp4";

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"videos\":[{\"id\":5,\"title\":\"Fern clip\",\"description\":\"A fern in the rain\","
            + "\"url\":\"" + URL + "\",\"duration\":65,\"user\":{\"id\":8,\"nickname\":\"Ann\"},"
            + "\"voteInfo\":{\"totalCommentsNum\":1}}],"
            + "\"videos/5/top-comments\":[{\"id\":9,\"userId\":8,\"targetId\":5,\"contents\":\"Nice fern\",\"user\":{\"id\":8,\"nickname\":\"Ann\"}}]}");

    @Test
    public void theListedVideoPlaysPausesAndShowsItsComments() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(65000, 0));
        backend.signIn(7, "t1");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Fern clip") != null);
        View item = BackendRule.shownText(root, "Fern clip");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        BackendRule.tap(item);

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowVideoActivity.class.getName(), open.getComponent().getClassName());
        ShowVideoActivity show = Robolectric.buildActivity(ShowVideoActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        VideoPlayFragment page = null;
        for (Fragment fragment : show.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoPlayFragment) {
                page = (VideoPlayFragment) fragment;
            }
        }
        View video = page.getView();
        BackendRule.idleUntil(() -> BackendRule.shownText(video, "A fern in the rain") != null
                && ((SeekBar) video.findViewById(R.id.play_seekbar)).getMax() == 65000);
        assertEquals(65000, ((SeekBar) video.findViewById(R.id.play_seekbar)).getMax());
        assertEquals(View.GONE, video.findViewById(R.id.play_icon).getVisibility());

        BackendRule.tap(video.findViewById(R.id.info_container));
        BackendRule.idleUntil(() -> video.findViewById(R.id.play_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_icon).getVisibility());

        BackendRule.tap(video.findViewById(R.id.comment_icon));
        Fragment comments = page.getChildFragmentManager().findFragmentByTag("videoCommentDialog");
        View dialog = ((androidx.fragment.app.DialogFragment) comments).getDialog().getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(dialog, "Nice fern") != null);
        assertNotNull(BackendRule.shownText(dialog, "Nice fern"));
    }
}
