package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.DetectResult;
import zenvavik.bean.FlowerInfo;
import zenvavik.bean.Manuals;
import zenvavik.bean.Page;
import zenvavik.bean.post.ImageBody;
import zenvavik.bean.post.PictureOrigin;
import zenvavik.bean.post.Select;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 识花的接口
 */

public interface FlowerService {

    /**
     * 识别(上传图上的图片)
     */
    @Headers("need_sign:yes")
    @POST("classify/recognize")
    AutoLoginCall<Response<Page<FlowerInfo>>> getImageInfo(@Query("random") String random,
                                                              @Body ImageBody body);

    /**
     * 选择
     *
     * @param select
     */
    @POST("classify/select")
    AutoLoginCall<Response<Object>> postSelect(@Body Select select);

    /**
     * 检测并识别图片
     *
     * @param random 验签
     * @param body   图片
     */
    @Headers("need_sign:yes")
    @POST("classify/detect-classify")
    AutoLoginCall<Response<List<DetectResult>>> getDetectionInfo(@Query("random") String random,
                                                          @Body ImageBody body);

    /**
     * 获取拍照手册的 API
     */
    @GET("manuals/api")
    AutoLoginCall<Response<Manuals>> getManualsApi();


    /**
     * 上传原图
     *
     * @param pictureOrigin
     */
    @POST("pictureExport/picture/origin")
    AutoLoginCall<Response<String>> pictureOrigin(@Body PictureOrigin pictureOrigin);

}
