/*
 * Provides typed access to the address_bottom_dialog layout, a LinearLayout with a cancel text
 * view and a RecyclerView. Inflate creates the view tree and bind resolves both children once.
 * Later code then reads the fields instead of calling findViewById.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class AddressBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  private AddressBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.cancelText = cancelText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no container to be resolved against.
    // The result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_bottom_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // This point is reached only when cancelText was found. id is overwritten here, so a failure
      // from now on reports address_bottom_rv instead.
      id = R.id.address_bottom_rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AddressBottomDialogBinding((LinearLayout) rootView, cancelText, recyclerView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
