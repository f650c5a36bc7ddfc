/*
 * Binds the show_loading_video_dialog_item layout, a RelativeLayout holding a text view and a
 * RingProgressBar from the extendsringprogressbarlib library. bind finds both views by id and
 * casts each one, throwing a NullPointerException naming the first id not found. inflate only
 * creates the tree and delegates to bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.github.yanjiabin.extendsringprogressbarlib.RingProgressBar;

public final class ShowLoadingVideoDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The field and id names differ: this view is bound from R.id.cancle_publish.
   */
  @NonNull
  public final TextView cancelPublishTextView;

  @NonNull
  public final RingProgressBar progressBar;

  private ShowLoadingVideoDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelPublishTextView, @NonNull RingProgressBar progressBar) {
    this.root = rootView;
    this.cancelPublishTextView = cancelPublishTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowLoadingVideoDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLoadingVideoDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than parent; parent is passed only for layout params,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.show_loading_video_dialog_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowLoadingVideoDialogItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the message names this id, not progress_bar.
      id = R.id.cancle_publish;
      TextView cancelPublishTextView = (TextView) rootView.findViewById(id);
      if (cancelPublishTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Any other view type under progress_bar throws ClassCastException here.
      RingProgressBar progressBar = (RingProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type.
      return new ShowLoadingVideoDialogItemBinding((RelativeLayout) rootView, cancelPublishTextView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that handles this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
