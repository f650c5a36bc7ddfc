/*
 * Carries one refreshing flag; the false initializer is always overwritten by the constructor.
 */
package cn.com.pelnotor.kanyu.events;

public class NotificationRefreshEvent {
    public boolean refreshing = false;

    public NotificationRefreshEvent(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
