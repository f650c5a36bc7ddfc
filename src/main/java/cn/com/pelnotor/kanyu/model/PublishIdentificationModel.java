/*
 * Pages the questions a user has published for identification. Each request passes the user id,
 * the paging arguments and the resolved flag fixed at construction to the question service.
 */
package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

public class PublishIdentificationModel extends QuestionModel {
    private long userId;
    private boolean includeResolved;

    public PublishIdentificationModel(long userId, boolean includeResolved) {
        this.userId = userId;
        this.includeResolved = includeResolved;
    }

    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        return Services.questionService.getMyPublishIdentifyList(userId, currentPage, pageSize, maxId, includeResolved);
    }
}
