/*
 * Exposes the text views found under button_ok, content and title in tip_dialog_layout, beneath a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the three IDs one by one.
 * It throws if any is missing, so a returned binding always has every field set.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class TipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private TipDialogLayoutBinding(@NonNull LinearLayout root, @NonNull TextView buttonOk,
      @NonNull TextView content, @NonNull TextView title) {
    this.root = root;
    this.buttonOk = buttonOk;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout params apply to the root even when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is button_ok, content, title. The first null result stops the search, so only
      // one missing ID is reported even when several are absent.
      id = R.id.button_ok;
      TextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout, or ClassCastException is thrown.
      return new TipDialogLayoutBinding((LinearLayout) rootView, buttonOk, content, title);
    }
    // The failure surfaces at bind time as a NullPointerException whose message holds the full
    // resource name, so no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
