/*
 * Binds a list of blacklisted users to rows, wiring each row's profile click and its delete button
 * to the listener set through setOnItemDeleteListener.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.UserBlackList;

public class UserBlackAdapter extends RecyclerView.Adapter<UserBlackViewHolder>
{
	/**
	 * Null until setOnItemDeleteListener is called; rows bound before then carry null, and
	 * confirming a delete on them does nothing until they are rebound.
	 */
	private UserBlackViewHolder.OnItemDeleteListener itemDeleteListener;

	/**
	 * The same list object the caller passed in, so rows the caller adds or removes show up in the
	 * count once the adapter is notified.
	 */
	private List<UserBlackList> userBlackLists;

	@Override
	public void onBindViewHolder(@NonNull UserBlackViewHolder holder, int position)
	{
		holder.bind(userBlackLists.get(position));
		// Click handlers are set again on every bind, so a recycled holder always acts on its
		// current entry and listener.
		holder.bindItemClick();
		holder.bindDeleteListener(itemDeleteListener);
	}

	@NonNull
	@Override
	public UserBlackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.item_user_black_layout,
						parent,
						false
				);

		return new UserBlackViewHolder(itemView);
	}

	public UserBlackAdapter(List<UserBlackList> userBlackLists)
	{
		this.userBlackLists = userBlackLists;
	}

	@Override
	public int getItemCount()
	{
		return userBlackLists.size();
	}

	public void setOnItemDeleteListener(UserBlackViewHolder.OnItemDeleteListener listener)
	{
		itemDeleteListener = listener;
	}
}
