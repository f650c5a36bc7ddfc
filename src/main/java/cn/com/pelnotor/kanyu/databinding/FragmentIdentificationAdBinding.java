/*
 * Gives typed access to the fragment_identification_ad layout: a RelativeLayout root with a
 * FrameLayout, two ImageViews and two TextViews found by id. inflate feeds its inflated root into
 * bind. bind finds the five children in order and builds the binding, or throws on the first one
 * that is missing. The root does double duty: rootView and rlContentLayout refer to the same view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentIdentificationAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDescContainer;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContentLayout;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and rlContentLayout receive the same object from bind, so changes made through either
   * field affect the root.
   */
  private FragmentIdentificationAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDescContainer, @NonNull ImageView ivAd, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContentLayout, @NonNull TextView tvAdDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flDescContainer = flDescContainer;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.rlContentLayout = rlContentLayout;
    this.tvAdDesc = tvAdDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentificationAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentificationAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done separately below, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_identification_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentificationAdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so the exception names the first
    // child not found. For example, if fl_desc_container exists but iv_ad does not, the message
    // names iv_ad.
    missingId: {
      FrameLayout flDescContainer = rootView.findViewById(id = R.id.fl_desc_container);
      if (flDescContainer == null) {
        break missingId;
      }

      ImageView ivAd = rootView.findViewById(id = R.id.iv_ad);
      if (ivAd == null) {
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(id = R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      // rlContentLayout is the root itself, so there is no lookup or null check and id is left
      // unchanged here. The cast means a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlContentLayout = (RelativeLayout) rootView;

      TextView tvAdDesc = rootView.findViewById(id = R.id.tv_ad_desc);
      if (tvAdDesc == null) {
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentIdentificationAdBinding((RelativeLayout) rootView, flDescContainer, ivAd,
          ivBack, rlContentLayout, tvAdDesc, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
