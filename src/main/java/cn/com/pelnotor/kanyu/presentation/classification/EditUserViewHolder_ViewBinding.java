/*
 * Looks up EditUserViewHolder's four view fields by id in the item view and assigns them, checking
 * each view's type. unbind clears them once.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public class EditUserViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to detect a second call.
     */
    private EditUserViewHolder target;

  @UiThread
  public EditUserViewHolder_ViewBinding(EditUserViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not the expected type; the quoted
    // text names the field in that error.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EmojiTextView.class);
    target.mUserLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'mUserLevel'", TextView.class);
    target.mUserMedal = Utils.findRequiredViewAsType(source, R.id.user_medal, "field 'mUserMedal'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing a holder that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder itself stays alive.
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mUserLevel = null;
    target.mUserMedal = null;
  }
}
