package zenvavik.service;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Product;

import retrofit.http.GET;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/** 商铺相关接口 */
public interface ShopService
{
    /** 获取商品列表 */
    @GET("taobao/products")
    AutoLoginCall<Response<Page<Product>>> getProducts(@Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("maxId") long maxId);
}
