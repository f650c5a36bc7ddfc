/*
 * Binds report_item, a LinearLayout row with a check ImageView and a message TextView. inflate
 * creates the row and optionally adds it to a parent, and bind resolves both children or throws a
 * NullPointerException naming the missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView msgText;

  private ReportItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull TextView msgText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A row inflated against a parent with attachToParent false gets the parent's layout params
   * without being added. This suits callers such as list adapters that attach rows themselves.
   */
  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_item_checkImageView;
      ImageView checkImage = (ImageView) rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.report_item_msgTextView;
      TextView msgText = (TextView) rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      // Both children were found. The root cast requires report_item's top element to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ReportItemBinding((LinearLayout) rootView, checkImage, msgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
