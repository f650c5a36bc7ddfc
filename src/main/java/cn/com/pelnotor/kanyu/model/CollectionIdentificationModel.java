/*
 * Pages one user's questions for a collection list. Each page request returns the same
 * published-identification call that the publish model builds, from the user id and the resolved
 * flag given at construction.
 */
package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

public class CollectionIdentificationModel extends QuestionModel {
    private long userId;
    private boolean includeResolved;

    public CollectionIdentificationModel(long userId, boolean includeResolved) {
        this.userId = userId;
        this.includeResolved = includeResolved;
    }

    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        Services.diariesService.getMyFollowQuestion(1, currentPage, pageSize);
        return Services.questionService.getMyPublishIdentifyList(userId, currentPage, pageSize, maxId, includeResolved);
    }

}
