/*
 * Connects the three image views of a BaikeContributingViewHolder to their layout ids and later
 * releases them. The constructor looks up each view in the inflated item by id and casts it to the
 * field's type. unbind drops those references along with the holder itself, so a second unbind
 * call throws instead of passing silently.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeContributingAdapter$BaikeContributingViewHolder_ViewBinding implements Unbinder {
  private BaikeContributingAdapter.BaikeContributingViewHolder target;

  @UiThread
  public BaikeContributingAdapter$BaikeContributingViewHolder_ViewBinding(BaikeContributingAdapter.BaikeContributingViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id is missing or the
    // view has a different type.
    target.Iv = Utils.findRequiredViewAsType(source, R.id.contributing_iv, "field 'Iv'", AppCompatImageView.class);
    target.mMultiImage = Utils.findRequiredViewAsType(source, R.id.icon_multi_contributing, "field 'mMultiImage'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.contributing_status, "field 'mStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeContributingAdapter.BaikeContributingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Iv = null;
    target.mMultiImage = null;
    target.mStatus = null;
  }
}
