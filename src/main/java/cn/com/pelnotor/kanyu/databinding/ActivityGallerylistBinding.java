/*
 * Binds the single required view of the activity_gallerylist layout, a FrameLayout at id
 * ad_contentContainer, to the adContainer field. inflate builds the tree and calls bind, which
 * throws naming the id if the view is absent, and otherwise wraps the FrameLayout root that
 * getRoot returns.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityGallerylistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from id ad_contentContainer, whose name differs from the field name.
   */
  @NonNull
  public final FrameLayout adContainer;

  private ActivityGallerylistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGallerylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater itself always gets false, so the
   * returned root is the layout's own.
   */
  @NonNull
  public static ActivityGallerylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallerylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGallerylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_contentContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's root element must be that class or a
      // subclass.
      return new ActivityGallerylistBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
