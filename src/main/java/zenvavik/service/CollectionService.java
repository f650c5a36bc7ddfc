/*
 * Retrofit endpoints for follows: creating one by numeric type and id, removing one either by type
 * plus id or by its own id, and paging through follows.
 */
package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Collection;
import zenvavik.bean.Page;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

public interface CollectionService {
    /**
     * collect
     *
     * @param id              id
     * @param collectCategory category
     * @return result
     */
    @POST("follows/{type}/{id}")
    AutoLoginCall<Response<String>> collect(@Path("type") int collectCategory, @Path("id") long id);

    @POST("follows/{type}/{id}/delete")
    AutoLoginCall<Response<Object>> deleteCollectionByType(@Path("type") int type, @Path("id") long id);

    @POST("follows/{id}/delete")
    AutoLoginCall<Response<Object>> deleteCollectionById(@Path("id") long id);

    /**
     * Builds the same POST follows/{id}/delete request as deleteCollectionById.
     */
    @POST("follows/{id}/delete")
    AutoLoginCall<Response<Object>> deleteCollection(@Path("id") long id);

    /**
     * The parameter pageNum is sent under the currentPage key, so (2, 20, 0) yields
     * follows?currentPage=2&pageSize=20&maxId=0.
     */
    @GET("follows")
    AutoLoginCall<Response<Page<Collection>>> getCollections(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize, @Query("maxId") long maxId);
}
