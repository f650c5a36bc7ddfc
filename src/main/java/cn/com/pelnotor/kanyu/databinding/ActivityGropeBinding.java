/*
 * Binds a RecyclerView and a LinearLayout from the activity_grope layout under a FrameLayout root.
 * inflate builds the tree and calls bind. bind finds both views by id, throws naming the first
 * absent one, and otherwise constructs the binding whose root getRoot returns.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityGropeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from id gropeList, so the field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView gropeRecycler;

  @NonNull
  public final LinearLayout versionContainer;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ActivityGropeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gropeRecycler, @NonNull LinearLayout versionContainer) {
    this.rootView = rootView;
    this.gropeRecycler = gropeRecycler;
    this.versionContainer = versionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGropeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true; the inflater is always told not to
   * attach, so the returned view is the layout root.
   */
  @NonNull
  public static ActivityGropeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGropeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the message names gropeList.
      id = R.id.gropeList;
      RecyclerView gropeRecycler = (RecyclerView) rootView.findViewById(id);
      if (gropeRecycler == null) {
        break missingId;
      }

      id = R.id.versionContainer;
      LinearLayout versionContainer = (LinearLayout) rootView.findViewById(id);
      if (versionContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's root element must be one.
      return new ActivityGropeBinding((FrameLayout) rootView, gropeRecycler, versionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
