/*
 * Binds the activity_settiing_pemission layout, a LinearLayout root holding three WiperSwitch
 * controls. inflate builds the tree and passes its root to bind. bind finds each switch by ID in
 * declaration order. The holder is returned only when all three exist; otherwise an exception
 * names the first absent ID.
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
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

public final class ActivitySettiingPemissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are typed to the app's WiperSwitch class, so the layout must declare that class
   * for each of the three IDs. A different view class under one of these IDs makes the typed
   * lookup throw ClassCastException.
   */
  @NonNull
  public final WiperSwitch isAllowAttentionInfor;

  @NonNull
  public final WiperSwitch isAllowCommontInfor;

  @NonNull
  public final WiperSwitch isAllowLikeInfor;

  private ActivitySettiingPemissionBinding(@NonNull LinearLayout rootView,
      @NonNull WiperSwitch isAllowAttentionInfor, @NonNull WiperSwitch isAllowCommontInfor,
      @NonNull WiperSwitch isAllowLikeInfor) {
    this.rootView = rootView;
    this.isAllowAttentionInfor = isAllowAttentionInfor;
    this.isAllowCommontInfor = isAllowCommontInfor;
    this.isAllowLikeInfor = isAllowLikeInfor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettiingPemissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettiingPemissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held false so the inflater returns the layout root. The explicit addView
    // attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.activity_settiing_pemission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettiingPemissionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the labeled block it still holds
    // the ID that returned null.
    int id;
    missingId: {
      id = R.id.is_allow_attention_infor;
      WiperSwitch isAllowAttentionInfor = rootView.findViewById(id);
      if (isAllowAttentionInfor == null) {
        break missingId;
      }

      id = R.id.is_allow_commont_infor;
      WiperSwitch isAllowCommontInfor = rootView.findViewById(id);
      if (isAllowCommontInfor == null) {
        break missingId;
      }

      id = R.id.is_allow_like_infor;
      WiperSwitch isAllowLikeInfor = rootView.findViewById(id);
      if (isAllowLikeInfor == null) {
        break missingId;
      }

      // This is reached only if all three switches were found. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySettiingPemissionBinding((LinearLayout) rootView, isAllowAttentionInfor,
          isAllowCommontInfor, isAllowLikeInfor);
    }
    // getResourceName converts the int ID to its name, for example id/is_allow_like_infor, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
