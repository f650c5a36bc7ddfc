/*
 * Declares the user endpoints on the flower server: login by SMS code, QQ, WeChat or device id,
 * token refresh and account binding, plus profile, follow relations, blacklists, coins and
 * rewards, rankings, uploaded pictures and push settings. Most methods return AutoLoginCall. The
 * SMS code request, the SMS, QQ and WeChat logins, refreshLogin and the three bind calls return a
 * plain Retrofit Call instead, so they are not wrapped in AutoLoginCall. Most paged lists take
 * currentPage and pageSize, and several add maxId. getUserCategories takes only pageSize, with
 * avatar and filter queries instead of a page number.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.AllocationCoin;
import zenvavik.bean.FollowerViewed;
import zenvavik.bean.FollowsOrFensiBean;
import zenvavik.bean.GiveCoin;
import zenvavik.bean.IdentifyRecord;
import zenvavik.bean.MyPlantPhoto;
import zenvavik.bean.Page;
import zenvavik.bean.PushConfig;
import zenvavik.bean.SpeciesRanking;
import zenvavik.bean.UserBindStatus;
import zenvavik.bean.UserBlackList;
import zenvavik.bean.UserCategories;
import zenvavik.bean.UserCenter;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.UserHistory;
import zenvavik.bean.UserIdentityInfo;
import zenvavik.bean.UserRanking;
import zenvavik.bean.post.BaseUserInfo;
import zenvavik.bean.post.LoginDeviceId;
import zenvavik.bean.post.LoginQQ;
import zenvavik.bean.post.LoginSms;
import zenvavik.bean.post.LoginWX;
import zenvavik.bean.post.RewardBody;
import zenvavik.bean.post.SendSms;
import zenvavik.bean.post.UserCloseBodyBean;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/** 与用户相关操作 */
public interface UserService
{
    /** 发送手机验证码 */
    @POST("sms/verify")
    Call<Response<String>> getVerifyCode(@Body SendSms smsCond);

    /** 根据验证码登录 */
    @POST("users/sms")
    Call<Response<UserIdentityInfo>> loginBySms(@Body LoginSms cond);

    /** 使用QQ账户登陆 */
    @POST("users/qq")
    Call<Response<UserIdentityInfo>> loginByQQ(@Body LoginQQ qq);

    /** 使用微信登录 */
    @POST("users/wechat")
    Call<Response<UserIdentityInfo>> loginByWX(@Body LoginWX wx);

    /** 使用设备号登陆 */
    @POST("users/device")
    AutoLoginCall<Response<UserIdentityInfo>> loginByDeviceId(@Body LoginDeviceId deviceId);

    /** 刷新登录 */
    @POST("users/token")
    Call<Response<UserIdentityInfo>> refreshLogin(@Body UserIdentityInfo identity);

    /** 绑定QQ */
    @POST("users/qq/bind")
    Call<Response<UserIdentityInfo>> bindQQ(@Body LoginQQ qq);

    /** 绑定微信 */
    @POST("users/wechat/bind")
    Call<Response<UserIdentityInfo>> bindWX(@Body LoginWX wx);

    /** 绑定手机号 */
    @POST("users/sms/bind")
    Call<Response<UserIdentityInfo>> bindPhone(@Body LoginSms smsCond);

    /** 更新用户信息 */
    @POST("users/update")
    AutoLoginCall<Response<Object>> updateUserInfo(@Body BaseUserInfo userBaseInfo);

    /** 获取用户关注的人 */
    @GET("userRelations/follows")
    AutoLoginCall<Response<Page<FollowsOrFensiBean>>> getMyFollowsList(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /** 获取用户的粉丝 */
    @GET("userRelations/followers")
    AutoLoginCall<Response<Page<FollowsOrFensiBean>>> getMyFenSiList(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /** 获取用户最近查看你的粉丝 */
    @GET("userRelations/followers/viewed")
    AutoLoginCall<Response<FollowerViewed>> getFollowerViewed();

    /** 获取用户详细信息 */
    @GET("users/info")
    AutoLoginCall<Response<UserDetailInfo>> getUserDetailInfo();

    /** 获取其它用户的信息 */
    @GET("users/{id}")
    AutoLoginCall<Response<UserDetailInfo>> getOtherUserInfo(@Path("id") long userId);

    /** 添加用户关注 */
    @POST("userRelations/{id}/add")
    AutoLoginCall<Response<Object>> addUserAttention(@Path("id") long userId);

    /** 取消用户关注 */
    @POST("userRelations/{id}/delete")
    AutoLoginCall<Response<Object>> removeUserAttention(@Path("id") long userId);

    /** 获取指定用户类型 */
    @GET("users/user-type-info")
    AutoLoginCall<Response<Page<UserCategories>>> getAllUserList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("search") String search);

    /** 分页获取用户分类列表 */
    @GET("users/categories/app")
    AutoLoginCall<Response<Page<UserCategories>>> getUserCategories(
            @Query("type") int type, @Query("avatar") int num, @Query("filter") String val,
            @Query("pageSize") int pageSize);

    /** 获取指定分类下的用户列表 */
    @GET("users/category/{categoryId}/type")
    AutoLoginCall<Response<Page<UserCategories>>> getCategoriesUserList(
            @Path("categoryId") long categoryId,
            @Query("type") int type,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("maxId") long maxId);

    /** 获取最近接触 */
    @GET("users/recent-touch")
    AutoLoginCall<Response<List<UserCategories>>> getRecentTouch();

    /** 我的积分 */
    @GET("user-center/scores")
    AutoLoginCall<Response<Page<UserHistory>>> getUserScoresList(
            @Query("type") int type, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /** 我的花币 */
    @GET("user-center/coins")
    AutoLoginCall<Response<Page<UserHistory>>> getUserCoinsList(
            @Query("type") int type, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /** 我的帖子 */
    @GET("user-center/identifies")
    AutoLoginCall<Response<Page<UserHistory>>> getUserIdentifiesList(
            @Query("type") int type, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /** 查询问题的花币分配 */
    @GET("questions/{questionId}/coins")
    AutoLoginCall<Response<List<AllocationCoin>>> getAllocationCoin(
            @Path("questionId") long questionId);

    /** 我的花币数 */
    @GET("user-center/coins/remain")
    AutoLoginCall<Response<UserCenter>> getUserCoin();

    /** 更新用户与其它用户的关系 */
    @PUT("userRelations/{followerId}")
    AutoLoginCall<Response<Object>> updateUserRelations(@Path("followerId") long userId);

    /** 获取用户关注的人信息 */
    @GET("userRelations/follows/simple-info")
    AutoLoginCall<Response<Page<UserCategories>>> getUserRelationFollows(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
            @Query("search") String search);

    /** 获取用户的粉丝的信息 */
    @GET("userRelations/followers/simple-info")
    AutoLoginCall<Response<Page<UserCategories>>> getUserRelationFollowers(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
            @Query("search") String search);

    /** 是否是黑名单用户 */
    @GET("userBlacklists/{targetUserId}/isBlacklist")
    AutoLoginCall<Response<Boolean>> isUserBlacklist(@Path("targetUserId") long userId);

    /** 将用户添加到黑名单中 */
    @POST("userBlacklists/{targetUserId}/add")
    AutoLoginCall<Response<Object>> addUserBlacklist(@Path("targetUserId") long userId);

    /** 从黑名单中删除用户 */
    @POST("userBlacklists/{targetUserId}/delete")
    AutoLoginCall<Response<Object>> deleteUserBlacklist(@Path("targetUserId") long userId);

    /** 获取黑名单的列表 */
    @GET("userBlacklists/users")
    AutoLoginCall<Response<Page<UserBlackList>>> getUserBlackList(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /** 打赏 */
    @POST("reward")
    AutoLoginCall<Response<Object>> giveCoin(@Body RewardBody body);

    /** 获取收到的赏 */
    @GET("reward/user-list")
    AutoLoginCall<Response<Page<GiveCoin>>>
    getRewardUserList(@Query("targetType") int targetType, @Query("targetId") long targetId,
                      @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /** 获取被赏详情 */
    @GET("reward/detail")
    AutoLoginCall<Response<GiveCoin>> getRewardDetail(@Query("targetType") int targetType,
                                                      @Query("targetId") long targetId);


    /**
     * Takes no arguments and returns a UserBindStatus through AutoLoginCall, unlike bindQQ, bindWX
     * and bindPhone above, which are plain Calls.
     */
    @GET("users/bind/status")
    AutoLoginCall<Response<UserBindStatus>> checkBindStatus();

    /** 注销 */
    @POST("users/close")
    AutoLoginCall<Response> userClose(@Body UserCloseBodyBean body);

    //获取用户分类排行榜
    @GET("classify/ranking")
    AutoLoginCall<Response<List<UserRanking>>> getClassifyRankingList(@Query("topNum") int top);

    //获取用户所有的分类
    @GET("classify/user/logs")
    AutoLoginCall<Response<Page<IdentifyRecord>>> getMyClassify(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

    //我的分类排行榜
    @GET("classify/my-rank")
    AutoLoginCall<Response<UserRanking>> getMyClassifyRanking();

    //删除我的分类
    @POST("classify/user/logs/{id}")
    AutoLoginCall<Response<Long>> deleteMyClassify(@Path("id") long id);

    //获取问答我发布排行榜
    @GET("questions/pub-ranking")
    AutoLoginCall<Response<List<UserRanking>>> getPubRankingList(
            @Query("topNum") int top);

    //获取问答我最高排名
    @GET("questions/my-pub-rank")
    AutoLoginCall<Response<UserRanking>> getMyPubRanking();

    //获取问答最仁数量排行榜
    @GET("questions/species-ranking")
    AutoLoginCall<Response<List<SpeciesRanking>>> getSpeciesRankingList(@Query("topNum") int top);

    //获取问答最仁数量排行榜 分页加载
    @GET("questions/species-ranking/v2")
    AutoLoginCall<Response<Page<SpeciesRanking>>> getSpeciesRankingListV2(@Query("currentPage") int currentPage,
                                                                          @Query("pageSize") int pageSize);

    //获取用户中心排行榜
    @GET("user-center/ranking")
    AutoLoginCall<Response<UserCenter>> getUserCenter(@Query("type") String type);

    //获取用户中心排行榜
    @GET("user-center/ranking/list")
    AutoLoginCall<Response<List<UserRanking>>> getUserCenterRankingList(
            @Query("type") String type, @Query("topNum") int top);

    //获取用户中心热榜
    @GET("user-center/ranking/list/v2")
    AutoLoginCall<Response<List<UserRanking>>> getUserCenterRankingListV2(@Query("topNum") int top);


    //删除我的图片
    @POST("users/upload-pictures/{id}/records/delete")
    AutoLoginCall<Response<Object>> deleteMyPic(@Path("id") long id);

    //获取上传图片的结果
    @GET("users/upload-pictures")
    AutoLoginCall<Response<Page<MyPlantPhoto>>> getMinePictures(
            @Query("status") String status,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    //获取推送配置
    @GET("pushs/config")
    AutoLoginCall<Response<PushConfig>> getPushConfig();

    //设置推送配置
    @POST("pushs/config")
    AutoLoginCall<Response<Object>> setPushConfig(@Body PushConfig config);
}
