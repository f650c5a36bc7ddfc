/*
 * Binds the four text and avatar fields of ScenicMessagesFragment.MessagesViewHolder to views in
 * its item layout, looked up by id and checked by type. unbind sets them back to null and may run
 * only once.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class ScenicMessagesFragment$MessagesViewHolder_ViewBinding implements Unbinder {
  private ScenicMessagesFragment.MessagesViewHolder target;

  @UiThread
  public ScenicMessagesFragment$MessagesViewHolder_ViewBinding(
      ScenicMessagesFragment.MessagesViewHolder target, View source) {
    this.target = target;

    // The avatar view must be a CircleImageView; any other view type under this id makes the
    // lookup throw.
    target.itemScenicMessagesAvatar = Utils.findRequiredViewAsType(source, R.id.item_scenic_messages_avatar, "field 'itemScenicMessagesAvatar'", CircleImageView.class);
    target.itemScenicMessagesUsername = Utils.findRequiredViewAsType(source, R.id.item_scenic_messages_username, "field 'itemScenicMessagesUsername'", TextView.class);
    target.itemScenicMessagesTime = Utils.findRequiredViewAsType(source, R.id.item_scenic_messages_time, "field 'itemScenicMessagesTime'", TextView.class);
    target.itemScenicMessagesContent = Utils.findRequiredViewAsType(source, R.id.item_scenic_messages_content, "field 'itemScenicMessagesContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScenicMessagesFragment.MessagesViewHolder target = this.target;
    // The first unbind clears target, so any later call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScenicMessagesAvatar = null;
    target.itemScenicMessagesUsername = null;
    target.itemScenicMessagesTime = null;
    target.itemScenicMessagesContent = null;
  }
}
