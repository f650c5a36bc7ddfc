/*
 * Binds the two TextViews of activity_plant_card_one, callPhone and jumpPlantCardTwo, under a
 * LinearLayout root. inflate inflates the layout and calls bind, which fails with a
 * NullPointerException naming the first of the two ids it cannot find.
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

public final class ActivityPlantCardOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView jumpPlantCardTwo;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityPlantCardOneBinding(@NonNull LinearLayout rootView, @NonNull TextView callPhone,
      @NonNull TextView jumpPlantCardTwo) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.jumpPlantCardTwo = jumpPlantCardTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_plant_card_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // call_phone is checked first, so if both ids are absent the message names call_phone.
      id = R.id.call_phone;
      TextView callPhone = (TextView) rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.jump_plant_card_two;
      TextView jumpPlantCardTwo = (TextView) rootView.findViewById(id);
      if (jumpPlantCardTwo == null) {
        break missingId;
      }

      return new ActivityPlantCardOneBinding((LinearLayout) rootView, callPhone, jumpPlantCardTwo);
    }
    // id here is the one that failed; getResourceName gives its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
