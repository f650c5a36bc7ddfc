/*
 * Binds the six required views of the activity_give_coin layout to typed final fields under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks each view up
 * in a fixed order, throws with the resource name of the first one missing, and otherwise
 * constructs the binding. getRoot then returns that root for the caller to display.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityGiveCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveCoinConfirmation;

  @NonNull
  public final TextView giveCoinContent;

  /**
   * Typed FrameLayout, unlike the surrounding text views, so the view at give_content must be a
   * FrameLayout or the cast in bind fails.
   */
  @NonNull
  public final FrameLayout giveContent;

  @NonNull
  public final LinearLayout selectCoinLayout;

  @NonNull
  public final TextView selectCoinNumber;

  @NonNull
  public final TextView selectCoinTv;

  /**
   * Private; bind is the only caller and passes only views it has confirmed non-null.
   */
  private ActivityGiveCoinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giveCoinConfirmation, @NonNull TextView giveCoinContent,
      @NonNull FrameLayout giveContent, @NonNull LinearLayout selectCoinLayout,
      @NonNull TextView selectCoinNumber, @NonNull TextView selectCoinTv) {
    this.rootView = rootView;
    this.giveCoinConfirmation = giveCoinConfirmation;
    this.giveCoinContent = giveCoinContent;
    this.giveContent = giveContent;
    this.selectCoinLayout = selectCoinLayout;
    this.selectCoinNumber = selectCoinNumber;
    this.selectCoinTv = selectCoinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params; the caller attaches getRoot.
   */
  @NonNull
  public static ActivityGiveCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so that pairing is not allowed.
   */
  @NonNull
  public static ActivityGiveCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_give_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing; with both
   * select_coin_number and select_coin_tv absent, only select_coin_number is named.
   */
  @NonNull
  public static ActivityGiveCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.give_coin_confirmation;
      TextView giveCoinConfirmation = (TextView) rootView.findViewById(id);
      if (giveCoinConfirmation == null) {
        break missingId;
      }

      id = R.id.give_coin_content;
      TextView giveCoinContent = (TextView) rootView.findViewById(id);
      if (giveCoinContent == null) {
        break missingId;
      }

      id = R.id.give_content;
      FrameLayout giveContent = (FrameLayout) rootView.findViewById(id);
      if (giveContent == null) {
        break missingId;
      }

      id = R.id.select_coin_layout;
      LinearLayout selectCoinLayout = (LinearLayout) rootView.findViewById(id);
      if (selectCoinLayout == null) {
        break missingId;
      }

      id = R.id.select_coin_number;
      TextView selectCoinNumber = (TextView) rootView.findViewById(id);
      if (selectCoinNumber == null) {
        break missingId;
      }

      id = R.id.select_coin_tv;
      TextView selectCoinTv = (TextView) rootView.findViewById(id);
      if (selectCoinTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's root must be of that class.
      return new ActivityGiveCoinBinding((LinearLayout) rootView, giveCoinConfirmation,
          giveCoinContent, giveContent, selectCoinLayout, selectCoinNumber, selectCoinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
