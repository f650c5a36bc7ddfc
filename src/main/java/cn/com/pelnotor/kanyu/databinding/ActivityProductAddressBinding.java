/*
 * Binds the product-address layout to typed fields. inflate expands the layout resource, and bind
 * finds the add-address text and the content frame by id. bind returns a binding only when both
 * views exist and otherwise throws with the name of the first one missing. getRoot hands back the
 * top LinearLayout for the caller to show.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityProductAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addProductAddress;

  @NonNull
  public final FrameLayout productAddressContent;

  private ActivityProductAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addProductAddress, @NonNull FrameLayout productAddressContent) {
    this.rootView = rootView;
    this.addProductAddress = addProductAddress;
    this.productAddressContent = productAddressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view. The manual addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If add_product_address is found but product_address_content is
    // not, id holds product_address_content at the break, and that is the resource name put in the
    // exception.
    missingId: {
      id = R.id.add_product_address;
      // The result of findViewById is cast to the variable's type, so a view with this id but of
      // another class raises ClassCastException here, not a missing-view error.
      TextView addProductAddress = rootView.findViewById(id);
      if (addProductAddress == null) {
        break missingId;
      }

      id = R.id.product_address_content;
      FrameLayout productAddressContent = rootView.findViewById(id);
      if (productAddressContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails.
      return new ActivityProductAddressBinding((LinearLayout) rootView, addProductAddress,
          productAddressContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
