/*
 * Binds topic_history_item, a LinearLayout with a rounded image and a title text. The inflate
 * overloads create the tree and delegate to bind. bind resolves topic_image and then topic_title,
 * and returns the binding only when both exist.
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
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class TopicHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundRectImageView image;

  @NonNull
  public final TextView title;

  private TopicHistoryItemBinding(@NonNull LinearLayout root, @NonNull RoundRectImageView image,
      @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and has no parent layout params until the caller adds its root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_history_item, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The image is looked up first, so if both children are absent the error names topic_image.
      id = R.id.topic_image;
      // The view found must be a RoundRectImageView, or the assignment throws ClassCastException.
      RoundRectImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws here.
      return new TopicHistoryItemBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
