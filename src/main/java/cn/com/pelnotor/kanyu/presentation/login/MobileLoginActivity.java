/*
 * Runs a sign-in screen where a user either logs in or binds a phone number with an SMS
 * verification code, or logs in through QQ or WX using UMShareAPI. The SMS path first requests a
 * code, stores the random value the server returns in DataCenter and runs a 60-second countdown on
 * the get-code label. It then signs a LoginSms and posts it to either the login or the bind
 * endpoint, chosen by the TYPE extra. Every request is registered in a NetWorkCallManager under a
 * tag so onDestroy can cancel them. Successful SMS, QQ and WX logins save the returned identity in
 * AccountCenter, update ad state, mark the bound account kind, finish this screen and open
 * MainActivity. Failed login or bind calls restore the buttons through setLoggingInState.
 */
package cn.com.pelnotor.kanyu.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.utils.DeviceUtils;
import cn.com.pelnotor.kanyu.utils.MathUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.Map;
import java.util.regex.Pattern;

import zenvavik.bean.UserIdentityInfo;
import zenvavik.bean.post.LoginQQ;
import zenvavik.bean.post.LoginSms;
import zenvavik.bean.post.LoginWX;
import zenvavik.bean.post.SendSms;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Extends ThirdSignActivity, which supplies shareAPI, authorize and the onAuthComplete and
 * onAuthFailed callbacks used on the QQ path.
 */
public class MobileLoginActivity extends ThirdSignActivity {
    private static final String TAG = "MobileLoginActivity";

    /**
     * These tags are used when registering calls with callManager; the SMS login and the phone
     * bind requests both use REQUEST_TAG_LOGIN_SMS.
     */
    private static final String REQUEST_TAG_LOGIN_SMS = "loginBySms";
    private static final String REQUEST_TAG_LOGIN_WX = "loginByWX";
    private static final String REQUEST_TAG_LOGIN_QQ = "loginByQQ";
    private static final String REQUEST_TAG_VERIFY_CODE = "verifyCode";

    /**
     * Static, so it can be read without an instance; onResume sets it and onPause clears it, so it
     * is true only while this screen is resumed.
     */
    public static boolean isForeground = false;
    public static final int NO_RESULT_CODE = -50;
    public static final String EXTRA_LOGIN_TYPE = "loginType";

    @BindView(R.id.agree_user_protocol)
    AppCompatCheckBox agreeProtocol;
    @BindView(R.id.login_moblie_clear_iv)
    View mMobileClearView;
    @BindView(R.id.login_moblie_et)
    EditText mMobileEt;
    @BindView(R.id.login_moblie_get_vcode_tv)
    TextView mGetVcodeTv;
    @BindView(R.id.login_vcode_et)
    EditText mVcodeEt;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_qq_sfiv)
    ImageView mLoginQQTv;
    @BindView(R.id.login_weixin_sfiv)
    ImageView mLoginWeiXinTv;
    @BindView(R.id.login_intercepter_view)
    View mIntercepterView;
    @BindView(R.id.other_login_text)
    LinearLayout mOtherLoginText;
    @BindView(R.id.other_login_content)
    LinearLayout mOtherLoginContent;

    /**
     * Attached in onCreate so that keyboard changes are reported and the keyboard height can be
     * stored in DataCenter.
     */
    protected InputMethodController inputMethodController;

    /**
     * Created in onCreate; every request this screen sends is added to it so onDestroy can cancel
     * them together.
     */
    private NetWorkCallManager callManager;
    /**
     * Shared between startCountdown and the Runnables it posts: it turns true when the count
     * reaches zero, and a posted tick that sees true does not continue.
     */
    private boolean vcodeTimerFinished = false;
    private final int vcodeCountdownSeconds = 60;

    /**
     * Read from the EXTRA_LOGIN_TYPE extra in initLoginViews. It is null when the intent carries
     * no extra, which behaves like LOGIN because only TYPE.BIND is ever tested.
     */
    private TYPE loginType;

    /**
     * The sign is taken over the plain text concatenation of mobile and the millisecond timestamp.
     * For example, mobile 12345678901 and timestamp 1000 sign the text 123456789011000, so the
     * same timestamp must go in the body.
     */
    private void sendVerifyCode(String mobile) {

        long timeStamp = System.currentTimeMillis();

        SendSms sendSms = new SendSms();
        sendSms.setMobile(mobile);
        sendSms.setTimestamp(timeStamp);
        sendSms.setSign(MathUtils.signRequest(mobile + timeStamp));

        LogUtil.log(TAG, "getVerifyCodeRequest:" + sendSms.toString());

        Call<Response<String>> call = Services.userService.getVerifyCode(sendSms);
        call.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> stringResponse) {
                LogUtil.log(TAG, "getVerifyCodeRequest stringResponse = " + stringResponse);
                ToastUtils.show(R.string.vcode_sended);
                // the payload is the random value later used to sign the sms login
                DataCenter.getInstance().setRnd(Long.valueOf(stringResponse.getPayload()));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                LogUtil.log(TAG,"getVerifyCodeRequest error = " + error);
                NetWorkErrorUtils.handleError(error);
                // Calling startCountdown(0) sets vcodeTimerFinished, so the pending tick stops and
                // the get-code label becomes clickable again at once instead of after the full
                // minute.
                startCountdown(0);
            }
        });
        callManager.addCall(REQUEST_TAG_VERIFY_CODE, call);
    }

    /**
     * Shows remainSeconds on the label and posts itself one second later with one less. So
     * startCountdown(60) shows 60, 59 and so on down to 1 over about a minute, then at 0 restores
     * the get-code text and clickability. The isDestroyed guard keeps late ticks away from a
     * finished screen.
     */
    private void startCountdown(int remainSeconds) {
        if (isDestroyed()) {
            return;
        }
        if (remainSeconds == 0) {
            vcodeTimerFinished = true;
            mGetVcodeTv.setPressed(false);
            mGetVcodeTv.setText(R.string.get_vcode);
            mGetVcodeTv.setClickable(true);
        } else {
            if (mGetVcodeTv != null) {
                vcodeTimerFinished = false;
                final int nextCountdown = remainSeconds - 1;
                mGetVcodeTv.setPressed(true);
                mGetVcodeTv.setText(remainSeconds + getString(R.string.login_second));
                // Each tick re-checks vcodeTimerFinished when it runs, so a reset to zero in
                // between ends the chain before the next step.
                mGetVcodeTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!vcodeTimerFinished) {
                            startCountdown(nextCountdown);
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Needs a focused view, because the window token is read from getCurrentFocus().
     */
    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                .HIDE_NOT_ALWAYS);
    }

    /**
     * Both watchers re-run updateLoginButtonState after each edit; the mobile watcher also shows
     * the clear icon only while that field holds text.
     */
    private void addTextWatchers() {
        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s != null ? s.length() : 0;
                mMobileClearView.setVisibility(len > 0 ? View.VISIBLE : View.GONE);
                updateLoginButtonState();
            }
        });

        mVcodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
    }

    /**
     * Shows each third-party button only if shareAPI reports its app installed. The whole
     * third-party section is hidden when neither app is installed, or in BIND mode, where the main
     * button is relabelled to bind.
     */
    private void initLoginViews() {
        boolean isWXInstalled = shareAPI.isInstall(MobileLoginActivity.this, SHARE_MEDIA.WEIXIN);
        boolean isQQInstalled = shareAPI.isInstall(MobileLoginActivity.this, SHARE_MEDIA.QQ);

        loginType = (TYPE) getIntent().getSerializableExtra(EXTRA_LOGIN_TYPE);
        if (TYPE.BIND == loginType) {
            mOtherLoginContent.setVisibility(View.GONE);
            mOtherLoginText.setVisibility(View.GONE);
            mLoginBtn.setText(getString(R.string.bind));
        }
        if (!isQQInstalled) {
            mLoginQQTv.setVisibility(View.GONE);
        }

        if (!isWXInstalled) {
            mLoginWeiXinTv.setVisibility(View.GONE);
        }

        if (!(isQQInstalled || isWXInstalled)) {
            mOtherLoginText.setVisibility(View.GONE);
            mOtherLoginContent.setVisibility(View.GONE);
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * A static launcher that passes type as a serializable extra; pass TYPE.BIND to route the SMS
     * submit to the phone bind request.
     */
    public static void start(Context context, TYPE type) {
        Intent intent = new Intent();
        intent.setClass(context, MobileLoginActivity.class);
        intent.putExtra(EXTRA_LOGIN_TYPE, type);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_close)
    void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setPageName("登陆页", false);
        SystemBarUtils.initSystemBar(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);

        // The watchers are attached before the remembered number is filled in, so that setText
        // fires them and the clear icon and button state match the prefilled number from the
        // start.
        addTextWatchers();
        callManager = new NetWorkCallManager();
        String lastMobile = DataCenter.getInstance().getLastLoginMobile();
        mMobileEt.setText(lastMobile);
        // When a number is remembered, focus goes straight to the code field.
        if (!TextUtils.isEmpty(lastMobile)) {
            mVcodeEt.requestFocus();
        }
        // swallow all touches on the intercepter view
        mIntercepterView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        inputMethodController = new InputMethodController();
        inputMethodController.attach(this);
        inputMethodController.setOnKeyBoardChangeListener(new InputMethodController.OnKeyBoardChangeListener() {
            @Override
            public void onKeyBoardChange(InputMethodController.KEY_BOARD_STATE keyBoardState, int keyBoardY,
                          boolean isChange) {
                // Only positive values are stored as the keyboard height, so a zero report does
                // not overwrite the last stored one.
                if (keyBoardY > 0) {
                    DataCenter.getInstance().setKeyboardHeight(keyBoardY);
                }
            }
        });
        initLoginViews();
        agreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateLoginButtonState();
                // Each time the box becomes checked, the agreement is saved and
                // MainApplication.initApp runs again; unchecking only re-evaluates the login
                // button.
                if (isChecked) {
                    DataCenter.getInstance().setAgreePrivacyPolicy(true);
                    MainApplication.getInstance().initApp();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks callManager to cancel the requests added with addCall, so their callbacks are not
        // left pending for this screen.
        callManager.cancelAll();
    }

    /**
     * Skips login: opens MainActivity through start2, then finishes this screen.
     */
    @OnClick(R.id.free_login_btn)
    void onFreeLogin() {
        MainActivity.start2(this);
        close();
    }

    /**
     * Requires the protocol box and a valid mobile, with error toasts for each. Then it sends the
     * code, makes the label unclickable and starts the 60-second countdown. The raw field text is
     * checked here without trimming, so a number with surrounding spaces fails the pattern.
     */
    @OnClick(R.id.login_moblie_get_vcode_tv)
    void onGetVCode() {
        if (!isProtocolAgreed()) {
            ToastUtils.showMessage(R.string.agree_user_protocol_first);
            return;
        }
        String mobile = mMobileEt.getText().toString();
        LogUtil.log(TAG,"onGetVCode mobile = " + mobile);
        if (checkMobileValid(mobile, true)) {
            LogUtil.log(TAG,"onGetVCode if = ");
            hideKeyboard();
            sendVerifyCode(mobile);
            mGetVcodeTv.setClickable(false);
            startCountdown(vcodeCountdownSeconds);
            mVcodeEt.requestFocus();
        }
    }

    @OnClick(R.id.login_moblie_clear_iv)
    void onClear() {
        mMobileEt.setText("");
    }

    /**
     * Trims both fields and validates them with toasts. It switches to the logging-in state before
     * sending, so repeated taps and the other login buttons stay blocked until a failure resets
     * them.
     */
    @OnClick(R.id.login_btn)
    void onLogin() {
        final String mobile = mMobileEt.getText().toString().trim();
        final String vCode = mVcodeEt.getText().toString().trim();
        LogUtil.log(TAG,"onLogin mobile = " + mobile);
        if (validateLoginInput(mobile, vCode)) {
            LogUtil.log(TAG,"onLogin if = ");
            hideKeyboard();
            setLoggingInState(true);
            loginWithSms(mobile, vCode);
        }
    }

    @OnClick(R.id.login_privacy_policy)
    void onPrivacyPolicy() {
        UserProtocolURLActivity.start(this, 2);
    }

    @OnClick(R.id.login_protocol)
    void onUserProtocol() {
        UserProtocolURLActivity.start(this, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * Builds the LoginSms body. The sign covers mobile, code, the rnd saved from the last
     * verify-code response and the timestamp, concatenated as text. For example, 12345678901, code
     * 1234, rnd 7 and timestamp 1000 sign 12345678901123471000, so a code request must succeed
     * first for rnd to be the one the server issued.
     */
    private void loginWithSms(String mobile, String code) {
        long timestamp = System.currentTimeMillis();

        LoginSms loginSms = new LoginSms();
        loginSms.setDevice(DeviceUtils.getDeviceInfo(this));
        loginSms.setMobile(mobile);
        loginSms.setTimestamp(timestamp);
        loginSms.setCode(code);
        loginSms.setRnd(DataCenter.getInstance().getRnd());
        loginSms.setSign(MathUtils.signRequest(mobile + code + DataCenter.getInstance().getRnd() + timestamp));

        LogUtil.log(TAG,"loginBySms = " + loginSms.toString());
        if (TYPE.BIND == loginType) {
            requestBindPhone(loginSms);
        } else {
            requestSmsLogin(loginSms);
        }
    }

    /**
     * On success it stores the identity with login type 1, refreshes ad state, marks the phone as
     * bound and sets RESULT_OK. It then closes the screen and opens MainActivity, and queues any
     * non-empty extra text from the response through setPendingMessage.
     */
    private void requestSmsLogin(final LoginSms loginSms) {
        Call<Response<UserIdentityInfo>> call = Services.userService.loginBySms(loginSms);
        call.enqueue(new ListenerCallback<Response<UserIdentityInfo>>() {
            @Override
            public void onResponse(Response<UserIdentityInfo> response) {
                UserIdentityInfo payload = response.getPayload();
                payload.setLoginType(1);
                AccountCenter.getInstance().saveUserIdentity(payload);
                MainApplication.getInstance().updateAdState(payload.getId(), false);

                DataCenter.getInstance().setBindPhone(true);
                setResult(RESULT_OK);
                LogUtil.log(TAG,"loginBySms userIdentityInfoResponse = " + response);

                // The field is read only while the views still exist; the number is saved so the
                // next visit can prefill it.
                if (!isDestroyed()) {
                    String mobile = mMobileEt.getText().toString().trim();
                    DataCenter.getInstance().setLastLoginMobile(mobile);
                    close();
                }
                goToMainActivity();

                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    setPendingMessage(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // The buttons are restored before the shared error handler reports the failure.
                LogUtil.log(TAG,"loginBySms error = " + error);
                setLoggingInState(false);
                NetWorkErrorUtils.handleError(error);
            }
        });

        callManager.addCall(REQUEST_TAG_LOGIN_SMS, call);
    }

    /**
     * Follows the same success path as the SMS login, but marks WX as bound and does not call
     * setResult. The body carries the code, unionid, openid and accessToken read from the platform
     * info map.
     */
    private void requestWxLogin(final String autoCode, final String unionId, final String openId, final String accessToken) {
        final LoginWX loginWX = new LoginWX();
        loginWX.setCode(autoCode);
        loginWX.setUnionId(unionId);
        loginWX.setOpenId(openId);
        loginWX.setAccessToken(accessToken);
        loginWX.setDevice(DeviceUtils.getDeviceInfo(this));

        Log.d("weixin_login", loginWX.toString());
        Call<Response<UserIdentityInfo>> call = Services.userService.loginByWX(loginWX);
        call.enqueue(new ListenerCallback<Response<UserIdentityInfo>>() {
            @Override
            public void onResponse(Response<UserIdentityInfo> response) {
                UserIdentityInfo payload = response.getPayload();
                payload.setLoginType(1);
                AccountCenter.getInstance().saveUserIdentity(payload);
                MainApplication.getInstance().updateAdState(payload.getId(), false);

                DataCenter.getInstance().setBindWX(true);

                if (!isDestroyed()) {
                    close();
                }
                goToMainActivity();

                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    setPendingMessage(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                setLoggingInState(false);
                NetWorkErrorUtils.handleError(error);
                Log.d("um_login_se", error.getMessage());
            }
        });

        callManager.addCall(REQUEST_TAG_LOGIN_WX, call);
    }

    /**
     * Switches the login label and the clickability of the get-code, QQ, WX and login controls
     * together. It returns early once destroyed, because network callbacks can arrive after the
     * screen has gone.
     */
    private void setLoggingInState(boolean isLoggingIn) {
        if (isDestroyed()) {
            return;
        }

        mLoginBtn.setText(isLoggingIn ? R.string.logining : R.string.login);
        mGetVcodeTv.setClickable(!isLoggingIn);
        mLoginWeiXinTv.setClickable(!isLoggingIn);
        mLoginQQTv.setClickable(!isLoggingIn);
        mLoginBtn.setPressed(isLoggingIn);
        mLoginBtn.setClickable(!isLoggingIn);
    }

    /**
     * Posts the access token and openid with device info. On success it marks QQ as bound, sets
     * RESULT_OK, closes this screen and opens MainActivity.
     */
    private void requestQqLogin(String accessToken, String openId) {
        final LoginQQ loginQQ = new LoginQQ();
        loginQQ.setAccessToken(accessToken);
        loginQQ.setOpenId(openId);
        loginQQ.setDevice(DeviceUtils.getDeviceInfo(this));
        Call<Response<UserIdentityInfo>> call = Services.userService.loginByQQ(loginQQ);
        call.enqueue(new ListenerCallback<Response<UserIdentityInfo>>() {
            @Override
            public void onResponse(Response<UserIdentityInfo> response) {
                UserIdentityInfo payload = response.getPayload();
                payload.setLoginType(1);
                AccountCenter.getInstance().saveUserIdentity(payload);
                MainApplication.getInstance().updateAdState(payload.getId(), false);

                DataCenter.getInstance().setBindQQ(true);

                setResult(RESULT_OK);
                if (!isDestroyed()) {
                    close();
                }
                goToMainActivity();

                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    setPendingMessage(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                setLoggingInState(false);
                NetWorkErrorUtils.handleError(error);
            }
        });
        callManager.addCall(REQUEST_TAG_LOGIN_QQ, call);
    }

    /**
     * Posts the same signed LoginSms to the bind endpoint. On success it stores the returned
     * identity and remembers the number as a login does, but it only closes with RESULT_OK and
     * does not open MainActivity.
     */
    private void requestBindPhone(LoginSms loginSms) {
        Call<Response<UserIdentityInfo>> call = Services.userService.bindPhone(loginSms);
        call.enqueue(new ListenerCallback<Response<UserIdentityInfo>>() {
            @Override
            public void onResponse(Response<UserIdentityInfo> response) {
                LogUtil.log(TAG,"loginBySms userIdentityInfoResponse = " + response);
                UserIdentityInfo payload = response.getPayload();
                payload.setLoginType(1);
                AccountCenter.getInstance().saveUserIdentity(payload);
                MainApplication.getInstance().updateAdState(payload.getId(), false);

                DataCenter.getInstance().setBindPhone(true);
                setResult(RESULT_OK);

                if (!isDestroyed()) {
                    String mobile = mMobileEt.getText().toString().trim();
                    DataCenter.getInstance().setLastLoginMobile(mobile);
                    close();
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                LogUtil.log(TAG, "loginBySms error = " + error);
                setLoggingInState(false);
                NetWorkErrorUtils.handleError(error);
            }
        });

        callManager.addCall(REQUEST_TAG_LOGIN_SMS, call);
    }

    /**
     * Enables the login button only when the mobile matches the pattern, the protocol box is
     * checked and the code field is not empty; no toasts appear here because showError is false.
     */
    private void updateLoginButtonState() {
        final String mobile = mMobileEt.getText().toString();
        boolean isValidMobile = checkMobileValid(mobile, false);
        boolean isProtocolChecked = isProtocolAgreed();
        boolean isVcodeShow = mVcodeEt.getText().toString().length() > 0;
        if (isValidMobile && isProtocolChecked && isVcodeShow) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }
    }

    /**
     * The mobile is checked first so that only one toast appears; an empty code gets its own
     * message.
     */
    private boolean validateLoginInput(String mobile, String vCode) {
        if (!checkMobileValid(mobile, true)) {
            return false;
        }
        if (TextUtils.isEmpty(vCode)) {
            ToastUtils.showMessage(R.string.activity_mobile_login_nonull_vcode);
            return false;
        }
        return true;
    }

    /**
     * Returns whether mobile is exactly 11 digits starting with 1. For example, 12345678901
     * passes, while 1234567890 (10 digits) and 22345678901 fail. showError only controls the
     * toast, never the result.
     */
    private boolean checkMobileValid(String mobile, boolean showError) {
        if (TextUtils.isEmpty(mobile)) {
            if (showError) {
                ToastUtils.showMessage(R.string.activity_mobile_login_check_mobile);
            }
            return false;
        }
        final Pattern mobilePattern = Pattern.compile("^1[0-9]{10}$");
        final boolean patternValid = mobilePattern.matcher(mobile).matches();
        if (showError && !patternValid) {
            ToastUtils.showMessage(R.string.activity_mobile_login_check_mobile);
        }
        return patternValid;
    }

    private boolean isProtocolAgreed() {
        return agreeProtocol.isChecked();
    }

    /**
     * Starts QQ authorization through the inherited authorize; the result comes back in
     * onAuthComplete.
     */
    @OnClick(R.id.login_qq_sfiv)
    void loginQQ() {
        if (!isProtocolAgreed()) {
            ToastUtils.showMessage(R.string.agree_user_protocol_first);
            return;
        }
        ToastUtils.showMessage(R.string.start_qq_login);
        authorize(this, SHARE_MEDIA.QQ);
    }

    /**
     * WX uses getPlatformInfo with isNeedAuthOnGetUserInfo(true) instead of authorize. Cancel and
     * error are only logged, so the buttons stay usable.
     */
    @OnClick(R.id.login_weixin_sfiv)
    void loginWinxin() {
        if (!isProtocolAgreed()) {
            ToastUtils.showMessage(R.string.agree_user_protocol_first);
            return;
        }
        ToastUtils.showMessage(R.string.start_wx_login);
        UMShareAPI shareAPI = UMShareAPI.get(MobileLoginActivity.this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(MobileLoginActivity.this).setShareConfig(config);
        shareAPI.getPlatformInfo(MobileLoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                // The UI locks only once the platform has returned data, not when the user taps.
                setLoggingInState(true);
                requestWxLogin(data.get("code"), data.get("unionid"), data.get("openid"), data.get("accessToken"));
                Log.d("um_login_key",data.get("unionid"));
                Log.d("um_login", data.keySet().toString());

            }

            @Override
            public void onStart(SHARE_MEDIA share_media) { }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Log.d("um_login", "code = " + action);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                Log.d("um_login", throwable.getMessage());
            }
        });
    }

    @Override
    public void onAuthFailed(SHARE_MEDIA platform, SIGN_TYPE signType) {
        super.onAuthFailed(platform, signType);
    }

    /**
     * Only QQ results lead to a server login here, using the access_token and openid keys; results
     * for other platforms reach only the superclass.
     */
    @Override
    public void onAuthComplete(SHARE_MEDIA platform, SIGN_TYPE signType,
                               Map<String, String> data) {
        super.onAuthComplete(platform, signType, data);
        if ( platform == SHARE_MEDIA.QQ) {
            setLoggingInState(true);
            requestQqLogin(data.get("access_token"), data.get("openid"));
        }
    }

    /**
     * Clears the stored account, then calls ServiceTimerManager.resetAll.
     */
    private void clearAccountState() {
        AccountCenter.getInstance().clear();
        ServiceTimerManager.resetAll();
    }

    /**
     * Joins the literal prefix with the timestamp's decimal text; for example, 42 gives kanyu42.
     */
    public String buildSignSalt(long timstamp ) {
        return "kanyu" + String.valueOf(timstamp);
    }

    /**
     * Logs the package's signing certificates, each converted with toCharsString and joined with
     * no separator; a lookup failure is printed and otherwise ignored.
     */
    public void printAppSignature() {
        String packageName = "cn.com.pelnotor.kanyu";
        if (TextUtils.isEmpty(packageName)) {
            Toast.makeText(this, getString(R.string.app_package_can_not_be_null), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            StringBuilder builder = new StringBuilder();
            for (Signature signature : packageInfo.signatures) {
                builder.append(signature.toCharsString());
            }
            LogUtil.log(TAG, "signature = " + builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects what the SMS submit does: LOGIN signs in, while BIND calls the phone bind endpoint
     * and hides the third-party options.
     */
    public enum TYPE {
        LOGIN,
        BIND
    }
}
