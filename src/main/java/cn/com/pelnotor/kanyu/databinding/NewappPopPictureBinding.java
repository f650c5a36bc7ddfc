/*
 * Wraps the newapp_pop_picture tree: a RelativeLayout root holding three LinearLayouts looked up
 * under R.id.linear_cancle, R.id.linear_delete_pic and R.id.linear_editor, exposed as
 * cancelLayout, deleteLayout and editorLayout. Both inflate overloads end in bind, which resolves
 * the three ids in that order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * ViewBinding for {@code R.layout.newapp_pop_picture}
 */
public final class NewappPopPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editorLayout;

  private NewappPopPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout editorLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.deleteLayout = deleteLayout;
    this.editorLayout = editorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewappPopPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without attaching, then calls addView itself
   * when asked; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static NewappPopPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newapp_pop_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewappPopPictureBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reports: if both linear_cancle and linear_editor are missing, the
      // message names linear_cancle, because the block exits at the first null.
      id = R.id.linear_cancle;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.linear_delete_pic;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.linear_editor;
      LinearLayout editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NewappPopPictureBinding((RelativeLayout) rootView, cancelLayout, deleteLayout,
          editorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
