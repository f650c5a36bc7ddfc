/*
 * Declares two Retrofit search calls that both return pages of SearchInfo: one for hot results and
 * one whose path segment selects the filter type.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.SearchInfo;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

public interface SearchService {

    /**
     * Takes the same paging trio as search but has no filter type and no type parameter.
     */
    @GET("search/hots")
    AutoLoginCall<Response<Page<SearchInfo>>> searchHot(
            @Query("query") String keyWord,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("maxId") long maxId
    );

    /**
     * filterType fills the path, so "question" targets the same search/question URL that
     * QuestionService calls.
     */
    @GET("search/{filterType}")
    AutoLoginCall<Response<Page<SearchInfo>>> search(
            @Path(value = "filterType") String filterType,
            @Query("query") String keyWord,
            @Query("type") String type,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("maxId") long maxId
    );

}
