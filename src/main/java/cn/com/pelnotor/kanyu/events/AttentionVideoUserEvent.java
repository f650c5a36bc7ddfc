/*
 * Immutable holder of a single user id, fixed once at construction.
 */
package cn.com.pelnotor.kanyu.events;

public class AttentionVideoUserEvent {
    public final long userId;

    public AttentionVideoUserEvent(long userId){
        this.userId=userId;
    }
}
