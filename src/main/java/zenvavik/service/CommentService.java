package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Comment;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Comment endpoints. Vote and delete are POSTs to sub-paths of comments/{id}. DiariesService has
 * vote methods on the same paths that read the result as String, not Long.
 */
public interface CommentService {
    /**
     * 评论点赞
     *
     * @param id comment id
     * @return comment
     */
    @POST("comments/{id}/vote/up")
    AutoLoginCall<Response<Long>> publishCommentVoteUp(@Path("id") long id);

    /**
     * 取消评论点赞
     *
     * @param id comment id
     * @return comment
     */
    @POST("comments/{id}/vote/delete")
    AutoLoginCall<Response<Long>> publishCommentVoteDelete(@Path("id") long id);

    /**
     * 删除评论
     *
     * @param id comment id
     * @return comment
     */
    @POST("comments/{id}/delete")
    AutoLoginCall<Response<Object>> deleteComments(@Path("id") long id);

    /**
     * 获取评论的信息
     *
     * @param commentId comment id
     * @return comment
     */
    @GET("comments/{commentId}")
    AutoLoginCall<Response<Comment>> getCommentDetail(@Path("commentId") long commentId);



}
