/*
 * Final holder of a single MineVideoBottomBean reference, assigned once by the constructor.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class VideoRequestResumeEvent {
    public final MineVideoBottomBean video;

    public VideoRequestResumeEvent(MineVideoBottomBean video) {
        this.video = video;
    }
}
