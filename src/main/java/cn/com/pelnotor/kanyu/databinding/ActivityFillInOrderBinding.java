/*
 * Binds the activity_fill_in_order layout: an address block (name, mobile, detail inside a
 * RelativeLayout), a post number EditText, a post provider text and a submit text, under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds the seven views by
 * id in field order. It returns a binding only if every view is present, and otherwise throws
 * naming the first id it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityFillInOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  /**
   * addressLayout is a RelativeLayout while the root is a LinearLayout; bind only casts the root,
   * and each child's type is checked by the cast on assignment in bind.
   */
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressMobile;

  @NonNull
  public final TextView addressName;

  /**
   * The only editable field; the post provider and submit views are plain TextViews.
   */
  @NonNull
  public final EditText fillInOrderPostNumber;

  @NonNull
  public final TextView fillInOrderPostProvider;

  @NonNull
  public final TextView fillInOrderSubmit;

  private ActivityFillInOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull RelativeLayout addressLayout,
      @NonNull TextView addressMobile, @NonNull TextView addressName,
      @NonNull EditText fillInOrderPostNumber, @NonNull TextView fillInOrderPostProvider,
      @NonNull TextView fillInOrderSubmit) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressLayout = addressLayout;
    this.addressMobile = addressMobile;
    this.addressName = addressName;
    this.fillInOrderPostNumber = fillInOrderPostNumber;
    this.fillInOrderPostProvider = fillInOrderPostProvider;
    this.fillInOrderSubmit = fillInOrderSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_fill_in_order, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillInOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookup order sets the message: with both address_detail and fill_in_order_submit absent,
      // id is still R.id.address_detail at the break, so the message names it.
      id = R.id.address_detail;
      TextView addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_mobile;
      TextView addressMobile = rootView.findViewById(id);
      if (addressMobile == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.fill_in_order_post_number;
      EditText fillInOrderPostNumber = rootView.findViewById(id);
      if (fillInOrderPostNumber == null) {
        break missingId;
      }

      id = R.id.fill_in_order_post_provider;
      TextView fillInOrderPostProvider = rootView.findViewById(id);
      if (fillInOrderPostProvider == null) {
        break missingId;
      }

      id = R.id.fill_in_order_submit;
      TextView fillInOrderSubmit = rootView.findViewById(id);
      if (fillInOrderSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all seven lookups; a different root type throws
      // ClassCastException here.
      return new ActivityFillInOrderBinding((LinearLayout) rootView, addressDetail, addressLayout,
          addressMobile, addressName, fillInOrderPostNumber, fillInOrderPostProvider,
          fillInOrderSubmit);
    }
    // id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
