/*
 * Immutable holder of one video id set at construction.
 */
package cn.com.pelnotor.kanyu.events;

public class LoveVideoEvent {
    public final long videoId;

    public LoveVideoEvent(long videoId) {
        this.videoId = videoId;
    }
}
