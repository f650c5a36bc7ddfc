/*
 * Pages questions found by a tag through the service's find-by-tag call. Only the tag, page and
 * page size vary, and maxId is not sent. setTag changes the tag for the next request.
 */
package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

public class WikiIdentificationModel extends QuestionModel {
    private String  tag;
    public WikiIdentificationModel(String tag) {
        this.tag = tag;
    }

    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {

        return Services.questionService.getFindByTag(2, tag, currentPage, pageSize);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
