/*
 * Binds the more-selected layout. inflate builds the view tree and passes its root to bind, which
 * finds the OK text view and the recycler view by id. bind constructs an instance only when both
 * views exist. A missing view ends in a NullPointerException naming its resource id, and the root
 * must be a LinearLayout or the cast throws ClassCastException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityMoreSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reachable only through bind, so both public fields are never null on a returned instance.
   */
  private ActivityMoreSelectedBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView okTextView, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.okTextView = okTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMoreSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the inflated root
    // rather than on the parent. A parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The OK view is checked first, so if both ids are absent only more_selected_ok appears in the
    // message.
    missingId: {
      id = R.id.more_selected_ok;
      TextView okTextView = rootView.findViewById(id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.more_selected_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMoreSelectedBinding((LinearLayout) rootView, okTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
