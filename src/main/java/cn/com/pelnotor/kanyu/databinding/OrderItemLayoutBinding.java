/*
 * Wraps the order_item_layout tree: a LinearLayout root with a Button under R.id.btn_pay and a
 * LinearLayout under R.id.ll_card_all, exposed as payButton and cardLayout. Both inflate overloads
 * end in bind, which looks up btn_pay and then ll_card_all and throws a NullPointerException
 * naming the first missing one, so a returned binding never carries a null view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * ViewBinding for {@code R.layout.order_item_layout}
 */
public final class OrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout cardLayout;

  private OrderItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button payButton,
      @NonNull LinearLayout cardLayout) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only contributes layout params; the root is
   * then added by hand, which requires parent to be non-null.
   */
  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      // Reached only if btn_pay was found; when both are absent the message names btn_pay.
      id = R.id.ll_card_all;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      return new OrderItemLayoutBinding((LinearLayout) rootView, payButton, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
