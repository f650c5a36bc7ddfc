/*
 * Binds the dialog_jiu_cuo layout: a LinearLayout root with an EditText and two TextViews, stored
 * as inputTitleEt, cancelTv and confirmTv. inflate produces the tree, and bind resolves the three
 * children in order. If one is missing, bind throws with the first missing id instead of returning
 * a partial binding.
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

public final class DialogJiuCuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputTitleEt;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  private DialogJiuCuoBinding(@NonNull LinearLayout rootView, @NonNull EditText inputTitleEt,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.inputTitleEt = inputTitleEt;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiuCuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiuCuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is added to it below when
    // requested, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_jiu_cuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiuCuoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The layout ids input_title, qu_xiao and yes are bound to inputTitleEt, cancelTv and
      // confirmTv respectively; the field names differ from the ids.
      id = R.id.input_title;
      EditText inputTitleEt = rootView.findViewById(id);
      if (inputTitleEt == null) {
        break missingId;
      }

      id = R.id.qu_xiao;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogJiuCuoBinding((LinearLayout) rootView, inputTitleEt, cancelTv, confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
