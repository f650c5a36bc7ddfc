/*
 * Holds a diary id, a comment id and the comment text in final fields; the constructor wraps the
 * raw string in a new CommentContent instead of storing it directly.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.post.CommentContent;

public class CommentToDiaryDetailEvent {
    public final long diaryId;
    public final long commentId;
    public final CommentContent content;

    public CommentToDiaryDetailEvent(long diaryId, long commentId, String content) {
        this.diaryId = diaryId;
        this.commentId = commentId;
        this.content = new CommentContent(content);
    }
}
