/*
 * Wraps the item_commodity_top layout, a FrameLayout whose four child views are reached through
 * final fields. inflate optionally attaches the root to a parent and then calls bind. bind looks
 * up the four IDs in order and throws a NullPointerException naming the first absent one, so a
 * returned binding has no null fields.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemCommodityTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView detail;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView postFee;

  @NonNull
  public final TextView price;

  /**
   * Private; called only from bind once all four lookups have succeeded.
   */
  private ItemCommodityTopBinding(@NonNull FrameLayout root, @NonNull TextView detail,
      @NonNull AppCompatImageView image, @NonNull TextView postFee, @NonNull TextView price) {
    this.root = root;
    this.detail = detail;
    this.image = image;
    this.postFee = postFee;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommodityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_commodity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityTopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, and id then still holds that lookup's
    // ID.
    missingId: {
      id = R.id.commodity_top_detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.commodity_top_iv;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.commodity_top_post_fee;
      TextView postFee = rootView.findViewById(id);
      if (postFee == null) {
        break missingId;
      }

      id = R.id.commodity_top_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a FrameLayout.
      return new ItemCommodityTopBinding((FrameLayout) rootView, detail, image, postFee, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
