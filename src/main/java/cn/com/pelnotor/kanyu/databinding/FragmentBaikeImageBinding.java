/*
 * Binds fragment_baike_image: a FrameLayout root holding a FloatingActionButton under
 * baike_detail_image_upload and a RecyclerView under recycler_view. inflate creates the view tree
 * and passes its root to bind. bind finds both children in that order and builds the binding, or
 * throws naming the first one missing.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBaikeImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Comes from the Material components library; bind only locates it and attaches no listener.
   */
  @NonNull
  public final FloatingActionButton uploadButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBaikeImageBinding(@NonNull FrameLayout root,
      @NonNull FloatingActionButton uploadButton, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.uploadButton = uploadButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBaikeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaikeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; the parent, if any, only supplies layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.fragment_baike_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaikeImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // uploadButton is searched first; if it is missing, the RecyclerView is never looked up and
    // the message names baike_detail_image_upload.
    missingId: {
      id = R.id.baike_detail_image_upload;
      FloatingActionButton uploadButton = rootView.findViewById(R.id.baike_detail_image_upload);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only when both children were found; the cast throws ClassCastException for a
      // non-FrameLayout root.
      return new FragmentBaikeImageBinding((FrameLayout) rootView, uploadButton, recyclerView);
    }
    // Turns the failing id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
