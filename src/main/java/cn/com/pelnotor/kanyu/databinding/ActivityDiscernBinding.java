/*
 * Binds the discern layout, a FrameLayout root with two FrameLayout containers found by id:
 * ad_contentContainer, then ad_galleryContainer. Both inflate overloads end in bind, which builds
 * the object only when both containers are found and otherwise throws naming the first one
 * missing.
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

public final class ActivityDiscernBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContentContainer;

  @NonNull
  public final FrameLayout adGalleryContainer;

  private ActivityDiscernBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContentContainer, @NonNull FrameLayout adGalleryContainer) {
    this.rootView = rootView;
    this.adContentContainer = adContentContainer;
    this.adGalleryContainer = adGalleryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscernBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return, so the code after the block runs only when a lookup returned
    // null.
    missingId: {
      id = R.id.ad_contentContainer;
      FrameLayout adContentContainer = rootView.findViewById(id);
      if (adContentContainer == null) {
        break missingId;
      }

      id = R.id.ad_galleryContainer;
      FrameLayout adGalleryContainer = rootView.findViewById(id);
      if (adGalleryContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ActivityDiscernBinding((FrameLayout) rootView, adContentContainer,
          adGalleryContainer);
    }
    // Example: when only ad_galleryContainer is missing, id holds R.id.ad_galleryContainer and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
