/*
 * Sends analytics events through MobclickAgent. Every event carries a map of common parameters
 * (channel, network type and, when available, account creation time), merged into whatever the
 * caller supplies. logEvent and logEventWithEntries both funnel into logEventWithParams, which
 * adds the common map and posts the event against the application instance. The string constants
 * below are event ids and parameter keys that callers pass in.
 */
package cn.com.pelnotor.kanyu.utils;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;

import com.umeng.analytics.MobclickAgent;

import common.tool.AppTools;
import common.tool.SystemTools;

import java.util.HashMap;
import java.util.Map;

public class UmOnEvent {

    private static final String LOG_TAG = "UmOnEvent";

    //拍照入口事件
    public static final String src_camera_picture_event = "src_camera_picture_event";
    //拍照结果事件
    public static final String result_camera_picture_event = "result_camera_picture_event";
    //相册入口事件
    public static final String src_gallery_picture_event = "src_gallery_picture_event";
    //相册结果事件
    public static final String result_gallery_picture_event = "result_gallery_picture_event";
    //点击分享
    public static final String share = "share";

    private static final String aLabel = "点击事件";
    /**
     * Keys of the common parameter map. Because logEventWithParams applies putAll after the caller
     * has filled its map, a caller entry that uses one of these keys is overwritten by the common
     * value.
     */
    private static final String bLabel = "渠道";
    private static final String cLabel = "网络属性";
    private static final String dLabel = "用户创建时间";

    /**
     * Builds a fresh map on every call, so the channel and network type are read again for each
     * event.
     */
    private static Map<String, String> buildCommonParams() {

        Map<String, String> params = new HashMap<>();

        String channelId = AppTools.getChannel(MainApplication.getInstance());
        String networkTypeInfo = SystemTools.getNetworkType(MainApplication.getInstance());

        params.put(bLabel, channelId);
        params.put(cLabel, networkTypeInfo);

        // The profile from AccountCenter can be null when no one is signed in. The
        // NullPointerException is swallowed so the event is still sent, just without the
        // creation-time entry; channel and network are already in the map by then.
        try {

            params.put(dLabel, TimeFormatUtils.formatTime(
                    AccountCenter.getInstance().getUserDetailInfo().getCreationTime()));

        } catch (NullPointerException ignore) {

        }
        return params;
    }


    /**
     * Passes a new mutable map, because logEventWithParams writes the common entries into the map
     * it receives.
     */
    public static void logEvent(String eventId) {

        logEventWithParams(eventId, new HashMap<>());

    }


    /**
     * Writes the common entries straight into the caller's map. The caller must pass a mutable
     * map, or putAll throws UnsupportedOperationException, and it sees the added entries after the
     * call returns.
     */
    public static void logEventWithParams(String eventId, Map<String, String> params) {

        params.putAll(buildCommonParams());
        MobclickAgent.onEvent(MainApplication.getInstance(), eventId, params);

    }

    // 最多取前 6 个参数
    @SafeVarargs
    public static void logEventWithEntries(String eventId, Map.Entry<String, String>... entries) {

        // Six entries at most come from the caller; adding the three common keys gives a final map
        // of up to nine entries.
        Map<String, String> params = new HashMap<>();

        // Entries past the sixth are dropped. For example, 8 entries keep only indices 0 to 5. If
        // two entries share a key, the later one overwrites the earlier one.
        for (int i = 0; i < 6 && i < entries.length; i++) {
            params.put(entries[i].getKey(), entries[i].getValue());
        }

        logEventWithParams(eventId, params);

    }

    /**************************************************** 以下是事件配置 ****************************************************/

    /**
     * 在文章详情页 文中相关连接模块点击事件
     */
    public static final String article_related_links = "article_related_links";

    public static final String article_entry_event = "article_entry_event";

    /**
     * Parameter key to pair with article_entry_event. It has the same text as the other click
     * label constants, so these events report the clicked item under one shared key.
     */
    public static final String article_entry_label = "点击事件";

    public static final String message_center_event = "message_center_event";

    public static final String aMesCenterLabel = "点击事件";

    public static final String online_image_menu_event = "online_image_menu_event";

    public static final String aOnlineImageMenuLabel = "点击事件";

    public static final String find_event = "find_event";

    public static final String menu_event = "menu_event";

    public static final String show_more_event = "show_more_event";

    public static final String flower_detail_event = "flower_detail_event";

    public static final String aFlowerDetailLabel = "点击事件";

    public static final String find_item_art_gallery_event = "find_item_art_gallery_event";

    public static final String find_item_plant_identify_event = "find_item_plant_identify_event";

    public static final String find_item_special_column_event = "find_item_special_column_event";

    public static final String find_item_baike = "find_item_baike";

    public static final String find_item_game_event = "find_item_game_event";

    public static final String find_item_jd_flower = "find_item_jd_flower";

    public static final String find_item_hbz_event = "find_item_hbz_event";

    public static final String find_item_zbj_event = "find_item_zbj_event";

    public static final String find_item_scenic_event = "find_item_scenic_event";

    public static final String side_item_evaluate = "side_item_evaluate";

    public static final String side_item_feedback = "side_item_feedback";

    public static final String side_item_history = "side_item_history";

    public static final String side_item_language = "side_item_language";

    public static final String side_item_about = "side_item_about";

    /**
     * 点击个人主页
     */
    public static final String side_item_personal = "side_item_personal";

    public static final String side_item_login = "side_item_login";

    public static final String side_item_logout = "side_item_logout";

    public static final String side_item_share = "side_item_share";


    /**
     * Glide error 后清除 cache log
     */
    public static final String error_glide_clear = "error_glide_clear";


    /**
     * label: 点击事件
     * 描述：识别标签的点击量
     */
    public static final String identify_label_event = "identify_label_event";
    /**
     * 识别标签点击事件的 label
     */
    public static final String label_event = "点击事件";

    public static final String entry_flower_introduce = "entry_flower_introduce";
    public static final String path_label = "路径";
    public static final String other_click_event = "other_click_event";
    public static final String other_click_label = "点击事件";
}
