/*
 * Binds the view_onkey_restore_history layout, a LinearLayout holding a progress bar and a count
 * text. inflate builds the tree, and bind resolves pb_restore and then tv_count by ID. bind
 * returns the binding, or throws a NullPointerException naming whichever ID was missing first.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * A view binding for the {@code R.layout.view_onkey_restore_history} layout file.
 */
public final class ViewOnkeyRestoreHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  /**
   * Private so instances come only from bind, after both children have been found.
   */
  private ViewOnkeyRestoreHistoryBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar progressBar, @NonNull TextView countText) {
    this.root = root;
    this.progressBar = progressBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOnkeyRestoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnkeyRestoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent's layout params, then attaches by hand when asked, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.view_onkey_restore_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnkeyRestoreHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; if both views are absent, pb_restore is the one
    // reported because it is checked first.
    missingId: {
      id = R.id.pb_restore;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a different root type throws
      // ClassCastException.
      return new ViewOnkeyRestoreHistoryBinding((LinearLayout) rootView, progressBar, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
