/*
 * Narrows the page event to questions. QuestionModel posts it, so subscribers can pick out
 * question list results by type and by model id.
 */
package cn.com.pelnotor.kanyu.model.events;

import compat.http.InvocationError;

import java.util.List;

import zenvavik.bean.Question;

public class QuestionPageModelEvent extends PageModelEvent<Question> {
    public QuestionPageModelEvent(int modelId, List<Question> items, int currentPage, int totalPages, boolean hasMore) {
        super(modelId, items, currentPage, totalPages, hasMore);
    }

    public QuestionPageModelEvent(int modelId, InvocationError error) {
        super(modelId, error);
    }
}
