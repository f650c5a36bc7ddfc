/*
 * Connects the selection list's row holder to the two views inside a row. The constructor looks up
 * the name text view and the check image in the row view by id and stores them on the holder.
 * unbind clears both fields. A binding can be unbound only once.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PromotionSelectTagActivity$SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private PromotionSelectTagActivity.SelectAdapter.ViewHolder target;

  @UiThread
  public PromotionSelectTagActivity$SelectAdapter$ViewHolder_ViewBinding(
      PromotionSelectTagActivity.SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // row layout or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.modify_group_name, "field 'name'", TextView.class);
    target.groupIv = Utils.findRequiredViewAsType(source, R.id.modify_group_iv, "field 'groupIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionSelectTagActivity.SelectAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a second unbind throws here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.groupIv = null;
  }
}
