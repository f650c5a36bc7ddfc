/*
 * Binds the payment-state layout, a RelativeLayout root with an AppCompatImageView and a TextView,
 * to typed fields. inflate builds the tree and bind resolves the image first and then the text,
 * returning a binding or throwing with the resource name of the first id it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPayStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the element under pay_state_iv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView payStateIv;

  @NonNull
  public final TextView payStateTv;

  private ActivityPayStateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView payStateIv, @NonNull TextView payStateTv) {
    this.rootView = rootView;
    this.payStateIv = payStateIv;
    this.payStateTv = payStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pay_state, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pay_state_iv;
      // Looked up before the text, so if both are missing the message names pay_state_iv.
      AppCompatImageView payStateIv = rootView.findViewById(R.id.pay_state_iv);
      if (payStateIv == null) {
        break missingId;
      }

      id = R.id.pay_state_tv;
      TextView payStateTv = rootView.findViewById(R.id.pay_state_tv);
      if (payStateTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast after both lookups
      // pass.
      return new ActivityPayStateBinding((RelativeLayout) rootView, payStateIv, payStateTv);
    }
    // If only the text is absent, the message ends with "cn.com.pelnotor.kanyu:id/pay_state_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
