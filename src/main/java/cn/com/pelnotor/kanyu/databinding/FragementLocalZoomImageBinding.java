/*
 * Binds fragement_local_zoom_image, a FrameLayout whose single required child is a PhotoImageView
 * under image_zpv. inflate creates the view and hands its root to bind. bind returns a binding
 * holding that child, or throws naming image_zpv when it is absent.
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
import cn.com.pelnotor.kanyu.widget.deform.PhotoImageView;

public final class FragementLocalZoomImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final PhotoImageView image;

  private FragementLocalZoomImageBinding(@NonNull FrameLayout root,
      @NonNull PhotoImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragementLocalZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementLocalZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself, not the parent, reaches bind; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragement_local_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementLocalZoomImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With a single lookup, image_zpv is the only id the failure message can ever name.
    missingId: {
      id = R.id.image_zpv;
      PhotoImageView image = rootView.findViewById(R.id.image_zpv);
      if (image == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the image was found, so a missing image is reported
      // before a wrong root type would be.
      return new FragementLocalZoomImageBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
