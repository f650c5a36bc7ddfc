/*
 * Binds the alert_dialog_layout tree: a LinearLayout root holding title and content text, cancel
 * and ok text views, and one view of plain View type. Inflate builds the tree and bind resolves
 * the five children in a fixed order. It stops at the first absent id and throws a
 * NullPointerException that names it.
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

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View alertView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private AlertDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View alertView,
      @NonNull TextView cancelButton, @NonNull TextView okButton, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.alertView = alertView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_view;
      // No cast is applied here, so any view type with id alert_view is accepted. The later
      // lookups cast to TextView and throw ClassCastException on a mismatched type.
      View alertView = rootView.findViewById(id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView okButton = (TextView) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // If more than one descendant carries the id content or title, findViewById returns the
      // first one it meets in its depth-first search from the root.
      id = R.id.content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AlertDialogLayoutBinding((LinearLayout) rootView, alertView, cancelButton,
          okButton, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
