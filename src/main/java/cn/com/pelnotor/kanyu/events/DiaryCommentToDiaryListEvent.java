/*
 * Holds a diary id, comment text and a PageType in final fields; unlike the detail variant it
 * keeps the text as a plain String, not a CommentContent.
 */
package cn.com.pelnotor.kanyu.events;

import cn.com.pelnotor.kanyu.presentation.recommend.PageType;

public class DiaryCommentToDiaryListEvent {
    public final long diaryId;
    public final String content;
    public final PageType pageType;

    public DiaryCommentToDiaryListEvent(long diaryId, String content, PageType pageType) {
        this.diaryId = diaryId;
        this.content = content;
        this.pageType = pageType;
    }
}
