/*
 * Declares the Retrofit endpoints for map and nearby features: POI type codes, hot plants inside a
 * box, POIs around a point, POI detail and plants, classify logs by POI or point, scenic logs and
 * tourist search. Area queries send a bounding box as four doubles named maxLat, minLat, maxLng
 * and minLng. Point queries add lat and lng, and paged calls combine currentPage, pageSize and
 * maxId. The string constants hold shared view types and POI typecodes.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.POIAmap;
import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.bean.PoiSearch;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

public interface NearbyService {
    /**
     * Interface fields are implicitly public, static and final, so these are compile-time
     * constants that every caller shares.
     */
    public static final String TYPE_MAP = "map";
    public static final String TYPE_LIST = "list";
    /**
     * Typecodes are kept as Strings so that leading zeros count. Compare them with equals, because
     * parsing to int would turn 001 into 1.
     */
    public static final String DATA_TYPE_SCENIC = "001";    /*POI资源中typecode值,用于校验是否为景区*/
    public static final String DATA_TYPE_QUESTION = "010";  /*POI资源中typecode值*/

    /**
     * 获取高德 Typecodes
     */
    @GET("pois/typecodes")
    AutoLoginCall<Response<String>> getTypeCodes();

    /**
     * 获取 APPdetetor底部红标
     *
     * @param latMax  允许查询的纬度 上限
     * @param latMin  允许查询的纬度 下限
     * @param lngMax  允许查询的经度 上限
     * @param lngMin  允许查询的经度 下限
     */
    @GET("classifylogs/plants/hot")
    AutoLoginCall<Response<List<Plant>>> getHotPlantsInMap(@Query("maxLat") double latMax,
                                                                  @Query("minLat") double latMin,
                                                                  @Query("maxLng") double lngMax,
                                                                  @Query("minLng") double lngMin);


    /**
     * APPdetetor POIs信息
     *
     * @param latMax  允许查询的纬度 上限
     * @param latMin  允许查询的纬度 下限
     * @param lngMax  允许查询的经度 上限
     * @param lntMin  允许查询的经度 下限
     * @param maxId
     * @param currentPage
     * @param pageSize
     */
    @GET("pois/around")
    AutoLoginCall<Response<Page<POIAmap>>> getPoisAround(@Query("lat") double loc_lat,
                                                                 @Query("lng") double loc_lng,
                                                                 @Query("maxLat") double latMax,
                                                                 @Query("minLat") double latMin,
                                                                 @Query("maxLng") double lngMax,
                                                                 @Query("minLng") double lntMin,
                                                                 @Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("maxId") long maxId);


    /**
     * APPdetetor PoisID 查POI详细信息
     *
     * @param poiID
     */
    @GET("pois/{id}")
    AutoLoginCall<Response<POIAmap>> getPoisDetail(@Path("id") long poiID);


    /**
     * APPdetetor 根据POIID 查询相关植物
     *
     * @param poiId
     */
    @GET("pois/{poiId}/plants/hot")
    AutoLoginCall<Response<List<Plant>>> getPlantsByPoi(@Path("poiId") long poiId);


    /**
     * APPdetetor 根据POIID 查询相关植物
     *
     * @param poiId
     * @param currentPage
     * @param pageSize
     * @param maxId
     */
    @GET("pois/{poiId}/plants")
    AutoLoginCall<Response<Page<Plant>>> getPlantsByPoi(@Path("poiId") long poiId,
                                                               @Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("maxId") long maxId);

    /**
     * Retrofit binds arguments by annotation name, so the four box doubles must be passed in the
     * declared order maxLat, minLat, maxLng, minLng. Swapping two still compiles, since all are
     * double. A null hotPlantName drops the plantName parameter.
     */
    @GET("pois/{id}/classifylogs/around")
    AutoLoginCall<Response<Page<ClassifyLogPoi>>> getClassifyLogsByPoi(@Path("id") long id,
                                                                               @Query("plantName") String hotPlantName,
                                                                               @Query("maxLat") double latMax,
                                                                               @Query("minLat") double latMin,
                                                                               @Query("maxLng") double lngMax,
                                                                               @Query("minLng") double lngMin,
                                                                               @Query("currentPage") int currentPage,
                                                                               @Query("pageSize") int pageSize,
                                                                               @Query("maxId") long maxId);


    /**
     * Uses the same box and paging as getClassifyLogsByPoi, but anchors the query on a lat/lng
     * point instead of a POI id. Doubles are formatted with Double.toString, so 0.0001 goes out as
     * 1.0E-4.
     */
    @GET("classifylogs")
    AutoLoginCall<Response<Page<ClassifyLogPoi>>> getClassifyLogs(@Query("lat") double loc_lat,
                                                                         @Query("lng") double loc_lng,
                                                                         @Query("plantName") String hotPlantName,
                                                                         @Query("maxLat") double latMax,
                                                                         @Query("minLat") double latMin,
                                                                         @Query("maxLng") double lngMax,
                                                                         @Query("minLng") double lngMin,
                                                                         @Query("currentPage") int currentPage,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("maxId") long maxId);

    /**
     * The Java parameter poiId fills the scenicId segment, because Retrofit matches the annotation
     * name, not the variable name.
     */
    @GET("pois/{scenicId}/classifylogs")
    AutoLoginCall<Response<Page<ClassifyLogPoi>>> getClassifyLogsImageByScenicId(
            @Path("scenicId") long poiId,
            @Query("currentPage") int page,
            @Query("pageSize") int pageSize,
            @Query("maxId") long maxId);

    /**
     * Tourist search by filter text near a point, paged. A null filter is left out of the query.
     */
    @GET("pois/tourist")
    AutoLoginCall<Response<Page<PoiSearch>>> searchPoiTourist(
            @Query("filter") String filter,
            @Query("lat") double latitude,
            @Query("lng") double longitude,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("maxId") long maxId);
}
