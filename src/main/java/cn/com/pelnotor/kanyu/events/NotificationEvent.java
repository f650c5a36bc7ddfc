/*
 * Describes a notification by its TYPE_NOTIFICATION type and a target id, with optional sub and
 * extra ids chosen by which of the three constructors is called.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.utils.RequestConstants;

public class NotificationEvent {
    public final RequestConstants.TYPE_NOTIFICATION type;
    public final long targetId;
    public final long subId;
    /**
     * Only non-final field: set by the four-argument constructor, otherwise left at 0 and writable
     * later.
     */
    public long extraId;

    /**
     * Two-argument form sets subId to 0 and leaves extraId at its default 0.
     */
    public NotificationEvent(RequestConstants.TYPE_NOTIFICATION type, long targetId) {
        this.type = type;
        this.targetId = targetId;
        this.subId = 0;
    }

    public NotificationEvent(RequestConstants.TYPE_NOTIFICATION type, long targetId, long subId) {
        this.type = type;
        this.targetId = targetId;
        this.subId = subId;
    }

    public NotificationEvent(RequestConstants.TYPE_NOTIFICATION type, long targetId, long subId, long extraId) {
        this.type = type;
        this.targetId = targetId;
        this.subId = subId;
        this.extraId = extraId;
    }
}
