/*
 * Binds the activity_splash tree, a RelativeLayout root, to sixteen typed child views, among them
 * a LottieAnimationView and several RelativeLayout panels. The inflate overloads build the tree
 * and always end in bind. bind may also be given a tree inflated elsewhere. bind resolves every id
 * in a fixed order and either returns a binding with all fields set or throws a
 * NullPointerException naming the first view it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the passed root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout asImageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final RelativeLayout privacyLy;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlPermissionPhone;

  @NonNull
  public final RelativeLayout rlPermissionStorage;

  @NonNull
  public final TextView tongYi;

  @NonNull
  public final TextView tuiChu;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStorage;

  /**
   * Typed as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so every instance is produced by bind after all sixteen lookups succeed. The
   * arguments follow field order.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout asImageView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView ivLottie, @NonNull ImageView ivPhone,
      @NonNull ImageView ivStorage, @NonNull RelativeLayout privacyLy,
      @NonNull TextView privacyText, @NonNull RelativeLayout rlDialog,
      @NonNull RelativeLayout rlPermissionPhone, @NonNull RelativeLayout rlPermissionStorage,
      @NonNull TextView tongYi, @NonNull TextView tuiChu, @NonNull TextView tvOpenPermission,
      @NonNull TextView tvPhone, @NonNull TextView tvStorage, @NonNull View viewBg) {
    this.rootView = rootView;
    this.asImageView = asImageView;
    this.ivClose = ivClose;
    this.ivLottie = ivLottie;
    this.ivPhone = ivPhone;
    this.ivStorage = ivStorage;
    this.privacyLy = privacyLy;
    this.privacyText = privacyText;
    this.rlDialog = rlDialog;
    this.rlPermissionPhone = rlPermissionPhone;
    this.rlPermissionStorage = rlPermissionStorage;
    this.tongYi = tongYi;
    this.tuiChu = tuiChu;
    this.tvOpenPermission = tvOpenPermission;
    this.tvPhone = tvPhone;
    this.tvStorage = tvStorage;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for adding getRoot to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root. Attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this block on null, so only a tree containing all sixteen ids
    // reaches the constructor. Otherwise control falls through to the throw with id set to the
    // failing lookup.
    missingId: {
      id = R.id.as_imageView;
      LinearLayout asImageView = (LinearLayout) rootView.findViewById(id);
      if (asImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lottie;
      // The cast needs the view under iv_lottie to be a LottieAnimationView, or a subclass of it.
      // A plain ImageView there fails with ClassCastException rather than the missing-view
      // exception.
      LottieAnimationView ivLottie = (LottieAnimationView) rootView.findViewById(id);
      if (ivLottie == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView ivStorage = (ImageView) rootView.findViewById(id);
      if (ivStorage == null) {
        break missingId;
      }

      id = R.id.privacy_ly;
      RelativeLayout privacyLy = (RelativeLayout) rootView.findViewById(id);
      if (privacyLy == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = (TextView) rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = (RelativeLayout) rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.rl_permission_phone;
      RelativeLayout rlPermissionPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPermissionPhone == null) {
        break missingId;
      }

      id = R.id.rl_permission_storage;
      RelativeLayout rlPermissionStorage = (RelativeLayout) rootView.findViewById(id);
      if (rlPermissionStorage == null) {
        break missingId;
      }

      id = R.id.tong_yi;
      TextView tongYi = (TextView) rootView.findViewById(id);
      if (tongYi == null) {
        break missingId;
      }

      id = R.id.tui_chu;
      TextView tuiChu = (TextView) rootView.findViewById(id);
      if (tuiChu == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = (TextView) rootView.findViewById(id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = (TextView) rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // No cast here, because the field is declared as View. The only way this lookup fails is a
      // missing id.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast comes last, so a tree with a non-RelativeLayout root passes all lookups and
      // then fails with ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, asImageView, ivClose, ivLottie,
          ivPhone, ivStorage, privacyLy, privacyText, rlDialog, rlPermissionPhone,
          rlPermissionStorage, tongYi, tuiChu, tvOpenPermission, tvPhone, tvStorage, viewBg);
    }
    // The message names only the first missing view in lookup order. For example, a tree lacking
    // both tong_yi and view_bg reports tong_yi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
