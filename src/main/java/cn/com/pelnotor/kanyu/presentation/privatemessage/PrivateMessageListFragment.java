/*
 * Shows chat records for a user id as a pageable list. newInstance stores the id in the arguments,
 * onCreate reads it back, and the base class's loadData fetches each page from the chat-record
 * service. Responses arrive asynchronously and are passed to handleLoadResultReset, which drives
 * the adapter built in createAdapter. Failed requests go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PrivateMessage;
import zenvavik.service.Services;

public class PrivateMessageListFragment extends BasePageableFragment<PrivateMessage> {

  private long userId;
  private static String USER_ID_ARG = "userId";
  private List<PrivateMessage> messages = new ArrayList<>();
  private PrivateMessageAdapter adapter;


  private void requestChatRecords(int page) {
    // Asks for 15 records per page for the stored userId.
    Services.pMessageService.getChatRecord(userId, page, 15)
        .enqueue(new ListenerCallback<Response<Page<PrivateMessage>>>() {
          @Override
          public void onResponse(Response<Page<PrivateMessage>> response) {
            // Each response replaces the contents of the local list instead of appending to it, so
            // the list holds only the latest page.
            messages.clear();
            Page<PrivateMessage> pageData = response.getPayload();
            List<PrivateMessage> list = pageData.getList();
            messages.addAll(list);
            // Paging state comes from the server's current and total page numbers, not from the
            // page that was requested.
            handleLoadResultReset(pageData.getCurrentPage(), pageData.getTotalPages(), list);
          }

          @Override
          public void onErrorResponse(InvocationError error) {
            onLoadError(error);
          }
        });
  }

  /**
   * Use this instead of the constructor, so that onCreate finds the user id in the arguments.
   */
  public static PrivateMessageListFragment newInstance(long userId) {

    Bundle args = new Bundle();
    PrivateMessageListFragment fragment = new PrivateMessageListFragment();
    args.putLong(USER_ID_ARG, userId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 根据上下文和列表创建适配器。
   */
  @Override
  protected RecyclerView.Adapter createAdapter(Context context, List<PrivateMessage> list) {
    // The adapter is kept in a field as well as being returned to the base class.
    adapter = new PrivateMessageAdapter(list);
    return adapter;

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      // With no arguments userId keeps its default of 0, and with arguments but no key it becomes
      // -1.
      userId = getArguments().getLong(USER_ID_ARG, -1);
    }

  }


  @Override
  protected void loadData(int page) {
    requestChatRecords(page);
  }
}
