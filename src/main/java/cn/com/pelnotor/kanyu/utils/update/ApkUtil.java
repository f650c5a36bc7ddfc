/*
 * Reads installed package and device information and launches the system installer for a
 * downloaded package. installApk converts file addresses to FileProvider addresses on newer
 * Android versions before handing them to the installer.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用包与设备信息
 */
public class ApkUtil {

    /**
     * Must equal the authority of the FileProvider declared for the app, or getUriForFile fails.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "cn.com.pelnotor.kanyu.fileprovider";

    /**
     * 设备的电话服务，用于读取设备号；没有读取权限时 getDeviceId 会抛出异常，由调用方处理
     */
    public static TelephonyManager getDeviceInfo(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 当前安装包的版本号，读取失败时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Reads the version code of this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 打开系统安装界面安装 apk。file:// 地址在 Android 7.0 以上转为 FileProvider 的 content:// 地址。
     */
    public static void installApk(Uri apkUri, Context context) {
        Uri uri = apkUri;
        if ("file".equals(apkUri.getScheme()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(apkUri.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
