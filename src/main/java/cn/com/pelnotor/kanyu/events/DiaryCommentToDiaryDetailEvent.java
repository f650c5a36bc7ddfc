/*
 * Holds a diary id and comment text in final fields; the constructor wraps the text in a new
 * CommentContent rather than keeping the string.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.post.CommentContent;

public class DiaryCommentToDiaryDetailEvent {
    public final long diaryId;
    public final CommentContent content;

    public DiaryCommentToDiaryDetailEvent(long diaryId, String content) {
        this.diaryId = diaryId;
        this.content = new CommentContent(content);
    }
}
