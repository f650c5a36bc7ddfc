/*
 * Writes a Bitmap to a timestamp-named file in a subdirectory of the app cache and reads or
 * deletes it by path. One page can pass the path instead of the image to another page, and the
 * receiver cleans the file up.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 页面之间传递大图用的临时文件，存放在应用缓存目录下，用完由调用方删除
 */
public class TempFileUtils {

    private static final String TEMP_DIR = "temp_images";

    /**
     * 保存 Bitmap，源图不会被回收
     *
     * @param compress true 存为 JPEG（质量 90），false 存为无损的 PNG
     * @return 文件路径，保存失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, boolean compress) {
        File dir = new File(context.getCacheDir(), TEMP_DIR);
        // mkdirs is only tried when the directory is missing; if it cannot be created the save
        // reports failure with null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is the current time in milliseconds plus an extension matching the chosen
        // format.
        File file = new File(dir, "temp_" + System.currentTimeMillis() + (compress ? ".jpg" : ".png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (compress) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getPath();
        } catch (IOException e) {
            // Removes a partly written file so a failed save leaves nothing behind.
            file.delete();
            return null;
        }
    }

    /**
     * 文件不存在或无法解码时为 null
     */
    public static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 路径为空或文件不存在时什么也不做
     */
    public static void delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // The result of delete is ignored, so a failed deletion is silent.
        if (file.exists()) {
            file.delete();
        }
    }
}
