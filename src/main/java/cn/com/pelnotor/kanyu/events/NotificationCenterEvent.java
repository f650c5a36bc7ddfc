/*
 * Immutable pair of a notification id and its read flag.
 */
package cn.com.pelnotor.kanyu.events;

public class NotificationCenterEvent {
    public final long notificationId;
    public final boolean read;

    public NotificationCenterEvent(long notificationId, boolean read) {
        this.notificationId = notificationId;
        this.read = read;
    }
}
