/*
 * Binds the bottom_dialog_layout layout, exposing its AutoFitListView and a cancel TextView under
 * a LinearLayout root. inflate creates the view tree and calls bind. bind resolves
 * bottom_dialog_list and then bottom_item_cancel, and throws with the resource name of the first
 * one missing.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.AutoFitListView;

public final class BottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Field names differ from the ids they come from: dialogList holds bottom_dialog_list and
   * itemCancel holds bottom_item_cancel.
   */
  @NonNull
  public final AutoFitListView dialogList;

  @NonNull
  public final TextView itemCancel;

  private BottomDialogLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull AutoFitListView dialogList, @NonNull TextView itemCancel) {
    this.rootLayout = rootLayout;
    this.dialogList = dialogList;
    this.itemCancel = itemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens after inflation and only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The list is checked before the cancel view, so when both are absent only
      // bottom_dialog_list is reported.
      id = R.id.bottom_dialog_list;
      AutoFitListView dialogList = rootView.findViewById(R.id.bottom_dialog_list);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.bottom_item_cancel;
      TextView itemCancel = rootView.findViewById(R.id.bottom_item_cancel);
      if (itemCancel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new BottomDialogLayoutBinding((LinearLayout) rootView, dialogList, itemCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
