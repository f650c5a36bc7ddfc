/*
 * Checks the version check the main screen runs after start. The backend is loaded with a check
 * answer naming a version one above the installed code. The main screen is then built, time is
 * advanced until the check has answered, and whatever activity it started is returned. The first
 * start must offer VersionUpdateActivity with the answer's name, description and a cancel button;
 * a second start must start nothing.
 */
package cn.com.pelnotor.kanyu.utils.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.StringReader;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;

/**
 * The version check the main screen runs after its start (versionInfos/{type}/{code}/check): a newer
 * optional version is offered and can be put off; the check runs once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}]}");

    /**
     * Two seconds of looper time let the delayed check fire, and waiting for answers lets its
     * response be handled before the started intent is read; null means nothing was started.
     */
    private Intent startMainAndWaitForTheCheck() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BackendRule.idleUntilAnswered();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionIsOfferedOnceADayAndAnOptionalOneCanBePutOff() {
        // The check path embeds the app type and the installed version code, so the seed key is
        // built from the same values the app reads.
        int code = ApkUtil.getVersionCode(RuntimeEnvironment.getApplication());
        // latestVersion is code + 1, so the answer always names a newer version. With status 2,
        // the offer is expected to show its cancel button.
        backend.server.load(new StringReader("{\"/versionInfos/" + LanguageUtil.getHybridAppType() + "/" + code + "/check\":"
                + "{\"latestVersion\":" + (code + 1) + ",\"versionName\":\"9.1\",\"description\":\"Faster search\",\"status\":2}}"));
        backend.signIn(7, "t7");

        Intent offer = startMainAndWaitForTheCheck();
        assertEquals(VersionUpdateActivity.class.getName(), offer.getComponent().getClassName());
        VersionUpdateActivity update = Robolectric.buildActivity(VersionUpdateActivity.class, offer).setup().get();
        assertEquals("9.1", ((TextView) update.findViewById(R.id.update_code_value)).getText().toString());
        assertEquals("Faster search", ((TextView) update.findViewById(R.id.update_content_value)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_cancel).getVisibility());
        // Cancelling closes the offer screen without starting anything else.
        BackendRule.tap(update.findViewById(R.id.update_cancel));
        assertTrue(update.isFinishing());

        // A new MainActivity in the same test runs the check path again; the message gives the
        // reason no offer is expected.
        assertNull("checked already today", startMainAndWaitForTheCheck());
    }
}
