/*
 * Connects the row views of UserAdapter.UserViewHolder to its fields, and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by name and calls the constructor,
 * which looks up each id in the inflated row and casts the view to the field's type. unbind drops
 * the holder reference and nulls every field, so the holder no longer keeps those views.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class UserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserViewHolder target;

  @UiThread
  public UserAdapter$UserViewHolder_ViewBinding(UserAdapter.UserViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type. The quoted field name goes into that error message.
    target.word = Utils.findRequiredViewAsType(source, R.id.user_item_word, "field 'word'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.user_item_layout, "field 'layout'", LinearLayout.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.user_item_level_layout, "field 'levelLayout'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_item_avatar, "field 'avatar'", RoundRectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_item_name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.user_item_level, "field 'level'", TextView.class);
    target.honor = Utils.findRequiredViewAsType(source, R.id.user_item_honor, "field 'honor'", AppCompatImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.user_item_select, "field 'select'", AppCompatImageView.class);
    target.concernIv = Utils.findRequiredViewAsType(source, R.id.user_item_concern_iv, "field 'concernIv'", AppCompatImageView.class);
    target.concernTv = Utils.findRequiredViewAsType(source, R.id.user_item_concern_tv, "field 'concernTv'", TextView.class);
    target.concernLayout = Utils.findRequiredViewAsType(source, R.id.user_item_concern_layout, "field 'concernLayout'", LinearLayout.class);
    // nameHd is typed as a plain View, so no cast is made.
    target.nameHd = Utils.findRequiredView(source, R.id.user_item_name_hd, "field 'nameHd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.word = null;
    target.layout = null;
    target.levelLayout = null;
    target.avatar = null;
    target.name = null;
    target.level = null;
    target.honor = null;
    target.select = null;
    target.concernIv = null;
    target.concernTv = null;
    target.concernLayout = null;
    target.nameHd = null;
  }
}
