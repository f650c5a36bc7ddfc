/*
 * Holds a diary id, a comment id, the comment text wrapped in a new CommentContent, and a PageType
 * from the recommend presentation package; all four fields are final and set only by the
 * constructor.
 */
package cn.com.pelnotor.kanyu.events;

import cn.com.pelnotor.kanyu.presentation.recommend.PageType;

import zenvavik.bean.post.CommentContent;

public class CommentToDiaryListEvent {
    public final long diaryId;
    public final long commentId;
    public final CommentContent content;
    public final PageType pageType;

    public CommentToDiaryListEvent(long diaryId, long commentId, String content, PageType pageType) {
        this.diaryId = diaryId;
        this.commentId = commentId;
        // The String parameter becomes a CommentContent here, so the field type differs from the
        // constructor argument.
        this.content = new CommentContent(content);
        this.pageType = pageType;
    }
}
