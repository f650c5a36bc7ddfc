/*
 * Binds the native-ad layout, whose root is a RelativeLayout, to a source mark, an ad image, a
 * bottom bar, an ADNameView and a time text. Unlike the other views, the content layout is not
 * found by id: bind takes the root itself, so contentLayout and getRoot return the same object.
 * Every other view is resolved in turn. The first absent id stops binding with a
 * NullPointerException carrying its resource name.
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
import cn.com.pelnotor.kanyu.widget.ADNameView;

public final class ActivityNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Same object as rootLayout, because both fields are filled from the one root view in bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView adSourceMarkTextView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * tv_name must be declared as ADNameView or a subclass, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ADNameView adNameView;

  @NonNull
  public final TextView timeTextView;

  private ActivityNativeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView adSourceMarkTextView,
      @NonNull ImageView adImageView, @NonNull LinearLayout bottomLayout,
      @NonNull ADNameView adNameView, @NonNull TextView timeTextView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.adSourceMarkTextView = adSourceMarkTextView;
    this.adImageView = adImageView;
    this.bottomLayout = bottomLayout;
    this.adNameView = adNameView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than by the inflater, so that bind gets the
    // inflated root and not the parent; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ad_source_mark;
      TextView adSourceMarkTextView = rootView.findViewById(id);
      if (adSourceMarkTextView == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ADNameView adNameView = rootView.findViewById(id);
      if (adNameView == null) {
        break missingId;
      }

      // The last lookup; if tv_name were also missing, tv_name would be reported instead, since it
      // is checked earlier.
      id = R.id.tv_time;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; the earlier cast already guarantees that
      // this one succeeds.
      return new ActivityNativeBinding((RelativeLayout) rootView, contentLayout, adSourceMarkTextView,
          adImageView, bottomLayout, adNameView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
