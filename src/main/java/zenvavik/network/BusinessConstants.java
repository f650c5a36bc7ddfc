/*
 * Keeps network settings as static fields: a base URL, derived page URLs, header names and values,
 * and result codes. setBaseURL is the entry point: it derives FLOWER_BASE_URL and SHARE_URL
 * through mergerUrl, then rebuilds every page URL from the raw base through setRelativeUrl.
 * Because all of these are shared mutable statics, code must call setBaseURL, setTeamBaseUrl and
 * setProductsBaseUrl before reading the matching fields. getBusinessHeaders builds the header map
 * each request needs from the key constants here.
 */
package zenvavik.network;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务常量
 */
public class BusinessConstants {
    /**
     * 环境
     */
    public static String HOST;
    /**
     * Not final, so its value can be changed at runtime; no code here reads or sets it.
     */
    public static  boolean IS_RELEASE = false;
    public static final String HMAC_KEY = "HMAC_KEY_PLACEHOLDER";

    /**
     * 服务器基础地址
     */
    public static String FLOWER_BASE_URL;

    /**
     * 团队基础地址
     */
    public static String TEAM_BASE_URL;

    /**
     * 官网基础地址
     */
    public static String PRODUCTS_BASE_URL;

    /**
     * 分享URL
     */
    public static String SHARE_URL;

    /**
     * 用户协议
     */
    public static String USER_PROTOCAL_URL =  FLOWER_BASE_URL + "/mobile/user_agreement.html";

    /**
     * These initializers run at class loading, before any setter, so they are built from whatever
     * FLOWER_BASE_URL holds then; setRelativeUrl overwrites each of them later.
     */
    public static String PRIVACY_POLICY_URL =  FLOWER_BASE_URL + "/mobile/user_privacy.html";
    public static String PRODUCT_SELL_NOTES_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=3";
    public static String PRODUCT_BUY_NOTES_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=4";
    public static String DIARY_COIN_RULES_URL = FLOWER_BASE_URL + "/share/diary/coin/manual";
    public static String PLANT_PICTURE_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=5";
    public static String WIKI_IDENTIFICATION_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=6";
    public static String COIN_RULES_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=1";
    public static String SCORE_RULES_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=2";
    public static String WIKI_EDIT_RULES_URL = FLOWER_BASE_URL + "/m/introduce/manual/wiki?type=";
    public static String WIKI_CLASSIFY_URL =  FLOWER_BASE_URL + "/m/introduce/manual?type=9";
    public static String CREATION_TEAM_URL= FLOWER_BASE_URL + "/m/introduce/manual?type=10";
    public static String PUBLISH_ADDRESS_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=11";
    public static String EXCLUSIVE_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=12";
    public static String REWARD_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=13";
    public static String PUBLISH_PICTURE_URL = FLOWER_BASE_URL + "/m/introduce/manual?type=14";
    /**
     * 请求头中token的KEY
     */
    private static final String HEADER_TOKEN = "token";
    /**
     * 请求头中api版本号
     */
    public static final String API_VERSION_KEY = "api_version";
    /**
     * 当前api版本
     */
    public static final String API_VERSION = "23";


    /**
     * 接口请求时用户发送的语言
     */
    public static final String LANGUAGE_KEY = "language_type";

    /**
     * 应用平台,android/ios or ?
     */
    public static final String APPLICATION_TYPE = "application_type";

    /**
     * 错误码业务错误
     */
    public static final int ERROR_CODE_BUSINESS_ERROR = -2;
    /**
     * 服务器错误
     */
    public static final int ERROR_CODE_SERVER_ERROR = -1;
    /**
     * 错误码 OK
     */
    public static final int ERROR_CODE_OK = 0;

    /**
     * Builds a fresh map per call. The token header is added only when the token is non-empty,
     * while the other four entries are always put, even if languageType or applicationType is
     * null. Example: token "abc" gives five entries; token "" or null gives four.
     */
    public static Map<String, String> getBusinessHeaders(String token, String languageType, String applicationType) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            headers.put(HEADER_TOKEN, token);
        }
        headers.put("Content-Type", "application/json");
        headers.put(API_VERSION_KEY, API_VERSION);
        headers.put(LANGUAGE_KEY, languageType);
        headers.put(APPLICATION_TYPE, applicationType);
        return headers;
    }

    /**
     * Joins the parts in order with no separator or slash handling, so mergerUrl("A", "/rest")
     * returns "A/rest" and a call with no arguments returns an empty string.
     */
    public static String mergerUrl(String ... physicsUrl) {
        StringBuilder stringBuilder = new StringBuilder();

        for(String s:physicsUrl) {
            stringBuilder.append(s);
        }

        return stringBuilder.toString();
    }

    /**
     * FLOWER_BASE_URL gets "/rest" appended, but setRelativeUrl receives the raw baseURL, so the
     * page URLs are not under "/rest". Example: base "A" gives "A/rest", "A/m" and
     * "A/mobile/user_agreement.html".
     */
    public static void setBaseURL(String baseURL) {
        BusinessConstants.FLOWER_BASE_URL = mergerUrl(baseURL, "/rest");

        BusinessConstants.SHARE_URL = mergerUrl(baseURL, "/m");

        /**
         * 相对链接使用
         */
        setRelativeUrl(baseURL);

    }

    /**
     * Stored as given, with no "/rest" suffix, unlike the team and flower base URLs.
     */
    public static void setProductsBaseUrl(String productBaseUrl) {
        BusinessConstants.PRODUCTS_BASE_URL = productBaseUrl;
    }

    /**
     * Rebuilds every page URL from one base by plain string concatenation; the set of fields and
     * suffixes here must match the initializers above, or a field keeps its load-time value.
     */
    private static void setRelativeUrl(String relativeBaseUrl) {
        USER_PROTOCAL_URL =  relativeBaseUrl + "/mobile/user_agreement.html";
        PRIVACY_POLICY_URL =  relativeBaseUrl + "/mobile/user_privacy.html";
        PRODUCT_SELL_NOTES_URL = relativeBaseUrl + "/m/introduce/manual?type=3";
        PRODUCT_BUY_NOTES_URL =  relativeBaseUrl + "/m/introduce/manual?type=4";
        DIARY_COIN_RULES_URL = relativeBaseUrl + "/share/diary/coin/manual";
        PLANT_PICTURE_URL = relativeBaseUrl + "/m/introduce/manual?type=5";
        WIKI_IDENTIFICATION_URL =  relativeBaseUrl + "/m/introduce/manual?type=6";
        COIN_RULES_URL =relativeBaseUrl + "/m/introduce/manual?type=1";
        SCORE_RULES_URL = relativeBaseUrl + "/m/introduce/manual?type=2";
        WIKI_EDIT_RULES_URL =  relativeBaseUrl + "/m/introduce/manual/wiki?type=";
        WIKI_CLASSIFY_URL = relativeBaseUrl  + "/m/introduce/manual?type=9";
        CREATION_TEAM_URL= relativeBaseUrl + "/m/introduce/manual?type=10";
        PUBLISH_ADDRESS_URL = relativeBaseUrl + "/m/introduce/manual?type=11";
        EXCLUSIVE_URL = relativeBaseUrl + "/m/introduce/manual?type=12";
        REWARD_URL = relativeBaseUrl + "/m/introduce/manual?type=13";
        PUBLISH_PICTURE_URL = relativeBaseUrl + "/m/introduce/manual?type=14";
    }

    /**
     * Appends "/rest" just as setBaseURL does for FLOWER_BASE_URL; it changes only TEAM_BASE_URL.
     */
    public static void setTeamBaseUrl(String teamBaseUrl) {
        BusinessConstants.TEAM_BASE_URL = mergerUrl(teamBaseUrl,"/rest");
    }

}
