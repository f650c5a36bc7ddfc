/*
 * Final wrapper around one MineVideoBottomBean, stored exactly as passed in.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class VideoRequestPauseResumeEvent {
    public final MineVideoBottomBean video;

    public VideoRequestPauseResumeEvent(MineVideoBottomBean video) {
        this.video = video;
    }
}
