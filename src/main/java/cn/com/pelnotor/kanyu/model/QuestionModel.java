/*
 * Fixes the event type for the question lists here: PageableModel's success and error outcomes are
 * both wrapped in QuestionPageModelEvent, so subscribers to that one type get results from every
 * subclass shown.
 */
package cn.com.pelnotor.kanyu.model;

import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;

import compat.http.InvocationError;

import java.util.List;

import zenvavik.bean.Question;

public abstract class QuestionModel extends PageableModel<Question> {
    @Override
    protected Object createSuccessEvent(int modelId, List items, int currentPage, int totalPages, boolean hasMore) {
        return new QuestionPageModelEvent(modelId, items, currentPage, totalPages, hasMore);
    }


    @Override
    public Object createErrorEvent(int modelId, InvocationError error) {
        return new QuestionPageModelEvent(modelId, error);
    }
}
