/*
 * Holds one MineVideoBottomBean in a final field set by the constructor.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class VideoCommentEvent {
    public final MineVideoBottomBean video;

    public VideoCommentEvent(MineVideoBottomBean video) {
        this.video = video;
    }
}
