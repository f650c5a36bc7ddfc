package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Pages one user's identification list through the service's identify-list call rather than the
 * published list. The list is filtered by the resolved flag fixed at construction.
 */
public class IdentifiedIdentificationModel extends QuestionModel {
    private long userId;
    private boolean includeResolved;

    public IdentifiedIdentificationModel(long userId, boolean includeResolved) {
        this.userId = userId;
        this.includeResolved = includeResolved;
    }

    /**
     * currentPage, pageSize and maxId come from PageableModel.load and go to the service as they
     * are.
     */
    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        return Services.questionService.getMyIdentifyList(userId, currentPage, pageSize, maxId, includeResolved);
    }
}
