/*
 * Gives typed access to the input_panel layout: an EditText and two text views under a
 * LinearLayout root. Callers inflate through one of the inflate methods, or call bind on an
 * existing tree, and then read the three public final fields. The binding holds no other state.
 * bind checks the ids one at a time and stops at the first gap.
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

public final class InputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by input_panel_cancelSubmitTextView; it is the first id checked in bind.
   */
  @NonNull
  public final TextView inputPanelCancelSubmitTextView;

  /**
   * Declared as EditText, so the view found under input_panel_inputEditText must be an EditText or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText inputPanelInputEditText;

  @NonNull
  public final TextView inputPanelSubmitTextView;

  private InputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputPanelCancelSubmitTextView,
      @NonNull EditText inputPanelInputEditText, @NonNull TextView inputPanelSubmitTextView) {
    this.rootView = rootView;
    this.inputPanelCancelSubmitTextView = inputPanelCancelSubmitTextView;
    this.inputPanelInputEditText = inputPanelInputEditText;
    this.inputPanelSubmitTextView = inputPanelSubmitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here. attachToParent true requires a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Lookup order is cancel, input, submit; the first missing one in that order is the id
      // reported.
      id = R.id.input_panel_cancelSubmitTextView;
      TextView inputPanelCancelSubmitTextView = rootView.findViewById(id);
      if (inputPanelCancelSubmitTextView == null) {
        break missingId;
      }

      id = R.id.input_panel_inputEditText;
      EditText inputPanelInputEditText = rootView.findViewById(id);
      if (inputPanelInputEditText == null) {
        break missingId;
      }

      id = R.id.input_panel_submitTextView;
      TextView inputPanelSubmitTextView = rootView.findViewById(id);
      if (inputPanelSubmitTextView == null) {
        break missingId;
      }

      return new InputPanelBinding((LinearLayout) rootView, inputPanelCancelSubmitTextView,
          inputPanelInputEditText, inputPanelSubmitTextView);
    }
    // Maps the last id assigned before the break to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
