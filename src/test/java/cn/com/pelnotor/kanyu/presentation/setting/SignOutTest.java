/*
 * Tests the login/logout row of SettingActivity. When signed in, the row clears the account token
 * and the DataCenter login and binding flags. It then finishes the screen and starts
 * MobileLoginActivity in login mode. When signed out, the same row starts the login screen for a
 * result, and the setting screen stays open.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;

/**
 * Signing out on the setting screen forgets the account and the bound platforms and opens the
 * login screen; signed out, the same row opens the login screen for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\"}]}");

    @Test
    public void signOutClearsTheAccountAndOpensTheLoginScreen() {
        // Phone and QQ bindings are set so the test can see sign-out clear them.
        backend.signIn(7, "t1");
        DataCenter.getInstance().setBindPhone(true);
        DataCenter.getInstance().setBindQQ(true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        BackendRule.tap(setting.findViewById(R.id.tv_login_or_logout));

        assertFalse(AccountCenter.getInstance().isLoggedIn());
        // After sign-out the token reads as an empty string, not null.
        assertEquals("", AccountCenter.getInstance().getToken());
        assertFalse(DataCenter.getInstance().isLogin());
        assertFalse(DataCenter.getInstance().isBindPhone());
        assertFalse(DataCenter.getInstance().isBindQQ());
        assertTrue(setting.isFinishing());
        // Sign-out uses a plain start, and its intent carries the LOGIN type extra.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MobileLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MobileLoginActivity.TYPE.LOGIN, next.getSerializableExtra(MobileLoginActivity.EXTRA_LOGIN_TYPE));
    }

    @Test
    public void signedOutTheRowOpensTheLoginScreenAndStays() {
        // No signIn here, so the row takes its signed-out path.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        BackendRule.tap(setting.findViewById(R.id.tv_login_or_logout));

        assertFalse(setting.isFinishing());
        // The signed-out path starts the login screen for a result, so it appears in the
        // for-result queue.
        assertEquals(MobileLoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
