package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.SpecialColumn;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/** 专栏相关接口 */
public interface SpecialColumnService
{
    /** 获取专栏列表 */
    @GET("features")
    AutoLoginCall<Response<Page<SpecialColumn>>> getSpecialColumnList(
            @Query("latestArticle") boolean latest, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /** 获取专栏详情 */
    @GET("features/{id}")
    AutoLoginCall<Response<SpecialColumn>> getSpecialColumn(@Path("id") long featureId);
}
