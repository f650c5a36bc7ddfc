/*
 * Binds the private-message layout to typed fields. inflate expands the layout resource and passes
 * the view to bind. bind looks up, by id, the commodity header include, the input include and the
 * message list, and it throws if any of them is absent. The header view and the input view are
 * each passed to their own class's bind method, so callers reach the children of those includes
 * through the nested binding objects. getRoot returns the top LinearLayout, which the caller
 * installs as the screen content.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCommodityTopBinding commodityTopLayout;

  @NonNull
  public final PrivateMessageInputWithDialogBinding inputLayout;

  @NonNull
  public final RecyclerView privateMessageRv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityPrivateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCommodityTopBinding commodityTopLayout,
      @NonNull PrivateMessageInputWithDialogBinding inputLayout,
      @NonNull RecyclerView privateMessageRv) {
    this.rootView = rootView;
    this.commodityTopLayout = commodityTopLayout;
    this.inputLayout = inputLayout;
    this.privateMessageRv = privateMessageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so root stays the
    // layout's own top view rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if input_layout is absent, the message names input_layout, and the header
    // binding already built is dropped.
    missingId: {
      id = R.id.commodity_top_layout;
      View commodityTopLayout = rootView.findViewById(id);
      if (commodityTopLayout == null) {
        break missingId;
      }
      ItemCommodityTopBinding binding_commodityTopLayout = ItemCommodityTopBinding.bind(commodityTopLayout);

      id = R.id.input_layout;
      View inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }
      PrivateMessageInputWithDialogBinding binding_inputLayout = PrivateMessageInputWithDialogBinding.bind(inputLayout);

      id = R.id.private_message_rv;
      RecyclerView privateMessageRv = rootView.findViewById(id);
      if (privateMessageRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new ActivityPrivateMessageBinding((LinearLayout) rootView, binding_commodityTopLayout,
          binding_inputLayout, privateMessageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
