/*
 * Immutable holder of one video id fixed at construction.
 */
package cn.com.pelnotor.kanyu.events;

public class VideoCommentPublishSuccessEvent {
    public final long videoId;

    public VideoCommentPublishSuccessEvent(long videoId) {
        this.videoId = videoId;
    }
}
