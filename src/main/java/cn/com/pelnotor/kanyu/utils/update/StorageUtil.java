/*
 * Resolves a per-app base directory and creates named subdirectories under it. The base is the
 * app's external files area when external storage is mounted, unless internal storage is
 * requested, and falls back to internal files otherwise.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.os.Environment;

import cn.com.pelnotor.kanyu.MainApplication;

import java.io.File;

/**
 * 获取/创建应用存储目录
 */
public class StorageUtil {

    /**
     * 优先获取外部存储器中的应用专属目录，若无则尝试使用内部存储器(/data/data/)中的应用专属目录
     */
    public static File getAppDir(String name) {
        return createAppDir(name, false);
    }

    public static File createAppDir(String name, boolean preferInternalStorage) {
        File baseDir = getBaseDir(preferInternalStorage);
        File dir = new File(baseDir, name);
        // The result of mkdirs is not checked, so the File is returned whether the directory
        // already existed or was just created.
        dir.mkdirs();
        return dir;
    }

    public static File getBaseDir(boolean preferInternalStorage) {
        File baseDir;
        if (preferInternalStorage) {
            baseDir = MainApplication.getInstance().getFilesDir();
        } else {
            //noinspection ConstantConditions
            baseDir = isExternalStorageMounted() ? MainApplication.getInstance().getExternalFilesDir("") :
                    MainApplication.getInstance().getFilesDir();
        }
        return baseDir;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
