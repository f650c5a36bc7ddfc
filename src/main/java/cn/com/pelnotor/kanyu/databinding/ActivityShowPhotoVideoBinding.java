/*
 * Provides typed access to the photo and video viewer layout. inflate loads
 * R.layout.activity_show_photo_video, and bind finds a back image, three TextViews, a ViewPager
 * and a LinearLayout under a RelativeLayout root. Lookups run in a fixed order, and the first
 * missing id becomes a NullPointerException naming that resource. Otherwise all six views and the
 * root go to the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

public final class ActivityShowPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView photoDetail;

  @NonNull
  public final TextView photoIndex;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final ViewPager photoViewPager;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so every instance comes from bind with its arguments already checked for null.
   */
  private ActivityShowPhotoVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView photoDetail,
      @NonNull TextView photoIndex, @NonNull TextView photoTitle,
      @NonNull ViewPager photoViewPager, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoDetail = photoDetail;
    this.photoIndex = photoIndex;
    this.photoTitle = photoTitle;
    this.photoViewPager = photoViewPager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params; attaching is a separate addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotoVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById searches only rootView and its descendants, so ids such as iv_back and
      // title_layout, which the promotion binding also looks up, resolve to views in this tree.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_detail;
      TextView photoDetail = rootView.findViewById(id);
      if (photoDetail == null) {
        break missingId;
      }

      id = R.id.photo_index;
      TextView photoIndex = rootView.findViewById(id);
      if (photoIndex == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = rootView.findViewById(id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photo_view_pager;
      // The view under photo_view_pager must be the androidx ViewPager or a subclass of it, or
      // this assignment throws ClassCastException.
      ViewPager photoViewPager = rootView.findViewById(id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ActivityShowPhotoVideoBinding((RelativeLayout) rootView, ivBack, photoDetail,
          photoIndex, photoTitle, photoViewPager, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
