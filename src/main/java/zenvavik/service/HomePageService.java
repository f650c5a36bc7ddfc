/*
 * Declares one Retrofit endpoint that loads a User by putting userId into the homePage path.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.nest.User;

import retrofit.http.GET;
import retrofit.http.Path;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 获取用户主页信息的接口
 */

public interface HomePageService {
    @GET("homePage/{userId}")
    AutoLoginCall<Response<User>> getHomePage(@Path("userId") long userId);
}
