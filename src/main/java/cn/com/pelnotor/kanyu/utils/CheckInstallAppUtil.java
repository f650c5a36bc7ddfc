package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享前检查目标应用是否已安装，未安装时提示用户
 */
public class CheckInstallAppUtil {

    /**
     * 短信等不依赖第三方应用的平台总是返回 true
     */
    public static boolean checkInstalled(SHARE_MEDIA media, Context context) {
        String packageName;
        String appName;
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                packageName = "com.tencent.mm";
                appName = "微信";
                break;
            case QQ:
            case QZONE:
                packageName = "com.tencent.mobileqq";
                appName = "QQ";
                break;
            case SINA:
                packageName = "com.sina.weibo";
                appName = "微博";
                break;
            default:
                return true;
        }
        if (isInstalled(context, packageName)) {
            return true;
        }
        ToastUtils.show("请先安装" + appName);
        return false;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
