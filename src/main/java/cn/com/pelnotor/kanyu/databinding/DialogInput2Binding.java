/*
 * Binds the dialog_input_2 layout, whose root RelativeLayout is the only view it exposes.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogInput2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout inputLayout;

  private DialogInput2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout inputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInput2Binding bind(@NonNull View rootView) {
    // bind checks only for a null root and throws NullPointerException with the message rootView.
    // No child lookups take place, so it never reports a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // inputLayout is the root itself, so inputLayout and getRoot() return the same object. A root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout inputLayout = (RelativeLayout) rootView;

    return new DialogInput2Binding((RelativeLayout) rootView, inputLayout);
  }
}
