/*
 * Wraps item_topic_header, whose root view is itself the ImageView, so getRoot and image return
 * the same object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemTopicHeaderBinding implements ViewBinding {

  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  /**
   * When built by bind, both arguments are the same view.
   */
  private ItemTopicHeaderBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHeaderBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup exists here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as image; a root that is not an ImageView throws ClassCastException
    // here.
    ImageView image = (ImageView) rootView;

    return new ItemTopicHeaderBinding((ImageView) rootView, image);
  }
}
