/*
 * Generated-style ButterKnife binder for the picker row holder: the constructor looks up the row's
 * name text view and check-mark image by id in the inflated row view and stores them in the
 * holder, and unbind clears them again.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PublishListActivity$PublishAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishListActivity.PublishAdapter.ViewHolder target;

  @UiThread
  public PublishListActivity$PublishAdapter$ViewHolder_ViewBinding(
      PublishListActivity.PublishAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.modify_group_name, "field 'name'", TextView.class);
    target.groupIv = Utils.findRequiredViewAsType(source, R.id.modify_group_iv, "field 'groupIv'", AppCompatImageView.class);
  }

  /**
   * Clears the saved target first, so a second unbind call finds it null and throws instead of
   * silently succeeding; the holder's view fields are then nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishListActivity.PublishAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.groupIv = null;
  }
}
