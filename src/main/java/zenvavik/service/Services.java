/*
 * Holds the app's network setup in static state: it configures a shared OkHttp client, builds
 * Retrofit instances on it for the flower, products and team base URLs, and exposes one service
 * proxy per interface as a public static field. Java runs the two static blocks in textual order,
 * and the second one needs the Retrofit fields that the first assigns. Moving the second block
 * above the first would hit a null flowerServer during class initialisation. resetRetrofit repeats
 * both steps later, replacing every Retrofit and proxy field.
 */
package zenvavik.service;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import zenvavik.network.BusinessConstants;

import retrofit.Retrofit;

import dorrenex.http.RobuHttp;

/** 放各种各样的网络服务 */
public class Services
{
    /**
     * Both values are in seconds, per the TimeUnit.SECONDS passed with them, and here they are
     * applied only to defaultClient.
     */
    public static final int CONNECT_TIMEOUT = 15;
    public static final int READ_TIMEOUT = 15;

    /**
     * Built before either static block runs, so the first block can configure it. All three
     * Retrofit instances share it, so a change to its settings affects every service.
     */
    public static final com.squareup.okhttp.OkHttpClient defaultClient = RobuHttp.okHttpClient();
    /**
     * Blank final, assigned once in the first static block with retry switched off and none of the
     * timeouts set on it.
     */
    public static final com.squareup.okhttp.OkHttpClient clientWithNoRetry;

    /**
     * Non-final because resetRetrofit replaces them.
     */
    public static Retrofit flowerServer;
    public static Retrofit productsServer;
    public static Retrofit teamServer;

    static
    {
        // Lets OkHttp retry a request on its own when it meets a connectivity problem.
        defaultClient.setRetryOnConnectionFailure(true);
        defaultClient.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        defaultClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        clientWithNoRetry = RobuHttp.okHttpClient();
        clientWithNoRetry.setRetryOnConnectionFailure(false);
        // The appended '/' matters because interface paths such as 'team/create' are relative.
        // Under standard URL resolution, a base B plus '/' gives B/team/create, while a base with
        // a path and no trailing slash would lose that path's last segment. A constant already
        // ending in '/' would yield '//'.
        flowerServer = RobuHttp.retrofit(
                BusinessConstants.FLOWER_BASE_URL + "/", defaultClient).build();
        productsServer = RobuHttp.retrofit(
                BusinessConstants.PRODUCTS_BASE_URL + "/", defaultClient).build();
        teamServer = RobuHttp.retrofit(
                BusinessConstants.TEAM_BASE_URL + "/", defaultClient).build();
    }

    /**
     * Plain concatenation, with no Retrofit call and no request made. For example, wikiId 42 gives
     * FLOWER_BASE_URL followed by '/wiki/edit/42/preview', and -3 gives '/wiki/edit/-3/preview'.
     */
    public static String getWikiEditPreviewUrl(long wikiId)
    {
        StringBuilder sb = new StringBuilder(BusinessConstants.FLOWER_BASE_URL);
        sb.append("/wiki/edit/");
        sb.append(wikiId);
        sb.append("/preview");

        return sb.toString();
    }

    /**
     * Mutable so resetRetrofit can swap them. Read each one through Services at the point of use,
     * because a reference kept from before a reset still sends through the old Retrofit instance.
     */
    public static FlowerService flowerService;
    public static AppService appService;
    public static ImageService imageService;
    public static FeedbackService feedbackService;
    public static ShopService shopService;
    public static UserService userService;
    public static CollectionService collectService;
    public static GalleryService galleryService;
    public static ArticleService articleService;
    public static CommentService commentService;
    public static ReportService reportService;
    public static QuestionService questionService;
    public static MessageService messageService;
    public static UploadService uploadService;
    public static SearchService searchService;
    public static AddressService addressService;
    public static ADService adService;
    public static DiariesService diariesService;
    public static SpecialColumnService specialColumnService;
    public static HomePageService homePageService;
    public static ScenicService scenicService;
    public static UserRankService userRankService;
    public static PlantService plantService;
    public static NearbyService nearbyService;
    public static WikiService wikiService;
    public static EnterpriseService enterpriseService;
    public static PMessageService pMessageService;
    public static YProductsService yProductsService;
    public static ProductsService productsService;
    public static TeamService teamService;

    /**
     * Every proxy is built on flowerServer except productsService and teamService, which use their
     * own servers.
     */
    static
    {
        flowerService = flowerServer.create(FlowerService.class);
        appService = flowerServer.create(AppService.class);
        imageService = flowerServer.create(ImageService.class);
        feedbackService = flowerServer.create(FeedbackService.class);
        shopService = flowerServer.create(ShopService.class);
        userService = flowerServer.create(UserService.class);
        collectService = flowerServer.create(CollectionService.class);
        galleryService = flowerServer.create(GalleryService.class);
        articleService = flowerServer.create(ArticleService.class);
        commentService = flowerServer.create(CommentService.class);
        reportService = flowerServer.create(ReportService.class);
        questionService = flowerServer.create(QuestionService.class);
        messageService = flowerServer.create(MessageService.class);
        uploadService = flowerServer.create(UploadService.class);
        searchService = flowerServer.create(SearchService.class);
        addressService = flowerServer.create(AddressService.class);
        adService = flowerServer.create(ADService.class);
        diariesService = flowerServer.create(DiariesService.class);
        specialColumnService = flowerServer.create(SpecialColumnService.class);
        homePageService = flowerServer.create(HomePageService.class);
        scenicService = flowerServer.create(ScenicService.class);
        userRankService = flowerServer.create(UserRankService.class);
        plantService = flowerServer.create(PlantService.class);
        nearbyService = flowerServer.create(NearbyService.class);
        wikiService = flowerServer.create(WikiService.class);
        enterpriseService = flowerServer.create(EnterpriseService.class);
        pMessageService = flowerServer.create(PMessageService.class);
        yProductsService = flowerServer.create(YProductsService.class);
        productsService = productsServer.create(ProductsService.class);
        teamService = teamServer.create(TeamService.class);
    }

    /**
     * Rebuilds the three Retrofit instances with the same base URLs and defaultClient as the first
     * static block, then recreates all 30 proxies. The Retrofit fields must be replaced first, or
     * the new proxies would come from the old instances. The proxy statements run in a different
     * order from the static block's, which does not matter because each one is independent.
     */
    public static void resetRetrofit()
    {
        flowerServer = RobuHttp.retrofit(
                BusinessConstants.FLOWER_BASE_URL + "/", defaultClient).build();
        productsServer = RobuHttp.retrofit(
                BusinessConstants.PRODUCTS_BASE_URL + "/", defaultClient).build();
        teamServer = RobuHttp.retrofit(
                BusinessConstants.TEAM_BASE_URL + "/", defaultClient).build();

        flowerService = flowerServer.create(FlowerService.class);
        appService = flowerServer.create(AppService.class);
        imageService = flowerServer.create(ImageService.class);
        diariesService = flowerServer.create(DiariesService.class);
        feedbackService = flowerServer.create(FeedbackService.class);
        shopService = flowerServer.create(ShopService.class);
        userService = flowerServer.create(UserService.class);
        collectService = flowerServer.create(CollectionService.class);
        galleryService = flowerServer.create(GalleryService.class);
        articleService = flowerServer.create(ArticleService.class);
        commentService = flowerServer.create(CommentService.class);

        reportService = flowerServer.create(ReportService.class);
        questionService = flowerServer.create(QuestionService.class);
        messageService = flowerServer.create(MessageService.class);
        uploadService = flowerServer.create(UploadService.class);
        searchService = flowerServer.create(SearchService.class);
        addressService = flowerServer.create(AddressService.class);
        adService = flowerServer.create(ADService.class);
        specialColumnService = flowerServer.create(SpecialColumnService.class);
        homePageService = flowerServer.create(HomePageService.class);
        scenicService = flowerServer.create(ScenicService.class);
        userRankService = flowerServer.create(UserRankService.class);
        plantService = flowerServer.create(PlantService.class);
        nearbyService = flowerServer.create(NearbyService.class);
        wikiService = flowerServer.create(WikiService.class);
        enterpriseService = flowerServer.create(EnterpriseService.class);
        pMessageService = flowerServer.create(PMessageService.class);
        yProductsService = flowerServer.create(YProductsService.class);
        productsService = productsServer.create(ProductsService.class);
        teamService = teamServer.create(TeamService.class);
    }
}
