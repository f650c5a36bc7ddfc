/*
 * Binds the activity_plant_tree2 layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate loads the layout and bind wraps the root after a null check.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantTree2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPlantTree2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantTree2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantTree2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_plant_tree2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantTree2Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected here with a
    // message that is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ActivityPlantTree2Binding((LinearLayout) rootView);
  }
}
