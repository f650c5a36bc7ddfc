/*
 * Final pair of a RequestConstants QUESTION_TYPE value and a Question, both fixed at construction.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Question;
import zenvavik.utils.RequestConstants;

public class QuestionBadgeEvent {
    public final RequestConstants.QUESTION_TYPE type;
    public final Question question;

    public QuestionBadgeEvent(RequestConstants.QUESTION_TYPE type, Question question) {
        this.type = type;
        this.question = question;
    }
}
