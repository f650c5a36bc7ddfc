/*
 * Declares the Retrofit endpoints for advertising: one fetches a single advertisement by id, the
 * other fetches the splash-screen ad options, each wrapped in a Response.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.ADInfo;
import zenvavik.bean.post.Advertising;

import retrofit.http.GET;
import retrofit.http.Path;

import dorrenex.http.retrofit.AutoLoginCall;

public interface ADService {
    /**
     * 获取广告信息
     */
    @GET("ad/advertising/{id}")
    AutoLoginCall<Response<Advertising>> getAdDetails(@Path("id") long id);
    /**
     * 获取广告信息
     */
    @GET("ad/splash/option")
    AutoLoginCall<Response<ADInfo>> getADOptions();
}
