/*
 * Resolves a root folder, app-specific or shared, and makes sure the named folder under it exists.
 */
package common.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders on external storage, created on demand.
 */
public class StorageTools {

    /**
     * The folder dirName, either inside the app's own external files folder (appPrivate; the
     * internal files folder when there is no external storage) or at the root of the shared
     * external storage. It is created if missing.
     */
    public static File getStorageDir(Context context, String dirName, boolean appPrivate) {
        File root;
        if (appPrivate) {
            // getExternalFilesDir returns null when shared storage is unavailable, hence the
            // fallback.
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        } else {
            root = Environment.getExternalStorageDirectory();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            // mkdirs also creates nested folders in dirName; its result is not checked, so the
            // returned folder may still be missing.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same result as getStorageDir.
     */
    public static File getStorageDirectory(Context context, String dirName, boolean appPrivate) {
        return getStorageDir(context, dirName, appPrivate);
    }
}
