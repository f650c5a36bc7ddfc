/*
 * Gives typed access to the fragment_history2 layout: a FrameLayout root with an empty-state text,
 * a progress bar, an HFRecyclerView list, a restore view and an included time header. bind looks
 * up each view by ID in order and throws a NullPointerException naming the first one missing. The
 * time header is bound on its own through ViewHistoryTimeHeaderBinding, so its inner views are
 * checked by that class. This class reads the same IDs as FragmentHistoryBinding; the two differ
 * in the layout file and in expecting an HFRecyclerView here.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.HistoryOnekeyRestoreView;

import ptr.ptrview.HFRecyclerView;

public final class FragmentHistory2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final HFRecyclerView recyclerView;

  @NonNull
  public final HistoryOnekeyRestoreView restoreView;

  /**
   * Nested binding for the included header layout, not a plain view; reach its children through
   * this object.
   */
  @NonNull
  public final ViewHistoryTimeHeaderBinding timeHeader;

  private FragmentHistory2Binding(@NonNull FrameLayout root, @NonNull TextView emptyText,
      @NonNull ProgressBar loadingView, @NonNull HFRecyclerView recyclerView,
      @NonNull HistoryOnekeyRestoreView restoreView,
      @NonNull ViewHistoryTimeHeaderBinding timeHeader) {
    this.root = root;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.restoreView = restoreView;
    this.timeHeader = timeHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_history2, adds it to parent only when attachToParent is true (which then
   * needs a non-null parent), and binds the inflated root.
   */
  @NonNull
  public static FragmentHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistory2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the missing view for the
    // error message below.
    missingId: {
      id = R.id.fh_emptyView;
      TextView emptyText = rootView.findViewById(R.id.fh_emptyView);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fh_loadingView;
      ProgressBar loadingView = rootView.findViewById(R.id.fh_loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.fh_recyclerView;
      // The view under fh_recyclerView must be an HFRecyclerView here; the same ID is read as a
      // plain RecyclerView in FragmentHistoryBinding.
      HFRecyclerView recyclerView = rootView.findViewById(R.id.fh_recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore_view;
      HistoryOnekeyRestoreView restoreView = rootView.findViewById(R.id.restore_view);
      if (restoreView == null) {
        break missingId;
      }

      id = R.id.time_header;
      View timeHeader = rootView.findViewById(R.id.time_header);
      if (timeHeader == null) {
        break missingId;
      }
      // The header is only null-checked here; ViewHistoryTimeHeaderBinding.bind then checks the
      // header's own children and can throw for a view missing inside the include.
      ViewHistoryTimeHeaderBinding binding_timeHeader = ViewHistoryTimeHeaderBinding.bind(timeHeader);

      return new FragmentHistory2Binding((FrameLayout) rootView, emptyText, loadingView,
          recyclerView, restoreView, binding_timeHeader);
    }
    // Resolves the recorded ID to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
