/*
 * Holds one Comment reference in a final field set by the constructor.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Comment;

public class VideoDeleteCommentEvent {
    public final Comment comment;

    public VideoDeleteCommentEvent(Comment comment, int index) {
        this.comment = comment;
    }
}
