package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Region;
import zenvavik.bean.amap.POIAddress;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * @description 地址相关接口Service
 */
public interface AddressService {
    /**
     *  根据父地址的code获取所有下级地址的名称及code
     */
    @GET("regions")
    AutoLoginCall<Response<List<Region>>> getAddressList(@Query("parentCode")String addressCode);

    /**
     * 根据位置编码获取完整地址
     */
    @GET("regions/{regionCode}/full-name")
    AutoLoginCall<Response<String>> getAddressFullName(@Path("regionCode") int addressCode);

    /**
     * 根据两个地址获取位置编码
     */
    @GET("regions/{city}/{district}")
    AutoLoginCall<Response<String>> getAddressCode(@Path("city")String  city, @Path("district")String district);
    /**
     * 获取所有省
     */
    @GET("regions")
    AutoLoginCall<Response<List<Region>>> getAllProvinceList();

    /**
     * 高德地图根据关键字检索POI接口
     */
    @GET("v3/place/text")
    Call<POIAddress> searchPOIs(@Query("key")String key, @Query("keywords")String keywords, @Query("offset")int offset, @Query("page")int page);
    /**
     * 地图周边搜索
     */
    @GET("v3/place/around")
    Call<POIAddress> searchAround(@Query("key")String key, @Query("location")String location, @Query("offset")int offset, @Query("page")int page);
    /**
     * 搜索周边地址
     */
    @GET("v3/place/around")
    Call<POIAddress> searchAround(@Query("key")String key, @Query("location")String location, @Query("keywords")String keywords, @Query("offset")int offset, @Query("page")int page);

}
