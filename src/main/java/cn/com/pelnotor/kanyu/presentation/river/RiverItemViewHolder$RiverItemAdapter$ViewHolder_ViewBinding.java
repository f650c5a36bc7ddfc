/*
 * Looks up the image and text views inside one watershed grid cell and assigns them to the inner
 * ViewHolder's fields. unbind nulls those fields and may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class RiverItemViewHolder$RiverItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiverItemViewHolder.RiverItemAdapter.ViewHolder target;

  @UiThread
  public RiverItemViewHolder$RiverItemAdapter$ViewHolder_ViewBinding(
      RiverItemViewHolder.RiverItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and names the
    // field in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.river_item_iv, "field 'mImageView'", RoundRectImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.river_item_tv, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverItemViewHolder.RiverItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
  }
}
