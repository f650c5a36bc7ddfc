/*
 * Declares the Retrofit endpoints for notification messages: paged lists per kind, unread counts,
 * marking as viewed, deleting, and reading or writing push and classify settings. The
 * conversation, product, comment, vote, system and at lists each take currentPage, pageSize and
 * maxId and return a Page of NotificationMessage, differing only in path. Settings work as a read
 * and write pair on one path: pushs/config and classify-config are each read by GET and written by
 * POST.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.ClassifyBean;
import zenvavik.bean.Headline;
import zenvavik.bean.NotificationMessage;
import zenvavik.bean.Page;
import zenvavik.bean.PushsBean;
import zenvavik.bean.post.MessageIds;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

public interface MessageService {

    /**
     * Clears every message of one type. type is a String, so a null value is left out of the query
     * by Retrofit.
     */
    @POST("messages/deleteAll")
    AutoLoginCall<Response<Object>> deleteAllNoifiesMessage(@Query("type") String type);

    /**
     * Deletes by explicit ids carried in a MessageIds body, the same body type notifyServerViewed
     * sends.
     */
    @POST("messages/delete")
    AutoLoginCall<Response<Object>> deleteNoifies(@Body MessageIds ids);

    /**
     * Clears the conversation keyed by userId in the path. deleteNoifiesProductMessage narrows the
     * same clear action to one userId and productId pair.
     */
    @POST("messages/conversation/{userId}/clear")
    AutoLoginCall<Response<Object>> deleteNoifiesMessage(@Path("userId") long userId);

    @POST("messages/product-conversations/{userId}/{productId}/clear")
    AutoLoginCall<Response<Object>> deleteNoifiesProductMessage(@Path("userId") long userId, @Path("productId") long productId);

    /**
     * Ordinary conversations are listed here. Product conversations use the
     * messages/product-conversations prefix, which the product clear call shares.
     */
    @GET("messages/conversations")
    AutoLoginCall<Response<Page<NotificationMessage>>> getNotificationMessage(@Query("currentPage") int currentPage,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("maxId") long maxId);
    @GET("messages/product-conversations")
    AutoLoginCall<Response<Page<NotificationMessage>>> getNotificationProductMessage(@Query("currentPage") int currentPage,
                                                                                     @Query("pageSize") int pageSize,
                                                                                     @Query("maxId") long maxId);

    /**
     * PMessageService.markPrivateMessageViewed posts to this same path and adds a userId
     * parameter, so changing the path affects both calls.
     */
    @POST("messages/viewedAll")
    AutoLoginCall<Response<Object>> notifyServerViewedAll(@Query("type") String type,
                                                          @Query("maxId") long maxId);

    /**
     * The comment, vote, system and at feeds follow the same pattern: a path under messages plus
     * identical paging parameters.
     */
    @GET("messages/comment")
    AutoLoginCall<Response<Page<NotificationMessage>>> getNotificationComment(@Query("currentPage") int currentPage,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("maxId") long maxId);

    @GET("messages/vote")
    AutoLoginCall<Response<Page<NotificationMessage>>> getNotificationLaud(@Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("maxId") long maxId);

    @GET("messages/system")
    AutoLoginCall<Response<Page<NotificationMessage>>> getNotificationSystem(@Query("currentPage") int currentPage,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("maxId") long maxId);


    /**
     * maxId is a primitive long, so it is sent on every request, including a value of 0.
     */
    @GET("messages/at")
    AutoLoginCall<Response<Page<NotificationMessage>>> getNotificationAt(@Query("currentPage") int currentPage,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("maxId") long maxId);

    /**
     * 后台头条推送
     * @param currentPage
     * @param pageSize
     */
    @GET("premiums/statistics")
    AutoLoginCall<Response<Page<Headline>>> getHeadLines(@Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取某类消息的未读数
     * @param type 消息类型
     * @param minId 最小的messageID
     */
    @GET("messages/fetchUnViewedCount")
    AutoLoginCall<Response<Long>> getUnViewedMessageCount(@Query("type") String type, @Query("minId") long minId);

    /**
     * 获取未读消息数
     */
    @GET("messages/fetchUnViewedCount")
    AutoLoginCall<Response<Long>> getAllUnViewedMessageCount();

    /**
     * 根据评论  点赞 小博士 私信的最小ID获取各自的未读数
     * @param commentMinID
     * @param voteMinID
     * @param systemMinID
     * @param privateMinID
     */
    @GET("messages/all/fetchUnViewedCount")
    AutoLoginCall<Response<List<Long>>> getAllUnViewedMessageCount(@Query("commentMinId") long commentMinID,
                                                                         @Query("voteMinId") long voteMinID,
                                                                         @Query("sysMinId") long systemMinID,
                                                                         @Query("privateMinId") long privateMinID);

    /**
     * 通知服务器消息已读
     * @param messageIds
     * @param unRead
     */
    @POST("messages/viewed")
    AutoLoginCall<Response<Integer>> notifyServerViewed(@Body MessageIds messageIds,
                                                        @Query("fetchUnViewedCount") boolean unRead);


    /**
     * 获取后台推送配置
     */
    @GET("pushs/config")
    AutoLoginCall<Response<PushsBean>> getPushBean();
    /**
     * Writes a PushsBean to the same path getPushBean reads from; only the verb differs.
     */
    @POST("pushs/config")
    AutoLoginCall<Response<Object>> settingPush(@Body PushsBean pushsBean);

    /**
     * 图像识别开关
     */
    @GET("classify-config")
    AutoLoginCall<Response<ClassifyBean>> getClassifyBean();
    /**
     * Writes a ClassifyBean to the path getClassifyBean reads, again told apart only by POST
     * versus GET.
     */
    @POST("classify-config")
    AutoLoginCall<Response<Object>> settingClassify(@Body ClassifyBean classifyBean);

}
