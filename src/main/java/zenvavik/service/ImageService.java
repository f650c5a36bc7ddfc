/*
 * Declares one Retrofit endpoint that fetches an ImageVersion from a fixed path without
 * parameters.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.ImageVersion;

import retrofit.http.GET;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 图片版本控制
 */

public interface ImageService {
    @GET("versionInfos/hbl_splash/0/check")
    AutoLoginCall<Response<ImageVersion>> getImageUrl();
}
