/*
 * Exercises MobileLoginActivity against an empty server. It covers phone sign-in with a code the
 * server records under sms, the refusals that happen before any request, a server that no longer
 * answers, QQ sign-in through UMShareAPI, and binding a phone to a signed-in account. Each test
 * starts from a fresh login activity built in openLogin, with external storage mounted and the QQ
 * package installed. click, type and text work on whatever activity the login field holds, and the
 * bind test replaces it. The answer chosen for UMShareAPI is cleared after every test, because the
 * cancelled QQ test relies on there being none.
 */
package cn.com.pelnotor.kanyu.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.MainActivity;

/**
 * Signing in on MobileLoginActivity against the backend stand-in: by phone number and SMS code
 * (sms/verify, users/sms) and through QQ (the UMeng stand-in answers what the test chooses, then
 * users/qq).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{}");

    private MobileLoginActivity login;

    @Before
    public void openLogin() {
        // a phone's external storage, where the installation id keeps its backup
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers a package under QQ's package name with the package manager, so the app finds
        // QQ installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
    }

    @After
    public void forgetPlatformAnswer() {
        // A null answer is what the cancelled sign-in test expects, so a chosen answer must not
        // leak into the next test.
        UMShareAPI.chooseAnswer(null);
    }

    @Test
    public void signInByPhoneNumberAndSmsCodeAfterAWrongCodeIsRefused() {
        click(R.id.agree_user_protocol);
        type(R.id.login_moblie_et, "13800000000");
        click(R.id.login_moblie_get_vcode_tv);
        // A non-zero rnd shows the code request got its answer; the countdown text is checked only
        // after that.
        BackendRule.idleUntil(() -> DataCenter.getInstance().getRnd() != 0);
        assertEquals("60" + login.getString(R.string.login_second), text(R.id.login_moblie_get_vcode_tv));

        // The server records each code it sends, and the first one is the code for this number.
        String code = backend.server.documents("sms").get(0).get("code").getAsString();
        // Builds a code that is surely wrong: one more than the real code, wrapped to six digits.
        // For example 123456 gives 123457 and 999999 gives 000000. The real code must be numeric
        // for parseInt.
        type(R.id.login_vcode_et, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(R.id.login_btn);
        BackendRule.idleUntilAnswered();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountCenter.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        // A refused code must not create a user.
        assertTrue(backend.server.documents("users").isEmpty());

        type(R.id.login_vcode_et, code);
        click(R.id.login_btn);
        BackendRule.idleUntil(() -> login.isFinishing());

        List<JsonObject> users = backend.server.documents("users");
        assertEquals(1, users.size());
        assertEquals("13800000000", users.get(0).get("mobile").getAsString());
        // The app keeps the token the server issued for the new user.
        assertEquals(users.get(0).get("token").getAsString(), AccountCenter.getInstance().getToken());
        assertTrue(AccountCenter.getInstance().isLoggedIn());
        assertEquals("13800000000", DataCenter.getInstance().getLastLoginMobile());
        // After signing in, the screen finishes and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingIsSentBeforeTheAgreementAndWithABadNumberOrNoCode() {
        type(R.id.login_moblie_et, "13800000000");
        type(R.id.login_vcode_et, "4321");
        // Before the agreement is ticked, the login button stays disabled even with number and
        // code filled in, and asking for a code gives only a toast.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        click(R.id.login_moblie_get_vcode_tv);
        assertEquals(login.getString(R.string.agree_user_protocol_first), ShadowToast.getTextOfLatestToast());

        click(R.id.agree_user_protocol);
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        // A number starting with 2 is not accepted: the button goes disabled and no countdown
        // starts.
        type(R.id.login_moblie_et, "23800000000");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        click(R.id.login_moblie_get_vcode_tv);
        assertEquals(login.getString(R.string.activity_mobile_login_check_mobile), ShadowToast.getTextOfLatestToast());
        assertEquals(login.getString(R.string.get_vcode), text(R.id.login_moblie_get_vcode_tv));

        type(R.id.login_moblie_et, "13800000000");
        // A code of one space counts as no code.
        type(R.id.login_vcode_et, " ");
        click(R.id.login_btn);
        assertEquals(login.getString(R.string.activity_mobile_login_nonull_vcode), ShadowToast.getTextOfLatestToast());

        // Runs any pending work before checking that no code was asked for and no user was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DataCenter.getInstance().getRnd());
        assertTrue(backend.server.documents("users").isEmpty());
        assertFalse(AccountCenter.getInstance().isLoggedIn());
    }

    @Test
    public void aSignInTheServerDoesNotAnswerLeavesTheUserSignedOutAndTheButtonUsable() {
        click(R.id.agree_user_protocol);
        type(R.id.login_moblie_et, "13800000000");
        type(R.id.login_vcode_et, "4321");
        // From here on, requests to the server fail, so the sign-in meets a network error.
        backend.server.stop();

        click(R.id.login_btn);
        BackendRule.idleUntil(() -> login.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));

        // The button gets its label back and stays clickable, so the user can try again.
        assertEquals(login.getString(R.string.login), text(R.id.login_btn));
        assertTrue(login.findViewById(R.id.login_btn).isClickable());
        assertFalse(AccountCenter.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void qqSignInThroughUMengSignsInTheUserOfThatOpenId() {
        // The platform sign-in answers with this access token and openid; the openid becomes the
        // new user's openId.
        UMShareAPI.chooseAnswer(Map.of("access_token", "qq-access", "openid", "qq-open-1"));
        click(R.id.agree_user_protocol);

        click(R.id.login_qq_sfiv);
        BackendRule.idleUntil(() -> login.isFinishing());

        List<JsonObject> users = backend.server.documents("users");
        assertEquals(1, users.size());
        assertEquals("qq-open-1", users.get(0).get("openId").getAsString());
        assertTrue(AccountCenter.getInstance().isLoggedIn());
        assertTrue(DataCenter.getInstance().isBindQQ());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledQqSignInKeepsTheLoginScreen() {
        click(R.id.agree_user_protocol);

        // No answer was chosen, so the platform sign-in does not complete and the screen stays
        // open.
        click(R.id.login_qq_sfiv);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login_btn).isClickable());
        assertTrue(backend.server.documents("users").isEmpty());
        assertFalse(AccountCenter.getInstance().isLoggedIn());
    }

    /** Binding a phone (TYPE.BIND, users/sms/bind): no screen of the app opens it, so it opens through its own start. */
    @Test
    public void aSignedInUserBindsAPhoneNumberOnlyWithItsSmsCode() {
        // Gives the server user 7 with token t7, which the empty start lacked.
        backend.server.load(new StringReader("{\"users\":[{\"id\":7,\"nickname\":\"Me\",\"token\":\"t7\"}]}"));
        backend.signIn(7, "t7");
        // start launches the bind screen from the login activity. The intent it starts is built
        // into a new activity, and login now points at it so the helpers act on the bind screen.
        MobileLoginActivity.start(login, MobileLoginActivity.TYPE.BIND);
        login = Robolectric.buildActivity(MobileLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(login.getString(R.string.bind), text(R.id.login_btn));
        click(R.id.agree_user_protocol);
        type(R.id.login_moblie_et, "13900000000");
        click(R.id.login_moblie_get_vcode_tv);
        BackendRule.idleUntil(() -> !backend.server.documents("sms").isEmpty());

        // A code made of letters is refused, and the phone stays unbound.
        type(R.id.login_vcode_et, "abcdef");
        click(R.id.login_btn);
        BackendRule.idleUntilAnswered();
        assertFalse(DataCenter.getInstance().isBindPhone());
        assertFalse(login.isFinishing());

        type(R.id.login_vcode_et, backend.server.documents("sms").get(0).get("code").getAsString());
        click(R.id.login_btn);
        BackendRule.idleUntil(() -> login.isFinishing());
        assertTrue(DataCenter.getInstance().isBindPhone());
        // Still one user: binding puts the number on user 7 instead of making a new user, and the
        // app keeps the token the server holds for that user.
        List<JsonObject> users = backend.server.documents("users");
        assertEquals(1, users.size());
        assertEquals("13900000000", users.get(0).get("mobile").getAsString());
        assertEquals(users.get(0).get("token").getAsString(), AccountCenter.getInstance().getToken());
    }

    /**
     * Taps the view with this id on the current screen.
     */
    private void click(int id) {
        BackendRule.tap(login.findViewById(id));
    }

    private void type(int id, String text) {
        EditText field = login.findViewById(id);
        // Gives the field focus, as typing would, before setting its text.
        shadowOf(login).setCurrentFocus(field);
        field.setText(text);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }
}
