/*
 * Binds the camera screen layout to its single WCameraView. inflate builds the tree unattached and
 * optionally adds it to a parent. bind looks the camera view up by the id wCameraView and throws
 * with that id's resource name if it is absent. The result is an immutable holder whose root is
 * the top LinearLayout.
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

import com.camera.view.WCameraView;

/**
 * activity_camera.xml 对应的视图绑定类。
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WCameraView cameraView;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull WCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly;
    // inflating with false first keeps root as the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wCameraView;
      WCameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCameraBinding((LinearLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
