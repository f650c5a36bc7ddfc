/*
 * Declares the Retrofit interface for scenic spots: paged and keyword-filtered listing, detail by
 * id, per-spot comments and pictures, voting on pictures and posting a comment. Spot and picture
 * ids travel as @Path values, and paged calls take currentPage, pageSize and maxId.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.bean.Scenic;
import zenvavik.bean.ScenicDetail;
import zenvavik.bean.ScenicKeyword;
import zenvavik.bean.ScenicPicture;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 景点相关的服务类
 */
public interface ScenicService {

    /**
     * Every argument is a query parameter. The Strings position, filter and deviceType are omitted
     * by Retrofit when null, while currentPage, pageSize and maxId are primitives and are always
     * sent.
     */
    @GET("sceneries")
    AutoLoginCall<Response<Page<Scenic>>> getScenicList(@Query("position") String position,
                                                        @Query("filter") String filter,
                                                        @Query("deviceType") String type,
                                                        @Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("maxId") long maxId);

    /**
     * Returns keyword matches for the filter text as a plain List, not a Page.
     */
    @GET("sceneries/filter/keywords")
    AutoLoginCall<Response<List<ScenicKeyword>>> queryScenic(@Query("filter") String filter);

    /**
     * The id fills the path, and the result is a ScenicDetail rather than the Scenic used in list
     * pages.
     */
    @GET("sceneries/{id}")
    AutoLoginCall<Response<ScenicDetail>> getScenicDetail(@Path("id") long scenicId);

    //取消赞
    @POST("pictureScenery/{id}/vote/delete")
    AutoLoginCall<Response<Object>> deleteVote(@Path("id") long photoId);

    //赞
    @POST("pictureScenery/{id}/vote/up")
    AutoLoginCall<Response<Object>> upVote(@Path("id") long photoId);

    //获取评论
    @GET("sceneries/{id}/comments")
    AutoLoginCall<Response<Page<Comment>>> getScenicComments(@Path("id") long scenicId,
                                                             @Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("maxId") long maxId);

    //获取图片
    @GET("sceneries/{id}/pictures")
    AutoLoginCall<Response<Page<ScenicPicture>>> getPictures(@Path("id") long scenicId,
                                                             @Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("maxId") long maxId);

    /**
     * 发布评论
     *
     * @return
     */

    @POST("sceneries/{id}/comment")
    AutoLoginCall<Response<Object>> postComment(
            @Path(value = "id") long id,
            @Body Comment comment

    );

}
