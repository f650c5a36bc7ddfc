/*
 * Pages one team's identification questions. The service call takes only the team id, page and
 * page size, so the maxId cursor is not sent. A new teamId from setTeamId applies from the next
 * request.
 */
package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

public class TeamIdentificationModel extends QuestionModel {
    private long teamId;

    public TeamIdentificationModel(long teamId) {
        this.teamId = teamId;
    }

    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        return Services.questionService.getTeamIdentificationList(teamId, currentPage, pageSize);
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
