/*
 * Binds the activity_mobile_login layout to typed fields under a FrameLayout root. The fields
 * cover the close icon, the mobile and vcode inputs, the login and free login buttons, the
 * protocol checkbox and texts, and the other-login row. inflate creates the root and passes it to
 * bind. bind looks up all fifteen ids in order and calls the private constructor only when every
 * one is found. A missing id aborts with an exception naming it, so the returned binding never
 * holds null fields.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * Implementing ViewBinding exposes the FrameLayout root through getRoot, for example for
 * setContentView.
 */
public final class ActivityMobileLoginBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are set once from bind's successful lookups; each is non-null on any constructed
   * instance.
   */
  @NonNull
  public final AppCompatCheckBox agreeUserProtocol;

  @NonNull
  public final Button freeLoginBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button loginBtn;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View loginIntercepterView;

  @NonNull
  public final ImageView loginMobileClearIv;

  @NonNull
  public final EditText loginMobileEt;

  @NonNull
  public final TextView loginMobileGetVcodeTv;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final ImageView loginQqSfiv;

  @NonNull
  public final EditText loginVcodeEt;

  @NonNull
  public final ImageView loginWeixinSfiv;

  @NonNull
  public final LinearLayout otherLoginContent;

  @NonNull
  public final LinearLayout otherLoginText;

  /**
   * Private, so all instances come from bind, and every reference was found under the same root.
   */
  private ActivityMobileLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox agreeUserProtocol, @NonNull Button freeLoginBtn,
      @NonNull ImageView ivClose, @NonNull Button loginBtn, @NonNull View loginIntercepterView,
      @NonNull ImageView loginMobileClearIv, @NonNull EditText loginMobileEt,
      @NonNull TextView loginMobileGetVcodeTv, @NonNull TextView loginPrivacyPolicy,
      @NonNull TextView loginProtocol, @NonNull ImageView loginQqSfiv, @NonNull EditText loginVcodeEt,
      @NonNull ImageView loginWeixinSfiv, @NonNull LinearLayout otherLoginContent,
      @NonNull LinearLayout otherLoginText) {
    this.rootView = rootView;
    this.agreeUserProtocol = agreeUserProtocol;
    this.freeLoginBtn = freeLoginBtn;
    this.ivClose = ivClose;
    this.loginBtn = loginBtn;
    this.loginIntercepterView = loginIntercepterView;
    this.loginMobileClearIv = loginMobileClearIv;
    this.loginMobileEt = loginMobileEt;
    this.loginMobileGetVcodeTv = loginMobileGetVcodeTv;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.loginProtocol = loginProtocol;
    this.loginQqSfiv = loginQqSfiv;
    this.loginVcodeEt = loginVcodeEt;
    this.loginWeixinSfiv = loginWeixinSfiv;
    this.otherLoginContent = otherLoginContent;
    this.otherLoginText = otherLoginText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout attributes then have no container to resolve
   * against until it is attached.
   */
  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root, which bind casts; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view holding these ids, since findViewById searches the view and its descendants.
   */
  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if other_login_text alone is missing, fourteen lookups pass, id ends on
    // other_login_text, and the break carries it to the message.
    missingId: {
      id = R.id.agree_user_protocol;
      AppCompatCheckBox agreeUserProtocol = rootView.findViewById(id);
      if (agreeUserProtocol == null) {
        break missingId;
      }

      id = R.id.free_login_btn;
      Button freeLoginBtn = rootView.findViewById(id);
      if (freeLoginBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      // Accepts any view class for this id, unlike the typed lookups. For those, a view of an
      // incompatible class throws ClassCastException on assignment, not the missing-id exception.
      id = R.id.login_intercepter_view;
      View loginIntercepterView = rootView.findViewById(id);
      if (loginIntercepterView == null) {
        break missingId;
      }

      // The ids in this group are spelled login_moblie_ while the fields use loginMobile, so a
      // search of the layout must use the id spelling.
      id = R.id.login_moblie_clear_iv;
      ImageView loginMobileClearIv = rootView.findViewById(id);
      if (loginMobileClearIv == null) {
        break missingId;
      }

      id = R.id.login_moblie_et;
      EditText loginMobileEt = rootView.findViewById(id);
      if (loginMobileEt == null) {
        break missingId;
      }

      id = R.id.login_moblie_get_vcode_tv;
      TextView loginMobileGetVcodeTv = rootView.findViewById(id);
      if (loginMobileGetVcodeTv == null) {
        break missingId;
      }

      id = R.id.login_privacy_policy;
      TextView loginPrivacyPolicy = rootView.findViewById(id);
      if (loginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.login_protocol;
      TextView loginProtocol = rootView.findViewById(id);
      if (loginProtocol == null) {
        break missingId;
      }

      id = R.id.login_qq_sfiv;
      ImageView loginQqSfiv = rootView.findViewById(id);
      if (loginQqSfiv == null) {
        break missingId;
      }

      id = R.id.login_vcode_et;
      EditText loginVcodeEt = rootView.findViewById(id);
      if (loginVcodeEt == null) {
        break missingId;
      }

      id = R.id.login_weixin_sfiv;
      ImageView loginWeixinSfiv = rootView.findViewById(id);
      if (loginWeixinSfiv == null) {
        break missingId;
      }

      id = R.id.other_login_content;
      LinearLayout otherLoginContent = rootView.findViewById(id);
      if (otherLoginContent == null) {
        break missingId;
      }

      id = R.id.other_login_text;
      LinearLayout otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityMobileLoginBinding((FrameLayout) rootView, agreeUserProtocol, freeLoginBtn,
          ivClose, loginBtn, loginIntercepterView, loginMobileClearIv, loginMobileEt,
          loginMobileGetVcodeTv, loginPrivacyPolicy, loginProtocol, loginQqSfiv, loginVcodeEt,
          loginWeixinSfiv, otherLoginContent, otherLoginText);
    }
    // getResourceName gives the package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result; callers never have to check for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
