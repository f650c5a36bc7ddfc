/*
 * Binds SettingActivity's views: it assigns cacheNum, isSavePhoto and shareMap from the view tree
 * and gives each of eleven clickable views a debouncing listener. Each listener forwards to the
 * matching @OnClick method on the activity. Every clickable view is stored in its own field so
 * that unbind can remove its listener. SettingActivity keeps this object as its Unbinder and calls
 * unbind in onDestroy; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that null to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * This and the following view fields exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View cleanCacheView;

  private View permissionView;

  private View personalInfoView;

  private View pushConfigView;

  private View praiseView;

  private View feedbackView;

  private View shareView;

  private View aboutView;

  private View userProtocolView;

  private View privacyPolicyView;

  private View loginOrLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view holds the whole window content, so every id below is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the type differs, so layout and code
    // must agree on these ids.
    target.cacheNum = Utils.findRequiredViewAsType(source, R.id.cache_num, "field 'cacheNum'", TextView.class);
    target.isSavePhoto = Utils.findRequiredViewAsType(source, R.id.is_save_photo, "field 'isSavePhoto'", WiperSwitch.class);
    target.shareMap = Utils.findRequiredViewAsType(source, R.id.share_map, "field 'shareMap'", WiperSwitch.class);
    // The description string names the bound method and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.clean_cache, "method 'cleanCache'");
    cleanCacheView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens a screen or sends a request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cleanCache();
      }
    });
    // Each id below maps to exactly one activity method; the bindings are independent of each
    // other, so their order does not matter.
    view = Utils.findRequiredView(source, R.id.activity_setting_go_permission, "method 'gotoPermissionSetting'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoPermissionSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_baseInfoContainer, "method 'gotoPersonaInfoActivity'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoPersonaInfoActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_go_notify_setting, "method 'goPushConfig'");
    pushConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goPushConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "method 'goToMarket'");
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'goToFeedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToFeedback();
      }
    });
    // share() also checks isDestroyed itself, because a click may arrive as the activity is
    // closing.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'goToAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'goToUserProtocal'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToUserProtocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy_text, "method 'goToPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToPrivacyPolicy();
      }
    });
    // Whether this click logs in or out is decided at click time from the stored login state.
    view = Utils.findRequiredView(source, R.id.tv_login_or_logout, "method 'loginOrLogout'");
    loginOrLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginOrLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Reached when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so code that runs later must not use them.
    target.cacheNum = null;
    target.isSavePhoto = null;
    target.shareMap = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    pushConfigView.setOnClickListener(null);
    pushConfigView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    loginOrLogoutView.setOnClickListener(null);
    loginOrLogoutView = null;
  }
}
