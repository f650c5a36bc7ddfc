/*
 * Wraps the promotion-notes layout, which exposes no child views, so the binding holds only its
 * root LinearLayout. inflate expands the layout resource, and bind just checks the root for null
 * and casts it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPromotionNotesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPromotionNotesLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionNotesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionNotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_promotion_notes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionNotesLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind checks. Unlike the other
    // bindings, the message here is the literal word "rootView", not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ActivityPromotionNotesLayoutBinding((LinearLayout) rootView);
  }
}
