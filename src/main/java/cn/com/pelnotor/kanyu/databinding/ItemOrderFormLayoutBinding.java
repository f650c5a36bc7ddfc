/*
 * Holds typed references to the thirteen child views of an order-form list row: product image and
 * text labels, the button labels btn1 to btn3, identification and state labels, the user's avatar
 * and name, and a countdown label. The inflate overloads create the row from its layout and hand
 * it to bind. bind must find every child before it builds the binding, so no partly filled binding
 * can exist.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemOrderFormLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView detail;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView identification;

  @NonNull
  public final TextView state;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView countdownTime;

  /**
   * Only bind calls this, and only after every reference has been checked for null; that check is
   * what backs the NonNull annotations on the public fields.
   */
  private ItemOrderFormLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView coin,
      @NonNull TextView detail, @NonNull AppCompatImageView image, @NonNull TextView price,
      @NonNull TextView quantity, @NonNull TextView btn1, @NonNull TextView btn2,
      @NonNull TextView btn3, @NonNull TextView identification, @NonNull TextView state,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName,
      @NonNull TextView countdownTime) {
    this.rootLayout = rootLayout;
    this.coin = coin;
    this.detail = detail;
    this.image = image;
    this.price = price;
    this.quantity = quantity;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.identification = identification;
    this.state = state;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.countdownTime = countdownTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent, so the inflater has no container from which to build
    // the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done during inflation; passing parent only lets its layout parameters
    // apply. addView below does the attaching, so attachToParent set to true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in a fixed order inside this labeled block. Each one assigns id first,
    // so a failed lookup breaks out with id holding exactly the id that was not found.
    missingId: {
      id = R.id.commodity_top_coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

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

      id = R.id.commodity_top_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.commodity_top_quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // For example, if the layout had no order_form_btn2: btn1 is found, btn2 comes back null,
      // and the block breaks with id set to order_form_btn2. btn3 through countdownTime are never
      // searched.
      id = R.id.order_form_btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.order_form_btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.order_form_btn3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.order_form_identification;
      TextView identification = rootView.findViewById(id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.order_form_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.order_form_user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.order_form_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.payment_countdown_time;
      TextView countdownTime = rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new ItemOrderFormLayoutBinding((LinearLayout) rootView, coin, detail, image, price,
          quantity, btn1, btn2, btn3, identification, state, userAvatar, userName, countdownTime);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in a form such
    // as id/order_form_btn2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
