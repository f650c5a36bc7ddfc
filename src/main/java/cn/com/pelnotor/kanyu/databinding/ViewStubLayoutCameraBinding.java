/*
 * Binds the view_stub_layout_camera layout, whose only bound view is its SimpleCamera root, so
 * bind needs no lookups by ID. bind casts the root and exposes it through both getRoot and the
 * camera field.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.fenmenix.iflowercamera.SimpleCamera;

import java.util.Objects;

/**
 * A view binding for the {@code R.layout.view_stub_layout_camera} layout file.
 */
public final class ViewStubLayoutCameraBinding implements ViewBinding {
  @NonNull
  private final SimpleCamera root;

  /**
   * The same object as root, since the layout offers no child ID to search for.
   */
  @NonNull
  public final SimpleCamera camera;

  private ViewStubLayoutCameraBinding(@NonNull SimpleCamera root, @NonNull SimpleCamera camera) {
    this.root = root;
    this.camera = camera;
  }

  @Override
  @NonNull
  public SimpleCamera getRoot() {
    return root;
  }

  @NonNull
  public static ViewStubLayoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubLayoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent's layout params, then attaches by hand if requested.
    View root = inflater.inflate(R.layout.view_stub_layout_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubLayoutCameraBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would be stored in both
    // fields. The explicit check throws a NullPointerException with the message rootView instead.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated root is not a SimpleCamera.
    SimpleCamera camera = (SimpleCamera) rootView;

    return new ViewStubLayoutCameraBinding((SimpleCamera) rootView, camera);
  }
}
