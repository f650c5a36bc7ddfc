/*
 * Gives typed, non-null access to the three views of the fragment_zoom_image layout under a
 * FrameLayout root: two PhotoImageView instances and a ProgressBar. bind finds them by id and
 * constructs the holder, or throws a NullPointerException naming the first id not found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.deform.PhotoImageView;

public final class FragmentZoomImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoImageView defaultZpv;

  @NonNull
  public final ProgressBar loadPb;

  @NonNull
  public final PhotoImageView thumbnailZpv;

  /**
   * defaultZpv and thumbnailZpv share a type, so the call in bind must keep them in this order or
   * each field would hold the other view.
   */
  private FragmentZoomImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoImageView defaultZpv, @NonNull ProgressBar loadPb,
      @NonNull PhotoImageView thumbnailZpv) {
    this.rootView = rootView;
    this.defaultZpv = defaultZpv;
    this.loadPb = loadPb;
    this.thumbnailZpv = thumbnailZpv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.default_zpv;
      PhotoImageView defaultZpv = rootView.findViewById(id);
      if (defaultZpv == null) {
        break missingId;
      }

      id = R.id.load_pb;
      ProgressBar loadPb = rootView.findViewById(id);
      if (loadPb == null) {
        break missingId;
      }

      // Example: with default_zpv and load_pb found but thumbnail_zpv absent, id ends as
      // thumbnail_zpv and that name is reported.
      id = R.id.thumbnail_zpv;
      PhotoImageView thumbnailZpv = rootView.findViewById(id);
      if (thumbnailZpv == null) {
        break missingId;
      }

      return new FragmentZoomImageBinding((FrameLayout) rootView, defaultZpv, loadPb,
          thumbnailZpv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
