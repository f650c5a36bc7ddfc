package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.bean.Voter;
import zenvavik.bean.post.ArticleComment;
import zenvavik.bean.post.ArticlePublish;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Article endpoints. Several methods share a name. Retrofit reads each overload's own annotations,
 * so the annotation, not the method name, decides the path and the query names sent. Overloads
 * that take a type string insert it as an extra path segment, for example
 * articles/{type}/{id}/comments instead of articles/{id}/comments. getArticleDetail and
 * publishArticleComment take a boxed Long for a path segment. Retrofit rejects a null path value,
 * so that id must never be null. List calls here mostly page with currentPage and pageSize plus
 * maxId, but getArticleVoters, getMyArticle and getTeamArticle send pageNum instead.
 */
public interface ArticleService {
    /**
     * get article types
     *
     * @return types
     */
    @GET("features/list")
    AutoLoginCall<Response<List<Article>>> getArticleTypes();

    /**
     * get articles
     *
     * @param currentPage current page
     * @param pageSize    page size
     * @param maxId       max in id
     * @return articles
     */
    @GET("features/articles")
    AutoLoginCall<Response<Page<Article>>> getArticles(@Query("showViewCount") boolean view, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * get articles by keyword
     *
     * @param query       keyword
     * @param currentPage current page
     * @param pageSize    page size
     * @param maxId       max in id
     * @return articles
     */
    @GET("search/article")
    AutoLoginCall<Response<Page<Article>>> getArticlesByKeyword(@Query("query") String query, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * get article detail
     *
     * @param id article id
     * @return detail
     */
    @GET("articles/{id}")
    AutoLoginCall<Response<Article>> getArticleDetail(@Path("id") Long id);

    /**
     * get article detail
     * @param type audit type
     * @param id   article id
     * @return detail
     */
    @GET("articles/{type}/{id}")
    AutoLoginCall<Response<Article>> getArticleDetail(@Path("type") String type, @Path("id") Long id);

    /**
     * get articles by type
     *
     * @param featureId   article feature id
     * @param currentPage current page
     * @param pageSize    page size
     * @return articles
     */
    @GET("features/{featureId}/articles")
    AutoLoginCall<Response<Page<Article>>> getArticlesByType(@Path("featureId") long featureId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("showViewCount") boolean showViewCount);

    /**
     * get articles by type
     *
     * @param id          type id
     * @param currentPage current page
     * @param pageSize    page size
     * @param maxId       max in id
     * @return articles
     */
    @GET("features/{id}/articles")
    AutoLoginCall<Response<Page<Article>>> getArticles(@Path("id") long id, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * get articles vote list by article id
     *
     * @param articleId article id
     * @param pageNum   page num
     * @param pageSize  page size
     * @return voters list
     */
    @GET("articles/{articleId}/votes")
    AutoLoginCall<Response<Page<Voter>>> getArticleVoters(@Path("articleId") long articleId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * get comment detail
     *
     * @param id comment id
     * @return comment
     */
    @GET("comments/{id}")
    AutoLoginCall<Response<Comment>> getArticleComment(@Path("id") long id);

    /**
     * get article comment list
     *
     * @param id          article id
     * @param currentPage current page
     * @param pageSize    page size
     * @param inId        in id
     * @return comment list
     */
    @GET("articles/{id}/comments")
    AutoLoginCall<Response<Page<Comment>>> getArticleCommentList(@Path("id") long id, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long inId);

    /**
     * get article comment list
     *
     * @param id          article id
     * @param currentPage current page
     * @param pageSize    page size
     * @param inId        in id
     * @return comment list
     */
    @GET("articles/{type}/{id}/comments")
    AutoLoginCall<Response<Page<Comment>>> getArticleCommentList(@Path("type") String type, @Path("id") long id, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long inId);

    /**
     * publish article
     *
     * @param publishCategory article
     * @return id
     */
    @POST("features/{featureId}/article")
    AutoLoginCall<Response<Long>> publishArticle(@Path("featureId") long featureId, @Body ArticlePublish publishCategory);

    /**
     * publish article comment
     *
     * @param id             article id
     * @param articleComment comment
     * @return id
     */
    @POST("articles/{id}/comment")
    AutoLoginCall<Response<Long>> publishArticleComment(@Path("id") Long id, @Body ArticleComment articleComment);

    /**
     * publish article comment
     *
     * @param id             article id
     * @param articleComment comment
     * @return id
     */
    @POST("articles/{type}/{id}/comment")
    AutoLoginCall<Response<Long>> publishArticleComment(@Path("type") String type, @Path("id") Long id, @Body ArticleComment articleComment);

    /**
     * vote to article
     *
     * @param articleId article id
     * @return news vote id
     */
    @POST("articles/{articleId}/vote/up")
    AutoLoginCall<Response<Long>> voteArticle(@Path("articleId") long articleId);

    /**
     * Pages with the query name pageNum, not currentPage like most list calls in this interface.
     * The userId fills the path, so userId 5 requests articles/user/5.
     */
    @GET("articles/user/{userId}")
    AutoLoginCall<Response<Page<Article>>> getMyArticle( @Path("userId") long userId,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * Same features/articles endpoint as the first getArticles overload, plus the showAdvertising
     * flag. The two booleans sit next to each other, so swapping view and showAdvertising still
     * compiles and sends the wrong values.
     */
    @GET("features/articles")
    AutoLoginCall<Response<Page<Article>>> getArticles(@Query("showViewCount") boolean view, @Query("showAdvertising") boolean showAdvertising, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * Also pages with pageNum rather than currentPage. teamId is a path segment, so teamId 7
     * requests features/team/7.
     */
    @GET("features/team/{teamId}")
    AutoLoginCall<Response<Page<Article>>> getTeamArticle(@Path("teamId") long teamId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * delete article
     * @param id article id
     */
    @POST("articles/{id}/delete")
    AutoLoginCall<Response<Object>> deleteArticle(@Path("id") long id);

}
