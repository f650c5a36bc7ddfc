/*
 * Immutable pair of a HANDLER change kind and the long activity id it applies to.
 */
package cn.com.pelnotor.kanyu.events;

public class ArticleActivityEvent {
    public final HANDLER handler;
    public final long activityId;

    public ArticleActivityEvent(HANDLER handler, long activityId) {
        this.handler = handler;
        this.activityId = activityId;
    }
}
