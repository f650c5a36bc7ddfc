/*
 * One blacklist row with avatar, nickname and a delete button, its views bound by ButterKnife.
 * bind stores the entry and fills avatar and name through UserUtils; bindItemClick makes the row
 * open that user's home page. bindDeleteListener makes the delete button show a confirmation
 * dialog whose confirm action passes the user's id to the listener. Both click handlers read the
 * stored entry, so bind has to run before any click.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.UserBlackList;
import zenvavik.bean.UserDetailInfo;

public class UserBlackViewHolder extends RecyclerView.ViewHolder
{
	@BindView(R.id.user_item_avatar)
	RoundRectImageView mAvatar;

	@BindView(R.id.user_item_name)
	TextView mName;

	@BindView(R.id.user_item_delete)
	AppCompatImageView mDelete;

	/**
	 * Set by bind and read by both click handlers.
	 */
	private UserBlackList userBlackList;

	public UserBlackViewHolder(@NonNull View itemView)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	private void showDeleteConfirmDialog(OnItemDeleteListener listener, View view)
	{
		// The dialog asks whether to remove the user from the blacklist and warns they can
		// comment, like or reply again; only its confirm callback reaches the listener.
		DialogUtils.showAlertFragment(
				"是否将此用户移除黑名单",
				"移除黑名单后此用户将可以对您发表的内容进行评论、点赞或回复",
				() -> notifyItemDelete(listener)
		);
	}

	private void openUserProfile(View view)
	{
		UserDetailInfo bornResult = userBlackList.getUserInfo();
		HomePageActivityV2.start(itemView.getContext(), bornResult.getId());
	}

	private void notifyItemDelete(OnItemDeleteListener listener)
	{
		// A null listener turns a confirmed delete into a no-op.
		if (listener != null)
		{
			UserDetailInfo user = userBlackList.getUserInfo();
			listener.onItemDelete(user.getId());
		}
	}

	public void bindDeleteListener(OnItemDeleteListener listener)
	{
		mDelete.setOnClickListener(view -> showDeleteConfirmDialog(listener, view));
	}

	public void bindItemClick()
	{
		itemView.setOnClickListener(view -> openUserProfile(view));
	}

	public void bind(UserBlackList entity)
	{
		this.userBlackList = entity;
		UserDetailInfo userBorn = entity.getUserInfo();
		UserUtils.bindAvatarAndUserId(mAvatar, userBorn.getAvatar(), userBorn.getId());
		UserUtils.bindNicknameAndUserId(mName, userBorn.getNickname(), userBorn.getId());
	}

	public interface OnItemDeleteListener
	{
		void onItemDelete(long id);
	}
}
