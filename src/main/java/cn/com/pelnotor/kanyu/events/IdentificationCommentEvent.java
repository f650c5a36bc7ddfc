/*
 * Immutable holder of one success flag, fixed at construction.
 */
package cn.com.pelnotor.kanyu.events;

public class IdentificationCommentEvent {
    public final boolean success;

    public IdentificationCommentEvent(boolean success) {
        this.success = success;
    }
}
