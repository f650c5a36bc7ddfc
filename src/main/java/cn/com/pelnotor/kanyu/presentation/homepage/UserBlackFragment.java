/*
 * Lists the users the current user has blacklisted, twenty per page, and lets a row remove its
 * user. loadData fetches a page from the user service and hands it to handleLoadResultReset. A
 * confirmed delete calls the service and, on success, reloads from page 0; an UpdateUserBlackEvent
 * on the bus reloads from page 0 as well. The fragment stays registered on the bus from onCreate
 * to onDestroy.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.UpdateUserBlackEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.UserBlackList;
import zenvavik.service.Services;

public class UserBlackFragment extends BasePageableFragment<UserBlackList>
{
	private UserBlackAdapter userBlackAdapter;

	private void deleteUserFromBlacklist(long userId)
	{
		Services.userService
				.deleteUserBlacklist(userId)
				.enqueue(
						new ListenerCallback<Response<Object>>()
						{
							@Override
							public void onResponse(Response<Object> response)
							{
								// Reloads the first page instead of removing the row locally; on
								// error nothing is reloaded and the row stays.
								loadData(0);
							}

							@Override
							public void onErrorResponse(InvocationError error)
							{
							}
						}
				);
	}

	@Override
	protected RecyclerView.Adapter createAdapter(Context mContext, List<UserBlackList> mList)
	{
		setListBackgroundColor(Color.WHITE);
		userBlackAdapter = new UserBlackAdapter(mList);
		// The listener receives the user id from the row whose delete the user confirmed.
		userBlackAdapter.setOnItemDeleteListener(userId ->
				deleteUserFromBlacklist(userId)
		);

		return userBlackAdapter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered for the whole fragment lifetime rather than per view, so updates are received
		// as long as the fragment exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onUpdateUserBlackEvent(UpdateUserBlackEvent updateUserBlackEvent)
	{
		loadData(0);
	}

	@Override
	protected void loadData(int page)
	{
		// The page index is sent unchanged with a page size of 20, and the same index goes back to
		// the base class with the payload's total pages; failures go to onLoadError.
		Services.userService
				.getUserBlackList(page, 20)
				.enqueue(new ListenerCallback<Response<Page<UserBlackList>>>()
				{
					@Override
					public void onResponse(Response<Page<UserBlackList>> response)
					{
						Page<UserBlackList> payload = response.getPayload();
						handleLoadResultReset(
								page,
								payload.getTotalPages(),
								payload.getList()
						);
					}

					@Override
					public void onErrorResponse(InvocationError error)
					{
						onLoadError(error);
					}
				});
	}
}
