/*
 * Checks that VideoEditActivity refuses a cut shorter than its minimum. A video whose metadata
 * reports 2000 ms is opened, the title bar's right action is tapped, and the screen must show the
 * refusal toast and stay open.
 */
package cn.com.pelnotor.kanyu.presentation.videocut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.media.MediaMetadataRetriever;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.com.pelnotor.kanyu.BackendRule;

/**
 * A cut shorter than VideoEditActivity.MIN_CUT_DURATION is refused: a two-second video is not cut.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCutRuleTest {

    @Test
    public void aCutShorterThanTheMinimumIsRefused() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.mp4");
        // The file only has to exist; its duration comes from the metadata shadow, which is fed
        // 2000 ms for this exact path.
        video.createNewFile();
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("path", video.getAbsolutePath());
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();

        // The title bar's right view is the cut action.
        BackendRule.tap(edit.getTitleRightView());

        assertEquals("视频不能短于3秒", ShadowToast.getTextOfLatestToast());
        // The screen not finishing means no result was returned and the user stays on the edit
        // screen.
        assertFalse(edit.isFinishing());
    }
}
