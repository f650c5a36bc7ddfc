/*
 * Lists one user's published identification questions. For each page request, it builds the
 * question service call from the user id and the resolved flag fixed at construction.
 */
package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

public class CategoriesIdentificationModel extends QuestionModel {
    private long userId;
    private boolean includeResolved;

    public CategoriesIdentificationModel(long userId, boolean includeResolved) {
        this.userId = userId;
        this.includeResolved = includeResolved;
    }

    /**
     * The paging arguments, including the maxId cursor, reach the service unchanged.
     */
    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        return Services.questionService.getMyPublishIdentifyList(userId, currentPage, pageSize, maxId, includeResolved);
    }
}
