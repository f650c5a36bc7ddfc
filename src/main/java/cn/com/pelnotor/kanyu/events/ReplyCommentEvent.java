/*
 * Final pair of reply text and the long id of a comment.
 */
package cn.com.pelnotor.kanyu.events;

/**
 * 回复评论
 */
public class ReplyCommentEvent {
    public final String content;
    public final long commentId;

    public ReplyCommentEvent(String content, long commentId) {
        this.content = content;
        this.commentId = commentId;
    }
}
