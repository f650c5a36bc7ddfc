package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Gallery;
import zenvavik.bean.Page;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 画廊服务
 */

public interface GalleryService {

    /**
     * 画廊插画
     */
    @GET("paintings")
    AutoLoginCall<Response<Page<Gallery>>> getGalleryList(@Query("type") int type,
                                                                    @Query("state") int state,
                                                                    @Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("maxId") long maxId);

    /**
     * 画廊投票
     */
    @POST("paintings/{id}/vote/up")
    AutoLoginCall<Response<Object>> voteUp(@Path("id") long id);

    /**
     * 画廊下载
     */
    @POST("paintings/{id}/download")
    AutoLoginCall<Response<Object>> countDownload(@Path("id") long id);
}
