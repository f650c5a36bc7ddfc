/*
 * Pages plant identification questions, choosing per request between a keyword search, a list for
 * one plant and the list without a plant id. The resolved flag is passed to each of these calls.
 * Each constructor sets at most one of keyword and plantId.
 */
package cn.com.pelnotor.kanyu.model;

import android.text.TextUtils;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

public class PlantIdentificationModel extends QuestionModel {
    private long plantId;
    private boolean includeResolved;

    public PlantIdentificationModel(Long plantId, boolean includeResolved) {
        this.plantId = plantId;
        this.includeResolved = includeResolved;
    }

    public PlantIdentificationModel(boolean includeResolved) {
        this.includeResolved = includeResolved;
    }
    public PlantIdentificationModel(String keyword, boolean includeResolved) {
        this.keyword = keyword;
        this.includeResolved = includeResolved;
    }

    private String keyword;

    /**
     * Keyword takes precedence: a non-empty keyword searches by keyword whatever plantId holds.
     * Otherwise, a plantId of 0, the default when unset, sends null in place of the id.
     */
    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        if (!TextUtils.isEmpty(keyword) ){
            return Services.questionService.getIdentifyListByKeyword(keyword,currentPage,pageSize,maxId,"photo",includeResolved);
        }
        if (plantId != 0) {
            return Services.questionService.getNewPlantIdentificationList(maxId, currentPage, pageSize, includeResolved, plantId);
        } else {
            return Services.questionService.getNewPlantIdentificationList(maxId, currentPage, pageSize, includeResolved, null);
        }
    }

}
