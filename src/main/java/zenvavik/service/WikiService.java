/*
 * Declares the Retrofit HTTP endpoints for the plant encyclopedia: attribute editing, similar
 * species, distribution, books, comments and votes, identification galleries, taxonomy trees and
 * watersheds. Each method is only a declaration: Retrofit builds the request from the verb
 * annotation, puts @Path values into the relative URL, adds @Query values as query parameters and
 * serializes the @Body object. Each call comes back as an AutoLoginCall wrapping a Response of the
 * typed payload. The methods share no state and need no call order. Several method names are
 * overloaded onto different URLs, so the static argument types a caller uses decide which endpoint
 * is reached.
 */
package zenvavik.service;

import compat.json.Response;

import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.BaikeAttributeDetail;
import zenvavik.bean.BaikeAttributeEdit;
import zenvavik.bean.BaikeAttributeInfo;
import zenvavik.bean.Book;
import zenvavik.bean.BookChapters;
import zenvavik.bean.CanEditor;
import zenvavik.bean.ClassificationLevel;
import zenvavik.bean.Comment;
import zenvavik.bean.ContributingGallery;
import zenvavik.bean.FbqxBean;
import zenvavik.bean.FbqxDetail;
import zenvavik.bean.HeadTree;
import zenvavik.bean.NeedIdentify;
import zenvavik.bean.NewSpeciesClassify;
import zenvavik.bean.Page;
import zenvavik.bean.PictureBaike;
import zenvavik.bean.Plant;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.PlantTree;
import zenvavik.bean.River;
import zenvavik.bean.RiverDetail;
import zenvavik.bean.RiverList;
import zenvavik.bean.SelectedHabitatItem;
import zenvavik.bean.SelectedItem;
import zenvavik.bean.Similar;
import zenvavik.bean.SimilarEdit;
import zenvavik.bean.SimilarEditItem;
import zenvavik.bean.SimilarItem;
import zenvavik.bean.SimilarItemNew;
import zenvavik.bean.SpeciesClassify;
import zenvavik.bean.UploadPicture;
import zenvavik.bean.Voter;
import zenvavik.bean.WikiClaimant;
import zenvavik.bean.WikiClassification;
import zenvavik.bean.WikiDetail;
import zenvavik.bean.WikiLargeImage;
import zenvavik.bean.WikiList;
import zenvavik.bean.WikiTree;
import zenvavik.bean.WikiVote;
import zenvavik.bean.WordCard;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.ClassificationPublish;
import zenvavik.bean.post.CommentContent;
import zenvavik.bean.post.MyWikiEdit;
import zenvavik.bean.post.PlantTag;
import zenvavik.bean.post.WikiEdit;
import zenvavik.bean.post.WikiEdit2;
import zenvavik.bean.post.WikiIdentificationBody;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * The String fields here are interface constants, so they are implicitly public static final and
 * can be used without an instance. Most paged endpoints send currentPage and pageSize and return a
 * Page of items. The voter lists send pageNum instead, so the paging parameter name cannot be
 * assumed to be the same everywhere. A null boxed argument such as Integer status is left out of
 * the query string, while primitive int, long and boolean arguments are always sent.
 */
public interface WikiService {
    /**
     * 百科编辑预估界面分配给编辑审核
     */
    String EDIT_POLICY_NEW = "new";
    /**
     * 百科编辑预估界面分配给版主审核
     */
    String EDIT_POLICY_EXIST = "existing";
    /**
     * 百科编辑预估界面无流程：如重编辑、编辑完整
     */
    String EDIT_POLICY_EMPTY = "";

    /**
     * 我的百科编辑 待审核
     */
    String EDIT_WIKI_TYPE_CHECKING = "";
    /**
     * 我的百科编辑 已通过
     */
    String EDIT_WIKI_TYPE_PASSED = "passed";
    /**
     * 我的百科编辑 未通过
     */
    String EDIT_WIKI_TYPE_REJECTED = "rejected";
    /**
     * 我的百科编辑 全部
     */
    String EDIT_WIKI_TYPE_ALL = "all";

    /**
     * 界/门/纲/目/科/属/种
     */
    String WIKI_TREE_LEVEL_KINDOM = "kingdom";
    /**
     * The level values are declared from the broadest rank to the narrowest, each one rank below
     * the one before it. They fit the {level} segment of the tree endpoints. For example,
     * getWikiTree(WIKI_TREE_LEVEL_GENUS, 7L) requests wiki/tree/genus?parentId=7, and the kingdom
     * value gives the same path that getWikiTreeKingdom uses.
     */
    String WIKI_TREE_LEVEL_PHYLUM = "phylum";
    String WIKI_TREE_LEVEL_CLASS = "class";
    String WIKI_TREE_LEVEL_ORDER = "order";
    String WIKI_TREE_LEVEL_FAMILY = "family";
    String WIKI_TREE_LEVEL_GENUS = "genus";
    String WIKI_TREE_LEVEL_SPECIES = "species";

    /**
     * 请求当前用户能否编辑百科
     *
     * @param plantName
     * @param type      3：点其他纠错
     *                  4: 右上角“...”中的“纠错”
     *                  5：点参与编辑
     * @return
     */
    @GET("wiki/attributes/data/{plantName}/editable")
    AutoLoginCall<Response<Boolean>> estimateBaikeEdit(
        @Path("plantName") String plantName, @Query("type") int type);

    /**
     * 获取百科信息
     *
     * @param plantName
     * @return
     */
    @GET("wiki/attributes/data/plant/{name}")
    AutoLoginCall<Response<WikiEdit2>> getEditWikiInfoV2(@Path("name") String plantName);

    /**
     * 分享接口
     * 获取百科信息
     * @param plantName
     * @return
     */
    @GET("wiki/attributes/data/share/{name}")
    AutoLoginCall<Response<WikiEdit2>> getShareWikiInfoV2(
        @Path("name") String plantName);

    /**
     * 获取百科信息的已填参数列表
     *
     * @param plantName
     * @return
     */
    @GET("wiki/attributes/data/{plantName}/detail")
    AutoLoginCall<Response<BaikeAttributeInfo>> getWikiEditData(
        @Path("plantName") String plantName, @Query("type") int type);

    /**
     * Takes the same plant name and type as getWikiEditData but reads the common/detail resource.
     * It deserializes into BaikeAttributeDetail rather than BaikeAttributeInfo, so the two results
     * are not interchangeable.
     */
    @GET("wiki/attributes/data/{plantName}/common/detail")
    AutoLoginCall<Response<BaikeAttributeDetail>> getWikiEditData2(
        @Path("plantName") String plantName, @Query("type") int type);

    /**
     * 更新已填参数
     *
     * @param plantName
     * @return
     */
    @PUT("wiki/attributes/data/{plantName}/edit")
    AutoLoginCall<Response<String>> updateWikiEditData(@Path("plantName") String plantName,
        @Body BaikeAttributeEdit baikeAttributeEdit);

    /**
     * This overload sends typeName to .../type/list/values and returns SelectedItem entries. The
     * int overload below goes to .../values/app and returns SelectedHabitatItem entries. Java
     * picks between them from the static argument type: getSelectedList("x") reaches this URL,
     * while getSelectedList(2) reaches the /app one.
     */
    @GET("wiki/attributes/type/list/values")
    AutoLoginCall<Response<List<SelectedItem>>> getSelectedList(
        @Query("typeName") String typeName);

    /**
     * 生境属性列表
     *
     * @param type
     * @return
     */
    @GET("wiki/attributes/type/list/values/app")
    AutoLoginCall<Response<List<SelectedHabitatItem>>> getSelectedList(
        @Query("type") int type);

    /**
     * 生境属性列表
     *
     * @param typeName
     * @return
     */
    @GET("wiki/attributes/type/list/values/app")
    AutoLoginCall<Response<List<SelectedHabitatItem>>> getHabitatSelectedList(
        @Query("typeName") String typeName);

    /**
     * Overloaded with the next method. A long first argument, including an int literal widened to
     * long, selects this unaudited-images URL keyed by attribute id. A String first argument
     * selects the audited-images URL keyed by plant name. A null itemName or titleName is left out
     * of the query.
     */
    @GET("wiki/attributes/data/{attributeId}/unaudited/images")
    AutoLoginCall<Response<List<WikiLargeImage>>> getWikiLargeImage(
        @Path("attributeId") long wikiAttrId, @Query("type") int attrType,
        @Query("itemName") String itemName, @Query("titleName") String titleName);

    /**
     * Shares the name, the three query parameters and the result type with the unaudited variant.
     * Only the String path argument routes the call here, to images that are already audited for
     * the named plant.
     */
    @GET("wiki/attributes/data/{plantName}/audited/images")
    AutoLoginCall<Response<List<WikiLargeImage>>> getWikiLargeImage(
        @Path("plantName") String plantName, @Query("type") int attrType,
        @Query("itemName") String itemName, @Query("titleName") String titleName);

    /**
     * 获取百科编辑认领列表
     */
    @GET("wiki/attributes/data/plant/edits-list")
    AutoLoginCall<Response<Page<WikiClaimant>>> getWikiClaimant(
        @Query("search") String wikiName,
        @Query("currentPage") int currentPage,
        @Query("pageSize") int pageSize);

    /**
     * 获取相似列表
     *
     * @param plantName
     * @return
     */
    @GET("wiki/attributes/data/app/similar/{plantName}/audited")
    AutoLoginCall<Response<List<SimilarItemNew>>> getSimilarDetail(@Path("plantName") String plantName);

    /**
     * Uses the same base path as getSimilarDetail(String), but without the /audited suffix and
     * with PUT. The SimilarEdit body is the edit content, and the reply is a plain String rather
     * than the similar list.
     */
    @PUT("wiki/attributes/data/app/similar/{plantName}")
    AutoLoginCall<Response<String>> addSimilar(
        @Path("plantName") String plantName, @Body SimilarEdit bean);

    /**
     * This add overload takes a plant name in the path and a WikiEdit2 body, and posts to
     * .../plant/{plantName}/add. The single-argument WikiEdit overload posts to wiki/baike/app
     * with no name in the URL. Both return the server's Long in the Response.
     */
    @POST("wiki/attributes/data/plant/{plantName}/add")
    AutoLoginCall<Response<Long>> submitAddWikiInfo(@Path("plantName") String plantName,
        @Body WikiEdit2 wikiEdit2);

    /**
     * Shares its name and String first parameter with the WikiEdit overload further down. The
     * body's static type alone selects the endpoint: a WikiEdit2 goes to
     * .../plant/{plantName}/edit, and a WikiEdit goes to wiki/edit/{name}.
     */
    @POST("wiki/attributes/data/plant/{plantName}/edit")
    AutoLoginCall<Response<Long>> submitEditWikiInfo(@Path("plantName") String plantName,
        @Body WikiEdit2 wikiEdit2);

    /**
     * 编辑百科地理分布数据
     *
     * @param plantName
     * @return
     */
    @PUT("wiki/attributes/data/app/distribution/{plantName}")
    AutoLoginCall<Response<String>> updateFbqx(
        @Path("plantName") String plantName, @Body FbqxBean fbqxBean);

    /**
     * Reads the audited distribution record. updateFbqx writes through a different path
     * (app/distribution/{plantName}), so a value written there is not read back from the same URL.
     */
    @GET("wiki/attributes/data/distribution/{plantName}/audited")
    AutoLoginCall<Response<FbqxDetail>> getFbqxDetail(
        @Path("plantName") String plantName);

    /**
     * 百科编辑列表
     *
     * @param wikiName
     * @param addMethod
     * @param page
     * @param pageSize
     * @return
     */
    @GET("wiki/attributes/data/plant/edits")
    AutoLoginCall<Response<Page<WikiList>>> getWikiList(
        @Query("search") String wikiName, @Query("addMethod") String addMethod,
        @Query("currentPage") int page, @Query("pageSize") int pageSize);

    /**
     * 新增植物的编辑列表
     */
    @GET("wiki/edit/add-plants")
    AutoLoginCall<Response<Page<WikiEdit>>> getAddPlants(
        @Query("search") String search,
        @Query("currentPage") int page, @Query("pageSize") int pageSize);

    /**
     * 用户自己发送的百科列表
     *
     * @param page
     * @param pageSize
     * @param editWikiType
     * @return
     */
    @GET("wiki/attributes/data/plant/currentUser")
    AutoLoginCall<Response<Page<MyWikiEdit>>> mySubmitEditWikiInfoV2(
        @Query("currentPage") int page,
        @Query("pageSize") int pageSize,
        @Query("status") Integer editWikiType);

    /**
     * 参与编辑 用户自己提交的 列表
     *
     * @param page
     * @param pageSize
     * @param addMethod
     * @return
     */
    @GET("wiki/user/edits")
    AutoLoginCall<Response<Page<WikiEdit>>> mySubmitEditWikiInfo(
        @Query("currentPage") int page,
        @Query("pageSize") int pageSize,
        @Query("type") String addMethod);

    /**
     * 用户提交的百科编辑详情
     */
    @POST("wiki/user/edits/{id}")
    AutoLoginCall<Response<Page<WikiEdit>>> getEditWikiDetail(@Path("id") long id);

    /**
     * 待审核相似列表
     *
     * @param plantName
     * @param page
     * @param pageSize
     * @return
     */
    @GET("wiki/attributes/data/app/similar/auditing")
    AutoLoginCall<Response<Page<Similar>>> getSimilarList(
        @Query("search") String plantName,
        @Query("currentPage") int page, @Query("pageSize") int pageSize);


    /**
     * 相似列表
     *
     * @param plantName
     * @return
     */
    @GET("wiki/attributes/data/similar/{plantName}/audited")
    AutoLoginCall<Response<List<SimilarEditItem>>> getSimilar(@Path("plantName") String plantName, @Query("type") int type);

    /**
     * The long overload of getSimilarDetail. It fetches the /edit resource for one id and returns
     * SimilarItem entries. The String overload returns SimilarItemNew entries for a plant's
     * audited list, so each overload has its own element type.
     */
    @GET("wiki/attributes/data/app/similar/{id}/edit")
    AutoLoginCall<Response<List<SimilarItem>>> getSimilarDetail(@Path("id") long id);

    /**
     * The main plant name goes in the path and the compared species goes in the similarName query.
     * A null similarName is left out of the request.
     */
    @GET("wiki/attributes/data/similar/{plantName}/pictures")
    AutoLoginCall<Response<List<PictureBaike>>> getSimilarLargeImage(@Path("plantName") String plantName, @Query("similarName") String similarName);
    /**
     * 提交百科编辑
     *
     * @param wikiEdit http实体 WikiEdit
     * @return
     */
    @POST("wiki/edit/{name}")
    AutoLoginCall<Response<Long>> submitEditWikiInfo(@Path("name") String plantName,
        @Body WikiEdit wikiEdit);

    /**
     * 添加提交新植物接口
     *
     * @param wikiEdit http实体 WikiEdit
     * @return
     */
    @POST("wiki/baike/app")
    AutoLoginCall<Response<Long>> submitAddWikiInfo(@Body WikiEdit wikiEdit);

    /**
     * 获取百科信息
     *
     * @param plantName
     * @return
     */
    @GET("wiki/edit/{name}")
    AutoLoginCall<Response<WikiEdit>> getEditWikiInfo(@Path("name") String plantName);

    /**
     * 分享 获取百科信息
     *
     * @param plantName
     * @return
     */
    @GET("wiki/baike/{name}")
    AutoLoginCall<Response<WikiEdit>> getShareWikiInfo(@Path("name") String plantName, @Query("isLink") boolean isLink);

    /**
     * 获取百科标签
     *
     * @return
     */
    @GET("wiki/tags")
    AutoLoginCall<Response<List<PlantTag>>> getPlantTag();

    /**
     * Paged article list filtered by the name query parameter. It uses the usual currentPage and
     * pageSize pair.
     */
    @GET("wiki/articles")
    AutoLoginCall<Response<Page<Article>>> getWikiArticle(@Query("name") String name, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 书籍列表
     *
     * @param currentPage
     * @param pageSize
     * @param filter
     * @param sell
     * @return
     */
    @GET("books")
    AutoLoginCall<Response<Page<Book>>> getBooks(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("search") String filter, @Query("online") boolean sell);

    /**
     * 查看书籍详情
     *
     * @param bookId
     * @return
     */
    @GET("books/detail/{bookId}")
    AutoLoginCall<Response<Book>> getBookDetails(@Path("bookId") Long bookId);

    /**
     * 获取书籍章节列表
     *
     * @param bookId
     * @param currentPage
     * @param pageSize
     * @param sort
     * @return
     */
    @GET("chapters/{bookId}/search")
    AutoLoginCall<Response<Page<BookChapters>>> getBookChapters(@Path("bookId") Long bookId, @Query("search") String sort, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 书籍点赞
     *
     * @param bookId
     * @return
     */
    @POST("books/{bookId}/vote/up")
    AutoLoginCall<Response<String>> bookVoteUp(@Path("bookId") long bookId);

    /**
     * 获取书籍评论列表
     *
     * @param bookId
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("books/{id}/top-comments")
    AutoLoginCall<Response<Page<Comment>>> getBookComments(@Path("id") long bookId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 书籍 发表评论
     */
    @POST("books/{id}/comment")
    AutoLoginCall<Response<Long>> publishBookComment(@Path("id") long bookId, @Body CommentContent content);

    /**
     * 获取跟wiki有关系的 卡片
     *
     * @param name
     * @param level
     * @return
     */
    @GET("wiki/card")
    AutoLoginCall<Response<WordCard>> getWikiCard(@Query("name") String name, @Query("level") String level);

    /**
     * 请求百科编辑者列表
     *
     * @param plantName @return
     */
    @GET("wiki/edit/{plantName}/users")
    AutoLoginCall<Response<Page<User>>> getEditorList(@Path("plantName") String plantName,
        @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 根据标签名查找相关文章
     *
     * @param sourceType
     * @param name
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("tags/findByTag")
    AutoLoginCall<Response<Page<Article>>> getFindByTag(
        @Query("sourceType") int sourceType, @Query("name") String name,
        @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 请求 属下列表
     *
     * @param genus
     *
     * @return
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/species")
    AutoLoginCall<Response<Page<Plant>>> getPlantsFromShu(
        @Query("genus") long genus, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
        @Query("maxId") long maxId);

    /**
     * 请求 全文检索百科列表
     *
     * @param filter
     * @return
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/search")
    AutoLoginCall<Response<Page<Plant>>> getSearchPlants(
        @Query("filter") String filter, @Query("currentPage") int currentPage,
        @Query("pageSize") int pageSize, @Query("maxId") long maxId);

    /**
     * Unlike most lists here, the result is a plain List with no Page wrapper, and its size is
     * bounded by the max query value. It carries no need_sign header.
     */
    @GET("wiki/hotplants")
    AutoLoginCall<Response<List<Plant>>> getHotPlant(
        @Query("max") int max);

    @Headers({"need_sign:yes"})
    @GET("wiki/images")
    AutoLoginCall<Response<Page<PlantPhoto>>> getPlantPhotos(@Query("name") String plantName,
        @Query("currentPage") int page,
        @Query("pageSize") int pageSize);

    /**
     * 我的植物列表
     */
    @GET("")
    AutoLoginCall<Response<Page<Plant>>> getMyPlant(@Query("currentPage") int page,
        @Query("pageSize") int pageSize);

    /**
     * 植物种属树接口 界 门
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/tree/kingdom")
    AutoLoginCall<Response<List<WikiTree>>> getWikiTreeKingdom();

    /**
     * 植物种属树接口
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/tree/{level}")
    AutoLoginCall<Response<List<WikiTree>>> getWikiTree(@Path("level") String level, @Query("parentId") Long parentId);

    /**
     * 植物种属树接口
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/tree/{level}")
    AutoLoginCall<Response<List<PlantTree>>> getWikiTree2(@Path("level") String level, @Query("parentId") Long parentId);

    /**
     * 植物种属树接口详情
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/tree/{level}/detail")
    AutoLoginCall<Response<WikiDetail>> getTreeDetail(@Path("level") String level, @Query("parentId") Long id);

    /**
     * 植物种属树接口，查找植物门
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/tree/search")
    AutoLoginCall<Response<List<HeadTree>>> getPhylumTree(@Query("filter") String filter);

    /**
     * 按分类等级搜索
     *
     * @return
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/tree/{level}/search")
    AutoLoginCall<Response<Page<WikiClassification>>> getTreeSearch(@Path("level") String level,
        @Query("currentPage") int currentPage,
        @Query("pageSize") int pageSize, @Query("filter") String filter);

    /**
     * 获取百科页面
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/")
    AutoLoginCall<Response<String>> getWiki(@Query("plantName") String plantName, @Query("isLink") boolean isLink);

    /**
     * 获取百科页面地址
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/attributes/data/plants/{name}/url")
    AutoLoginCall<Response<String>> getWikiV2(@Path("name") String plantName);

    /**
     * The path placeholder is {plantName}, but the Java parameter is named wikiEdit; the path is
     * filled from the argument's value, whatever the parameter is called. The page number is sent
     * as pageNum, not currentPage.
     */
    @GET("wiki/{plantName}/votes")
    AutoLoginCall<Response<Page<Voter>>> getWikiVoters(@Path("plantName") String wikiEdit,
        @Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * wiki点赞
     */
    @POST("wiki/{plantName}/vote")
    AutoLoginCall<Response<String>> wikiVoteUp(@Path("plantName") String wikiEdit);

    /**
     * wiki发表评论
     */
    @POST("wiki/{plantName}/comment")
    AutoLoginCall<Response<Long>> publishWikiCommentToWiki(@Path("plantName") String wikiEdit, @Body CommentContent content);

    /**
     * 获取wiki评论
     */
    @GET("wiki/{plantName}/top-comments")
    AutoLoginCall<Response<Page<Comment>>> getWikiComments(@Path("plantName") String wikiEdit, @Query("currentPage") int page, @Query("pageSize") int pageSize);


    /**
     * 获取百科图集详情
     */
    @GET("wiki/images/detail")
    AutoLoginCall<Response<Page<PlantPhoto>>> getContributingWikiDetail(@Query("name") String wikiName, @Query("creationTime") long creationTime, @Query("pictureBatchId") long pictureBatchId,
        @Query("currentPage") int page, @Query("pageSize") int pageSize);

    /**
     * 获取没有标记错误图片或者正确图片的植物识别图片
     */
    @GET("wiki-identification/need-identify")
    AutoLoginCall<Response<Page<NeedIdentify>>> getWikiIdentification(
        @Query("search") String search,
        @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 用户 自己提交的 图包列表
     *
     * @param status 状态
     */
    @GET("wiki-identification/currentUser")
    AutoLoginCall<Response<Page<NeedIdentify>>> getCurrentUserIdentification(
        @Query("status") Integer status,
        @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 通过植物名称获得该植物的图片列表
     */
    @GET("wiki-identification/plants/{plantName}/pictures")
    AutoLoginCall<Response<List<NeedIdentify>>> getIdentificationDetail(@Path("plantName") String plantName, @Query("creationTime") Long creationTime);

    /**
     * app识别标记图片
     */
    @GET("wiki-identification/plant")
    AutoLoginCall<Response<List<ContributingGallery>>> getWikiIdentificationDetail(@Query("plantName") String plantName);

    /**
     * 获取图集列表
     */
    @GET("users/upload-pictures/added")
    AutoLoginCall<Response<Page<ContributingGallery>>> getContributingGalleryList(
        @Query("currentPage") int currentPage,
        @Query("pageSize") int pageSize,
        @Query("withUser") int withUser,
        @Query("status") Integer status);

    /**
     * 获取图集详情
     */
    @GET("users/pictures/{id}/detail")
    AutoLoginCall<Response<List<ContributingGallery>>> getContributingGalleryDetail(
        @Path("id") long id,
        @Query("withUser") int withUser);

    /**
     * Posts the whole WikiIdentificationBody as the request body and returns only a String reply.
     */
    @POST("wiki-identification/create")
    AutoLoginCall<Response<String>> publishWikiIdentification(@Body WikiIdentificationBody body);

    /**
     * 上传植物照片
     */
    @POST("wiki/pictures/new")
    AutoLoginCall<Response<Object>> uploadPlantPhotos(@Body UploadPicture uploadPicture);

    /**
     * Only the id travels, as a path segment; the request declares no body or query. The payload
     * type is Object, so callers get no typed data from the reply.
     */
    @POST("wiki/view/{id}")
    AutoLoginCall<Response<Object>> updateCheckPicture(@Path("id") long id);

    /**
     * 得到投票的ui信息
     */
    @GET("plant-picture/{id}/infos")
    AutoLoginCall<Response<WikiVote>> getContributingVote(@Path("id") long id);

    /**
     * 投票
     */
    @POST("plant-picture/{id}/vote/up")
    AutoLoginCall<Response<String>> contributingVoteUp(@Path("id") long id);

    /**
     * get投票列表
     */
    @GET("plant-picture/{id}/votes")
    AutoLoginCall<Response<Page<Voter>>> getContributingVoters(@Path("id") long id, @Query("pageNum") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Same paging names as the other comment lists (currentPage, pageSize). Its sibling
     * getContributingVoters uses pageNum for the same role, so the two cannot share a paging
     * helper that assumes one name.
     */
    @GET("plant-picture/{id}/top-comments")
    AutoLoginCall<Response<Page<Comment>>> getContributingComments(@Path("id") long id, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取百科分类评论列表
     */
    @GET("species-classify/{classificationName}/top-comments")
    AutoLoginCall<Response<Page<Comment>>> getClassificationComments(@Path("classificationName") String id, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 百科分类发表评论
     */
    @POST("species-classify/{classificationName}/comment")
    AutoLoginCall<Response<Long>> publishClassificationComment(@Path("classificationName") String classificationName, @Body CommentContent content);

    /**
     * 图包发表评论
     */
    @POST("plant-picture/{id}/comment")
    AutoLoginCall<Response<Long>> publishContributingComment(@Path("id") long id, @Body CommentContent content);

    /**
     * 获取新百科地址
     *
     * @return
     */
    @Headers({"need_sign:yes"})
    @GET("wiki/attributes/data/plants/edits/{id}/url")
    AutoLoginCall<Response<String>> getNewWiki(
        @Path("id") long id, @Query("addMethod") String addMethod);

    /**
     * 进度审核
     * 分类树联查
     */
    @GET("species-classify/level/{level}")
    AutoLoginCall<Response<List<ClassificationLevel>>> getSpeciesClassificationLevelList(@Path("level") String classifyLevel);

    /**
     * 讨论区
     * 百科页编辑返回数据
     *
     * @param classificationName
     * @param addType
     * @return
     */
    @GET("species-classify-edit/{level}/{classificationName}/canEdit")
    AutoLoginCall<Response<CanEditor>> getClassificationCanEdit(
        @Path("level") String level, @Path("classificationName") String classificationName,
        @Query("addType") String addType);

    /**
     * 讨论区
     * 编辑百科
     */
    @POST("species-classify")
    AutoLoginCall<Response<String>> publishClassification(@Body ClassificationPublish classification);

    /**
     * 分类编辑百科
     */
    @POST("species-classify-edit")
    AutoLoginCall<Response<String>> publishEditClassification(@Body ClassificationPublish classification);

    /**
     * 讨论区
     * 我发起的归类列表
     *
     * @param currentPage
     * @param pageSize
     * @param status
     * @return
     */
    @GET("taxonomy/list/my")
    AutoLoginCall<Response<Page<SpeciesClassify>>> getMyClassificationList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * 讨论区
     * 百科条目
     * 进度审核（包含了 标题和 前3条用户发起的编辑百科）
     *
     * @param search
     * @param currentPage
     * @param pageSize
     * @param status
     * @return
     */
    @GET("species-classify/list/wiki")
    AutoLoginCall<Response<Page<SpeciesClassify>>> getSpeciesClassifyList(@Query("search") String search, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * 讨论区
     * 百科条目
     * 进度审核（包含了 标题和 前3条用户发起的编辑百科）
     *
     * @param search
     * @param currentPage
     * @param pageSize
     * @param status
     * @return
     */
    @GET("species-classify-edit/list/wiki")
    AutoLoginCall<Response<Page<SpeciesClassify>>> getReviseSpeciesClassifyList(@Query("search") String search, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("status") int status);

    /**
     * 讨论区
     * 百科条目
     * 投票点赞
     *
     * @param classificationName
     * @return
     */
    @POST("species-classify-edit/{name}/vote/up")
    AutoLoginCall<Response<String>> classifyVoteUp(@Path("name") String classificationName);

    /**
     * 讨论区
     * 百科条目
     * 分类百科点赞列表
     *
     * @param name
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("species-classify/{classificationName}/votes")
    AutoLoginCall<Response<Page<Voter>>> getClassificationVoters(@Path("classificationName") String name,
        @Query("pageNum") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 进度审核
     * 分类树编辑时联查详情
     */
    @Headers({"need_sign:yes"})
    @GET("species-classify-edit/{id}/app")
    AutoLoginCall<Response<WikiDetail>> getEditSpeciesClassifyDetail(@Path("id") long id);

    /**
     * 讨论区
     * 编辑百科列表
     *
     * @param search
     * @param currentPage
     * @param pageSize
     * @param status
     * @return
     */
    @GET("taxonomy/app/list")
    AutoLoginCall<Response<Page<NewSpeciesClassify>>> getNewSpeciesClassifyList(
        @Query("search") String search, @Query("currentPage") int currentPage,
        @Query("pageSize") int pageSize, @Query("method") String method,
        @Query("status") Integer status);

    /**
     * 进度审核
     * 分类树联查详情
     */
    @Headers({"need_sign:yes"})
    @GET("species-classify/{id}/app")
    AutoLoginCall<Response<WikiDetail>> getSpeciesClassifyDetail(@Path("id") long id);

    /**
     * 流域树
     */
    @GET("wiki/attributes/data/watersheds/tree")
    AutoLoginCall<Response<List<River>>> getRiverTree(@Query("type") int type);

    /**
     * Flat watershed lookup by a filter string. A null filter is left out of the query, unlike
     * getRiverTree, whose primitive type value is always sent.
     */
    @GET("wiki/attributes/data/watersheds")
    AutoLoginCall<Response<List<RiverList>>> getRiverList(@Query("filter") String filter);

    /**
     * Fetches one watershed record by its numeric id, which is placed in the path.
     */
    @GET("wiki/attributes/data/watersheds/{id}")
    AutoLoginCall<Response<RiverDetail>> getRiverDetail(@Path("id") long id);

    /**
     * Same id as getRiverDetail, plus a search query. It returns HeadTree nodes, the same element
     * type that getPhylumTree returns.
     */
    @GET("wiki/attributes/data/watersheds/{id}/tree")
    AutoLoginCall<Response<List<HeadTree>>> getRiverDetailTree(@Path("id") long id,
        @Query("search") String search);

}
