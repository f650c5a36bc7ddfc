/*
 * Account and security settings screen with three rows: cancel account, user blacklist, and this
 * app's system settings page. It subscribes to EventBus while it exists. When an
 * AccountNumberAndSecurityCloseEvent arrives, it posts a UserCloseListnerEvent and then finishes.
 */
package cn.com.pelnotor.kanyu.presentation.accountnumberandsecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.AccountNumberAndSecurityCloseEvent;
import cn.com.pelnotor.kanyu.events.UserCloseListnerEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.cancelanaccount.CancelAnAccountActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.UserBlackListActivity;

import com.blankj.utilcode.util.PermissionUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class AccountNumberAndSecurityActivity extends TitledActivityV2 {
    private Unbinder unbinder;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AccountNumberAndSecurityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread, and only between register in onCreate and unregister in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeThisActivity(AccountNumberAndSecurityCloseEvent accountNumberAndSecurityCloseEvent) {
        // Posts the follow-up event before finishing, so its subscribers hear about it while this
        // screen is closing.
        EventBus.getDefault().post(new UserCloseListnerEvent());
        this.finish();
    }

    /**
     * 注销账号
     */
    @OnClick(R.id.cancel_an_account_ly)
    void goCancelAnAccountLy() {
        CancelAnAccountActivity.launch(AccountNumberAndSecurityActivity.this);
    }

    /**
     * 用户黑名单
     */
    @OnClick(R.id.user_black_list)
    void goBlackList() {
        UserBlackListActivity.start(AccountNumberAndSecurityActivity.this);
    }

    /**
     * 跳转到权限设置界面
     */
    @OnClick(R.id.activity_setting_go_permission)
    void gotoPermissionSetting() {
        // Opens the system's app-details settings page for this app, where the user can change
        // permissions.
        PermissionUtils.launchAppDetailsSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_number_and_security);
        // Replaces the default title set from getTitleResId in the parent's onCreate.
        setTitleText("账号与安全");
        // Binds after setContentView, so the three clickable row ids can be found in the content.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
