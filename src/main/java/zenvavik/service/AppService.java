/*
 * Retrofit endpoints for app-level calls: posting a Device description to the appVersions
 * resource, and checking an installed build, given as a type string and an integer versionCode,
 * against the server's ApkVersion.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.ApkVersion;
import zenvavik.bean.Device;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import dorrenex.http.retrofit.AutoLoginCall;

public interface AppService {
    /**
     * 上传设备信息
     */
    @POST("appVersions")
    AutoLoginCall<Response<java.lang.Object>> postAppVersion(@Body Device mDevice);

    /**
     *  校验APP版本
     */
    @GET("versionInfos/{type}/{versionCode}/check")
    AutoLoginCall<Response<ApkVersion>> getApkVersion(@Path("type")String type, @Path("versionCode")int versionCode);
}
