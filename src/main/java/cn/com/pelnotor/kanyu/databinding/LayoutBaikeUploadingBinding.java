/*
 * Wraps the uploading overlay layout, whose FrameLayout root holds a status text and a progress
 * bar. inflate builds the layout and passes it to bind, which resolves both children by id and
 * throws NullPointerException naming the first id it cannot find.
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

public final class LayoutBaikeUploadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView uploadingText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private LayoutBaikeUploadingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView uploadingText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.uploadingText = uploadingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaikeUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaikeUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The addView below
    // attaches when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_baike_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaikeUploadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The text view is checked first, so when both views are absent the message names the text
      // view's id.
      id = R.id.baike_detail_image_uploading;
      TextView uploadingText = rootView.findViewById(id);
      if (uploadingText == null) {
        break missingId;
      }

      id = R.id.baike_detail_image_uploading_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a FrameLayout.
      return new LayoutBaikeUploadingBinding((FrameLayout) rootView, uploadingText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
