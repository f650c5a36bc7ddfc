/*
 * Immutable holder of one refresh flag fixed at construction.
 */
package cn.com.pelnotor.kanyu.events;

/**
 * 返回话题是否需要刷新
 */
public class TopicRefreshEvent {
    public final boolean refresh;

    public TopicRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
