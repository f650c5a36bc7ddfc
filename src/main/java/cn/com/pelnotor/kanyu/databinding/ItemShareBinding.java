/*
 * Binds the item_share row, a LinearLayout, to its required ImageView and TextView. inflate
 * inflates the row and calls bind. bind looks up the image first, then the text, and throws a
 * NullPointerException naming the first id it fails on.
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

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomShareItemImageView;

  @NonNull
  public final TextView bottomShareItemTextView;

  private ItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomShareItemImageView, @NonNull TextView bottomShareItemTextView) {
    this.rootView = rootView;
    this.bottomShareItemImageView = bottomShareItemImageView;
    this.bottomShareItemTextView = bottomShareItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing text view leaves id at
      // bottom_share_item_textView when the block breaks.
      id = R.id.bottom_share_item_imageView;
      ImageView bottomShareItemImageView = rootView.findViewById(id);
      if (bottomShareItemImageView == null) {
        break missingId;
      }

      id = R.id.bottom_share_item_textView;
      TextView bottomShareItemTextView = rootView.findViewById(id);
      if (bottomShareItemTextView == null) {
        break missingId;
      }

      return new ItemShareBinding((LinearLayout) rootView, bottomShareItemImageView,
          bottomShareItemTextView);
    }
    // getResourceName resolves the failing id into a name for the message thrown on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
