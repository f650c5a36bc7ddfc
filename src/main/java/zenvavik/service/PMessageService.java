package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.PrivateMessage;
import zenvavik.bean.SendMessage;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <pre>
 * 私信接口
 */

public interface PMessageService {
    /**
     * 发送消息
     */
    @POST("messages/send/private")
    AutoLoginCall<Response<Long>> sendMessage(@Body SendMessage bean);

    /**
     * 私信群组消息含用户信息
     */
    @GET("messages/conversation/{id}")
    AutoLoginCall<Response<Page<PrivateMessage>>> getChatRecord(
            @Path("id") long id,
            @Query("currentPage") int page,
            @Query("pageSize") int pageSize);

    /**
     * 将用户全部私信标记为已读
     */

    @POST("messages/viewedAll")
    AutoLoginCall<Response<Long>> markPrivateMessageViewed(@Query("type") String type,
                                                           @Query("userId") String id,
                                                           @Query("maxId") long ids);

    /**
     * 商品私信
     * @param bean
     */
    @POST("messages/send/product-chat")
    AutoLoginCall<Response<Long>> sendProductMessage(@Body SendMessage bean);

    /**
     * 商品私信的已读
     * @param targetId
     * @param productId
     */
    @POST("messages/product-conversations/{userId}/{productId}/viewed")
    AutoLoginCall<Response<Boolean >> markProductPrivateMessageViewed(
            @Path("userId") long targetId,
            @Path("productId") long productId);


    /**
     * 商品 用户私信消息
     * @param id
     * @param productId
     * @param page
     * @param pageSize
     */
    @GET("messages/product-conversations/{id}/{productId}")
    AutoLoginCall<Response<Page<PrivateMessage>>> getProductChatRecord(
            @Path("id") long id,
            @Path("productId") long productId,
            @Query("currentPage") int page,
            @Query("pageSize") int pageSize);

}
