/*
 * Immutable holder of one int seek position set at construction.
 */
package cn.com.pelnotor.kanyu.events;

public class VideoPlaySeekEvent {
    public final int position;

    public VideoPlaySeekEvent(int position) {
        this.position = position;
    }
}
