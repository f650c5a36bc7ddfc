/*
 * Binds the views of the item_homepage_images layout under a RelativeLayout root: a
 * RoundRectImageView, a FrameLayout and two TextViews. inflate builds the tree and delegates to
 * bind. bind looks up imageView, label, label_layout and result in that order, throwing
 * NullPointerException with the resource name of the first absent one.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemHomepageImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's RoundRectImageView. bind casts the view found under imageView to it, so
   * any view there that is not a RoundRectImageView throws ClassCastException.
   */
  @NonNull
  public final RoundRectImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final TextView result;

  private ItemHomepageImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView imageView, @NonNull TextView label,
      @NonNull FrameLayout labelLayout, @NonNull TextView result) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.label = label;
    this.labelLayout = labelLayout;
    this.result = result;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; attachToRoot stays false so the returned view
    // is the layout root, which is then added by hand if asked.
    View root = inflater.inflate(R.layout.item_homepage_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageImagesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still holding the failing ID; falling
    // through to the return means all four views exist.
    missingId: {
      id = R.id.imageView;
      RoundRectImageView imageView = (RoundRectImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_layout;
      FrameLayout labelLayout = (FrameLayout) rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout is only detected after
      // every child lookup has passed.
      return new ItemHomepageImagesBinding((RelativeLayout) rootView, imageView, label, labelLayout,
          result);
    }
    // getResourceName yields package:type/entry. For example, a layout without label_layout
    // produces a message ending with :id/label_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
