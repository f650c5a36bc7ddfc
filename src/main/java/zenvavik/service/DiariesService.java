/*
 * Declares the Retrofit endpoints for diaries and the content around them: diary categories and
 * lists, diary comments and votes, themes and topics, followed items of each kind, plant cards,
 * videos, recommended apps, banners and wiki follows. Each method maps to one HTTP request. @Path
 * values are substituted into the URL template, @Query values are appended as query parameters,
 * and @Body objects are serialized by the converter set on the Retrofit instance. Every call
 * returns an AutoLoginCall whose payload is a Response wrapping a bean, a List of beans or a Page
 * of beans. Most paged lists take currentPage and pageSize, and many also take maxId.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;
import java.util.Map;

import zenvavik.bean.Article;
import zenvavik.bean.BannerBean;
import zenvavik.bean.CollectionPlant;
import zenvavik.bean.Comment;
import zenvavik.bean.CorrectionsBean;
import zenvavik.bean.CreatePlantBody;
import zenvavik.bean.CreatePlantResult;
import zenvavik.bean.Diary;
import zenvavik.bean.DiaryCoinList;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.Enterprise;
import zenvavik.bean.HotPlantsBean;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.OneDayOneFlower;
import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.bean.PlantCardHistoryBean;
import zenvavik.bean.PlantCardPlantsBean;
import zenvavik.bean.PlantFiveCreate;
import zenvavik.bean.PlantFiveCreateBody;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Question;
import zenvavik.bean.RecommedAppBean;
import zenvavik.bean.RecommendFeature;
import zenvavik.bean.SaveSharesBody;
import zenvavik.bean.TemplateBean;
import zenvavik.bean.ThemeCategory;
import zenvavik.bean.Voter;
import zenvavik.bean.WikiFollowedBean;
import zenvavik.bean.post.CommentContent;
import zenvavik.bean.post.DiaryPublish;
import zenvavik.bean.post.ReClassify;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Declaring a method sends nothing: an implementation is obtained from a Retrofit instance, and
 * the caller then runs each returned AutoLoginCall. Several methods share one endpoint and differ
 * only in the declared payload type. The getMyFollow* family all GET follows with a type query,
 * and the generic type only tells the converter how to read the body while the server picks the
 * content by type, so the two must agree. Boxed Long query arguments, such as categoryId in
 * getDiaries and getTheme, may be null, and Retrofit then leaves that key out of the URL.
 */
public interface DiariesService {
    /**
     * get diary category
     *
     * @return category data
     */
    @GET("diary-category")
    AutoLoginCall<Response<Page<ThemeCategory>>> getDiaryCategory(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * get theme category
     *
     * @return category data
     */
    @GET("theme-category")
    AutoLoginCall<Response<Page<ThemeCategory>>> getThemeCategory(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);


    /**
     * get diary by category
     *
     * @param currentPage  current page
     * @param pageSize     page size
     * @param categoryId   category id
     * @param maxId        max in id
     * @param showAdvertis showAdvertis
     * @return diary data
     */
    @GET("diaries")
    AutoLoginCall<Response<Page<Diary>>> getDiaries(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId, @Query("categoryId") Long categoryId, @Query("showAdvertising") boolean showAdvertis);

    /**
     * get diary detail
     *
     * @param diaryId diary id
     * @return diary detail
     */
    @GET("diaries/{diaryId}")
    AutoLoginCall<Response<Diary>> getDiaryDetail(@Path("diaryId") long diaryId);

    /**
     * get diaries by keyword
     *
     * @param query       keyword
     * @param currentPage currentPage
     * @param pageSize    pageSize
     * @param maxId       max in id
     * @return diaries
     */
    @GET("search/diary")
    AutoLoginCall<Response<Page<Diary>>> getDiariesByKeyword(@Query("query") String query, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * publish diary
     *
     * @param mDiaryPublish diary publish info
     * @return diary id
     */

    @POST("diaries")
    AutoLoginCall<Response<String>> publishDiary(@Body DiaryPublish mDiaryPublish);

    /**
     * 更新日志
     */
    @POST("diaries/{id}/update")
    AutoLoginCall<Response<String>> modificationDiary(@Path("id") long id,@Body DiaryPublish mDiaryPublish);

    /**
     * get diary comments
     *
     * @param diaryId     diary id
     * @param currentPage current page
     * @param pageSize    page size
     * @param maxId       maxId
     * @return comments
     */
    @GET("diaries/{id}/top-comments")
    AutoLoginCall<Response<Page<Comment>>> getDiaryComments(@Path("id") long diaryId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * 根据时间顺序获取评论
     *
     * @param id          comment id
     * @param currentPage current page
     * @param pageSize    page size
     * @param maxId       max in id
     * @return comments
     */
    @GET("comments/{id}/comment")
    AutoLoginCall<Response<Page<Comment>>> getCommentComments(@Path("id") long id, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * publish diary comment to comment
     *
     * @param commentId  comment id
     * @param newComment new comment
     * @return id
     */
    @POST("comments/{id}/comment")
    AutoLoginCall<Response<Long>> publishDiaryCommentToComment(@Path("id") long commentId, @Body CommentContent newComment);

    /**
     * publish diary comment to diary
     *
     * @param diaryId    diary id
     * @param newComment new comment
     * @return id
     */
    @POST("diaries/{id}/comment")
    AutoLoginCall<Response<Long>> publishDiaryCommentToDiary(@Path("id") long diaryId, @Body CommentContent newComment);

    /**
     * publish diary vote
     *
     * @param diaryId diary id
     * @return vote diary id
     */
    @POST("diaries/{id}/vote/up")
    AutoLoginCall<Response<String>> publishVoteToDiary(@Path("id") long diaryId);


    /**
     * publish vote to comments
     *
     * @param id comment id
     * @return vote id
     */
    @POST("comments/{id}/vote/up")
    AutoLoginCall<Response<String>> publishVoteToComments(@Path("id") long id);

    /**
     * 取消评论点赞
     *
     * @param id comment id
     * @return cancel vote id
     */
    @POST("comments/{id}/vote/delete")
    AutoLoginCall<Response<String>> publishCancelVoteToComments(@Path("id") long id);

    /**
     * get diary voters from diary id
     *
     * @param diaryId diary id
     * @return voters list
     */
    @GET("diaries/{id}/votes")
    AutoLoginCall<Response<Page<Voter>>> getDiaryVoters(@Path("id") long diaryId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * get diary by user id
     *
     * @param userId user id
     * @param pager  data
     * @return list data
     */
    @GET("diaries/user/{userId}")
    AutoLoginCall<Response<Page<Diary>>> getDiariesByUserId(@Path("userId") long userId, @Query("search") String search, @Query("currentPage") int pager, @Query("pageSize") int size, @Query("maxId") long lastId);


    /**
     * Finds diaries by tag: findType is sent as sourceType and tagName as name, with pager and
     * size sent as currentPage and pageSize. Unlike most diary lists, it sends no maxId. For
     * example, getFindByTag(1, "rose", 1, 20) requests
     * tags/findByTag?sourceType=1&name=rose&currentPage=1&pageSize=20. Retrofit URL-encodes the
     * name, so tag text with spaces or non-ASCII characters is encoded into the query string
     * rather than breaking the URL.
     */
    @GET("tags/findByTag")
    AutoLoginCall<Response<Page<Diary>>> getFindByTag(@Query("sourceType") int findType, @Query("name") String tagName, @Query("currentPage") int pager, @Query("pageSize") int size);

    /**
     * 纠错
     */

    @POST("corrections")
    AutoLoginCall<Response<Object>> corrections(@Body CorrectionsBean correctionsBean);

    /**
     * 获取banner
     */
    @GET("ad/banners")
    AutoLoginCall<Response<List<BannerBean>>> getBanners();

    /**
     * Uses the same diaries/user/{userId} path as getDiariesByUserId but sends no search query
     * parameter, so the server receives only currentPage, pageSize and maxId. The Java names
     * pager, size and lastId map onto those keys: (42, 2, 10, 0) becomes
     * diaries/user/42?currentPage=2&pageSize=10&maxId=0.
     */
    @GET("diaries/user/{userId}")
    AutoLoginCall<Response<Page<Diary>>> getUserDiaries(@Path("userId") long userId, @Query("currentPage") int pager, @Query("pageSize") int size, @Query("maxId") long lastId);

    @POST("diaries/{id}/delete")
    AutoLoginCall<Response<Object>> deleteDiary(@Path("id") long id);

    /**
     * Pages a team's diaries. The parameter named pageNum is sent under the currentPage key, so it
     * uses the same page numbering as the other currentPage endpoints, and no maxId is sent.
     */
    @GET("diaries/team/{teamId}")
    AutoLoginCall<Response<Page<Diary>>> getTeamDiary(@Path("teamId") long teamId, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Posts a ReClassify body to diaries/reclassify in a single request. The converter serializes
     * the whole body, and the result is read back as a String payload.
     */
    @POST("diaries/reclassify")
    AutoLoginCall<Response<String>> diariesReClassify(@Body ReClassify reClassify);

    /**
     * Pages RecommendFeature entries from premiums/selected. currentPage and pageSize choose the
     * page, and the boolean arguments are written into the query as the literal text true or
     * false.
     */
    @GET("premiums/selected")
    AutoLoginCall<Response<Page<RecommendFeature>>> featureList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("recommendedOnly") boolean bool, @Query("recommendedOnly") boolean recommendedOnly);

    /**
     * 获取推荐应用
     */
    @GET("applications")
    AutoLoginCall<Response<List<RecommedAppBean>>> getRecommondApp();

    /**
     * 应用浏览数量接口
     */
    @GET("applications/{id}/view")
    AutoLoginCall<Response<List<RecommedAppBean>>> appView(@Path("id") long id);

    /**
     * 日志评论奖励列表
     */
    @GET("diaries/{id}/comment-reward")
    AutoLoginCall<Response<List<DiaryCoinList>>> getDiaryCoinList(@Path("id") long id);

    /**
     * Fetches one video by id as a MineVideoBottomBean. That is the same bean type used by
     * getHomeVideos, getMyVideos, getVideos, getUserVideos and getFollowedVideos, and as the item
     * type in getMyFollowVideo, so a detail result and a list item share one model. The video
     * writes that follow use different verbs: publishVoteToVideo and publishVideoCommentToVideo
     * POST under videos/{id}, while deleteVideo sends an HTTP DELETE to videos/{id}.
     * getVideoTopComments and getVideoComments read from the separate top-comments and comments
     * paths.
     */
    @GET("videos/{id}")
    AutoLoginCall<Response<MineVideoBottomBean>> getVideoDetail(@Path("id") long id);

    /**
     * 获取热门数据
     */
    @GET("wiki/hotplants")
    AutoLoginCall<Response<List<HotPlantsBean>>> getHotPlantsBean(@Query("max") int max);

    /**
     * 精选分页页面
     */
    @GET("themes")
    AutoLoginCall<Response<Page<DiaryTopic>>> getTheme(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("categoryId") Long categoryId, @Query("filter")String filter);

    /**
     * 话题历史分页
     */
    @GET("themes/history")
    AutoLoginCall<Response<Page<DiaryTopic>>> getDiaryTopics(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("type") int type, @Query("filterId") long filterId);

    /**
     * 获取精选团队话题列表
     */
    @GET("themes/team/{teamId}")
    AutoLoginCall<Response<Page<DiaryTopic>>> getThemeTeam(@Path("teamId") long teamId, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 文章
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<Article>>>> getMyFollowArticle(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 日志
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<Diary>>>> getMyFollowDiary(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 植物
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<CollectionPlant>>>> getMyFollowPlant(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 企业
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<Enterprise>>>> getMyFollowOrg(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 产品
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<ProductsInfo>>>> getMyFollowProducts(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 提问
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<Question>>>> getMyFollowQuestion(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏数据
     * 视频
     */
    @GET("follows")
    AutoLoginCall<Response<Page<MyCollectionBean<MineVideoBottomBean>>>> getMyFollowVideo(@Query("type") int type, @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取模板列表
     */
    @GET("plantCard/template")
    AutoLoginCall<Response<Page<TemplateBean>>> getTemplate(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 植物识别，返回植物列表
     */
    @POST("plantCard/plants")
    AutoLoginCall<Response<Map<String, List<Plant>>>> shiBie(@Body PlantCardPlantsBean mBody);

    /**
     * 保存模板以及植物信息
     */
    @POST("shares")
    AutoLoginCall<Response<Object>> saveShares(@Body SaveSharesBody saveSharesBody);

    /**
     * 生成植物卡
     */
    @POST("plantCard")
    AutoLoginCall<Response<CreatePlantResult>> createPlantCard(@Body CreatePlantBody createPlantBody);

    /**
     * 生成五图植物卡
     */
    @POST("plantCard/sample")
    AutoLoginCall<Response<PlantFiveCreate>> plantFiveCreate(@Body PlantFiveCreateBody body);

    /**
     * 植物卡历史记录
     */
    @GET("plantCard")
    AutoLoginCall<Response<Page<PlantCardHistoryBean>>> getPlantCardHistory( @Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 删除植物卡
     */
    @DELETE("plantCard/detail/{id}")
    AutoLoginCall<Response<Object>> deletePlantCard(@Path("id") int id);

    /**
     * 每日一花
     */
    @GET("articles/today")
    AutoLoginCall<Response<OneDayOneFlower>> getOneDayOneFlower();

    /**
     * 首页视频列表
     */
    @GET("videos/home")
    AutoLoginCall<Response<Page<MineVideoBottomBean>>>getHomeVideos();

    /**
     * 发布点赞，取消点赞
     */
    @POST("videos/{id}/vote/up")
    AutoLoginCall<Response<String>>publishVoteToVideo(@Path("id") long id);

    /**
     * 根据视频ID发表评论
     */
    @POST("videos/{id}/comment")
    AutoLoginCall<Response<Long>>publishVideoCommentToVideo(@Path("id") long id,@Body CommentContent videoCommentContent);

    /**
     * 视频评论列表
     */
    @GET("videos/{id}/top-comments")
    AutoLoginCall<Response<Page<Comment>>>getVideoTopComments(@Path("id") long id,@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 关注维基词条
     */
    @POST("follows/wiki")
    AutoLoginCall<Response<Object>> wikiFollowed(@Body WikiFollowedBean mWikiFollowedBean);
    /**
     * 取消关注维基词条
     */
    @POST("follows/wiki/delete")
    AutoLoginCall<Response<Object>> wikiFollowedDelete(@Body WikiFollowedBean mWikiFollowedBean);

    /**
     * 删除视频信息
     */
    @DELETE("videos/{id}")
    AutoLoginCall<Response<Object>> deleteVideo(@Path("id") long id);

    /**
     * 我的发布视频
     */
    @GET("videos/my")
    AutoLoginCall<Response<Page<MineVideoBottomBean>>>getMyVideos( @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取视频列表
     */
    @GET("videos")
    AutoLoginCall<Response<Page<MineVideoBottomBean>>>getVideos( @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("filter") String filter);

    /**
     * 获取用户视频列表
     */
    @GET("videos/user/{userId}")
    AutoLoginCall<Response<Page<MineVideoBottomBean>>>getUserVideos(@Path("userId") long userId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 请求视频评论
     */
    @GET("videos/{id}/comments")
    AutoLoginCall<Response<Page<Comment>>>getVideoComments(@Path("id") long id,@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取精选主题详情
     */
    @GET("themes/{id}")
    AutoLoginCall<Response<DiaryTopic>> getTopicDetails(@Path("id") long id);

    /**
     * 获取已关注视频列表
     */
    @GET("videos/followed")
    AutoLoginCall<Response<Page<MineVideoBottomBean>>> getFollowedVideos(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize,@Query("filter") String filter);

    /**
     * 判断是否关注了该维基词条
     */
    @POST("follows/wiki/followed")
    AutoLoginCall<Response<Boolean>>isWikiFollowed(@Body WikiFollowedBean wikiFollowedBean);

    /**
     * 精选专题下的日志列表
     */
    @GET("diaries/theme/{themeId}")
    AutoLoginCall<Response<Page<Diary>>>getTopicDiaries(@Path("themeId") long themeId, @Query("currentPage") int pager, @Query("pageSize") int size, @Query("maxId") long lastId);
}
