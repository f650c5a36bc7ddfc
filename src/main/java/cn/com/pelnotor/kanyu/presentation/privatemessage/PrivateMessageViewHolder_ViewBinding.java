/*
 * Assigns a PrivateMessageViewHolder's four annotated view fields by looking up each id under the
 * given row view. The lookup fails if a view is missing or has the wrong type. unbind nulls the
 * fields again and may be called only once.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class PrivateMessageViewHolder_ViewBinding implements Unbinder {
  private PrivateMessageViewHolder target;

  @UiThread
  public PrivateMessageViewHolder_ViewBinding(PrivateMessageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id, so both item layouts used by the
    // adapter must contain all four views.
    target.UserAvatar = Utils.findRequiredViewAsType(source, R.id.private_message_user_avatar, "field 'UserAvatar'", CircleImageView.class);
    target.MessageDate = Utils.findRequiredViewAsType(source, R.id.private_message_date, "field 'MessageDate'", TextView.class);
    target.MessageTv = Utils.findRequiredViewAsType(source, R.id.private_message_tv, "field 'MessageTv'", TextView.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.private_message_text_container, "field 'textContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateMessageViewHolder target = this.target;
    // A cleared target marks this binding as already used, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UserAvatar = null;
    target.MessageDate = null;
    target.MessageTv = null;
    target.textContainer = null;
  }
}
