/*
 * Binds the scenic pictures layout, whose root view is the RecyclerView exposed as recyclerView,
 * so both fields hold one object. inflate builds R.layout.fragment_scenic_pictures, adds it to
 * parent only when asked, and calls bind, which null-checks and casts the root instead of
 * searching by id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentScenicPicturesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScenicPicturesBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScenicPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenicPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the RecyclerView root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_scenic_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenicPicturesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so no lookup is needed; a root of any other class fails this
    // cast with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentScenicPicturesBinding((RecyclerView) rootView, recyclerView);
  }
}
