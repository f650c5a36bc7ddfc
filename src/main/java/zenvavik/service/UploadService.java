/*
 * Declares upload endpoints on the flower server: two multipart image uploads whose part names and
 * bodies come from the caller's map, a request for video upload authorisation, and a call that
 * saves a published video.
 */
package zenvavik.service;

import com.squareup.okhttp.RequestBody;

import compat.json.Response;

import java.util.List;
import java.util.Map;

import zenvavik.bean.SavePublishVideoBody;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UploadVideoAuth;
import zenvavik.bean.UploadVideoBody;

import retrofit.http.Body;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 上传相关接口
 */
public interface UploadService
{
    // 上传图片
    @Multipart
    @POST("resources/upload/image")
    AutoLoginCall<Response<Map<String, List<UploadResult>>>> uploadImageFile(
            @PartMap Map<String, RequestBody> map);

    /**
     * Uses the same part-map form as uploadImageFile, but with a different path and only a Boolean
     * result.
     */
    @Multipart
    @POST("resources/reUpload/image")
    AutoLoginCall<Response<Boolean>> uploadLargeImageFile(@PartMap Map<String, RequestBody> map);


    @POST("videos/uploadVideo")
    AutoLoginCall<Response<UploadVideoAuth>> getUploadVideoAuth(
            @Body UploadVideoBody uploadVideoBody);

    //发布视频
    @POST("videos")
    AutoLoginCall<Response<Object>> savePublishVideo(
            @Body SavePublishVideoBody publishVideoBody);
}
