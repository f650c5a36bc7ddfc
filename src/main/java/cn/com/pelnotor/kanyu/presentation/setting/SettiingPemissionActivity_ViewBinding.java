/*
 * Assigns SettiingPemissionActivity's three WiperSwitch fields by looking up their ids in the
 * given root view, or in the window's decor view. unbind sets them back to null. No click
 * listeners are attached here, because the activity sets its own switch listeners after binding.
 */
package cn.com.pelnotor.kanyu.presentation.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.WiperSwitch;

public class SettiingPemissionActivity_ViewBinding implements Unbinder {
  private SettiingPemissionActivity target;

  @UiThread
  public SettiingPemissionActivity_ViewBinding(SettiingPemissionActivity target) {
    // The decor view covers the window's whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettiingPemissionActivity_ViewBinding(SettiingPemissionActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view is not a WiperSwitch, instead of
    // leaving the field null.
    target.isAllowCommontInfor = Utils.findRequiredViewAsType(source, R.id.is_allow_commont_infor, "field 'isAllowCommontInfor'", WiperSwitch.class);
    target.isAllowLikeInfor = Utils.findRequiredViewAsType(source, R.id.is_allow_like_infor, "field 'isAllowLikeInfor'", WiperSwitch.class);
    target.isAllowAttentionInfor = Utils.findRequiredViewAsType(source, R.id.is_allow_attention_infor, "field 'isAllowAttentionInfor'", WiperSwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettiingPemissionActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isAllowCommontInfor = null;
    target.isAllowLikeInfor = null;
    target.isAllowAttentionInfor = null;
  }
}
