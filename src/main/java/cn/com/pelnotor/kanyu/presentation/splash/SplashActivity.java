/*
 * Opening screen that first asks the user to accept the user agreement and privacy policy. It then
 * runs a permission check, plays an animation and leaves for the guide, an ad, the main screen or
 * login. Leaving happens in checkVersionAndNavigate only after the animation has ended and the
 * permission check has set its flags, so whichever of those comes last triggers navigateNext.
 * Acceptance is stored, so on later starts onResume goes straight to the permission check. A
 * permission dialog and the app settings screen are wired up for runtime permissions, but
 * checkPermissions as it stands asks for none and keeps that dialog hidden.
 */
package cn.com.pelnotor.kanyu.presentation.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.ADManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.ad.NativeAdActivity;
import cn.com.pelnotor.kanyu.presentation.guide.GuideActivity;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.PermissionsUtils;
import cn.com.pelnotor.kanyu.widget.PrivacyPolicyClickableSpan;
import cn.com.pelnotor.kanyu.widget.UserProtocolClickableSpan;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    Handler handler = new Handler();

    /**
     * Request code sent with the runtime permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;
    /**
     * Request code for the app settings screen, matched in onActivityResult.
     */
    private static final int REQUEST_APP_SETTINGS = 110;
    /**
     * True while a prompt for that permission is still outstanding. onClick uses both flags to
     * choose between a runtime request and the settings screen.
     */
    private boolean storagePermissionPending = true;
    private boolean phonePermissionPending = true;
    private RelativeLayout dialogLayout;
    private RelativeLayout phonePermissionLayout;
    private RelativeLayout storagePermissionLayout;
    private boolean settingsRequired = false;
    private ArrayList<String> pendingPermissions;
    private TextView privacyText;
    private TextView agreeButton;
    private View maskView;
    private RelativeLayout privacyLayout;
    private LottieAnimationView lottieView;
    /**
     * Set when the splash animation ends. Together with permissionsChecked and storageChecked it
     * gates navigation in checkVersionAndNavigate.
     */
    private boolean animationFinished = false;
    private boolean initialCheckDone = true;
    private boolean permissionsChecked = false;
    private boolean storageChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the resources loaded for this screen already use the
        // Chinese locale.
        LanguageUtil.applyLocale(this, LanguageUtil.getChineseLocale());
        super.onCreate(savedInstanceState);

        // From Android P on, the window may extend into the display cutout along the short edges,
        // so the splash fills the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_splash);
        // If a denial was stored earlier, the permission button opens app settings instead of
        // making a runtime request.
        settingsRequired = DataCenter.getInstance().isPermissionDenied();
        dialogLayout = (RelativeLayout) findViewById(R.id.rl_dialog);
        phonePermissionLayout = (RelativeLayout) findViewById(R.id.rl_permission_phone);
        storagePermissionLayout = (RelativeLayout) findViewById(R.id.rl_permission_storage);
        findViewById(R.id.tv_open_permission).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tui_chu).setOnClickListener(this);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacy_ly);
        maskView = findViewById(R.id.view_bg);
        agreeButton = (TextView) findViewById(R.id.tong_yi);
        privacyText = (TextView) findViewById(R.id.privacy_text);
        lottieView = (LottieAnimationView) findViewById(R.id.iv_lottie);

        SpannableString spannableString = new SpannableString("感谢您使用看鱼。为保护您的个人信息安全，看鱼制订了《用户协议》和《隐私政策》，请务必仔细阅读以了解详细内容。如您同意，请点击“同意并继续”开始使用看鱼。");
        UserProtocolClickableSpan span=new UserProtocolClickableSpan(this);
        // The offsets index into the message text, end exclusive. 25 to 31 covers the bracketed
        // user-agreement title and 32 to 38 covers the bracketed privacy-policy title, so both
        // ranges must move with any change to the text.
        spannableString.setSpan(span, 25,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicyClickableSpan(this), 32,38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight color hides the tap highlight.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        privacyText.setText(spannableString);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is stored so that onResume on later starts skips the agreement.
                DataCenter.getInstance().setPermissionPrivacy(true);
                privacyLayout.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                checkPermissions();
            }
        });
    }

    /**
     * Builds the list of permissions still to ask for. It shows the permission dialog when that
     * list is not empty and otherwise moves on to checkVersionAndNavigate. Below Android M there
     * is no runtime check, so it goes straight on. It also sets permissionsChecked and
     * storageChecked, which navigation waits for.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingPermissions = new ArrayList<>();

            // Neither the storage nor the phone permission is asked for; both prompts stay hidden.
            storagePermissionLayout.setVisibility(View.GONE);
            storagePermissionPending = false;
            permissionsChecked = true;

            phonePermissionLayout.setVisibility(View.GONE);
            phonePermissionPending = false;
            storageChecked = true;
            // Both pending flags were cleared just above, so the value stored here is true.
            DataCenter.getInstance().setPermissionDenied(phonePermissionPending || storagePermissionPending ? false : true);
            // pendingPermissions was just created and nothing is added to it, so the dialog is
            // hidden and the version check runs.
            setDialogVisible(!pendingPermissions.isEmpty());
            if (pendingPermissions.isEmpty()) {
                checkVersionAndNavigate();
            }
        } else {
            checkVersionAndNavigate();
        }
    }

    /**
     * Compares the versionCode stored on the previous run with the installed one, and navigates
     * only once every gate flag is set. Otherwise it returns and runs again when the animation
     * ends. For example, a stored 5 and an installed 6 make isNewVerson true, so navigateNext
     * opens the guide. If the package lookup fails, currentVersion stays equal to the stored value
     * and no new version is seen.
     */
    private void checkVersionAndNavigate() {
        boolean isNewVerson = false;
        int localVersion = DataCenter.getInstance().getVersonCode();
        int currentVersion = localVersion;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (packageInfo != null) {
                currentVersion = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (localVersion != currentVersion) {
            isNewVerson = true;
        }
        if (animationFinished && initialCheckDone && permissionsChecked && storageChecked) {
            // Stored only when leaving: the earlier call from the permission check must not hide
            // a changed version from this one.
            DataCenter.getInstance().setVersonCode(currentVersion);
            navigateNext(isNewVerson);
        }
    }

    /**
     * Opens the login screen in login mode and records the login-entry analytics event.
     */
    private void openLogin() {
        Intent it = new Intent(this, MobileLoginActivity.class);
        it.putExtra("loginType", MobileLoginActivity.TYPE.LOGIN);
        startActivity(it);
        MobclickAgent.onEvent(this, "side_item_login");
    }

    /**
     * Opens this app's details page in system settings. The result comes back to onActivityResult
     * under REQUEST_APP_SETTINGS.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    /**
     * Picks the next screen. A first start or a version change opens the guide. Otherwise it shows
     * an ad when locale change is supported and ADManager allows one, or else the main screen if
     * the user is logged in, or login if not. The splash finishes in every case.
     */
    private void navigateNext(boolean isNewVersion) {
        boolean adShown = false;
        if (DataCenter.getInstance().isFirstStart() || isNewVersion) {
            GuideActivity.start(this);
        } else {
            if (LanguageUtil.supportsLocaleChange()) {
                if (ADManager.canShowAd()) {
                    NativeAdActivity.start(this);
                    adShown = true;
                } else {
                    if (DataCenter.getInstance().isLogin()) {
                        MainActivity.start2(this);
                    } else {
                        openLogin();
                    }
                }
            } else {
                if (DataCenter.getInstance().isLogin()) {
                    MainActivity.start2(this);
                } else {
                    openLogin();
                }
            }
        }
        // Without an ad the options are fetched for the next start, as NativeAdActivity.goHome does
        // after one.
        if (!adShown) {
            RemoteModule.fetchAdOptions(null);
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any callbacks still queued on handler once the screen is no longer visible.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be left that way. Leaving goes through the close
        // and exit buttons and their confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_APP_SETTINGS:
                // After returning from settings, the permission check runs again only while
                // PermissionsUtils still reports the phone state permission as denied.
                if (PermissionsUtils.hasDeniedPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    checkPermissions();
                }
                break;
        }
    }

    private void setDialogVisible(boolean visible) {
        dialogLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.tui_chu) {
            showLeaveDialog();
        } else if (id == R.id.tv_open_permission) {
            // Settings open when a denial was stored earlier or when neither permission is
            // pending. Only otherwise are the pending permissions requested at runtime, with the
            // dialog hidden while the system prompt shows.
            if (settingsRequired) {
                openAppSettings();
            } else if (!phonePermissionPending && !storagePermissionPending) {
                openAppSettings();
            } else {
                requestRuntimePermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]));
                setDialogVisible(false);
            }
        }
    }

    private void showLeaveDialog() {
        // Of the two button listeners, the first does nothing and the second finishes the splash.
        // The dismiss listener does nothing.
        DialogUtils.showConfirmDialogOnDismiss(this, "",
                getResources().getString(R.string.leave),
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                },new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    public void requestRuntimePermissions(String permissions[]) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                boolean permissionGranted = true;
                StringBuilder message = new StringBuilder();
                // Only a denied phone state permission counts here. When
                // shouldShowRequestPermissionRationale returns false after a denial, the system
                // will not show the prompt again, so that permission is no longer marked pending.
                for (int i = 0; i < grantResults.length; i++) {
                    if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            phonePermissionPending = false;
                        }
                        message.append(getString(R.string.permission_readwrite_desc));
                        permissionGranted = false;
                    }
                }
                // Any such denial runs checkPermissions again to refresh the dialog and flags.
                if (!permissionGranted) {
                    checkPermissions();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from settings or other screens. If acceptance
        // is stored, the agreement and mask are hidden and the permission check runs. Otherwise
        // both stay visible until the agree button is pressed.
        if (DataCenter.getInstance().isPermissionPrivacy()) {
            privacyLayout.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            checkPermissions();
        } else {
            privacyLayout.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
        }
        // The animation starts 500 ms after the screen resumes.
        lottieView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieView.playAnimation();
            }
        }, 500);
        // Earlier listeners are removed first so repeated resumes do not stack end listeners,
        // since each one would call checkVersionAndNavigate.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationFinished=true;
                checkVersionAndNavigate();
            }
        });
    }
}
