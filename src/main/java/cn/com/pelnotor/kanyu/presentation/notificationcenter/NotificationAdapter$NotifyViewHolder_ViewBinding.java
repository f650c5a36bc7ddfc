/*
 * Fills the row holder's view fields by looking up each id in the item view, and nulls them again
 * on unbind. The constructor and unbind work as a pair: unbind clears every field the constructor
 * set and drops its own target reference, so a second unbind throws IllegalStateException instead
 * of running again. The quoted field names appear only in the error raised when a lookup fails.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class NotificationAdapter$NotifyViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotifyViewHolder target;

  @UiThread
  public NotificationAdapter$NotifyViewHolder_ViewBinding(NotificationAdapter.NotifyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view cannot be cast
    // to the given class, naming the field in its message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.notify_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.notify_nameText, "field 'name'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.notify_replyContent, "field 'replyContent'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.notify_timeText, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.notify_contentText, "field 'content'", TextView.class);
    // dot is kept as a plain View, so no cast is checked for it.
    target.dot = Utils.findRequiredView(source, R.id.cd_dot, "field 'dot'");
    target.level = Utils.findRequiredViewAsType(source, R.id.notify_level, "field 'level'", TextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.notify_medal, "field 'medal'", AppCompatImageView.class);
    target.at = Utils.findRequiredViewAsType(source, R.id.notify_at, "field 'at'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.notify_m_view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind fail; the local copy is then used to null
    // each field.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.replyContent = null;
    target.time = null;
    target.content = null;
    target.dot = null;
    target.level = null;
    target.medal = null;
    target.at = null;
    target.mView = null;
  }
}
