/*
 * Declares the Retrofit endpoints for the current user's bank card and real-name verification, and
 * for product comments, message counts and votes. Each method is only a declaration that returns
 * an AutoLoginCall over a typed Response, and the methods share no state.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Banks;
import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.bean.RealName;
import zenvavik.bean.Voter;
import zenvavik.bean.post.CommentContent;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * getProductComments and getProductVoters send currentPage, pageSize and maxId together. Because
 * maxId is a primitive long, it is always present in the query. updateUserBanks posts a Banks
 * object and reads back the same type.
 */
public interface YProductsService {

    /**
     * 拉取当前用户的银行卡信息
     */
    @GET("users/bank")
    AutoLoginCall<Response<Banks>> getUserBanks();

    /**
     * 更新银行卡信息，请求参数和返回结果和拉取的一模一样
     */
    @POST("users/bank")
    AutoLoginCall<Response<Banks>> updateUserBanks(@Body Banks body);


    /**
     * 提交认证信息
     */
    @POST("users/realName/verify")
    AutoLoginCall<Response<RealName>> postRealName(@Body RealName body);

    /**
     * 得到商品下面的评论
     */
    @GET("comments/product/{id}/top-comments")
    AutoLoginCall<Response<Page<Comment>>> getProductComments(@Path("id") long productId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * 百科  售卖接口
     * 商品消息数
     */
    @GET("messages/100/{productId}")
    AutoLoginCall<Response<Integer>> getProductMessageCount(@Path("productId") long productId);


    /**
     * 百科售卖接口
     * 发表评论
     */
    @POST("comments/product/{id}")
    AutoLoginCall<Response<Long>> publishProductComment(@Path("id") long productId, @Body CommentContent content);


    /**
     * 获取商品点赞列表
     */
    @GET("goods/products/{id}/votes")
    AutoLoginCall<Response<Page<Voter>>> getProductVoters(@Path("id") long pid, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * 百科  售卖接口
     * 售卖商品点赞
     */
    @POST("goods/products/{id}/vote/up")
    AutoLoginCall<Response<String>> publishVoteToProduct(@Path("id") long productId);

}
