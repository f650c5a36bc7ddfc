/*
 * Binds the add-address form: a LinearLayout root with a SmoothCheckBox and the layout around it,
 * a TextView for the address content, three EditText inputs for detail, mobile and name, and a
 * TextView save control. inflate builds the views and passes the root into bind, which resolves
 * the seven ids in a fixed order and hands them to the private constructor. If any one is absent,
 * bind stops there and throws a NullPointerException naming that id, so the ids after it are never
 * looked up. Nothing here reads or writes the form's values; callers use the public fields
 * directly.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class ActivityAddProductAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox addressCheckBox;

  @NonNull
  public final LinearLayout addressCheckBoxLayout;

  @NonNull
  public final TextView addressContent;

  @NonNull
  public final EditText addressDetail;

  @NonNull
  public final EditText addressMobile;

  @NonNull
  public final EditText addressName;

  @NonNull
  public final TextView addressSave;

  private ActivityAddProductAddressBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox addressCheckBox, @NonNull LinearLayout addressCheckBoxLayout,
      @NonNull TextView addressContent, @NonNull EditText addressDetail,
      @NonNull EditText addressMobile, @NonNull EditText addressName,
      @NonNull TextView addressSave) {
    this.rootView = rootView;
    this.addressCheckBox = addressCheckBox;
    this.addressCheckBoxLayout = addressCheckBoxLayout;
    this.addressContent = addressContent;
    this.addressDetail = addressDetail;
    this.addressMobile = addressMobile;
    this.addressName = addressName;
    this.addressSave = addressSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than parent. The later addView
    // attaches it, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_product_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductAddressBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // findViewById is generic, so each assignment casts to the field's declared type. The view
      // under each id must therefore match: SmoothCheckBox here, LinearLayout for the box's
      // layout, and TextView or EditText for the rest, or a ClassCastException follows.
      id = R.id.add_address_cb;
      SmoothCheckBox addressCheckBox = rootView.findViewById(id);
      if (addressCheckBox == null) {
        break missingId;
      }

      id = R.id.add_address_cb_layout;
      LinearLayout addressCheckBoxLayout = rootView.findViewById(id);
      if (addressCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.add_address_content;
      TextView addressContent = rootView.findViewById(id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.add_address_detail;
      EditText addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.add_address_mobile;
      EditText addressMobile = rootView.findViewById(id);
      if (addressMobile == null) {
        break missingId;
      }

      id = R.id.add_address_name;
      EditText addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      // Last of the seven lookups; reaching the constructor means all seven views exist.
      id = R.id.add_address_save;
      TextView addressSave = rootView.findViewById(id);
      if (addressSave == null) {
        break missingId;
      }

      return new ActivityAddProductAddressBinding((LinearLayout) rootView, addressCheckBox,
          addressCheckBoxLayout, addressContent, addressDetail, addressMobile, addressName,
          addressSave);
    }
    // id holds whichever of the seven ids returned null, so the error names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
