/*
 * Declares the Retrofit endpoints for teams: creating, reading, updating, listing, joining and
 * leaving a team, setting its topic, and paging through its members and user categories. Services
 * builds this proxy from teamServer, so these relative paths resolve against the team base URL
 * rather than the flower one. Each method returns an AutoLoginCall wrapping a Response of its
 * result type.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.ApplyTeam;
import zenvavik.bean.Page;
import zenvavik.bean.PublishTeamTheme;
import zenvavik.bean.Team;
import zenvavik.bean.TeamUser;
import zenvavik.bean.UserCategories;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

public interface TeamService
{
    @POST("team/create")
    AutoLoginCall<Response<Object>> publishTeam(@Body Team team);

    /**
     * Retrofit rejects a null path value, so the boxed Long teamId here and in the other team-id
     * methods must not be null.
     */
    @GET("team/detail/{id}")
    AutoLoginCall<Response<Team>> getTeamDetail(@Path("id") Long teamId);

    // 获取用户分类列表
    @GET("team/categories/list")
    AutoLoginCall<Response<Page<UserCategories>>> getUserCategories(
            @Query("type") int type, @Query("search") String search,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    // 申请加入团体
    @POST("team/apply/{teamId}")
    AutoLoginCall<Response<ApplyTeam>> applyTeam(@Path("teamId") Long teamId);

    // 设置团体的话题
    @POST("team/topic/set")
    AutoLoginCall<Response<Object>> setPublishTeamTopic(@Body PublishTeamTheme theme);

    // 获取当前用户的团体列表
    @GET("team/user/list")
    AutoLoginCall<Response<Page<Team>>> getCurrentUserTeamList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("search") String search);

    /**
     * Sends the id in the path and the whole Team as the body with PUT, whereas publishTeam sends
     * only the body with POST.
     */
    @PUT("team/update/{teamId}")
    AutoLoginCall<Response<Object>> updateTeam(@Path("teamId") Long teamId, @Body Team team);

    /**
     * Retrofit leaves a null query value out of the URL, so passing a null search drops that
     * parameter entirely.
     */
    @GET("team/list")
    AutoLoginCall<Response<Page<Team>>> getTeamList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("search") String search);

    /**
     * Unlike the other team-id methods, this one takes a primitive long, so the id can never be
     * null.
     */
    @GET("team/categories/member/list/{teamId}")
    AutoLoginCall<Response<Page<UserCategories>>> getCategoriesUserList(
            @Path("teamId") long teamId,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize);

    //获取团体成员
    @GET("team/member/list/{teamId}")
    AutoLoginCall<Response<Page<TeamUser>>> getTeamUsers(
            @Path("teamId") Long teamId,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize);

    //退出团体
    @POST("team/exit/{teamId}")
    AutoLoginCall<Response<Object>> exitTeam(
            @Path("teamId") Long teamId);
}
