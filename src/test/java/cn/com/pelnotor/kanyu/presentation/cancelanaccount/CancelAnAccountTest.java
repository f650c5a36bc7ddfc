/*
 * Tests account cancellation through the real navigation chain: setup signs in user 7 and opens
 * settings, then account and security, then the cancel screen. Each screen is built from the
 * intent that the previous tap started. The success test picks a cause, submits and confirms the
 * dialog. It then checks that users/close received user 7, the account is signed out, both earlier
 * screens finish and settings starts the login screen. The failure test checks that submitting
 * without a cause gives a toast and no dialog, and that with the server stopped the button is
 * enabled again and the account stays signed in.
 */
package cn.com.pelnotor.kanyu.presentation.cancelanaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.accountnumberandsecurity.AccountNumberAndSecurityActivity;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;
import cn.com.pelnotor.kanyu.presentation.setting.SettingActivity;

/**
 * Settings → account and security → cancel the account: once the server (users/close) has closed
 * it, the account is signed out, the account screens close and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelAnAccountTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"mobile\":\"13800000000\",\"token\":\"t1\"}]}");

    private SettingActivity setting;
    private AccountNumberAndSecurityActivity security;
    private CancelAnAccountActivity cancel;

    @Before
    public void openCancelAnAccount() {
        backend.signIn(7, "t1");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        security = open(setting, R.id.activity_setting_go_permission, AccountNumberAndSecurityActivity.class);
        // Settings and security stay alive as fields so the tests can check whether cancelling
        // finishes them.
        cancel = open(security, R.id.cancel_an_account_ly, CancelAnAccountActivity.class);
    }

    @Test
    public void cancellingTheAccountSignsItOutAndReturnsToTheLoginScreen() {
        BackendRule.tap(cancel.findViewById(R.id.two_cause));
        BackendRule.tap(cancel.findViewById(R.id.cancle_button));
        // The cancel button only opens a confirmation dialog; the close request goes out after its
        // positive button is tapped.
        BackendRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive));
        // The cancel screen finishing marks the end of the flow, after which the stored document
        // and the sign-out can be checked.
        BackendRule.idleUntil(() -> cancel.isFinishing());

        assertEquals(1, backend.server.documents("users/close").size());
        assertEquals(7, backend.server.documents("users/close").get(0).get("userId").getAsLong());
        assertFalse(AccountCenter.getInstance().isLoggedIn());
        assertTrue(security.isFinishing());
        assertTrue(setting.isFinishing());
        // The login screen is started from settings, not from the cancel screen.
        assertEquals(MobileLoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutACauseOrWithTheServerAwayTheAccountStays() {
        BackendRule.tap(cancel.findViewById(R.id.cancle_button));
        assertEquals("请选择或填写注销原因", ShadowToast.getTextOfLatestToast());
        // Without a cause no confirmation dialog is built, so the latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog());

        // Stopping the server before confirming makes the close request fail.
        backend.server.stop();
        BackendRule.tap(cancel.findViewById(R.id.one_cause));
        BackendRule.tap(cancel.findViewById(R.id.cancle_button));
        Dialog confirm = ShadowDialog.getLatestDialog();
        BackendRule.tap(confirm.findViewById(R.id.confirm_positive));
        // The button being enabled again shows that the failed request has been handled; the
        // account must stay signed in and no screen may finish.
        BackendRule.idleUntil(() -> cancel.findViewById(R.id.cancle_button).isEnabled());

        assertTrue(cancel.findViewById(R.id.cancle_button).isEnabled());
        assertTrue(AccountCenter.getInstance().isLoggedIn());
        assertFalse(cancel.isFinishing());
        assertFalse(security.isFinishing());
    }

    /**
     * Taps the row and asserts that the started intent targets the expected class. It then builds
     * that activity from the same intent so its extras carry over.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        BackendRule.tap(from.findViewById(row));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
