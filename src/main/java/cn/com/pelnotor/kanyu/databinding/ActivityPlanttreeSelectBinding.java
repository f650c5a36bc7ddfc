/*
 * Binds the activity_planttree_select layout, a LinearLayout holding two RecyclerViews, to typed
 * fields. inflate loads the layout and passes the root to bind, which requires both lists and
 * throws a NullPointerException naming the first missing ID.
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

public final class ActivityPlanttreeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  private ActivityPlanttreeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanttreeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanttreeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_planttree_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanttreeSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error below can name whichever list was not found.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // rv_title is looked up only inside this root, so the same ID used by other layouts does not
      // interfere.
      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPlanttreeSelectBinding((LinearLayout) rootView, rvContent, rvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
