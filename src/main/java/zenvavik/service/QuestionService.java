/*
 * Declares the Retrofit interface for the question-and-answer side. It lists questions by type,
 * topic, tag, user, location or keyword, reads question detail and answers, and handles voting,
 * identification, bounties and trade posts. Most paged methods take currentPage and pageSize
 * together with a maxId, all primitives and therefore sent on every call. Boxed arguments such as
 * Long categoryId are dropped from the query by Retrofit when null. Each method returns an
 * AutoLoginCall wrapping a Response; the interface keeps no state between calls.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.BountyInfo;
import zenvavik.bean.BountyOrder;
import zenvavik.bean.ClaimBounty;
import zenvavik.bean.ComparePlant;
import zenvavik.bean.CreateBounty;
import zenvavik.bean.EditInformation;
import zenvavik.bean.ExclusiveProduct;
import zenvavik.bean.ExclusiveResult;
import zenvavik.bean.IdentifyFish;
import zenvavik.bean.Page;
import zenvavik.bean.PlantIdentification;
import zenvavik.bean.ProductCategories;
import zenvavik.bean.Question;
import zenvavik.bean.QuestionTopic;
import zenvavik.bean.Voter;
import zenvavik.bean.post.AddIdentify;
import zenvavik.bean.post.QuestionPublish;
import zenvavik.bean.post.TransactionPublish;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 问题相关的服务类
 */
public interface QuestionService {
    /**
     * 根据类型获取问题列表
     *
     * @param catchId
     * @param maxId
     * @return
     */
    @GET("questions/type/{type}")
    AutoLoginCall<Response<Page<Question>>> getQuestionList(@Path("type") int catchId, @Query("include") String include,
                                                            @Query("sort") String sort, @Query("maxId") long maxId,
                                                            @Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize);

    /**
     * Looks a topic up by its word as a query string, not by id, whereas addTopicAttention and
     * removeTopicAttention address a topic by numeric id in the path.
     */
    @GET("topics")
    AutoLoginCall<Response<QuestionTopic>> getQuestionTopicDetail(@Query("word") String word);

    /**
     * Fetches a topic's introduction by numeric id; unlike getQuestionTopicDetail, the payload is
     * parsed as a plain String rather than a QuestionTopic bean.
     */
    @GET("topics/topic/{id}")
    AutoLoginCall<Response<String>> getQuestionTopicIntroduce(@Path("id") long topicId);

    /**
     * 关注话题
     */
    @POST("topics/{id}/focus")
    AutoLoginCall<Response<Object>> addTopicAttention(@Path("id") long topicId);

    /**
     * 取消关注话题
     */
    @POST("topics/{id}/focusCancel")
    AutoLoginCall<Response<Object>> removeTopicAttention(@Path("id") long topicId);

    /**
     * 获取全部问题列表
     *
     * @param maxId
     * @return
     */
    @GET("questions/all-communication")
    AutoLoginCall<Response<Page<Question>>> getAllQuestionList(@Query("maxId") long maxId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 根据话题获取问题列表
     *
     * @param topic
     * @return
     */
    @GET("questions")
    AutoLoginCall<Response<Page<Question>>> getQuestionsOfTopic(@Query("topic") String topic, @Query("maxId") long maxId,
                                                                @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * The relative URL already carries verifyPersonalInfo=true, so every call sends that flag, and
     * Retrofit appends the annotated parameters after it. For example, maxId 0, page 1, size 20
     * and no advertising give
     * ?verifyPersonalInfo=true&maxId=0&currentPage=1&pageSize=20&showAdvertising=false. Both
     * getPlantIdentificationList2 overloads use this exact path.
     */
    @GET("questions/plant-identification?verifyPersonalInfo=true")
    AutoLoginCall<Response<Page<Question>>> getPlantIdentificationList(@Query("maxId") long maxId,
                                                                       @Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("showAdvertising") boolean showAdvertising);

    /**
     * 按分类获取鉴定列表
     *
     * @param maxId
     * @param currentPage
     * @param pageSize
     * @param showAdvertising
     * @param categoryId
     * @return
     */
    @GET("questions/plant-identification?verifyPersonalInfo=true")
    AutoLoginCall<Response<Page<Question>>> getPlantIdentificationList2(@Query("maxId") long maxId,
                                                                        @Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("showAdvertising") boolean showAdvertising,
                                                                        @Query("categoryId") long categoryId);

    /**
     * Overload of getPlantIdentificationList2 that drops showAdvertising and categoryId and parses
     * the same endpoint's pages as PlantIdentification instead of Question. Java tells the two
     * overloads apart only by their parameter lists.
     */
    @GET("questions/plant-identification?verifyPersonalInfo=true")
    AutoLoginCall<Response<Page<PlantIdentification>>> getPlantIdentificationList2(@Query("maxId") long maxId,
                                                                                    @Query("currentPage") int currentPage,
                                                                                    @Query("pageSize") int pageSize);

    /**
     * 获取身份认证的问题列表
     *
     * @param maxId
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("questions/app/list?verifyPersonalInfo=true")
    AutoLoginCall<Response<Page<Question>>> getNewPlantIdentificationList(@Query("maxId") long maxId,
                                                                          @Query("currentPage") int currentPage,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("showAdvertising") boolean showAdvertising,
                                                                          @Query("categoryId") Long categoryId);

    /**
     * Tag lookup pages by currentPage and pageSize only, with no maxId. sourceType is a primitive
     * int and always sent, while a null name is left out of the query.
     */
    @GET("tags/findByTag")
    AutoLoginCall<Response<Page<Question>>> getFindByTag(@Query("sourceType") int sourceType,
                                                         @Query("name") String name,
                                                         @Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取附近的问题列表
     *
     * @param maxId
     * @param currentPage
     * @param pageSize
     * @param level
     * @param minLat
     * @param maxLat
     * @param minLng
     * @param maxLng
     * @return
     */
    @GET("questions/nearby")
    AutoLoginCall<Response<Page<Question>>> getNearbyIdentificationList(@Query("maxId") long maxId,
                                                                        @Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("level") int level,
                                                                        @Query("minLat") double minLat,
                                                                        @Query("maxLat") double maxLat,
                                                                        @Query("minLng") double minLng,
                                                                        @Query("maxLng") double maxLng,
                                                                        @Query("showStyle") int showStyle,
                                                                        @Query("categoryId") Long categoryId,
                                                                        @Query("searchName") String searchName);


    /**
     * Keyword search where the keyword goes out as the query parameter named query and type is a
     * free String. SearchService.search with filterType "question" resolves to this same path.
     * Here, though, the reply is parsed as a Page of Question rather than SearchInfo, and
     * showAdvertising is added.
     */
    @GET("search/question")
    AutoLoginCall<Response<Page<Question>>> getIdentifyListByKeyword(@Query("query") String keyword,
                                                                     @Query("currentPage") int currentPage,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("maxId") long maxId,
                                                                     @Query("type") String type,
                                                                     @Query("showAdvertising") boolean showAdvertising);

    /**
     * 获取我的提问列表
     *
     * @param maxId
     * @return
     */
    @GET("questions/user/{userId}")
    AutoLoginCall<Response<Page<Question>>> getMyQuestionList(@Path("userId") long userId, @Query("maxId") long maxId,
                                                              @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 更改问题信息
     */
    @POST("questions/edit")
    AutoLoginCall<Response<Object>> editQuestionsInformation(@Body EditInformation information);

    /**
     * 删除问题
     */
    @POST("questions/{questionId}/delete")
    AutoLoginCall<Response<Object>> deleteQuestion(@Path("questionId") long questionId);

    /**
     * 获取我的回答列表
     *
     * @param maxId
     * @return
     */
    @GET("answers/user/{userId}")
    AutoLoginCall<Response<Page<Answer>>> getMyAnswerList(@Path("userId") long userId, @Query("maxId") long maxId,
                                                          @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取我的鉴定列表
     *
     * @param maxId
     * @return
     */
    @GET("questions/identification/user/{userId}/identified")
    AutoLoginCall<Response<Page<Question>>> getMyIdentifyList(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("maxId") long maxId,
                                                              @Query("showAdvertising") boolean showAdvertising);

    /**
     * Same user path as getMyIdentifyList without its trailing identified segment, and with
     * identical query parameters; the two differ only in the URL requested.
     */
    @GET("questions/identification/user/{userId}")
    AutoLoginCall<Response<Page<Question>>> getMyPublishIdentifyList(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                                                     @Query("pageSize") int pageSize, @Query("maxId") long maxId,
                                                                     @Query("showAdvertising") boolean showAdvertising);

    /**
     * 获取问题详情
     *
     * @param questionId
     * @return
     */
    @GET("questions/{questionId}")
    AutoLoginCall<Response<Question>> getQuestionById(@Path("questionId") long questionId);

    /**
     * Detail variant of getQuestionById: the same questionId goes in the path, followed by a
     * detail segment. The reply is parsed into the same Question type, so callers can switch
     * between the two without changing how they handle the result.
     */
    @GET("questions/{questionId}/detail")
    AutoLoginCall<Response<Question>> getQuestionByIdV2(@Path("questionId") long questionId);

    /**
     * 获取某问题的评论列表
     *
     * @param questionId
     * @return
     */
    @GET("questions/{questionId}/top-answers")
    AutoLoginCall<Response<Page<Answer>>> getAnswerOfQuestion(@Path("questionId") long questionId, @Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("maxId") long maxId);


    /**
     * 获取某个答案的评论列表
     *
     * @param answerId
     * @return
     */

    @GET("questions/{questionId}/comment")
    AutoLoginCall<Response<Page<Answer>>> getAnswerComment(@Path("questionId") long answerId, @Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * 回复某个问题
     *
     * @param questionId
     * @return
     */
    @POST("questions/{questionId}/answer")
    AutoLoginCall<Response<String>> submitAnswerOfQuestion(@Path("questionId") long questionId, @Body zenvavik.bean.post.Answer answer);


    /**
     * question vote up
     */
    @POST("questions/{questionId}/vote/up")
    AutoLoginCall<Response<String>> questionVoteUp(@Path("questionId") long questionId);

    /**
     * question vote delete
     */
    @POST("questions/{questionId}/vote/delete")
    AutoLoginCall<Response<String>> questionVoteDelete(@Path("questionId") long questionId);

    /**
     * answer vote up
     */
    @POST("answers/{answerId}/vote/up")
    AutoLoginCall<Response<String>> answerVoteUp(@Path("answerId") long answerId);

    /**
     * answer vote delete
     */
    @POST("answers/{answerId}/vote/delete")
    AutoLoginCall<Response<String>> answerVoteDelete(@Path("answerId") long answerId);

    /**
     * 采纳答案
     *
     * @param answerId
     * @return
     */
    @POST("answers/{answerId}/adopt")
    AutoLoginCall<Response<String>> adoptAnswer(@Path("answerId") long answerId);


    /**
     * 回复评论
     *
     * @param answerId
     * @param answer
     * @return
     */

    @POST("answers/{answerId}/answer")
    AutoLoginCall<Response<String>> replyAnswer(@Path("answerId") long answerId, @Body zenvavik.bean.post.Answer answer);

    /**
     * 删除评论
     *
     * @param answerId
     * @return
     */
    @POST("answers/{answerId}/delete")
    AutoLoginCall<Response<Object>> deleteAnswer(@Path("answerId") long answerId);


    /**
     * Posts a QuestionPublish bean and receives a String payload; photoFlower posts the same bean
     * type to the photo sub-path.
     */
    @POST("questions")
    AutoLoginCall<Response<String>> publishQuestion(@Body QuestionPublish questionPublish);

    /**
     * Same body and result types as publishQuestion; only the photo path segment differs.
     */
    @POST("questions/photo")
    AutoLoginCall<Response<String>> photoFlower(@Body QuestionPublish questionPublish);

    /**
     * The id fills a path under classify rather than under questions, and classifyType is sent as
     * a String query that is omitted when null. compareIdentification returns the same
     * ComparePlant list shape, keyed by the questions path instead.
     */
    @GET("classify/{id}/pictures")
    AutoLoginCall<Response<List<ComparePlant>>> compareDiscern(@Path("id") long questionId, @Query("classifyType") String type);

    /**
     * Takes only the question id in the path and no query parameters, unlike compareDiscern.
     */
    @GET("questions/{id}/pictures")
    AutoLoginCall<Response<List<ComparePlant>>> compareIdentification(@Path("id") long questionId);

    /**
     * 花的鉴别
     *
     * @param questionId
     * @param answerId
     * @return
     */
    @POST("questions/{id}/identify/{identificationOptionId}")
    AutoLoginCall<Response<Object>> identifyFlower(@Path("id") long questionId, @Path("identificationOptionId") long answerId);

    /**
     * 鉴别
     *
     * @param questionId
     * @param identifyFish
     * @return
     */
    @POST("questions/{questionId}/identify/v3")
    AutoLoginCall<Response<Object>> identifyFish(@Path("questionId") long questionId, @Body IdentifyFish identifyFish);

    /**
     * 取消花的鉴别
     *
     * @param answerId
     * @return
     */
    @POST("questions/identify/{identificationOptionId}/cancel")
    AutoLoginCall<Response<Object>> cancelIdentifyFlower(@Path("identificationOptionId") long answerId);

    /**
     * 取消鉴别
     *
     * @param questionId
     * @param identifyFish
     * @return
     */
    @POST("questions/{questionId}/identify/cancel/v3")
    AutoLoginCall<Response<Object>> cancelIdentifyFish(@Path("questionId") long questionId, @Body IdentifyFish identifyFish);


    /**
     * 获取问题的点赞用户列表
     *
     * @param questionId
     * @return
     */
    @GET("questions/{id}/votes")
    AutoLoginCall<Response<Page<Voter>>> getQuestionVoters(@Path("id") long questionId,
                                                           @Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("maxId") long maxId);

    /**
     * 获取奖赏的详细信息
     *
     * @param bountyId 奖赏id
     * @return
     */
    @GET("bounty/{id}/detail")
    AutoLoginCall<Response<BountyInfo>> getBountyDetail(@Path("id") long bountyId);

    /**
     * 创建奖赏
     */
    @POST("bounty/create")
    AutoLoginCall<Response<BountyOrder>> creteBounty(@Body CreateBounty createBounty);

    /**
     * 产品种类列表
     *
     * @return
     */
    @GET("bounty/product/categories")
    AutoLoginCall<Response<List<ProductCategories>>> getProductIdentifyCategories(@Query("isCreate") boolean isCreate);

    /**
     * 获取独家认领列表
     *
     * @param id          奖赏单id
     * @param currentPage 当前页码
     * @param pageSize    分页大小
     * @return
     */
    @GET("bounty/exclusive/{id}/products")
    AutoLoginCall<Response<Page<ExclusiveProduct>>> getExclusiveProductList(@Path("id") long id,
                                                                            @Query("categoryId") Long categoryId,
                                                                            @Query("filter") String filter,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize);


    /**
     * 独家认领
     *
     * @param claimBounty
     * @return
     */
    @POST("bounty/claim")
    AutoLoginCall<Response<String>> claimBounty(@Body ClaimBounty claimBounty);

    /**
     * 独家认领结果
     *
     * @param id
     * @return
     */
    @GET("bounty/exclusive/result/{id}")
    AutoLoginCall<Response<List<ExclusiveResult>>> getExclusiveResultList(@Path("id") long id);

    /**
     * 公开征集结果
     *
     * @param id
     * @return
     */
    @GET("bounty/reward/result/{id}")
    AutoLoginCall<Response<ExclusiveResult>> getRewardResultList(@Path("id") long id);

    /**
     * 获取交易页面的介绍
     *
     * @return
     */

    @GET("questions/trade/introduce")
    AutoLoginCall<Response<String>> getTransactionIntroduce();

    /**
     * Parameterless GET whose payload is parsed as an untyped Object, so no bean describes its
     * result.
     */
    @GET("questions/checkAddableTrade")
    AutoLoginCall<Response<Object>> checkAddableTrade();

    /**
     * 发布交易信息的接口
     *
     * @param transactionPublish
     * @return
     */
    @POST("questions/trade")
    AutoLoginCall<Response<String>> publishTransaction(@Body TransactionPublish transactionPublish);

    /**
     * Team list pages by currentPage and pageSize only, without the maxId that most other question
     * lists send; teamId fills the path.
     */
    @GET("questions/team/{teamId}")
    AutoLoginCall<Response<Page<Question>>> getTeamIdentificationList(@Path("teamId") long teamId,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

    /**
     * Body-less POST on the question's top sub-path; the id in the path is the only input.
     */
    @POST("questions/{questionId}/top")
    AutoLoginCall<Response<Object>> ownTopQuestion(@Path("questionId") long questionId);

    /**
     * 添加新物种
     *
     * @param questionsId
     * @param addIdentify
     * @return
     */
    @POST("questions/{questionId}/identify/option/v3")
    AutoLoginCall<Response<Object>> addIdentifyOption(@Path("questionId") long questionsId, @Body AddIdentify addIdentify);

}
