/*
 * Binds the fragment_diary_details layout: inflate builds the tree and passes its root to bind,
 * which finds the single required HFRecyclerView by id and returns it with the root FrameLayout in
 * final fields.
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

import ptr.ptrview.HFRecyclerView;

public final class FragmentDiaryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HFRecyclerView recyclerViewDiaryDetails;

  private FragmentDiaryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull HFRecyclerView recyclerViewDiaryDetails) {
    this.rootView = rootView;
    this.recyclerViewDiaryDetails = recyclerViewDiaryDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the root is added by hand next, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If recycler_view_diary_details is absent, the break leads to the exception that names it.
      id = R.id.recycler_view_diary_details;
      HFRecyclerView recyclerViewDiaryDetails = rootView.findViewById(id);
      if (recyclerViewDiaryDetails == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDiaryDetailsBinding((FrameLayout) rootView, recyclerViewDiaryDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
