/*
 * Fills UserBlackViewHolder's three @BindView fields from the row view when ButterKnife.bind runs,
 * and clears them again on unbind.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class UserBlackViewHolder_ViewBinding implements Unbinder
{
	private UserBlackViewHolder target;

	@UiThread
	public UserBlackViewHolder_ViewBinding(UserBlackViewHolder target, View source)
	{
		this.target = target;

		// Each lookup is required: a missing id or a view of the wrong type fails here rather than
		// leaving the field null.
		target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_item_avatar, "field 'mAvatar'", RoundRectImageView.class);
		target.mName = Utils.findRequiredViewAsType(source, R.id.user_item_name, "field 'mName'", TextView.class);
		target.mDelete = Utils.findRequiredViewAsType(source, R.id.user_item_delete, "field 'mDelete'", AppCompatImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		UserBlackViewHolder target = this.target;
		// target is nulled on the first unbind, so a second call throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAvatar = null;
		target.mName = null;
		target.mDelete = null;
	}
}
