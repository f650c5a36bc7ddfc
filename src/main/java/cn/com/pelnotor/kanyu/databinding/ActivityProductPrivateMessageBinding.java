/*
 * Binds the product private-message layout to typed fields. The same three ids as
 * ActivityPrivateMessageBinding are looked up, but against a different layout resource. inflate
 * expands that resource, and bind then finds the commodity header include, the input include and
 * the message list. The two includes are each wrapped through their own binding class's bind
 * method, so their children are reached through nested objects. If any of the three views is
 * absent, bind throws a NullPointerException that names its resource, and no partial binding is
 * returned.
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

public final class ActivityProductPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCommodityTopBinding commodityTopLayout;

  @NonNull
  public final PrivateMessageInputWithDialogBinding inputLayout;

  @NonNull
  public final RecyclerView privateMessageRv;

  /**
   * The constructor is only reached from bind, after each lookup has succeeded, so every public
   * field is non-null once an instance exists.
   */
  private ActivityProductPrivateMessageBinding(@NonNull LinearLayout rootView,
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
  public static ActivityProductPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's top view and not the parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_product_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPrivateMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so the code after the block can report exactly which view
    // stopped the binding. For example, if private_message_rv is absent, both nested bindings have
    // already been created, and they are discarded before the throw.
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

      // The root passed in must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityProductPrivateMessageBinding((LinearLayout) rootView,
          binding_commodityTopLayout, binding_inputLayout, privateMessageRv);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
