/*
 * Lets an implementing class hand out its SendDiaryComment instance through getCommentSender.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import cn.com.pelnotor.kanyu.widget.SendDiaryComment;

public interface DiaryCommentSendable {

    SendDiaryComment getCommentSender();
}
