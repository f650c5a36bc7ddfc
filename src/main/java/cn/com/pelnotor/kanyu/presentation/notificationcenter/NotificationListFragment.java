/*
 * Loads one kind of notification a page at a time, choosing the message service call from type.
 * type comes from the arguments, or from saved state when the fragment is restored. The first page
 * of a load fixes maxId to the newest id and marks the kind as viewed, both locally in DataCenter
 * and on the server. Through EventBus, chat screens can mark a single conversation as read, and a
 * refresh event reloads the list from page 0. confirmDeleteAll asks before deleting every message
 * of the kind on the server, and the list is cleared only after the server succeeds.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.NotificationEvent;
import cn.com.pelnotor.kanyu.events.NotificationRefreshEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.NotificationMessage;
import zenvavik.bean.Page;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants.TYPE_NOTIFICATION;

import retrofit.Call;

/**
 * Paged list of one kind of notification (comments, votes, @, private or product chats, system),
 * chosen by type. Showing the first page marks the kind as viewed.
 */
public class NotificationListFragment extends BasePageableFragment<NotificationMessage> {

    private static final String KEY_PREFIX = NotificationListFragment.class.getName();
    private static final String KEY_TYPE = KEY_PREFIX + ".TYPE";
    /**
     * Passed to trackCall to name this fragment's requests.
     */
    private static final String KEY_CALL_NAME = KEY_PREFIX + ".CALL_NAME";

    /**
     * Marks a bundle that this fragment wrote itself, so onCreate knows it can read type from it.
     */
    private static final String KEY_SAVE_STATE = KEY_PREFIX + ".SAVE_STATE";

    private static final int PAGE_SIZE = 20;

    private TYPE_NOTIFICATION type;
    /**
     * Id of the newest message of the first page; later pages ask for messages up to it, so new
     * arrivals don't shift the pages.
     */
    private long maxId = 0;

    public static NotificationListFragment newInstance(TYPE_NOTIFICATION type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        NotificationListFragment fragment = new NotificationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public TYPE_NOTIFICATION getType() {
        return type;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<NotificationMessage> items) {
        setListBackgroundColor(Color.WHITE);
        // The adapter gets the base's list and the type, so rows can be shown differently for each
        // kind.
        return new NotificationAdapter(items, type, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // Saved state wins over the arguments; if neither holds a type, type stays null and
        // loadData never requests.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_SAVE_STATE, false)) {
            type = (TYPE_NOTIFICATION) savedInstanceState.getSerializable(KEY_TYPE);
        } else if (getArguments() != null) {
            type = (TYPE_NOTIFICATION) getArguments().getSerializable(KEY_TYPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SAVE_STATE, true);
        outState.putSerializable(KEY_TYPE, type);
    }

    private Call<Response<Page<NotificationMessage>>> createCall(int page) {
        // Every kind sends the same page, size and maxId; SYSTEM and any kind not listed fall to
        // the system call.
        switch (type) {
            case AT:
                return Services.messageService.getNotificationAt(page, PAGE_SIZE, maxId);
            case COMMENT:
                return Services.messageService.getNotificationComment(page, PAGE_SIZE, maxId);
            case LAUD:
                return Services.messageService.getNotificationLaud(page, PAGE_SIZE, maxId);
            case PRIVATE:
                return Services.messageService.getNotificationMessage(page, PAGE_SIZE, maxId);
            case PRODUCT:
                return Services.messageService.getNotificationProductMessage(page, PAGE_SIZE, maxId);
            default:
                return Services.messageService.getNotificationSystem(page, PAGE_SIZE, maxId);
        }
    }

    @Override
    protected void loadData(final int page) {
        if (type == null)
            return;
        // Reloading from the top drops the old bound, so page 0 goes out with 0 and sets a new
        // maxId from its reply.
        if (page == 0) {
            maxId = 0;
        }
        Call<Response<Page<NotificationMessage>>> call = createCall(page);
        call.enqueue(new ListenerCallback<Response<Page<NotificationMessage>>>() {
            @Override
            public void onResponse(Response<Page<NotificationMessage>> response) {
                Page<NotificationMessage> payload = response.getPayload();
                List<NotificationMessage> list = payload.getList();
                // Only a non-empty first page moves maxId. For example, if its top message has id
                // 905, pages 1 and on are requested with 905 and the kind is marked viewed up to
                // 905. An empty first page leaves maxId at 0 and marks nothing.
                if (payload.getCurrentPage() == 0 && list != null && !list.isEmpty()) {
                    maxId = list.get(0).getId();
                    markViewed(maxId);
                }
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), list);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NotificationListFragment.this.onLoadError(error);
            }
        });
        trackCall(KEY_CALL_NAME, call);
    }

    /**
     * Keeps the newest id shown as the last one viewed and tells the server. Chats are marked
     * viewed one by one when they are opened, so only their viewed id is kept.
     */
    private void markViewed(long newestId) {
        DataCenter dataCenter = DataCenter.getInstance();
        // LAUD and all kinds besides PRIVATE and PRODUCT store the id and then tell the server.
        // PRIVATE only stores its chat id, and PRODUCT stores nothing; both return before any
        // server call.
        switch (type) {
            case LAUD:
                dataCenter.setNotificationLaudViewedId(newestId);
                break;
            case PRIVATE:
                dataCenter.setNotificationChatViewedId(newestId);
                return;
            case PRODUCT:
                return;
            default:
                dataCenter.setNotificationViewedId(type, newestId);
                break;
        }
        Services.messageService.notifyServerViewedAll(type.getContent(), newestId)
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        // On success a NotificationEvent of this kind built with 0 is posted for
                        // subscribers such as the tab dots. A failure is ignored, and the id
                        // stored locally is kept.
                        EventBus.getDefault().post(new NotificationEvent(type, 0));
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                    }
                });
    }

    /**
     * A chat screen reports its unread count with the other user's id (and the product's id for
     * product chats): that conversation is shown as read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NotificationEvent event) {
        // Events for another kind, or with a subId of 0 such as the one markViewed posts, are
        // ignored here.
        if (event.type != type || event.subId == 0) {
            return;
        }
        List<NotificationMessage> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            NotificationMessage message = items.get(i);
            // Product chats match on both the chat partner and the product: an event with subId 42
            // and extraId 7 marks only rows whose chat target is 42 and whose product is 7. Other
            // kinds match on targetId alone. The loop does not stop at the first match, so every
            // matching row is marked.
            boolean same = type == TYPE_NOTIFICATION.PRODUCT
                    ? message.getChatTargetId() == event.subId && message.getProductId() == event.extraId
                    : message.getTargetId() == event.subId;
            if (same) {
                message.setViewed(1);
                notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NotificationRefreshEvent event) {
        // Only reloads while the list view exists; loadPage(0) goes through loadData(0), which
        // also resets maxId.
        if (event.refreshing && recyclerView != null) {
            loadPage(0);
        }
    }

    /**
     * Asks before deleting every message of this kind; the list is emptied once the server has
     * done it.
     */
    public void confirmDeleteAll() {
        // Nothing is asked when the type is unknown, the fragment is detached or the list is
        // already empty.
        if (type == null || getContext() == null || getItems().isEmpty()) {
            return;
        }
        DialogUtils.showConfirmDialog(getContext(), "", getString(R.string.dialog_notification_delete_content),
                getString(R.string.dialog_ok), getString(R.string.dialog_cancel), R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Of the two listeners passed, only this second one acts; the first does
                        // nothing.
                        deleteAll();
                    }
                }, true);
    }

    private void deleteAll() {
        Services.messageService.deleteAllNoifiesMessage(type.getContent())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        // The list is emptied only after the server confirms the deletion. On
                        // failure the error goes to NetWorkErrorUtils and the rows stay.
                        clearData();
                        showEmptyState();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }
}
