/*
 * Binds the shop_item layout's image and three text views to typed fields. inflate builds the tree
 * and calls bind, which finds each view by id in a fixed order. On the first missing id, bind
 * stops and throws a NullPointerException naming that id. Otherwise it returns a binding rooted at
 * the LinearLayout.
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

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView productImageView;

  /**
   * Bound from R.id.productPriceTextView; the field and id names differ, so search by id when
   * editing the layout.
   */
  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView volumeTextView;

  private ShopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImageView,
      @NonNull TextView priceTextView, @NonNull TextView titleTextView,
      @NonNull TextView volumeTextView) {
    this.root = rootView;
    this.productImageView = productImageView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
    this.volumeTextView = volumeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while parent still supplies its layout params;
    // attaching happens below.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching. For example, if productTitleTextView is absent, the
    // image and price lookups pass, and id equals R.id.productTitleTextView when the break lands
    // after the block.
    missingId: {
      id = R.id.productImageView;
      // A view under this id that is not an ImageView throws ClassCastException rather than the
      // missing-view message.
      ImageView productImageView = (ImageView) rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView priceTextView = (TextView) rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.productVolumeTextView;
      TextView volumeTextView = (TextView) rootView.findViewById(id);
      if (volumeTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ShopItemBinding((LinearLayout) rootView, productImageView, priceTextView,
          titleTextView, volumeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With productImageView missing, the message reads "Missing required view with ID: " followed
    // by a name in the package:id/productImageView form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
