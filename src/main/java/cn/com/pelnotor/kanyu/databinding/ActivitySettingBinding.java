/*
 * Builds a typed holder for the views of the settings screen, either by inflating
 * R.layout.activity_setting or by wrapping a view tree that is already inflated. Both inflate
 * overloads end in bind. bind looks up fifteen child views by id in a fixed order and passes them,
 * with the root cast to NestedScrollView, to the private constructor. The first id that is not
 * found stops the lookups and becomes a NullPointerException naming that resource, so a binding
 * exists only when every view is present. The fields are final, set once, and the holder keeps no
 * other state.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given root to that class; getRoot returns
   * this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout goPermission;

  @NonNull
  public final TextView cacheNum;

  @NonNull
  public final LinearLayout cleanCache;

  /**
   * The view under is_save_photo must be a WiperSwitch or a subclass of it; findViewById's generic
   * result is cast on assignment, so any other class throws ClassCastException in bind. shareMap
   * follows the same rule.
   */
  @NonNull
  public final WiperSwitch isSavePhoto;

  @NonNull
  public final LinearLayout personalBaseInfoContainer;

  @NonNull
  public final LinearLayout settingGoNotifySetting;

  @NonNull
  public final WiperSwitch shareMap;

  @NonNull
  public final LinearLayout shareMapLl;

  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final LinearLayout tvFeedback;

  @NonNull
  public final LinearLayout tvLoginOrLogout;

  @NonNull
  public final LinearLayout tvPraise;

  @NonNull
  public final LinearLayout tvPrivacyPolicyText;

  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final LinearLayout tvUserProtocol;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout goPermission, @NonNull TextView cacheNum,
      @NonNull LinearLayout cleanCache, @NonNull WiperSwitch isSavePhoto,
      @NonNull LinearLayout personalBaseInfoContainer,
      @NonNull LinearLayout settingGoNotifySetting, @NonNull WiperSwitch shareMap,
      @NonNull LinearLayout shareMapLl, @NonNull LinearLayout tvAbout,
      @NonNull LinearLayout tvFeedback, @NonNull LinearLayout tvLoginOrLogout,
      @NonNull LinearLayout tvPraise, @NonNull LinearLayout tvPrivacyPolicyText,
      @NonNull LinearLayout tvShare, @NonNull LinearLayout tvUserProtocol) {
    this.rootView = rootView;
    this.goPermission = goPermission;
    this.cacheNum = cacheNum;
    this.cleanCache = cleanCache;
    this.isSavePhoto = isSavePhoto;
    this.personalBaseInfoContainer = personalBaseInfoContainer;
    this.settingGoNotifySetting = settingGoNotifySetting;
    this.shareMap = shareMap;
    this.shareMapLl = shareMapLl;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvLoginOrLogout = tvLoginOrLogout;
    this.tvPraise = tvPraise;
    this.tvPrivacyPolicyText = tvPrivacyPolicyText;
    this.tvShare = tvShare;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root its layout params without attaching it. Attaching is a
   * separate addView call, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds the required ids, including one inflated elsewhere, but the root
   * itself must be a NestedScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is assigned before each lookup so that after any break it holds exactly the failing id.
    // For example, if cache_num is absent, goPermission succeeds, the next check breaks, and id
    // equals R.id.cache_num.
    missingId: {
      id = R.id.activity_setting_go_permission;
      LinearLayout goPermission = rootView.findViewById(id);
      if (goPermission == null) {
        break missingId;
      }

      id = R.id.cache_num;
      TextView cacheNum = rootView.findViewById(id);
      if (cacheNum == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      LinearLayout cleanCache = rootView.findViewById(id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.is_save_photo;
      WiperSwitch isSavePhoto = rootView.findViewById(id);
      if (isSavePhoto == null) {
        break missingId;
      }

      id = R.id.personal_baseInfoContainer;
      LinearLayout personalBaseInfoContainer = rootView.findViewById(id);
      if (personalBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.setting_go_notify_setting;
      LinearLayout settingGoNotifySetting = rootView.findViewById(id);
      if (settingGoNotifySetting == null) {
        break missingId;
      }

      id = R.id.share_map;
      WiperSwitch shareMap = rootView.findViewById(id);
      if (shareMap == null) {
        break missingId;
      }

      id = R.id.share_map_ll;
      LinearLayout shareMapLl = rootView.findViewById(id);
      if (shareMapLl == null) {
        break missingId;
      }

      id = R.id.tv_about;
      LinearLayout tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      LinearLayout tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_login_or_logout;
      LinearLayout tvLoginOrLogout = rootView.findViewById(id);
      if (tvLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      LinearLayout tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_text;
      LinearLayout tvPrivacyPolicyText = rootView.findViewById(id);
      if (tvPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      LinearLayout tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      LinearLayout tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivitySettingBinding((NestedScrollView) rootView, goPermission, cacheNum,
          cleanCache, isSavePhoto, personalBaseInfoContainer, settingGoNotifySetting, shareMap,
          shareMapLl, tvAbout, tvFeedback, tvLoginOrLogout, tvPraise, tvPrivacyPolicyText, tvShare,
          tvUserProtocol);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the layout id
    // by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
