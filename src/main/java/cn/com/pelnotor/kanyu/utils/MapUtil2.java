package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * 调起第三方地图应用（高德、百度、腾讯）导航。坐标为火星坐标（GCJ-02）。
 * 起点纬度、经度都为 0 时不传起点，由地图应用使用当前位置。
 */
public class MapUtil2 {

    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_TENCENT = "com.tencent.map";

    private static final String APP_NAME = "kanyu";

    public static boolean isGaodeMapInstalled() {
        return isInstalled(PACKAGE_GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PACKAGE_BAIDU);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PACKAGE_TENCENT);
    }

    private static boolean isInstalled(String packageName) {
        try {
            MainApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean hasStart(double lat, double lng) {
        return lat != 0 || lng != 0;
    }

    private static String encode(String name) {
        return TextUtils.isEmpty(name) ? "" : Uri.encode(name);
    }

    public static void openGaodeNavigation(Context context, double sLat, double sLng, String sName,
                                           double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(APP_NAME);
        if (hasStart(sLat, sLng)) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLng).append("&sname=").append(encode(sName));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLng).append("&dname=").append(encode(dName))
                .append("&dev=0&t=0");
        open(context, PACKAGE_GAODE, uri.toString());
    }

    public static void openBaiduNavigation(Context context, double sLat, double sLng, String sName,
                                           double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (hasStart(sLat, sLng)) {
            uri.append("origin=latlng:").append(sLat).append(",").append(sLng).append("|name:").append(encode(sName)).append("&");
        }
        uri.append("destination=latlng:").append(dLat).append(",").append(dLng).append("|name:").append(encode(dName))
                .append("&coord_type=gcj02&mode=driving&src=").append(APP_NAME);
        open(context, PACKAGE_BAIDU, uri.toString());
    }

    public static void openTencentNavigation(Context context, double sLat, double sLng, String sName,
                                             double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (hasStart(sLat, sLng)) {
            uri.append("&from=").append(encode(sName)).append("&fromcoord=").append(sLat).append(",").append(sLng);
        }
        uri.append("&to=").append(encode(dName)).append("&tocoord=").append(dLat).append(",").append(dLng)
                .append("&referer=").append(APP_NAME);
        open(context, PACKAGE_TENCENT, uri.toString());
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
