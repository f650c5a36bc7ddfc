/*
 * Binds bottom_menu_item, pairing an ImageView and a TextView under a LinearLayout root. inflate
 * builds the tree and forwards it to bind. bind checks the image id before the text id and throws
 * with the name of whichever lookup fails first.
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

public final class BottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  /**
   * Private, so the only way to get an instance is through bind, after both views have been found.
   */
  private BottomMenuItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView itemImageView,
      @NonNull TextView itemTextView) {
    this.rootLayout = rootLayout;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached afterwards only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order matters only for reporting: if both views are missing,
      // bottom_menu_item_imageView is the one named.
      id = R.id.bottom_menu_item_imageView;
      ImageView itemImageView = rootView.findViewById(R.id.bottom_menu_item_imageView);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.bottom_menu_item_textView;
      TextView itemTextView = rootView.findViewById(R.id.bottom_menu_item_textView);
      if (itemTextView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type raises ClassCastException only after both
      // lookups pass.
      return new BottomMenuItemBinding((LinearLayout) rootView, itemImageView, itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
