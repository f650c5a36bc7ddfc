/*
 * Connects a MobileLoginActivity's view fields and click handlers to the views in its layout, and
 * undoes those connections on unbind. The constructor looks up each required view by id inside the
 * source view and stores typed references in the activity's fields. It also attaches click
 * listeners that call the activity's handler methods. Every view that gets a listener is also kept
 * in a private field of this class, so that unbind can detach the listener later. unbind works
 * once per instance; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null while the binding is live; unbind sets it to null and
   * uses that null to detect a repeated call.
   */
  private MobileLoginActivity activity;

  /**
   * This field and the View fields below it keep each clickable view only so that unbind can
   * remove its listener. They stay non-null from the end of the constructor until unbind.
   */
  private View clearView;

  private View getVcodeView;

  private View loginView;

  private View weixinView;

  private View qqView;

  private View closeView;

  private View protocolView;

  private View privacyPolicyView;

  private View freeLoginView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The
   * activity's content view must already be set, or a required lookup fails.
   */
  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity activity, View source) {
    this.activity = activity;

    // Scratch reference reused for every view that both fills a field and takes a click listener.
    View view;
    activity.mMobileEt = Utils.findRequiredViewAsType(source, R.id.login_moblie_et, "field 'mMobileEt'", EditText.class);
    // The clear control is stored as a plain View, so any widget type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.login_moblie_clear_iv, "field 'mMobileClearView' and method 'onClear'");
    activity.mMobileClearView = view;
    clearView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClear once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClear();
      }
    });
    activity.mVcodeEt = Utils.findRequiredViewAsType(source, R.id.login_vcode_et, "field 'mVcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_moblie_get_vcode_tv, "field 'mGetVcodeTv' and method 'onGetVCode'");
    // castView checks that the found view is a TextView. The description string only names the
    // field in the failure message.
    activity.mGetVcodeTv = Utils.castView(view, R.id.login_moblie_get_vcode_tv, "field 'mGetVcodeTv'", TextView.class);
    getVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onGetVCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onLogin'");
    activity.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin_sfiv, "field 'mLoginWeiXinTv' and method 'loginWinxin'");
    activity.mLoginWeiXinTv = Utils.castView(view, R.id.login_weixin_sfiv, "field 'mLoginWeiXinTv'", ImageView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.loginWinxin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_sfiv, "field 'mLoginQQTv' and method 'loginQQ'");
    activity.mLoginQQTv = Utils.castView(view, R.id.login_qq_sfiv, "field 'mLoginQQTv'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.loginQQ();
      }
    });
    // The intercepter view is stored untyped and gets no listener here.
    activity.mIntercepterView = Utils.findRequiredView(source, R.id.login_intercepter_view, "field 'mIntercepterView'");
    activity.mOtherLoginContent = Utils.findRequiredViewAsType(source, R.id.other_login_content, "field 'mOtherLoginContent'", LinearLayout.class);
    activity.mOtherLoginText = Utils.findRequiredViewAsType(source, R.id.other_login_text, "field 'mOtherLoginText'", LinearLayout.class);
    activity.agreeProtocol = Utils.findRequiredViewAsType(source, R.id.agree_user_protocol, "field 'agreeProtocol'", AppCompatCheckBox.class);
    // No activity field holds the close view; closeView is its only reference, kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol, "method 'onUserProtocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onUserProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy_policy, "method 'onPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.free_login_btn, "method 'onFreeLogin'");
    freeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onFreeLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy first, so the activity's fields can still be cleared after this.activity
    // is set to null.
    MobileLoginActivity activity = this.activity;
    // A second unbind finds activity already null and fails instead of dereferencing the released
    // views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Drops the activity's references to the layout's views so they are no longer reachable
    // through it after unbind.
    activity.mMobileEt = null;
    activity.mMobileClearView = null;
    activity.mVcodeEt = null;
    activity.mGetVcodeTv = null;
    activity.mLoginBtn = null;
    activity.mLoginWeiXinTv = null;
    activity.mLoginQQTv = null;
    activity.mIntercepterView = null;
    activity.mOtherLoginContent = null;
    activity.mOtherLoginText = null;
    activity.agreeProtocol = null;

    // Each listener captures the activity, so clearing the listeners removes the views' references
    // back to it.
    clearView.setOnClickListener(null);
    clearView = null;
    getVcodeView.setOnClickListener(null);
    getVcodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    freeLoginView.setOnClickListener(null);
    freeLoginView = null;
  }
}
