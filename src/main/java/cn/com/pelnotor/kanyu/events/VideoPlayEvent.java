/*
 * Final pair of a video id and a MineVideoBottomBean; the constructor stores both as passed, with
 * no check that they match.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class VideoPlayEvent {
    public final long videoId;
    public final MineVideoBottomBean video;

    public VideoPlayEvent(long videoId, MineVideoBottomBean video) {
        this.videoId = videoId;
        this.video = video;
    }
}
