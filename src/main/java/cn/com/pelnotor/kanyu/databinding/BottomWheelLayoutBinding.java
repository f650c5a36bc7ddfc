/*
 * Holds direct references to the views of the bottom_wheel_layout tree: the cancel and OK text
 * views, the coin frame, two coin text views and a WheelView. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id and builds an instance only
 * when all six are found. getRoot then hands back the LinearLayout root for the caller to place or
 * show.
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
import cn.com.pelnotor.kanyu.widget.WheelView;

public final class BottomWheelLayoutBinding implements ViewBinding {
  /**
   * This is the root view that bind received, cast to LinearLayout, and it is the value getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final FrameLayout bottomCoinLayout;

  @NonNull
  public final TextView bottomCurrentCoin;

  @NonNull
  public final TextView bottomOk;

  @NonNull
  public final TextView bottomSurplusCoin;

  @NonNull
  public final WheelView bottomWheelView;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after every lookup has returned non-null, which is what the NonNull fields depend on.
   */
  private BottomWheelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomCancel,
      @NonNull FrameLayout bottomCoinLayout, @NonNull TextView bottomCurrentCoin,
      @NonNull TextView bottomOk, @NonNull TextView bottomSurplusCoin,
      @NonNull WheelView bottomWheelView) {
    this.rootView = rootView;
    this.bottomCancel = bottomCancel;
    this.bottomCoinLayout = bottomCoinLayout;
    this.bottomCurrentCoin = bottomCurrentCoin;
    this.bottomOk = bottomOk;
    this.bottomSurplusCoin = bottomSurplusCoin;
    this.bottomWheelView = bottomWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static BottomWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, even when a parent is given; the root is added
   * afterwards only when attachToParent is true. In that case parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static BottomWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWheelLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labelled block it
    // names the first view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_cancel;
      TextView bottomCancel = (TextView) rootView.findViewById(id);
      if (bottomCancel == null) {
        break missingId;
      }

      id = R.id.bottom_coin_layout;
      FrameLayout bottomCoinLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomCoinLayout == null) {
        break missingId;
      }

      id = R.id.bottom_current_coin;
      TextView bottomCurrentCoin = (TextView) rootView.findViewById(id);
      if (bottomCurrentCoin == null) {
        break missingId;
      }

      id = R.id.bottom_ok;
      TextView bottomOk = (TextView) rootView.findViewById(id);
      if (bottomOk == null) {
        break missingId;
      }

      id = R.id.bottom_surplus_coin;
      TextView bottomSurplusCoin = (TextView) rootView.findViewById(id);
      if (bottomSurplusCoin == null) {
        break missingId;
      }

      id = R.id.bottom_wheel_view;
      WheelView bottomWheelView = (WheelView) rootView.findViewById(id);
      if (bottomWheelView == null) {
        break missingId;
      }

      return new BottomWheelLayoutBinding((LinearLayout) rootView, bottomCancel, bottomCoinLayout,
          bottomCurrentCoin, bottomOk, bottomSurplusCoin, bottomWheelView);
    }
    // Reached only through a break. For example, if bottom_cancel and bottom_coin_layout are found
    // but bottom_current_coin is not, id is R.id.bottom_current_coin and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
