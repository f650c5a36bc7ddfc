/*
 * Final holder of one MineVideoBottomBean, same shape as the other single-video events here.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class VideoCommentPanelClickEvent {
    public final MineVideoBottomBean video;

    public VideoCommentPanelClickEvent(MineVideoBottomBean video) {
        this.video = video;
    }
}
