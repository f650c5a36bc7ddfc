/*
 * Connects three views in AccountNumberAndSecurityActivity to its click handlers: the
 * permission-settings row, the cancel-account row and the blacklist row. It keeps each view so
 * unbind can remove its listener later. The one-argument constructor uses the activity window's
 * decor view as the root for the lookups.
 */
package cn.com.pelnotor.kanyu.presentation.accountnumberandsecurity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

/**
 * 账号与安全
 */
public class AccountNumberAndSecurityActivity_ViewBinding implements Unbinder {
    private AccountNumberAndSecurityActivity target;
    private View permissionSettingView;
    private View cancelAccountView;
    private View blackListView;

    @UiThread public AccountNumberAndSecurityActivity_ViewBinding(AccountNumberAndSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public AccountNumberAndSecurityActivity_ViewBinding(AccountNumberAndSecurityActivity target,
                                                                  View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source view, and the message names the
        // handler method it was meant for.
        view = Utils.findRequiredView(source, R.id.activity_setting_go_permission, "method 'gotoPermissionSetting'");
        permissionSettingView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a double tap opens the target screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoPermissionSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_an_account_ly, "method 'goCancelAnAccountLy'");
        cancelAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goCancelAnAccountLy();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_black_list, "method 'goBlackList'");
        blackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goBlackList();
            }
        });
    }

    /**
     * Sets target to null first, so a second unbind throws instead of running again.
     */
    @Override @CallSuper public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners matters: each anonymous listener holds the constructor's target
        // parameter, which clearing the field does not release.
        permissionSettingView.setOnClickListener(null);
        permissionSettingView = null;
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
        blackListView.setOnClickListener(null);
        blackListView = null;
    }
}
