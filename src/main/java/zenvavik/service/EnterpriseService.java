/*
 * Declares the Retrofit endpoints for organisations: paged and filtered lists, search, categories,
 * detail, votes, comments, publishing, editing and deletion. Retrofit builds each request from the
 * annotations. @Path values fill the URL template, @Query values go into the query string, and
 * @Body objects are serialized as the request body. Publishing and editing come in two parallel
 * shapes: the rich form carries an EnterprisePublish and returns a Long, while the struct form
 * carries a NewEnterprise and returns a String.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Categories;
import zenvavik.bean.Comment;
import zenvavik.bean.Enterprise;
import zenvavik.bean.EnterpriseDetail;
import zenvavik.bean.NewEnterprise;
import zenvavik.bean.OrgSearch;
import zenvavik.bean.Page;
import zenvavik.bean.post.ArticleComment;
import zenvavik.bean.post.EnterprisePublish;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 组织领域请求接口类
 */
public interface EnterpriseService {

    /**
     * Shares the relative path orgs with publishEnterprise, and only the verb differs (GET here,
     * POST there), so moving one path does not move the other.
     */
    @GET("orgs")
    AutoLoginCall<Response<Page<Enterprise>>> getEnterprise(
            @Query("currentPage") int page,
            @Query("pageSize") int pageSize);

    /**
     * Overload against orgs/apps: category is a boxed Integer, so a caller may pass null and
     * Retrofit then leaves that parameter out, while the int paging values are sent on every call.
     */
    @GET("orgs/apps")
    AutoLoginCall<Response<Page<Enterprise>>> getEnterprise(
            @Query("filter") String filter,
            @Query("category") Integer category,
            @Query("currentPage") int page,
            @Query("pageSize") int pageSize);

    @GET("orgs/categories")
    AutoLoginCall<Response<List<Categories>>> getCategories(@Query("thumbnail") int thumbnail);

    @GET("orgs/{id}/detail")
    AutoLoginCall<Response<EnterpriseDetail>> getEnterpriseDetail(@Path("id") long id);

    @GET("orgs/user")
    AutoLoginCall<Response<Page<Enterprise>>> getMyEnterprise(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize);

    /**
     * The user is named in the path, unlike getMyEnterprise. Because id is a boxed Long, Retrofit
     * rejects a null value when it builds the request.
     */
    @GET("orgs/user/{id}")
    AutoLoginCall<Response<Page<Enterprise>>> getOtherEnterprise(
            @Path("id") Long id,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize);


    /**
     * Both vote calls return a Long and differ only in the last path segment, up or delete.
     */
    @POST("orgs/{id}/vote/up")
    AutoLoginCall<Response<Long>> voteEnterprise(@Path("id") long id);

    @POST("orgs/{id}/vote/delete")
    AutoLoginCall<Response<Long>> voteDeleteEnterprise(@Path("id") long id);

    /**
     * The primitive long maxId cannot be null, so it is sent alongside currentPage on every
     * request.
     */
    @GET("orgs/{id}/comments")
    AutoLoginCall<Response<Page<Comment>>> getOrgsCommentList(@Path("id") long orgs_id,
                                                              @Query("currentPage") int page,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("maxId") long maxId);

    @POST("orgs/{id}/comment")
    AutoLoginCall<Response<Long>> publishEnterpriseComment(
            @Path("id") Long id,
            @Body ArticleComment comment);


    /**
     * Returns the type that updateOldEnterprise accepts, so the loaded object can be edited and
     * sent back for the same id.
     */
    @GET("orgs/{id}/rich/app/edit")
    AutoLoginCall<Response<EnterprisePublish>> getOldEnterpriseEdit(@Path("id") long id);

    /**
     * Struct counterpart: the NewEnterprise returned here is the body updateNewEnterprise takes.
     */
    @GET("orgs/{id}/struct/app/edit")
    AutoLoginCall<Response<NewEnterprise>> getNewEnterpriseEdit(@Path("id") long id);

    @PUT("orgs/{id}/rich/app/update")
    AutoLoginCall<Response<Long>> updateOldEnterprise(@Path("id") long id,
                                                     @Body EnterprisePublish enterprisePublish);

    @PUT("orgs/{id}/struct/app/update")
    AutoLoginCall<Response<String>> updateNewEnterprise(@Path("id") long id,
                                                     @Body NewEnterprise newEnterprise);

    @POST("orgs")
    AutoLoginCall<Response<Long>> publishEnterprise(@Body EnterprisePublish enterprisePublish);

    @POST("orgs/struct")
    AutoLoginCall<Response<String>> publishNewEnterprise(@Body NewEnterprise newEnterprise);


    /**
     * The keyword goes out as the query parameter named query, which Retrofit URL-encodes, so
     * spaces or non-ASCII text need no escaping.
     */
    @GET("search/organization")
    AutoLoginCall<Response<Page<Enterprise>>> getSearchEnterprise(
            @Query("query") String keyword,
            @Query("currentPage") int page,
            @Query("pageSize") int pageSize);


    /**
     * Deletion is a POST to a delete sub-path rather than an HTTP DELETE, and the payload is typed
     * as plain Object.
     */
    @POST("orgs/{id}/delete")
    AutoLoginCall<Response<Object>> deleteOrgs(@Path("id") long id);



    /**
     * 产品搜索热词条
     *
     * @param keyword     搜索内容
     * @param currentPage 当前页
     * @param pageSize    每页条数
     * @param maxId       最大ID
     */
    @GET("search/hots?domain=product")
    AutoLoginCall<Response<Page<OrgSearch>>> searchProductHot(@Query("query") String keyword,
                                                    @Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("maxId") long maxId);

    /**
     * 搜索组织的Hot
     *
     * @param keyword
     * @param currentPage
     * @param pageSize
     * @param maxId
     */
    @GET("search/hots?domain=org")
    AutoLoginCall<Response<Page<OrgSearch>>> searchOrgHot(@Query("query") String keyword,
                                                    @Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("maxId") long maxId);
}
