/*
 * Immutable pair of a video id and a collected flag for that video.
 */
package cn.com.pelnotor.kanyu.events;

public class VideoCollectionEvent {
    public final long videoId;
    public final boolean collected;

    public VideoCollectionEvent(long videoId, boolean collected) {
        this.videoId = videoId;
        this.collected = collected;
    }
}
