/*
 * Declares the Retrofit HTTP interface for the product side of the program: categories, image
 * uploads, product listings and drafts, orders and refunds, WeChat and Alipay payment, delivery
 * addresses, reviews and promotions. Retrofit builds each request from the annotations. @Path
 * values fill the {placeholders} in the URL, @Query values are added to the query string, @Body
 * beans become the request body, and @PartMap entries become multipart parts. Each method returns
 * an AutoLoginCall wrapping a Response of the result type. The interface holds no state, so no
 * order between calls is imposed here.
 */
package zenvavik.service;

import com.squareup.okhttp.RequestBody;

import compat.json.Response;

import java.util.List;
import java.util.Map;

import zenvavik.bean.ALResult;
import zenvavik.bean.AlPayState;
import zenvavik.bean.CategoriesProduct;
import zenvavik.bean.EvaluationDetail;
import zenvavik.bean.ExpressCompanies;
import zenvavik.bean.OffLineProduct;
import zenvavik.bean.OrderForm;
import zenvavik.bean.PUploadResult;
import zenvavik.bean.Pageable;
import zenvavik.bean.ProductAddress;
import zenvavik.bean.ProductCount;
import zenvavik.bean.ProductEvaluation;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.PromotionInfo;
import zenvavik.bean.PublishPromotion;
import zenvavik.bean.Purchase;
import zenvavik.bean.UploadVideoAuth;
import zenvavik.bean.UploadVideoBody;
import zenvavik.bean.WXPayState;
import zenvavik.bean.WXPost;
import zenvavik.bean.WXResult;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 商品相关的服务类
 */
public interface ProductsService {
    /**
     * 获取商品类别
     */
    @GET("product-catalogs")
    AutoLoginCall<Response<List<CategoriesProduct>>> getProductCategories();

    /**
     * Parses into the same response type as getProductCategories but uses a different path
     * segment, so the caller picks the list by choosing the method; no parameters are sent.
     */
    @GET("product-catalogs/expert")
    AutoLoginCall<Response<List<CategoriesProduct>>> getProductCategoriesExpert();

    /**
     * 上传图片
     *
     * @param map
     * @return
     */
    @POST("file/u/product")
    @Multipart
    AutoLoginCall<Response<List<PUploadResult>>> uploadImageFile(@PartMap Map<String, RequestBody> map);

    /**
     * Has the same multipart shape as uploadImageFile but targets the promotion upload path: each
     * map key becomes a part name and its RequestBody the part content, and the reply is a list of
     * PUploadResult.
     */
    @POST("file/u/promotion")
    @Multipart
    AutoLoginCall<Response<List<PUploadResult>>> uploadPromotionImageFile(@PartMap Map<String, RequestBody> map);

    /**
     * 获取快递公司列表
     */
    @GET("express-companies")
    AutoLoginCall<Response<List<ExpressCompanies>>> getExpressCompaniesList();

    /**
     * Creates a product by POSTing the whole ProductsInfo as the body; the reply is parsed back
     * into the same bean type.
     */
    @POST("products")
    AutoLoginCall<Response<ProductsInfo>> addProduct(@Body ProductsInfo productsInfo);

    /**
     * PATCH on one product: the id fills the {id} segment, so productId 42 targets products/42,
     * and the ProductsInfo is sent as the body.
     */
    @PATCH("products/{id}")
    AutoLoginCall<Response<ProductsInfo>> updateProduct(@Path("id") long productId, @Body ProductsInfo productsInfo);

    /**
     * 获取个人商品详情
     *
     * @param productId
     * @return
     */
    @GET("products/{id}")
    AutoLoginCall<Response<ProductsInfo>> getProductsDetail(@Path("id") long productId);


    /**
     * 获取某个分类下的商品列表
     *
     * @param page
     * @param size
     * @param categoryId
     * @return
     */
    @GET("products")
    AutoLoginCall<Response<Pageable<ProductsInfo>>> getProductsList(@Query("page") int page,
                                                                    @Query("size") int size,
                                                                    @Query("categoryId") long categoryId,
                                                                    @Query("userId") Long userId,
                                                                    @Query("status") int status,
                                                                    @Query("deleted") boolean deleted);

    /**
     * 获取商品列表
     *
     * @param page
     * @param size
     * @param name
     * @return
     */
    @GET("products")
    AutoLoginCall<Response<Pageable<ProductsInfo>>> getProductsList(@Query("page") int page,
                                                                    @Query("size") int size,
                                                                    @Query("name") String name,
                                                                    @Query("status") int status,
                                                                    @Query("deleted") boolean deleted);

    /**
     * Third overload on the same products path. It adds userId as a primitive long, so it is sent
     * on every call even when 0. The first overload takes a boxed Long userId, which Retrofit
     * leaves out of the query when null. Here status and deleted are primitives and are always
     * present.
     */
    @GET("products")
    AutoLoginCall<Response<Pageable<ProductsInfo>>> getProductsList(@Query("page") int page,
                                                                    @Query("size") int size,
                                                                    @Query("name") String name,
                                                                    @Query("status") int status,
                                                                    @Query("deleted") boolean deleted, @Query("userId") long userId);

    /**
     * 获取草稿箱某个商品的列表
     *
     * @param page
     * @param size
     * @param name
     * @param id
     * @return
     */
    @GET("product-draftses")
    AutoLoginCall<Response<Pageable<ProductsInfo>>> getDraftBoxProductsList(@Query("page") int page,
                                                                            @Query("size") int size,
                                                                            @Query("name") String name,
                                                                            @Query("userId") long id);


    /**
     * 申请下架
     *
     * @return
     */
    @PUT("products/{id}/remove")
    AutoLoginCall<Response<Object>> removeProducts(@Path("id") long productId);

    /***
     * 商品下线申请
     * @param productId
     * @return
     */
    @PUT("products/{id}/offline")
    AutoLoginCall<Response<Object>> offlineProducts(@Path("id") long productId, @Body OffLineProduct offLineProduct);

    /**
     * 商品重新申请上架
     *
     * @return
     */
    @PUT("products/{id}/reapply")
    AutoLoginCall<Response<Object>> reapplyProducts(@Path("id") long id);


    /**
     * 预购
     *
     * @param purchase
     * @return
     */
    @POST("orders")
    AutoLoginCall<Response<Purchase>> orderProduct(@Body Purchase purchase);

    /**
     * 定金
     *
     * @param purchase
     * @return
     */
    @POST("orders/pre-order")
    AutoLoginCall<Response<Purchase>> preOrderProduct(@Body Purchase purchase);


    /**
     * 获取微信支付状态
     */
    @GET("wxpay/query/{orderNumber}")
    AutoLoginCall<Response<WXPayState>> getWxPayState(@Path("orderNumber") String orderNumber);

    /**
     * Alipay counterpart of getWxPayState: the order number string is placed in the path, and the
     * result is parsed as AlPayState rather than WXPayState.
     */
    @GET("alipay/query/{orderNumber}")
    AutoLoginCall<Response<AlPayState>> getALPayState(@Path("orderNumber") String orderNumber);

    /**
     * Posts a WXPost body to the WeChat Pay prepare path and parses the reply as WXResult.
     */
    @POST("wxpay/prepare")
    AutoLoginCall<Response<WXResult>> prepareWxPay(@Body WXPost wxPost);

    /**
     * Posts the same WXPost body type as prepareWxPay, here to the Alipay prepare path, and parses
     * the reply as ALResult, so one request bean serves both providers.
     */
    @POST("alipay/prepare")
    AutoLoginCall<Response<ALResult>> prepareALPay(@Body WXPost wxPost);

    /**
     * Paged buyer orders: page, size and status are primitive ints, so all three are sent on every
     * call.
     */
    @GET("orders/buyer")
    AutoLoginCall<Response<Pageable<OrderForm>>> getBuyerOrders(@Query("page") int page, @Query("size") int size, @Query("status") int status);

    /**
     * Order action with no body; only the id in the path identifies the order.
     */
    @POST("orders/{id}/receive-post")
    AutoLoginCall<Response<Object>> orderFormReceivePost(@Path("id") long orderFormId);

    /**
     * Seller-side twin of getBuyerOrders with identical query parameters; only the path differs.
     */
    @GET("orders/seller")
    AutoLoginCall<Response<Pageable<OrderForm>>> getBuselleryerOrders(@Query("page") int page, @Query("size") int size, @Query("status") int status);

    /**
     * Fetches a single OrderForm by the id placed in the path.
     */
    @GET("orders/{id}")
    AutoLoginCall<Response<OrderForm>> getOrderFormsDetail(@Path("id") long orderFormId);

    /**
     * Unlike the other order actions, this one carries a body, reusing the Purchase bean alongside
     * the order id in the path.
     */
    @POST("orders/{id}/post-number")
    AutoLoginCall<Response<Object>> fillPostNumber(@Path("id") long id, @Body Purchase purchase);

    /**
     * First of four body-less POST order actions (apply refund, accept refund, reject refund,
     * cancel) that differ only in the last path segment; each parses its payload as an untyped
     * Object.
     */
    @POST("orders/{id}/apply-refund")
    AutoLoginCall<Response<Object>> applyRefundOrderForm(@Path("id") long orderFormId);

    /**
     * Same shape as applyRefundOrderForm; only the accept-refund segment differs.
     */
    @POST("orders/{id}/accept-refund")
    AutoLoginCall<Response<Object>> acceptRefundOrderForm(@Path("id") long orderFormId);

    /**
     * Same shape again, with the reject-refund segment.
     */
    @POST("orders/{id}/reject-refund")
    AutoLoginCall<Response<Object>> rejectRefundOrderForm(@Path("id") long orderFormId);

    /**
     * Cancels the order whose id is in the path; no body is sent.
     */
    @POST("orders/{id}/cancel")
    AutoLoginCall<Response<Object>> cancelOrderForm(@Path("id") long orderFormId);

    /**
     * Both userId and type are primitives, so a userId of 0 still goes out as userId=0.
     */
    @GET("addresses")
    AutoLoginCall<Response<List<ProductAddress>>> getProductAddress(@Query("userId") long userId, @Query("type") int type);


    /**
     * Takes only type and no userId, unlike getProductAddress, and returns a single address rather
     * than a list.
     */
    @GET("addresses/default-address")
    AutoLoginCall<Response<ProductAddress>> getDefaultAddresses(@Query("type") int type);

    /**
     * Reads one address by the id in the path.
     */
    @GET("addresses/{id}")
    AutoLoginCall<Response<ProductAddress>> getProductAddressDetail(@Path("id") long id);

    /**
     * Creates an address from the posted ProductAddress body.
     */
    @POST("addresses")
    AutoLoginCall<Response<ProductAddress>> addProductAddress(@Body ProductAddress address);

    /**
     * PATCH on the address whose id fills the path; the id is passed separately from the
     * ProductAddress body.
     */
    @PATCH("addresses/{id}")
    AutoLoginCall<Response<ProductAddress>> updateProductAddress(@Path("id") long id, @Body ProductAddress address);

    /**
     * PUT to the default-address sub-path of one address, sending the full ProductAddress body as
     * well as its id.
     */
    @PUT("addresses/{id}/default-address")
    AutoLoginCall<Response<Object>> updateDefaultProductAddress(@Path("id") long id, @Body ProductAddress address);

    /**
     * DELETE by id; the payload is an untyped Object.
     */
    @DELETE("addresses/{id}")
    AutoLoginCall<Response<Object>> deleteProductAddress(@Path("id") long id);


    /**
     * Posts the same ProductsInfo body as addProduct but to the draft path, so drafts and products
     * share one bean type.
     */
    @POST("product-draftses")
    AutoLoginCall<Response<ProductsInfo>> addProductDraftBox(@Body ProductsInfo productsInfo);

    /**
     * PATCH on one draft, sending the id in the path and the bean as the body.
     */
    @PATCH("product-draftses/{id}")
    AutoLoginCall<Response<ProductsInfo>> updateProductDraftBox(@Path("id") long id, @Body ProductsInfo productsInfo);


    /**
     * Deletes the draft whose id is in the path.
     */
    @DELETE("product-draftses/{id}")
    AutoLoginCall<Response<Object>> deleteProductDraftBox(@Path("id") long id);


    /**
     * Reads one draft back into ProductsInfo.
     */
    @GET("product-draftses/{id}")
    AutoLoginCall<Response<ProductsInfo>> getProductDraftBoxDetail(@Path("id") long id);


    /**
     * Publishes a draft with a PATCH on its publish sub-path, sending the current ProductsInfo
     * along with it; the reply is parsed as ProductsInfo.
     */
    @PATCH("product-draftses/{id}/publish")
    AutoLoginCall<Response<ProductsInfo>> publishProductDraftBox(@Path("id") long id, @Body ProductsInfo productsInfo);

    /**
     * 发布评论
     *
     * @param productEvaluation
     * @return
     */
    @POST("product-comments")
    AutoLoginCall<Response<ProductEvaluation>> productEvaluate(@Body ProductEvaluation productEvaluation);

    /**
     * 获取评论详情
     *
     * @param orderId
     * @return
     */
    @GET("product-comments/order-comment-detail")
    AutoLoginCall<Response<EvaluationDetail>> getEvaluationDetail(@Query("orderId") long orderId);

    /**
     * 获取他人的评论列表
     *
     * @param page
     * @param size
     * @param userId
     * @return
     */
    @GET("product-comments")
    AutoLoginCall<Response<Pageable<ProductEvaluation>>> getUserEvaluationList(@Query("page") int page, @Query("size") int size, @Query("sellerId") long userId,@Query("level") Integer level);

    /**
     * Posts a ProductEvaluation to the seller-reply path, reusing the bean type that
     * productEvaluate sends.
     */
    @POST("product-comments/seller-reply")
    AutoLoginCall<Response<ProductEvaluation>> sellerProductEvaluate(@Body ProductEvaluation productEvaluation);

    /**
     * count
     *
     * @param id
     * @return
     */

    @GET("supply/{id}")
    AutoLoginCall<Response<ProductCount>> getUserProductCount(@Path("id") long id);


    /**
     * Paged promotion list filtered by moduleType and userId. The four primitives are always sent,
     * while sort is a String and is left out of the query by Retrofit when null.
     */
    @GET("promotion-tasks")
    AutoLoginCall<Response<Pageable<PromotionInfo>>> getPromotionList(@Query("page") int page, @Query("size") int size, @Query("moduleType") int moduleType, @Query("userId") long userId, @Query("sort") String sort);


    /**
     * calculatePromotion sends the same PublishPromotion type to the calculate path and returns a
     * Float, so one filled-in bean can be priced and then published.
     */
    @POST("promotion-tasks")
    AutoLoginCall<Response<Object>> publishPromotion(@Body PublishPromotion publishPromotion);

    /**
     * 计算推广价格
     *
     * @return
     */

    @POST("promotion-tasks/calculate")
    AutoLoginCall<Response<Float>> calculatePromotion(@Body PublishPromotion publishPromotion);


    /**
     * 获取百科列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("supply/wiki/product")
    AutoLoginCall<Response<Pageable<ProductsInfo>>> getWikiProductsList(@Query("page") int page,
                                                                        @Query("size") int size, @Query("nameCn") String nameCn);

    /**
     * 获取上传视频的凭证
     *
     * @return
     */
    @POST("videos/uploadVideo")
    AutoLoginCall<Response<UploadVideoAuth>> getUploadVideoAuth(@Body UploadVideoBody body);

    /**
     * 求购奖赏订单支付
     *
     * @return
     */
    @POST("orders/{id}/pay")
    AutoLoginCall<Response<Purchase>> orderBounty(@Path("id") long bountyId);

}
