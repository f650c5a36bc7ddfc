/*
 * Binds the activity_plant_tree layout, a LinearLayout holding a RecyclerView and a title
 * TextView, to typed fields. inflate loads the layout and passes the root to bind, which requires
 * both children and throws a NullPointerException naming the first one missing.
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

public final class ActivityPlantTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlantTree;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlantTreeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPlantTree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPlantTree = rvPlantTree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives this layout's own root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantTreeBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: rv_plant_tree first, then tv_title, with id tracking the one being looked
    // up for the error path.
    missingId: {
      id = R.id.rv_plant_tree;
      RecyclerView rvPlantTree = rootView.findViewById(id);
      if (rvPlantTree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ActivityPlantTreeBinding((LinearLayout) rootView, rvPlantTree, tvTitle);
    }
    // Converts the ID that broke out of the block into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
