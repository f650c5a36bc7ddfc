/*
 * Binds the views of the fragment_base_page layout: inflate builds the tree and passes its root to
 * bind, which finds the two required children by id and returns a holder whose fields expose them.
 * The root FrameLayout is stored twice, as getRoot's result and as the container field, so both
 * name the same view.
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

import common.ui.widget.LoadStateView;

import ptr.ptrview.TipHFRecyclerViewFl;

public final class FragmentBasePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TipHFRecyclerViewFl tipRecyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadStateView loadStateView;

  private FragmentBasePageBinding(@NonNull FrameLayout rootView,
      @NonNull TipHFRecyclerViewFl tipRecyclerView, @NonNull FrameLayout container,
      @NonNull LoadStateView loadStateView) {
    this.rootView = rootView;
    this.tipRecyclerView = tipRecyclerView;
    this.container = container;
    this.loadStateView = loadStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is added by hand next, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.base_list_tipHFRecyclerViewFl;
      TipHFRecyclerViewFl tipRecyclerView = rootView.findViewById(id);
      if (tipRecyclerView == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fragment_base_loadStateView;
      LoadStateView loadStateView = rootView.findViewById(id);
      if (loadStateView == null) {
        break missingId;
      }

      return new FragmentBasePageBinding(container, tipRecyclerView, container, loadStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
