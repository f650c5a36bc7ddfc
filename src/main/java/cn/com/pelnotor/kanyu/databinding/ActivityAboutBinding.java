/*
 * Binds the about-screen layout to typed fields. inflate builds the views and hands the root to
 * bind, which looks up the image and the easterEgg view by id and wraps them together with the
 * root. The root view also serves as container, so the layout's top element must be a FrameLayout.
 * A required view missing from the layout makes bind throw a NullPointerException that names its
 * id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aaImageView;

  @NonNull
  public final View easterEgg;

  @NonNull
  public final FrameLayout container;

  private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView aaImageView,
      @NonNull View easterEgg, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.aaImageView = aaImageView;
    this.easterEgg = easterEgg;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself, not the parent, which
    // an attaching inflate would return; the root is then added by hand. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aa_imageView;
      ImageView aaImageView = rootView.findViewById(id);
      if (aaImageView == null) {
        break missingId;
      }

      id = R.id.easterEgg;
      View easterEgg = rootView.findViewById(id);
      if (easterEgg == null) {
        break missingId;
      }

      // No lookup is needed here because container is the root view itself; a root of another type
      // fails this cast with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityAboutBinding((FrameLayout) rootView, aaImageView, easterEgg, container);
    }
    // id still holds the last id tried, which is the one that found nothing, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
