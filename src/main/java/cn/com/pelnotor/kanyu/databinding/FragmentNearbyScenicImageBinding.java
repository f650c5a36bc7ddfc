/*
 * Wraps the fragment_nearby_scenic_image layout, whose LinearLayout root must contain one
 * RecyclerView, and exposes that list directly. Inflation goes through bind, which searches the
 * root's tree for the list and throws with the resource name if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentNearbyScenicImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView nearbyScenicImageRecyclerView;

  private FragmentNearbyScenicImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView nearbyScenicImageRecyclerView) {
    this.rootView = rootView;
    this.nearbyScenicImageRecyclerView = nearbyScenicImageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyScenicImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyScenicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_scenic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyScenicImageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single required view, the block either reaches the constructor or breaks with id
    // fixed at the RecyclerView's id for the message.
    missingId: {
      id = R.id.nearby_scenic_image_recyclerView;
      RecyclerView nearbyScenicImageRecyclerView = rootView.findViewById(id);
      if (nearbyScenicImageRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here even when the list was
      // found.
      return new FragmentNearbyScenicImageBinding((LinearLayout) rootView,
          nearbyScenicImageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
