package reactnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.BackendRule;
import reactnative.util.RNFileUtils;
import reactnative.util.RNUpdateUtils;

/**
 * The React Native pages open through the React Native stand-in, and the bundle update check asks
 * the backend stand-in for a newer bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactPagesJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void gameAndActivitiesPagesOpenAndTheUpdateCheckFindsNoNewerBundle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitiesReactActivity.start(host);
        GameReactActivity.start(host);
        Intent game = shadowOf(host).getNextStartedActivity();
        assertEquals(GameReactActivity.class.getName(), game.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible before pause, so isFinishing
        // stays false only if none of those lifecycle steps asked the page to finish.
        assertFalse(Robolectric.buildActivity(GameReactActivity.class, game).setup().pause().get().isFinishing());
        Intent activities = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivitiesReactActivity.class.getName(), activities.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(ActivitiesReactActivity.class, activities).setup().pause().get().isFinishing());

        // No bundle installed yet: the check asks for version 0; the backend knows no newer one,
        // so nothing is downloaded.
        RNUpdateUtils.getInstance(RuntimeEnvironment.getApplication()).updateGame("android_rn");
        File dir = RNFileUtils.getGameDir(RuntimeEnvironment.getApplication());
        BackendRule.idleUntil(dir::exists);
        BackendRule.idleUntil(() -> false);
        assertTrue(dir.exists());
        assertFalse(new File(RNFileUtils.getGameZipFilePath(RuntimeEnvironment.getApplication())).exists());
    }
}
