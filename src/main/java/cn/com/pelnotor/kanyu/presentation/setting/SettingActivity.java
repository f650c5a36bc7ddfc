/*
 * Main settings screen. onCreate binds views through ButterKnife, registers with the default
 * EventBus, shows the cache size and initialises the save-photo and share-map switches; onDestroy
 * undoes the binding and the registration. Clicks wired through @OnClick open other screens, clear
 * the cache, share the app or log in or out, and most of them also record an analytics event. The
 * save-photo flag lives only in DataCenter; the share-map flag is fetched from and sent to the
 * message service, with DataCenter caching it. Logout, whether clicked or triggered by a
 * UserCloseListnerEvent, opens login, posts SettingLoginOut and finishes.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.SettingLoginOut;
import cn.com.pelnotor.kanyu.events.UserCloseListnerEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.about.AboutActivity;
import cn.com.pelnotor.kanyu.presentation.accountnumberandsecurity.AccountNumberAndSecurityActivity;
import cn.com.pelnotor.kanyu.presentation.feedback.FeedbackActivity;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;
import cn.com.pelnotor.kanyu.presentation.login.UserProtocolURLActivity;
import cn.com.pelnotor.kanyu.presentation.personal.PersonalInfoActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.CleanMessageUtil;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import zenvavik.bean.ClassifyBean;
import zenvavik.service.Services;

/**
 * 设置界面
 */
public class SettingActivity extends TitledActivityV2 {

    @BindView(R.id.cache_num)
    TextView cacheNum;
    @BindView(R.id.is_save_photo)
    WiperSwitch isSavePhoto;

    @BindView(R.id.share_map)
    WiperSwitch shareMap;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bindings.
     */
    private Unbinder unbinder;
    /**
     * Request code passed when the login screen is started for a result.
     */
    private static final int REQUEST_LOGIN = 0x101;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitleText(getResources().getString(R.string.setting));
        // Must follow setContentView, because the lookup searches the window's view tree.
        unbinder = ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the bus holds this activity until then.
        EventBus.getDefault().register(this);
        // If computing the cache size throws, the label keeps its layout text and the screen still
        // opens.
        try {
            cacheNum.setText(CleanMessageUtil.getTotalCacheSize(MainApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSavePhotoSwitch();
        initShareMapSwitch();
    }

    private void initSavePhotoSwitch() {
        isSavePhoto.setChecked(DataCenter.getInstance().isSavePhoto());
        isSavePhoto.setOnCheckedListener(new WiperSwitch.SlideButtonOnCheckedListener() {
            @Override
            public void onChecked(boolean checked) {
                DataCenter.getInstance().setSavePhoto(checked);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where binding never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.activity_setting_go_permission)
    void gotoPermissionSetting() {
        // This entry opens the account-and-security screen.
        AccountNumberAndSecurityActivity.launch(this);
    }


    @OnClick(R.id.clean_cache)
    void cleanCache() {
        // The size is computed again after clearing, so the label shows what remains.
        CleanMessageUtil.clearAllCache(getApplicationContext());
        ToastUtils.show("清除成功");
        try {
            cacheNum.setText(CleanMessageUtil.getTotalCacheSize(MainApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.personal_baseInfoContainer)
    void gotoPersonaInfoActivity() {
        // A null or empty token counts as logged out and starts the login flow instead.
        if (TextUtils.isEmpty(AccountCenter.getInstance().getToken())) {
            AccountCenter.getInstance().login();
        } else {
            PersonalInfoActivity.start14(this);
            MobclickAgent.onEvent(this, "side_item_personal");
        }
    }


    @OnClick(R.id.tv_feedback)
    void goToFeedback() {
        FeedbackActivity.start(this);
        MobclickAgent.onEvent(this, "side_item_feedback");
    }


    @OnClick(R.id.tv_praise)
    void goToMarket() {
        ActivityUtils.openAppMarket(this, "cn.com.pelnotor.kanyu");
        MobclickAgent.onEvent(this, "side_item_evaluate");
    }

    @OnClick(R.id.tv_share)
    void share() {
        // Avoids showing the dialog on an activity that is already destroyed.
        if (isDestroyed()) {
            return;
        }
        // Sets the share utility's static type and clears its id before each share, so values left
        // by an earlier share are replaced.
        SaveShareUtil.shareType = 1;
        SaveShareUtil.shareId = null;
        DialogUtils.showShareDialog(SettingActivity.this, new ShareInfo(R.drawable.ic_logo, getString(R.string.share_app), LanguageUtil.buildQueryParams()));
        MobclickAgent.onEvent(this, "side_item_share");
    }

    @OnClick(R.id.tv_about)
    void goToAbout() {
        AboutActivity.launch(this);
        MobclickAgent.onEvent(this, "side_item_about");
    }

    @OnClick(R.id.tv_user_protocol)
    void goToUserProtocal() {
        // The integer picks the page: 1 here for the user protocol, 2 below for the privacy
        // policy.
        UserProtocolURLActivity.start(this, 1);
    }

    @OnClick(R.id.tv_privacy_policy_text)
    void goToPrivacyPolicy() {
        UserProtocolURLActivity.start(this, 2);
    }

    @OnClick(R.id.setting_go_notify_setting)
    void goPushConfig() {
        PushConfigActivity.start(this);
    }

    @OnClick(R.id.tv_login_or_logout)
    void loginOrLogout() {
        // The ad state is reset first because it needs the user id, which clear() then wipes.
        if (DataCenter.getInstance().isLogin()) {
            MainApplication.getInstance().resetAdState(AccountCenter.getInstance().getUserId());

            AccountCenter.getInstance().clear();

            // The bind flags are reset so the next account does not inherit them.
            DataCenter.getInstance().setBindPhone(false);

            DataCenter.getInstance().setBindWX(false);

            DataCenter.getInstance().setBindQQ(false);

            MobclickAgent.onEvent(this, "side_item_logout");
            logout();
        } else {
            // When logged out, login is started for a result under REQUEST_LOGIN.
            Intent intent = new Intent(SettingActivity.this, MobileLoginActivity.class);
            intent.putExtra("loginType", MobileLoginActivity.TYPE.LOGIN);
            startActivityForResult(intent, REQUEST_LOGIN);
            MobclickAgent.onEvent(this, "side_item_login");
        }
    }

    // Opens the login screen, announces the logout and closes this screen
    private void logout() {
        Intent intent = new Intent(this, MobileLoginActivity.class);
        intent.putExtra("loginType", MobileLoginActivity.TYPE.LOGIN);
        startActivity(intent);

        MobclickAgent.onEvent(this, "side_item_login");
        EventBus.getDefault().post(new SettingLoginOut());
        finish();
    }

    private void initShareMapSwitch() {
        // DataCenter's share-to-map flag stores the server's shareDisabled value, so the switch
        // shows it inverted; the cached value is shown until the reply arrives.
        shareMap.setChecked(!DataCenter.getInstance().isShareToMap());
        Services.messageService.getClassifyBean().enqueue(new ListenerCallback<Response<ClassifyBean>>() {
            @Override
            public void onResponse(Response<ClassifyBean> response) {
                // A null payload counts as sharing not disabled, which leaves the switch checked.
                if (response.getPayload() != null) {
                    DataCenter.getInstance().setShareToMap(response.getPayload().isShareDisabled());
                } else {
                    DataCenter.getInstance().setShareToMap(false);
                }

                // For example, shareDisabled true is stored as true and turns the switch off.
                shareMap.setChecked(!DataCenter.getInstance().isShareToMap());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
        shareMap.setOnCheckedListener(new WiperSwitch.SlideButtonOnCheckedListener() {
            @Override
            public void onChecked(boolean checked) {
                // Sends only shareDisabled, inverted from checked, and the user id. DataCenter is
                // not updated here; its cache is refreshed on the next load.
                ClassifyBean classify = new ClassifyBean();
                classify.setShareDisabled(!checked);
                classify.setUserId(AccountCenter.getInstance().getUserId());
                Services.messageService.settingClassify(classify).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {

                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
            }
        });
    }

    /**
     * Delivered on the main thread because logout starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void userCloseListner(UserCloseListnerEvent event) {
        logout();
    }

}
