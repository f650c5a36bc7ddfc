/*
 * Binds send_type_bottom_layout, a LinearLayout root holding three SmoothCheckBox widgets, each
 * with its own LinearLayout wrapper, plus a close icon, an ok TextView and the postFeeEdit
 * EditText. inflate builds the tree, and bind looks up the nine children in a fixed order, failing
 * with a NullPointerException that names the first missing ID. The binding only gathers references
 * and attaches no listeners or state, so any coupling between the three check boxes is handled by
 * calling code.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class SendTypeBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered check box has a matching checkBoxNLayout field bound from send_type_cbN_layout.
   * The two are separate views, so a listener set on one is not set on the other.
   */
  @NonNull
  public final SmoothCheckBox checkBox1;

  @NonNull
  public final LinearLayout checkBox1Layout;

  @NonNull
  public final SmoothCheckBox checkBox2;

  @NonNull
  public final LinearLayout checkBox2Layout;

  @NonNull
  public final SmoothCheckBox checkBox3;

  @NonNull
  public final LinearLayout checkBox3Layout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView okText;

  /**
   * Typed as EditText, so the layout must declare an EditText or a subclass under
   * send_type_post_fee.
   */
  @NonNull
  public final EditText postFeeEdit;

  private SendTypeBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox checkBox1, @NonNull LinearLayout checkBox1Layout,
      @NonNull SmoothCheckBox checkBox2, @NonNull LinearLayout checkBox2Layout,
      @NonNull SmoothCheckBox checkBox3, @NonNull LinearLayout checkBox3Layout,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView okText,
      @NonNull EditText postFeeEdit) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox1Layout = checkBox1Layout;
    this.checkBox2 = checkBox2;
    this.checkBox2Layout = checkBox2Layout;
    this.checkBox3 = checkBox3;
    this.checkBox3Layout = checkBox3Layout;
    this.closeIcon = closeIcon;
    this.okText = okText;
    this.postFeeEdit = postFeeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTypeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTypeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params while
    // the method still returns the layout root. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.send_type_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTypeBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups alternate between each check box and its wrapper. With both send_type_cb2 and
      // send_type_cb1_layout missing, the error names send_type_cb1_layout because it is checked
      // first.
      id = R.id.send_type_cb1;
      SmoothCheckBox checkBox1 = (SmoothCheckBox) rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.send_type_cb1_layout;
      LinearLayout checkBox1Layout = (LinearLayout) rootView.findViewById(id);
      if (checkBox1Layout == null) {
        break missingId;
      }

      id = R.id.send_type_cb2;
      SmoothCheckBox checkBox2 = (SmoothCheckBox) rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.send_type_cb2_layout;
      LinearLayout checkBox2Layout = (LinearLayout) rootView.findViewById(id);
      if (checkBox2Layout == null) {
        break missingId;
      }

      id = R.id.send_type_cb3;
      SmoothCheckBox checkBox3 = (SmoothCheckBox) rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.send_type_cb3_layout;
      LinearLayout checkBox3Layout = (LinearLayout) rootView.findViewById(id);
      if (checkBox3Layout == null) {
        break missingId;
      }

      id = R.id.send_type_close;
      AppCompatImageView closeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.send_type_ok;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.send_type_post_fee;
      EditText postFeeEdit = (EditText) rootView.findViewById(id);
      if (postFeeEdit == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root must be a LinearLayout for this
      // cast.
      return new SendTypeBottomLayoutBinding((LinearLayout) rootView, checkBox1, checkBox1Layout,
          checkBox2, checkBox2Layout, checkBox3, checkBox3Layout, closeIcon, okText, postFeeEdit);
    }
    // getResourceName gives the full name of the ID left in id. For example, a missing ok text
    // yields <package>:id/send_type_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
