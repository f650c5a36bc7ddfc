/*
 * Persists app settings and small cached values in one private SharedPreferences file, reached
 * through a lazily created singleton. Each setting has a private key constant; setters put a value
 * on the single shared Editor and commit it synchronously, and getters read with a hard-coded
 * default that applies while the key is absent. A few accessors do more than store and read: the
 * language helpers compare stored text with Locale strings, the ad counters read, increment and
 * write back, location is kept as two strings, and the notification-type methods route an enum to
 * one of the per-type ids. The application object must exist before the first getInstance call.
 */
package cn.com.pelnotor.kanyu.data.preference.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.MainApplication;

import java.util.Locale;

import zenvavik.utils.RequestConstants;

/**
 * 记录配置的类，依托于SharedPreferences
 */
public class DataCenter {

    /**
     * Created on the first getInstance call and kept for the rest of the process, so every caller
     * shares one preferences file and one editor.
     */
    private static DataCenter instance;
    /**
     * Default returned by the timestamp getters and the last-saved-id getters when nothing is
     * stored. Other getters that default to -1 use the literal instead, so changing this constant
     * does not change them.
     */
    public static final int INVALID_VALUE = -1;
    /**
     * Read side of the store; every getter reads straight from it, so a value written by a setter
     * is visible as soon as its commit has run.
     */
    private SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by every setter. A put only reaches disk when
     * commit runs, and any put still pending on this editor is written by whichever commit runs
     * next.
     */
    private SharedPreferences.Editor editor;

    /**
     * 是否已经登录
     */
    private static final String isLogin = "isLogin";

    /**
     * 是否第一次启动App
     */
    private static final String isFirstStart = "isFirstStart";

    /**
     * 是否展示商店
     */
    private static final String showShop = "showShop";

    /**
     * 是否展示专家列表
     */
    private static final String showExpertList = "showExpertList";

    /**
     * The string value, not the constant's name, is the on-disk key for this and every other key
     * constant, so editing a value orphans data already stored under the old one.
     */
    private static final String lastStartTime = "lastStartTime";

    /**
     * 是否已获取定位权限
     */
    private static final String isLocationPermission = "is_location_permission";

    /**
     * 是否拒绝过权限
     */
    private static final String permissionDenied = "permission_denied";

    /**
     * 下载apk的任务id
     */
    private static final String apkDownloadId = "apkDownloadId";

    /**
     * 是否开启关注提醒
     */
    private static final String isAllowAttentionInfor = "is_allow_attention_infor";

    /**
     * 是否开启分享到地图
     */
    private static final String isShareToMap = "is_share_to_map";

    /**
     * 是否开启提醒我点赞
     */
    private static final String isAllowLikeInfor = "is_allow_like_infor";

    /**
     * 是否开启提醒我评论
     */
    private static final String isAllowCommontInfor = "is_allow_commont_infor";

    /**
     * 是否首次进入识别
     */
    private static final String isFirstComeDiscern = "is_first_come_discern";

    /**
     * Stored under the mixed-style key shown here; the getter and setter both use this constant,
     * so the spelling only matters for data that is already on disk.
     */
    private static final String dataAlreadyRestore = "dataAlready_restore";

    /**
     * 老版apk版本号
     */
    private static final String versonCode = "versonCode";

    /**
     * 是否已看过欢迎页
     */
    private static final String welcomeLooked = "welcomeLooked";

    /**
     * 广告页是否存在商品
     */
    private static final String adSplashIsHaveGoods = "adSplashIsHaveGoods";

    /**
     * 广告页打开类型
     */
    private static final String adSplashOpenType = "adSplashOpenType";

    /**
     * 广告页数据来源
     */
    private static final String adSplashSourceType = "adSplashSourceType";

    /**
     * 广告页数类型
     */
    private static final String adSplashType = "adSplashType";

    /**
     * 广告页数据来源地址
     */
    private static final String adSplashSourceUrl = "adSplashSourceUrl";

    /**
     * 广告页商家id
     */
    private static final String adSplashThirdShopId = "adSplashThirdShopId";

    /**
     * 广告网页地址
     */
    private static final String adWebUrl = "adWebUrl";

    /**
     * 广告网页标题
     */
    private static final String adWebTitle = "adWebTitle";

    /**
     * 广告网页描述
     */
    private static final String adWebDesc = "adWebDesc";

    /**
     * 广告网页分享图片地址
     */
    private static final String adWebShareImageUrl = "adWebShareImageUrl";

    /**
     * 图片的url
     */
    private static final String imageUrl = "imageUrl";

    /**
     * 上次启动版本号
     */
    private static final String lastVersionCode = "lastVersionCode";

    /**
     * 随机值
     */
    private static final String rnd = "rnd";

    /**
     * 最大显示次数
     */
    private static final String maxCountPerDay = "maxCountPerDay";

    /**
     * 最大请求次数
     */
    private static final String maxRequestPerDay = "maxRequestPerDay";

    /**
     * ad最短请求服务时间間隔（sec）
     */
    private static final String minRequestIntervalInSecond = "minRequestIntervalInSecond";

    /**
     * ad最短显示时间間隔(sec)
     */
    private static final String minIntervalInSecond = "minIntervalInSecond";

    /**
     * 最近一次取得广告的时间
     */
    private static final String lastGetADOptionTime = "lastGetADOptionTime";

    /**
     * 当日总共显示广告的次数
     */
    private static final String showADCount = "showADCount";

    /**
     * 自定义广告 最近一次取得广告的时间
     */
    private static final String lastSelfADRequestStartTime = "lastSelfADRequestStartTime";

    /**
     * 自定义广告当日总共显示广告的次数
     */
    private static final String showSelfADCount = "showSelfADCount";

    /**
     * 键盘高度
     */
    private static final String keyboardHeight = "keyboardHeight";

    /**
     * 相机预览的宽高比，默认 16：9
     */
    private static final String cameraPreviewSize = "cameraPreviewSize";

    /**
     * 相机闪光灯模式
     */
    private static final String flashMode = "flashMode";

    /**
     * 手机语言选择:语言代码
     */
    private static final String languageChoose = "languageChoose";

    /**
     * 是否跟随系统语言
     */
    private static final String languageIdWithSystem = "languageIdWithSystem";

    /**
     * 最近一次登录的手机号
     */
    private static final String lastLoginMobile = "lastLoginMobile";

    /**
     * 用户最近一次定位
     */
    private static final String lastLocationLat = "lastLocation_lat";

    /**
     * 用户最近一次定位
     */
    private static final String lastLocationLng = "lastLocation_lng";

    /**
     * 用户最近一次定位：地址
     */
    private static final String lastLocationAddress = "lastLocation_address";

    /**
     * 是否不再提示登录
     */
    private static final String neverPromptLogin = "never_prompt_login";

    /**
     * 是否已提醒完善个人信息
     */
    private static final String personalInfoReminded = "personalInfoReminded";

    /**
     * 是否已绑定微信
     */
    private static final String isBindWX = "isBindWX";

    /**
     * 是否已绑定QQ
     */
    private static final String isBindQQ = "isBindQQ";

    /**
     * 是否已绑定手机号
     */
    private static final String isBindPhone = "isBindPhone";

    /**
     * 当前定位地区编号
     */
    private static final String currentLocationCode = "currentLocationCode";

    /**
     * 当前定位城市
     */
    private static final String currentCity = "currentCity";

    /**
     * 当前定位省份
     */
    private static final String currentProvince = "currentProvince";

    /**
     * 当前活动id
     */
    private static final String currentActivitiesId = "currentActivitiesId";

    /**
     * 状态栏高度，用于沉寂式
     */
    private static final String statusBarHeight = "status_bar_height";

    /**
     * Read and written only through its own chat accessors; the type-based notification methods
     * never reach this key.
     */
    private static final String notificationChatViewedId = "notificationChatViewedId";

    /**
     * Reached both directly and through the type-based methods when the type is COMMENT.
     */
    private static final String notificationCommentViewedId = "notificationCommentViewedId";

    /**
     * Like the chat id, this is reachable only through its own accessors, not through the
     * type-based routing.
     */
    private static final String notificationLaudViewedId = "notificationLaudViewedId";

    /**
     * Reached both directly and through the type-based methods when the type is SYSTEM.
     */
    private static final String notificationSystemViewedId = "notificationSystemViewedId";

    /**
     * 上次保存的图文直播的播主发布成功的状态id
     */
    private static final String lastSavedDiaryId = "lastSavedDiaryId";

    /**
     * 上次保存的视频直播的播主发布成功的状态id
     */
    private static final String lastSavedPhotoFlowerId = "lastSavedPhotoFlowerId";

    /**
     * 上次保存的垂询的播主发布成功的状态id
     */
    private static final String lastSavedQuestionId = "lastSavedQuestionId";

    /**
     * 上次保存的行情播主发布成功的状态id
     */
    private static final String lastSavedTradeMarketId = "lastSavedTradeMarketId";

    /**
     * 用户是否同意“隐私声明”
     */
    private static final String isAgreePrivacyPolicy = "is_agree_privacy_policy";

    /**
     * 是否保存照片
     */
    private static final String isSavePhoto = "is_save_photo";

    /**
     * 花园相机是否显示掩码
     */
    private static final String gardenCameraShowMask = "gardenCameraShowMask";

    /**
     * 商品搜索记录
     */
    private static final String searchRecord = "search_record";

    /**
     * 线上apk的版本号
     */
    private static final String apkOnlineVersionCode = "apkOnlineVersionCode";


    /**
     * 帮助内容
     */
    private static final String helpContent = "helpContent";

    /**
     * Holds a file reference as plain text; the getter returns "" when none has been stored.
     */
    private static final String reactNativeGameRunFile = "reactNativeGameRunFile";

    /**
     * Cached text that the getter returns as "" when absent.
     */
    private static final String aboutContent = "aboutContent";

    /**
     * The constant name and the stored key differ; the value "permission_privacy" is what is
     * written to disk.
     */
    private static final String isPermissionPrivacy = "permission_privacy";

    //以下是话题上次拉取列表时最新ID
    private static final String listDiaryId = "listDiaryId";//图文直播
    /**
     * Like listDiaryId, read with a -1 default until the first value is stored.
     */
    private static final String listPhotoFlowerId = "listPhotoFlowerId";//视频直播
    /**
     * Same convention: -1 means no list id has been recorded yet.
     */
    private static final String listQuestionId = "listQuestionId";//垂询
    /**
     * Same convention: -1 means no list id has been recorded yet.
     */
    private static final String listTradeMarketId = "listTradeMarketId";//行情

    /**
     * Opens the preference file in private mode through the application instance, so constructing
     * this before MainApplication is available fails. The editor is taken here once and never
     * replaced.
     */
    private DataCenter() {
        preferences = MainApplication.getInstance().getSharedPreferences("nobangzhu", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances with
     * separate editors.
     */
    public synchronized static DataCenter getInstance() {
        if (instance == null) {
            instance = new DataCenter();
        }
        return instance;
    }

    /**
     * Stores the JSON text as an opaque string with no parsing or validation; getSearchRecord
     * hands back exactly what was stored, or "" if nothing was.
     */
    public void setSearchRecord(String json) {
        editor.putString(searchRecord, json);
        editor.commit();
    }

    public String getSearchRecord() {
        return preferences.getString(searchRecord, "");
    }

    /**
     * Stores Locale.SIMPLIFIED_CHINESE.toString(), which is "zh_CN", through the same path as
     * setLanguageUs.
     */
    public void setLanguageSimplifiedChinese() {
        saveLanguageChoose(Locale.SIMPLIFIED_CHINESE.toString());
    }

    /**
     * Stores Locale.US.toString(), which is "en_US"; the commit result from saveLanguageChoose is
     * dropped.
     */
    public void setLanguageUs() {
        saveLanguageChoose(Locale.US.toString());
    }

    /**
     * Compares ignoring case, so a stored "EN_us" also counts. On a fresh install the getter's
     * zh_CN default makes this false.
     */
    public boolean isLanguageUs() {
        return Locale.US.toString().equalsIgnoreCase(getLanguageChoose());
    }

    /**
     * True on a fresh install, because getLanguageChoose falls back to zh_CN when nothing is
     * stored.
     */
    public boolean isLanguageSimplifiedChinese() {
        return Locale.SIMPLIFIED_CHINESE.toString().equalsIgnoreCase(getLanguageChoose());
    }

    /**
     * The zh_CN default is what makes an untouched install read as Simplified Chinese in both
     * language checks.
     */
    private String getLanguageChoose() {
        return preferences.getString(languageChoose, Locale.SIMPLIFIED_CHINESE.toString());
    }

    /**
     * Returns the commit result, which the two public language setters discard.
     */
    private boolean saveLanguageChoose(String choose) {
        editor.putString(languageChoose, choose);
        return editor.commit();
    }

    /**
     * Defaults to true, so the app follows the system language until this is explicitly set to
     * false.
     */
    public boolean isLanguageIdWithSystem() {
        return preferences.getBoolean(languageIdWithSystem, true);
    }

    public boolean setLanguageIdWithSystem(boolean value) {
        editor.putBoolean(languageIdWithSystem, value);
        return editor.commit();
    }

    /**
     * Returns whether the commit succeeded; false means the value may not be on disk.
     */
    public boolean setFirstStart(boolean value) {
        editor.putBoolean(isFirstStart, value);
        return editor.commit();
    }

    /**
     * Defaults to true, so only an explicit setFirstStart(false) turns this off.
     */
    public boolean isFirstStart() {
        return preferences.getBoolean(isFirstStart, true);
    }

    public boolean setLocationPermission(boolean is) {
        editor.putBoolean(isLocationPermission, is);
        return editor.commit();
    }

    /**
     * Defaults to false until setLocationPermission(true) has been committed.
     */
    public boolean isLocationPermission() {
        return preferences.getBoolean(isLocationPermission, false);
    }

    /**
     * Discards the commit result, so callers cannot tell whether the write succeeded.
     */
    public void setPermissionDenied(boolean is) {
        editor.putBoolean(permissionDenied, is);
        editor.commit();
    }

    public boolean isPermissionDenied() {
        return preferences.getBoolean(permissionDenied, false);
    }

    public void setApkDownloadId(long apkDownloadId) {
        editor.putLong(DataCenter.apkDownloadId, apkDownloadId);
        editor.commit();
    }

    /**
     * Returns -1 when no download id has been recorded.
     */
    public long getApkDownloadId() {
        return preferences.getLong(apkDownloadId, -1);
    }

    /**
     * Stored as a long; getApkOnlineVersionCode returns 0 when nothing is stored.
     */
    public void setApkOnlineVersionCode(long apkOnlineVersionCode) {
        editor.putLong(DataCenter.apkOnlineVersionCode, apkOnlineVersionCode);
        editor.commit();
    }

    /**
     * Writes under the "permission_privacy" key read by isPermissionPrivacy; the commit result is
     * dropped.
     */
    public void setPermissionPrivacy(boolean is) {
        editor.putBoolean(isPermissionPrivacy, is);
        editor.commit();
    }

    public long getApkOnlineVersionCode() {
        return preferences.getLong(apkOnlineVersionCode, 0);
    }

    public boolean isPermissionPrivacy() {
        return preferences.getBoolean(isPermissionPrivacy, false);
    }

    /**
     * Defaults to false, the opposite of isFirstStart, so callers see false until
     * setFirstComeDiscern(true) is written.
     */
    public boolean isFirstComeDiscern() {
        return preferences.getBoolean(isFirstComeDiscern, false);
    }

    public void setFirstComeDiscern(boolean is) {
        editor.putBoolean(isFirstComeDiscern, is);
        editor.commit();
    }

    /**
     * Defaults to false, as do the like and comment reminder toggles below.
     */
    public boolean isAllowAttentionInfor() {
        return preferences.getBoolean(isAllowAttentionInfor, false);
    }

    public void setAllowAttentionInfor(boolean is) {
        editor.putBoolean(isAllowAttentionInfor, is);
        editor.commit();
    }

    public boolean isAllowLikeInfor() {
        return preferences.getBoolean(isAllowLikeInfor, false);
    }

    public void setAllowLikeInfor(boolean is) {
        editor.putBoolean(isAllowLikeInfor, is);
        editor.commit();
    }

    public boolean isAllowCommontInfor() {
        return preferences.getBoolean(isAllowCommontInfor, false);
    }

    public void setAllowCommontInfor(boolean is) {
        editor.putBoolean(isAllowCommontInfor, is);
        editor.commit();
    }

    /**
     * Unlike the reminder toggles, this one defaults to true.
     */
    public boolean isShareToMap() {
        return preferences.getBoolean(isShareToMap, true);
    }

    public void setShareToMap(boolean is) {
        editor.putBoolean(isShareToMap, is);
        editor.commit();
    }

    public boolean isDataAlreadyRestore() {
        return preferences.getBoolean(dataAlreadyRestore, false);
    }

    /**
     * Returns the commit result so callers can tell whether the restore flag was persisted.
     */
    public boolean setDataAlreadyRestore(boolean is) {
        editor.putBoolean(dataAlreadyRestore, is);
        return editor.commit();
    }

    public void setVersonCode(int versonCode) {
        editor.putInt(DataCenter.versonCode, versonCode);
        editor.commit();
    }

    /**
     * Defaults to 0 when no code has been stored.
     */
    public int getVersonCode() {
        return preferences.getInt(versonCode, 0);
    }

    public boolean setAdSplashIsHaveGoods(boolean isHaveGoods) {
        editor.putBoolean(adSplashIsHaveGoods, isHaveGoods);
        return editor.commit();
    }

    /**
     * Defaults to false until setAdSplashIsHaveGoods(true) has been committed.
     */
    public boolean isAdSplashIsHaveGoods() {
        return preferences.getBoolean(adSplashIsHaveGoods, false);
    }

    public boolean setAdSplashOpenType(int openType) {
        editor.putInt(adSplashOpenType, openType);
        return editor.commit();
    }

    /**
     * The three splash integer getters in this group all default to -1 when nothing is stored.
     */
    public int getAdSplashOpenType() {
        return preferences.getInt(adSplashOpenType, -1);
    }

    public boolean setAdSplashSourceType(int sourceType) {
        editor.putInt(adSplashSourceType, sourceType);
        return editor.commit();
    }

    public int getAdSplashSourceType() {
        return preferences.getInt(adSplashSourceType, -1);
    }

    public boolean setAdSplashType(int splashType) {
        editor.putInt(adSplashType, splashType);
        return editor.commit();
    }

    public int getAdSplashType() {
        return preferences.getInt(adSplashType, -1);
    }

    public boolean setAdSplashSourceUrl(String url) {
        editor.putString(adSplashSourceUrl, url);
        return editor.commit();
    }

    /**
     * Like the other ad string getters here, this returns "" rather than null when absent.
     */
    public String getAdSplashSourceUrl() {
        return preferences.getString(adSplashSourceUrl, "");
    }

    public boolean setAdSplashThirdShopId(String id) {
        editor.putString(adSplashThirdShopId, id);
        return editor.commit();
    }

    public String getAdSplashThirdShopId() {
        return preferences.getString(adSplashThirdShopId, "");
    }

    public boolean setAdWebUrl(String url) {
        editor.putString(adWebUrl, url);
        return editor.commit();
    }

    public String getAdWebUrl() {
        return preferences.getString(adWebUrl, "");
    }

    public boolean setAdWebTitle(String title) {
        editor.putString(adWebTitle, title);
        return editor.commit();
    }

    public String getAdWebTitle() {
        return preferences.getString(adWebTitle, "");
    }

    public boolean setAdWebDesc(String desc) {
        editor.putString(adWebDesc, desc);
        return editor.commit();
    }

    public String getAdWebDesc() {
        return preferences.getString(adWebDesc, "");
    }

    public boolean setAdWebShareImageUrl(String adWebShareImageUrl) {
        editor.putString(DataCenter.adWebShareImageUrl, adWebShareImageUrl);
        return editor.commit();
    }

    public String getAdWebShareImageUrl() {
        return preferences.getString(adWebShareImageUrl, "");
    }

    public boolean setImageUrl(String url) {
        editor.putString(imageUrl, url);
        return editor.commit();
    }

    public String getImageUrl() {
        return preferences.getString(imageUrl, "");
    }

    /**
     * Written with putInt to match the getInt in getMaxCountPerDay; storing a long under this key
     * would make that getter throw ClassCastException.
     */
    public boolean setMaxCountPerDay(int count) {
        editor.putInt(maxCountPerDay, count);
        return editor.commit();
    }

    /**
     * Reads an int and widens it to long for the caller; the default is 10.
     */
    public long getMaxCountPerDay() {
        return preferences.getInt(maxCountPerDay, 10);
    }

    /**
     * Stored as a long, unlike maxCountPerDay, and read with a default of 0.
     */
    public boolean setMaxRequestPerDay(long count) {
        editor.putLong(maxRequestPerDay, count);
        return editor.commit();
    }

    public long getMaxRequestPerDay() {
        return preferences.getLong(maxRequestPerDay, 0L);
    }

    public boolean setMinRequestIntervalInSecond(long second) {
        editor.putLong(minRequestIntervalInSecond, second);
        return editor.commit();
    }

    /**
     * Default 3 * 60 * 60 = 10800 seconds, which is three hours.
     */
    public long getMinRequestIntervalInSecond() {
        return preferences.getLong(minRequestIntervalInSecond, 3 * 60 * 60);
    }

    public boolean setMinIntervalInSecond(long second) {
        editor.putLong(minIntervalInSecond, second);
        return editor.commit();
    }

    /**
     * Same three-hour (10800 s) default as the request interval.
     */
    public long getMinIntervalInSecond() {
        return preferences.getLong(minIntervalInSecond, 3 * 60 * 60);
    }


    public boolean setLastGetADOptionTime(long time) {
        editor.putLong(lastGetADOptionTime, time);
        return editor.commit();
    }

    /**
     * Returns INVALID_VALUE (-1) when no time has been recorded.
     */
    public long getLastGetADOptionTime() {
        return preferences.getLong(lastGetADOptionTime, INVALID_VALUE);
    }

    /**
     * Reads the stored count, adds one and writes it back. With 3 stored it writes 4; with nothing
     * stored the 0 default becomes 1.
     */
    public boolean increaseShowADCount() {
        long count = getShowADCount();
        count++;
        editor.putLong(showADCount, count);
        return editor.commit();
    }

    /**
     * Writes an explicit 0 instead of removing the key; getShowADCount returns the same value
     * either way.
     */
    public boolean resetShowADCount() {
        editor.putLong(showADCount, 0);
        return editor.commit();
    }

    public long getShowADCount() {
        return preferences.getLong(showADCount, 0);
    }

    /**
     * Despite the parameter name, a long is stored, and getRnd defaults to 0.
     */
    public void setRnd(long rndStr) {
        editor.putLong(rnd, rndStr);
        editor.commit();
    }

    public long getRnd() {
        return preferences.getLong(rnd, 0L);
    }

    /**
     * Paired with getLastVersionCode, which returns 0 until this is first called.
     */
    public void setLastVersionCode(int code) {
        editor.putInt(lastVersionCode, code);
        editor.commit();
    }


    /**
     * Stores the value as given; getReactNativeGameRunFile returns "" when none is stored.
     */
    public boolean setReactNativeGameRunFile(String file) {
        editor.putString(reactNativeGameRunFile, file);
        return editor.commit();
    }

    public String getReactNativeGameRunFile() {
        return preferences.getString(reactNativeGameRunFile, "");
    }

    public int getLastVersionCode() {
        return preferences.getInt(lastVersionCode, 0);
    }

    public boolean setLastStartTime(long time) {
        editor.putLong(lastStartTime, time);
        return editor.commit();
    }

    /**
     * Returns INVALID_VALUE (-1) when no start time has been saved.
     */
    public long getLastStartTime() {
        return preferences.getLong(lastStartTime, INVALID_VALUE);
    }

    public boolean setLastSelfADRequestStartTime(long time) {
        editor.putLong(lastSelfADRequestStartTime, time);
        return editor.commit();
    }

    /**
     * Returns INVALID_VALUE (-1) when no request time has been saved.
     */
    public long getLastSelfADRequestStartTime() {
        return preferences.getLong(lastSelfADRequestStartTime, INVALID_VALUE);
    }

    /**
     * Same read, increment, write steps as increaseShowADCount, but on a separate key, so the two
     * counters never affect each other.
     */
    public boolean increaseShowSelfADCount() {
        long count = getShowSelfADCount();
        count++;
        editor.putLong(showSelfADCount, count);
        return editor.commit();
    }

    /**
     * Resets only the self-ad counter; showADCount is left as it was.
     */
    public boolean resetShowSelfADCount() {
        editor.putLong(showSelfADCount, 0);
        return editor.commit();
    }

    public long getShowSelfADCount() {
        return preferences.getLong(showSelfADCount, 0);
    }

    public boolean setKeyboardHeight(int keyboardHeight) {
        editor.putInt(DataCenter.keyboardHeight, keyboardHeight);
        return editor.commit();
    }

    /**
     * Returns 0 when no height has been stored.
     */
    public int getKeyboardHeight() {
        return preferences.getInt(keyboardHeight, 0);
    }

    /**
     * Stores only the ratio, not the two sizes. For example, 1920 by 1080 stores 1920f / 1080f ≈
     * 1.7778. A height of 0 gives Infinity for a nonzero width, or NaN when both are 0.
     */
    public boolean setCameraPreviewSize(int width, int height) {
        editor.putFloat(cameraPreviewSize, (float) width / (float) height);
        return editor.commit();
    }

    /**
     * The default is 16f / 9f ≈ 1.7778, which equals what setCameraPreviewSize stores for any 16:9
     * size.
     */
    public float getCameraPreviewSize() {
        return preferences.getFloat(cameraPreviewSize, 16f / 9f);
    }

    /**
     * Stores the given integer unchanged; getFlashMode returns 0 when none is stored.
     */
    public boolean setFlashMode(int apiValue) {
        editor.putInt(flashMode, apiValue);
        return editor.commit();
    }

    public int getFlashMode() {
        return preferences.getInt(flashMode, 0);

    }

    /**
     * Writes only the current key; the legacy key that the getter falls back to is never written
     * or cleared here.
     */
    public boolean setLastLoginMobile(String mobile) {
        editor.putString(lastLoginMobile, mobile);
        return editor.commit();
    }

    /**
     * The current key wins whenever it holds a non-empty value. Storing "" under it makes the
     * getter fall back to the legacy value again, if one exists.
     */
    public String getLastLoginMobile() {
        String loginNo = preferences.getString(lastLoginMobile, "");
        if (TextUtils.isEmpty(loginNo)) {
            // 兼容旧的键名
            loginNo = preferences.getString("lastLoginMoblie", "");
        }
        return loginNo;
    }

    public boolean setLastLocationAddress(String address) {
        editor.putString(lastLocationAddress, address);
        return editor.commit();
    }

    /**
     * Defaults to null, unlike the other string getters here, so callers must check for null.
     */
    public String getLastLocationAddress() {
        return preferences.getString(lastLocationAddress, null);
    }

    /**
     * SharedPreferences has no double type, so each coordinate is stored as the text from
     * String.valueOf, which keeps full double precision (putFloat would not). For example, 31.2304
     * is stored as "31.2304".
     */
    public boolean setLastLocation(double la, double lo) {
        editor.putString(lastLocationLat, String.valueOf(la));
        editor.putString(lastLocationLng, String.valueOf(lo));
        return editor.commit();
    }

    /**
     * Parses both strings back, giving [latitude, longitude]. With nothing stored, the "0"
     * defaults give [0.0, 0.0]. A stored string that does not parse makes Double.valueOf throw
     * NumberFormatException.
     */
    public double[] getLastLocation() {
        String latitude = preferences.getString(lastLocationLat, "0");
        String longitude = preferences.getString(lastLocationLng, "0");
        return new double[]{Double.valueOf(latitude), Double.valueOf(longitude)};
    }


    public boolean isBindPhone() {
        // All three binding flags default to false until set.
        return preferences.getBoolean(isBindPhone, false);
    }

    public boolean setBindPhone(boolean bind) {
        editor.putBoolean(isBindPhone, bind);
        return editor.commit();
    }

    public boolean isGardenCameraShowMask() {
        // Defaults to true, so the mask is shown until it is explicitly turned off.
        return preferences.getBoolean(gardenCameraShowMask, true);
    }

    public boolean setGardenCameraShowMask(boolean gardenCameraShowMask) {
        editor.putBoolean(DataCenter.gardenCameraShowMask, gardenCameraShowMask);
        return editor.commit();
    }

    public boolean isBindQQ() {
        return preferences.getBoolean(isBindQQ, false);
    }

    public boolean setBindQQ(boolean bind) {
        editor.putBoolean(isBindQQ, bind);
        return editor.commit();
    }

    public boolean isBindWX() {
        return preferences.getBoolean(isBindWX, false);
    }

    public boolean setBindWX(boolean bind) {
        editor.putBoolean(isBindWX, bind);
        return editor.commit();
    }

    /**
     * Location code, city and province are three separate keys, each committed on its own, and
     * each getter defaults to "".
     */
    public boolean setCurrentLocationCode(String currentLocationCode) {
        editor.putString(DataCenter.currentLocationCode, currentLocationCode);
        return editor.commit();
    }

    public String getCurrentLocationCode() {
        return preferences.getString(currentLocationCode, "");
    }

    public boolean setCurrentCity(String currentCity) {
        editor.putString(DataCenter.currentCity, currentCity);
        return editor.commit();
    }

    public String getCurrentCity() {
        return preferences.getString(currentCity, "");
    }

    public boolean setCurrentProvince(String currentProvince) {
        editor.putString(DataCenter.currentProvince, currentProvince);
        return editor.commit();
    }

    public String getCurrentProvince() {
        return preferences.getString(currentProvince, "");
    }

    public boolean setCurrentActivitiesId(long currentActivitiesId) {
        editor.putLong(DataCenter.currentActivitiesId, currentActivitiesId);
        return editor.commit();
    }

    public long getCurrentActivitiesId() {
        // Returns -1 when no activity id is stored.
        return preferences.getLong(currentActivitiesId, -1);
    }

    /**
     * 标识用户已登陆
     */
    public boolean setLogin(boolean is) {
        // The flag is set to the given value, which may be false, and the commit result is
        // returned.
        editor.putBoolean(isLogin, is);
        return editor.commit();
    }

    public boolean isLogin() {
        // Defaults to false on a fresh install.
        return preferences.getBoolean(isLogin, false);
    }

    public boolean setStatusBarHeight(int statusBarHeight) {
        editor.putInt(DataCenter.statusBarHeight, statusBarHeight);
        return editor.commit();
    }

    public int getStatusBarHeight() {
        // Returns 0 when no height has been stored.
        return preferences.getInt(statusBarHeight, 0);
    }

    public boolean setLastSavedDiaryId(long lastSavedDiaryId) {
        editor.putLong(DataCenter.lastSavedDiaryId, lastSavedDiaryId);
        return editor.commit();
    }

    public long getLastSavedDiaryId() {
        // This getter and the three other last-saved-id getters below all return INVALID_VALUE
        // (-1) when the id is absent.
        return preferences.getLong(lastSavedDiaryId, INVALID_VALUE);
    }

    public boolean setLastSavedPhotoFlowerId(long lastSavedPhotoFlowerId) {
        editor.putLong(DataCenter.lastSavedPhotoFlowerId, lastSavedPhotoFlowerId);
        return editor.commit();
    }

    public long getLastSavedPhotoFlowerId() {
        return preferences.getLong(lastSavedPhotoFlowerId, INVALID_VALUE);
    }

    public boolean setLastSavedQuestionId(long lastSavedQuestionId) {
        editor.putLong(DataCenter.lastSavedQuestionId, lastSavedQuestionId);
        return editor.commit();
    }

    public long getLastSavedQuestionId() {
        return preferences.getLong(lastSavedQuestionId, INVALID_VALUE);
    }

    public boolean setLastSavedTradeMarketId(long lastSavedTradeMarketId) {
        editor.putLong(DataCenter.lastSavedTradeMarketId, lastSavedTradeMarketId);
        return editor.commit();
    }

    public long getLastSavedTradeMarketId() {
        return preferences.getLong(lastSavedTradeMarketId, INVALID_VALUE);
    }

    /**
     * Discards the commit result, like the other void setters.
     */
    public void setWelcomeLooked(boolean is) {
        editor.putBoolean(welcomeLooked, is);
        editor.commit();
    }

    public boolean isWelcomeLooked() {
        return preferences.getBoolean(welcomeLooked, false);
    }

    public boolean isPersonalInfoReminded() {
        // Defaults to false until setPersonalInfoReminded(true) is committed.
        return preferences.getBoolean(personalInfoReminded, false);
    }


    public boolean setPersonalInfoReminded(boolean is) {
        editor.putBoolean(personalInfoReminded, is);
        return editor.commit();
    }

    public boolean isNeverPromptLogin() {
        // Defaults to false, so login prompts are not suppressed until this is set.
        return preferences.getBoolean(neverPromptLogin, false);
    }

    public boolean setNeverPromptLogin(boolean value) {
        editor.putBoolean(neverPromptLogin, value);
        return editor.commit();
    }

    public boolean setAgreePrivacyPolicy(boolean value) {
        editor.putBoolean(isAgreePrivacyPolicy, value);
        return editor.commit();
    }

    public boolean isAgreePrivacyPolicy() {
        // Defaults to false, so consent must be written explicitly before this returns true.
        return preferences.getBoolean(isAgreePrivacyPolicy, false);
    }

    public boolean isSavePhoto() {
        // Defaults to false until setSavePhoto(true) has been written.
        return preferences.getBoolean(isSavePhoto, false);
    }

    public void setSavePhoto(boolean value) {
        editor.putBoolean(isSavePhoto, value);
        editor.commit();
    }

    /**
     * A null type returns -1 at once. COMMENT and SYSTEM are read from their stored ids, and any
     * other constant returns the initial -1. The reads go through getInstance, which returns this
     * same singleton.
     */
    public long getNotificationViewedId(RequestConstants.TYPE_NOTIFICATION type) {
        long id = -1;
        if (type == null) return -1;
        if (type.equals(RequestConstants.TYPE_NOTIFICATION.COMMENT)) {
            id = DataCenter.getInstance().getNotificationCommentViewedId();
        } else if (type.equals(RequestConstants.TYPE_NOTIFICATION.SYSTEM)) {
            id = DataCenter.getInstance().getNotificationSystemViewedId();
        }
        return id;
    }


    /**
     * A null type, or any type other than COMMENT and SYSTEM, writes nothing; the per-type
     * setters' commit results are dropped.
     */
    public void setNotificationViewedId(RequestConstants.TYPE_NOTIFICATION type, long id) {
        if (type == null) return;
        if (type.equals(RequestConstants.TYPE_NOTIFICATION.COMMENT)) {
            DataCenter.getInstance().setNotificationCommentViewedId(id);
        } else if (type.equals(RequestConstants.TYPE_NOTIFICATION.SYSTEM)) {
            DataCenter.getInstance().setNotificationSystemViewedId(id);
        }
    }

    public boolean setNotificationChatViewedId(long id) {
        editor.putLong(notificationChatViewedId, id);
        return editor.commit();
    }

    public long getNotificationChatViewedId() {
        // Returns -1 when no chat id has been stored; the laud, comment and system getters use the
        // same default.
        return preferences.getLong(notificationChatViewedId, -1);
    }

    public boolean setNotificationCommentViewedId(long id) {
        editor.putLong(notificationCommentViewedId, id);
        return editor.commit();
    }

    public long getNotificationCommentViewedId() {
        return preferences.getLong(notificationCommentViewedId, -1);
    }

    public boolean setNotificationLaudViewedId(long id) {
        editor.putLong(notificationLaudViewedId, id);
        return editor.commit();
    }

    public long getNotificationLaudViewedId() {
        return preferences.getLong(notificationLaudViewedId, -1);
    }

    public boolean setNotificationSystemViewedId(long id) {
        editor.putLong(notificationSystemViewedId, id);
        return editor.commit();
    }

    public long getNotificationSystemViewedId() {
        return preferences.getLong(notificationSystemViewedId, -1);
    }

    public boolean setHelpContent(String content) {
        // putString returns the editor, so the commit in the same chain writes this value along
        // with anything else still pending.
        return editor.putString(helpContent, content).commit();
    }

    public String getHelpContent() {
        return preferences.getString(helpContent, "");
    }

    public boolean setAboutContent(String content) {
        // Same chained put-and-commit as setHelpContent, on the about key.
        return editor.putString(aboutContent, content).commit();
    }

    public String getAboutContent() {
        return preferences.getString(aboutContent, "");
    }

    public boolean isShowShop() {
        // Defaults to false, as does isShowExpertList below.
        return preferences.getBoolean(showShop, false);
    }

    public boolean setShowShop(boolean value) {
        editor.putBoolean(showShop, value);
        return editor.commit();
    }

    public boolean isShowExpertList() {
        return preferences.getBoolean(showExpertList, false);
    }

    public boolean setShowExpertList(boolean value) {
        editor.putBoolean(showExpertList, value);
        return editor.commit();
    }

    //以下是话题上次拉取列表时最新ID
    public boolean setListDiaryId(long listDiaryId) {
        // Uses the parameter to store and the same-named static constant as the key; the
        // class-qualified name selects the constant.
        editor.putLong(DataCenter.listDiaryId, listDiaryId);
        return editor.commit();
    }

    public long getListDiaryId() {
        // This getter and the other list-id getters below default to the literal -1, which equals
        // INVALID_VALUE but does not depend on it.
        return preferences.getLong(listDiaryId, -1);
    }

    public boolean setListPhotoFlowerId(long listPhotoFlowerId) {
        editor.putLong(DataCenter.listPhotoFlowerId, listPhotoFlowerId);
        return editor.commit();
    }

    public long getListPhotoFlowerId() {
        // Returns -1 until a list id has been stored.
        return preferences.getLong(listPhotoFlowerId, -1);
    }

    public boolean setListQuestionId(long listQuestionId) {
        editor.putLong(DataCenter.listQuestionId, listQuestionId);
        return editor.commit();
    }

    public long getListQuestionId() {
        // Returns -1 until a list id has been stored.
        return preferences.getLong(listQuestionId, -1);
    }

    public boolean setListTradeMarketId(long listTradeMarketId) {
        editor.putLong(DataCenter.listTradeMarketId, listTradeMarketId);
        return editor.commit();
    }

    public long getListTradeMarketId() {
        // Returns -1 until a list id has been stored.
        return preferences.getLong(listTradeMarketId, -1);
    }

}
