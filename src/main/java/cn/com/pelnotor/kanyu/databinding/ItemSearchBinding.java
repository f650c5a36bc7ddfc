/*
 * Gives typed handles to the seven required views of the item_search row, which is rooted in a
 * LinearLayout: a RelativeLayout, a FrameLayout, two ImageViews, two TextViews and a plain View.
 * Instances come from inflate or bind, since the constructor is private. bind is the only place
 * the views are looked up and the only place a missing one is reported, through a
 * NullPointerException carrying its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final FrameLayout isImageContainer;

  @NonNull
  public final ImageView isImageView;

  /**
   * Typed as a plain View, so the is_line lookup accepts any view class.
   */
  @NonNull
  public final View isLine;

  @NonNull
  public final ImageView isMarkImage;

  @NonNull
  public final TextView isTextView;

  @NonNull
  public final TextView isType;

  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull FrameLayout isImageContainer, @NonNull ImageView isImageView, @NonNull View isLine,
      @NonNull ImageView isMarkImage, @NonNull TextView isTextView, @NonNull TextView isType) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.isImageContainer = isImageContainer;
    this.isImageView = isImageView;
    this.isLine = isLine;
    this.isMarkImage = isMarkImage;
    this.isTextView = isTextView;
    this.isType = isType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the row's root attributes; a later addView
    // without params gives the row the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes LayoutParams here; if attachToParent is true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup is preceded by its id so that a break names the first missing view, checked in
      // the order content_rl, is_imageContainer, is_imageView, is_line, is_markImage, is_textView,
      // is_type.
      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.is_imageContainer;
      FrameLayout isImageContainer = rootView.findViewById(id);
      if (isImageContainer == null) {
        break missingId;
      }

      id = R.id.is_imageView;
      ImageView isImageView = rootView.findViewById(id);
      if (isImageView == null) {
        break missingId;
      }

      id = R.id.is_line;
      View isLine = rootView.findViewById(id);
      if (isLine == null) {
        break missingId;
      }

      id = R.id.is_markImage;
      ImageView isMarkImage = rootView.findViewById(id);
      if (isMarkImage == null) {
        break missingId;
      }

      id = R.id.is_textView;
      TextView isTextView = rootView.findViewById(id);
      if (isTextView == null) {
        break missingId;
      }

      id = R.id.is_type;
      TextView isType = rootView.findViewById(id);
      if (isType == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups pass, so a root of the wrong type
      // surfaces as ClassCastException.
      return new ItemSearchBinding((LinearLayout) rootView, contentRl, isImageContainer,
          isImageView, isLine, isMarkImage, isTextView, isType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
