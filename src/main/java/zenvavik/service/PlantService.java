package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;

import retrofit.http.GET;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * <p>
 * 植物相关的接口
 */

public interface PlantService {

    /**
     * 植物关键字联想
     *
     * @param filter
     */
    @GET("plants/suggest/keywords")
    AutoLoginCall<Response<List<Plant>>> getPlantKeywordSuggests(@Query("filter") String filter);

    /**
     * 搜索植物
     *
     * @param keyword
     * @param currentPage
     * @param pageSize
     * @param maxId
     */
    @GET("plants/search")
    AutoLoginCall<Response<Page<Plant>>> getSearchPlants(@Query("filter") String keyword,
                                                             @Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("maxId") long maxId);
}
