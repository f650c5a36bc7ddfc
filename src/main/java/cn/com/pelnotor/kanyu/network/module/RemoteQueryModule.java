/*
 * Polls the server for unread message counts and broadcasts them on the default EventBus, so any
 * subscriber can update its badge without holding this class. A lazily created singleton keeps
 * lastUnreadCount between polls, and updateUnreadBadge compares each new total against it to flag
 * growth. Unforced polls are rate-limited through the shared static
 * ServiceTimerManager.lastPollTime, and both queries are skipped when no account is signed in.
 * Network errors are dropped silently, so a failed poll leaves the last posted counts as they
 * were.
 */
package cn.com.pelnotor.kanyu.network.module;

import java.util.List;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.events.NotificationEvent;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import zenvavik.service.Services;
import zenvavik.utils.RequestConstants;

/**
 * Asks the server how many messages the signed-in user has not seen, and posts the counts:
 * the total as a NotificationCenterEvent for the badge, each kind as a NotificationEvent.
 */
public class RemoteQueryModule {
    /**
     * Created on the first getInstance call; that method is synchronized, so two threads cannot
     * create two instances.
     */
    private static RemoteQueryModule instance;

    /**
     * Total from the previous successful poll; it starts at 0, so the first non-zero total counts
     * as growth.
     */
    private long lastUnreadCount;

    private RemoteQueryModule() {
    }

    public static synchronized RemoteQueryModule getInstance() {
        if (instance == null) {
            instance = new RemoteQueryModule();
        }
        return instance;
    }

    /**
     * Fetches the total unread count and posts it for the badge; the badge breathes when the
     * count has grown. Without force this happens at most once per ServiceTimerManager period.
     */
    public void updateUnreadBadge(boolean force) {
        if (!AccountCenter.getInstance().isLoggedIn()) {
            return;
        }
        // force skips only the time limit, never the sign-in check.
        if (!force && !ServiceTimerManager.isTimedOut(ServiceTimerManager.lastPollTime)) {
            return;
        }
        // The time is stamped before the request is sent, so even a failed request holds off the
        // next unforced poll.
        ServiceTimerManager.lastPollTime = System.currentTimeMillis();
        Services.messageService.getAllUnViewedMessageCount().enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // A null payload is treated as zero, which also resets lastUnreadCount, so the
                // next non-zero total counts as growth.
                long count = response.getPayload() != null ? response.getPayload() : 0;
                // For example a last total of 3 and a new total of 5 gives grown true; a new total
                // of 3 or 2 gives false, and the stored total becomes the new one.
                boolean grown = count > lastUnreadCount;
                lastUnreadCount = count;
                EventBus.getDefault().post(new NotificationCenterEvent(count, grown));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    /**
     * Fetches the unread counts of comments, votes, system messages and private messages, each
     * newer than the last one viewed, and posts one NotificationEvent per kind with its count.
     */
    public void postUnreadByType() {
        if (!AccountCenter.getInstance().isLoggedIn()) {
            return;
        }
        // Each viewed id marks where the user last looked in that kind, and the server counts only
        // messages newer than it.
        DataCenter dataCenter = DataCenter.getInstance();
        Services.messageService.getAllUnViewedMessageCount(
                dataCenter.getNotificationCommentViewedId(),
                dataCenter.getNotificationLaudViewedId(),
                dataCenter.getNotificationSystemViewedId(),
                dataCenter.getNotificationChatViewedId())
                .enqueue(new ListenerCallback<Response<List<Long>>>() {
                    @Override
                    public void onResponse(Response<List<Long>> response) {
                        List<Long> counts = response.getPayload();
                        if (counts == null) {
                            return;
                        }
                        // This order must match the order of the viewed ids sent above, since
                        // counts are matched to types by position.
                        RequestConstants.TYPE_NOTIFICATION[] types = {
                                RequestConstants.TYPE_NOTIFICATION.COMMENT,
                                RequestConstants.TYPE_NOTIFICATION.LAUD,
                                RequestConstants.TYPE_NOTIFICATION.SYSTEM,
                                RequestConstants.TYPE_NOTIFICATION.PRIVATE};
                        // If the server returns fewer than four counts, only the first ones are
                        // posted; any extra counts are ignored.
                        for (int i = 0; i < types.length && i < counts.size(); i++) {
                            EventBus.getDefault().post(new NotificationEvent(types[i], counts.get(i)));
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                    }
                });
    }
}
