/*
 * Immutable holder of one video id, assigned by the constructor.
 */
package cn.com.pelnotor.kanyu.events;

public class VideoShareSuccessEvent {
    public final long videoId;

    public VideoShareSuccessEvent(long videoId) {
        this.videoId = videoId;
    }
}
