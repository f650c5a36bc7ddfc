/*
 * Binds the video_empty_layout layout: a LinearLayout root and one ImageView found by id. The root
 * is exposed both through getRoot and as the public container field, because bind passes the same
 * object for both. Both inflate overloads end in bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class VideoEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancleCollection;

  @NonNull
  public final LinearLayout container;

  private VideoEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancleCollection, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cancleCollection = cancleCollection;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.video_empty_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEmptyLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cancle_collection;
      ImageView cancleCollection = rootView.findViewById(id);
      if (cancleCollection == null) {
        break missingId;
      }

      // The root itself serves as container. The cast throws ClassCastException if the root is not
      // a LinearLayout, and it runs only after cancle_collection was found.
      LinearLayout container = (LinearLayout) rootView;

      // container fills both the root slot and the container field.
      return new VideoEmptyLayoutBinding(container, cancleCollection, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
