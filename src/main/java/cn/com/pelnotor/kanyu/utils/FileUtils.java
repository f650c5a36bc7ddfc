/*
 * Centralizes the app's file locations and small file jobs. The directory getters build paths
 * under the app's external storage and create missing folders, returning null when creation fails;
 * the crop, original and temp getters sit under the root from getKanyuDir and pass on its null.
 * cacheFile copies large images into a size-capped folder and calls trimCache to delete the oldest
 * files first. buildCopyFileBean and parseUploadResult encode and decode upload details in those
 * cached file names. The rest copies the map style asset, writes bitmaps, registers images with
 * the gallery and broadcasts upload start and stop actions.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.data.CopyFileBean;
import cn.com.pelnotor.kanyu.service.LargeImageService;

import common.tool.FileTools;
import common.tool.StorageTools;
import common.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import zenvavik.bean.UploadResult;

public class FileUtils {
    private static final String TAG = "FileUtils";
    public static final String PACKAGE_NAME = "cn.com.pelnotor.kanyu";
    //大图的存放文件夹的名字
    private static final String LARGE_DIR = "large";
    //地图样式
    private static final String AMAP_STYLE_DIR = "amap_style";
    private static final String UNDERSCORE = "_";

    //原始图片缓存体积
    private static final long MAX_CACHE_SIZE = 30 * 1024 * 1024;

    /**
     * These are the codes returned by getFileType; a path matching none of its suffix lists yields
     * -1.
     */
    public static final int TYPE_DOCUMENT = 0x00;
    public static final int TYPE_APK = 0x01;
    public static final int TYPE_ARCHIVE = 0x02;
    public static final String PICTURE_DIR = PACKAGE_NAME + File.separator + "看鱼" + File.separator + "画廊";
    public static final String FISH_DIR = PACKAGE_NAME + File.separator + "看鱼";

    /**
     * 从Asset沙箱中拷贝文件到指定目录
     *
     * @param context Context对象
     * @return 拷贝成功下返回true，否则返回false
     */
    public static boolean copyStyleFromAssets(Context context) {
        try {
            InputStream myInput = context.getAssets().open(AMAP_STYLE_DIR + "/style.data");

            File newFile = new File(getStylePath());
            if (newFile.exists()) {
                newFile.delete();
            }
            FileOutputStream myOutput = new FileOutputStream(getStylePath());
            byte[] buffer = new byte[1444];
            int length = 0;
            int totlen = 0;
            // Copies in chunks of up to 1444 bytes until read returns -1, printing the running
            // total after each chunk; any exception, including a missing asset, returns false.
            while ((length = myInput.read(buffer)) != -1) {
                totlen += length;
                System.out.println(totlen);
                myOutput.write(buffer, 0, length);
            }
            myInput.close();
            return true;
        } catch (Exception e) {
            LogUtil.warn(TAG, "copyFile is error " + e.toString());
            return false;
        }
    }

    /**
     * Only a source that exists and is smaller than the 30 × 1024 × 1024 byte cap is copied.
     * Example: a 5 MB file with 28 MB already cached gives 33 MB, which is over the cap, so
     * trimCache is asked to free 5 MB before the copy; a 31 MB file is never cached.
     */
    public static void cacheFile(String srcFile, String destFile) {
        File file = new File(srcFile);
        if (file.exists()) {
            long srcFileSize = file.length();
            long cacheSize = FileTools.getFolderSize(getLargeImageDir().getPath());
            if (srcFileSize < MAX_CACHE_SIZE) {
                if (srcFileSize + cacheSize > MAX_CACHE_SIZE) {
                    trimCache(srcFileSize);
                }
                FileTools.copyFile(srcFile, destFile);
            }
        }
    }

    public static String getExtraStylePath() {
        File dir = StorageTools.getStorageDir(MainApplication.getInstance(),
                AMAP_STYLE_DIR, true);
        File file = new File(dir, "style_extra.data");
        return file.getPath();
    }

    public static String getStylePath() {
        File dir = StorageTools.getStorageDir(MainApplication.getInstance(),
                AMAP_STYLE_DIR, true);
        File file = new File(dir, "style.data");
        return file.getPath();
    }

    /**
     * Returns the existing folder, or else creates it, or else returns null, so callers must
     * handle null.
     */
    public static String getFlowAssistantDir() {
        File file = new File(MainApplication.getInstance().getExternalCacheDir() + File.separator + "flow_assistant");
        if (file.exists()) {
            return file.getPath();
        }
        if (file.mkdirs()) {
            return file.getPath();
        }
        return null;
    }

    /**
     * 构造一个缓存对象
     *
     * @param result 上传的结果
     * @return 缓存对象
     */
    public static CopyFileBean buildCopyFileBean(UploadResult result) {
        // Builds the cache file name from the token, an underscore, the file name with every dot
        // changed to an underscore, then the URL's extension, or .jpg when the URL has none.
        // Example: token t1 and name a.b give t1_a_b followed by the extension; a missing token or
        // name adds an empty string, so the name can start with the underscore.
        String url = result.getUrl();
        String excludeDotName = FileTools.getExtension(url);
        if (TextUtils.isEmpty(excludeDotName)) {
            excludeDotName = ".jpg";
        }

        String token = "";
        if (!TextUtils.isEmpty(result.getFileToken())) {
            token = result.getFileToken();
        }
        String fileName = "";
        if (!TextUtils.isEmpty(result.getFileName())) {
            fileName = result.getFileName();
        }
        File destFile = new File(getLargeImageDir(), token + UNDERSCORE + fileName.replace(".", UNDERSCORE) + excludeDotName);
        return new CopyFileBean(url, destFile.getPath());
    }

    /**
     * Matches suffixes after lowercasing, so REPORT.PDF counts as a document; a null path throws.
     */
    public static int getFileType(String path) {
        path = path.toLowerCase();
        if (path.endsWith(".doc") || path.endsWith(".docx") || path.endsWith(".pdf") || path.endsWith(".txt")) {
            return TYPE_DOCUMENT;
        } else if (path.endsWith(".apk")) {
            return TYPE_APK;
        } else if (path.endsWith(".zip") || path.endsWith(".rar") || path.endsWith(".tar") || path.endsWith(".gz")) {
            return TYPE_ARCHIVE;
        }
        return -1;
    }

    public static String getCropDir() {
        String kanyuDir = getKanyuDir();
        if (kanyuDir == null) {
            return null;
        }
        File cropDir = new File(kanyuDir + File.separator + "crop");
        if (cropDir.exists()) {
            return cropDir.getPath();
        }
        if (cropDir.mkdirs()) {
            return cropDir.getPath();
        }
        LogUtil.error(TAG, "获取拍照识鱼裁剪目录失败");
        return null;
    }

    /**
     * This is the root folder under the app's external files dir; getCropDir, getOriginalDir,
     * getTempDir and getSplashFile return null whenever this does.
     */
    private static String getKanyuDir() {
        File file = new File(MainApplication.getInstance().getExternalFilesDir("") + File.separator + "kanyuzkyy");
        if (file.exists()) {
            return file.getPath();
        }
        if (file.mkdirs()) {
            return file.getPath();
        }
        LogUtil.error(TAG, "获取拍照识鱼目录失败");
        return null;
    }

    public static String getOriginalDir() {
        String kanyuDir = getKanyuDir();
        if (kanyuDir == null) {
            return null;
        }
        File file = new File(kanyuDir + File.separator + "看鱼");
        if (file.exists()) {
            return file.getPath();
        }
        if (file.mkdirs()) {
            return file.getPath();
        }
        LogUtil.error(TAG, "获取拍照识鱼原图目录失败");
        return null;
    }

    public static String getTempDir() {
        String kanyuDir = getKanyuDir();
        if (kanyuDir == null) {
            return null;
        }

        File file = new File(kanyuDir + File.separator + "temp");
        if (file.exists()) {
            return file.getPath();
        }
        if (file.mkdirs()) {
            return file.getPath();
        }
        LogUtil.error(TAG, "临时目录失败");
        return null;
    }

    /**
     * The name comes from generateFileName; StorageTools resolves the folder with the flag false,
     * whereas the large-image folder passes true.
     */
    public static File getPictureFile(String fileName) {
        return createFile(PICTURE_DIR, fileName);
    }

    public static File getLargeImageDir() {
        return StorageTools.getStorageDir(
                MainApplication.getInstance(),
                LARGE_DIR, true);
    }

    public static File getFishFile(String fileName) {
        return createFile(FISH_DIR, fileName);
    }

    private static File createFile(String parent, String fileName) {
        File directory = StorageTools.getStorageDir(
                MainApplication.getInstance(),
                parent, false);
        return new File(directory, generateFileName(fileName));
    }

    /**
     * Keeps the name FileTools extracts from the argument; when that is empty, it uses the current
     * time in milliseconds plus .jpg.
     */
    @NonNull
    private static String generateFileName(String fileName) {
        String name = FileTools.getFileName(fileName);
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + ".jpg";
        }
        return name;
    }

    public static File getSplashFile() {
        String kanyuDir = getKanyuDir();
        if (kanyuDir == null) {
            return null;
        }
        // Only builds the path; the file itself is not created here.
        return new File(kanyuDir + File.separator + "splash" + 227131016102L);

    }

    /**
     * Reverses buildCopyFileBean's naming: the text before the first underscore becomes the token,
     * and everything after it, with underscores turned back into dots, becomes the file name.
     * Example: if the name without extension is t1_a_b, the token is t1 and the file name is a.b,
     * and url holds the whole argument. The name needs at least two underscores, so t1_a returns
     * null, as does an empty argument.
     */
    public static UploadResult parseUploadResult(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            String name = FileTools.getFileNameWithoutExtension(fileName);
            if (!TextUtils.isEmpty(name)) {
                int firstSeparator = name.indexOf("_");
                int lastSeparator = name.lastIndexOf("_");
                if (firstSeparator > -1 && lastSeparator < name.length() && firstSeparator < lastSeparator) {
                    String token = name.substring(0, firstSeparator);
                    String realFileName = name.substring(firstSeparator + 1, name.length()).replace(UNDERSCORE, ".");
                    UploadResult uploadResult = new UploadResult();
                    uploadResult.setUrl(fileName);
                    uploadResult.setFileToken(token);
                    uploadResult.setFileName(realFileName);
                    return uploadResult;
                }
            }
        }
        return null;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Reading fewer than six bytes, or any IOException including a missing file, gives false.
     */
    public static boolean isGifFile(String path) {
        try {
            FileInputStream in = new FileInputStream(path);
            byte[] buf = new byte[6];
            int read = in.read(buf);
            in.close();
            // "GIF87a" or "GIF89a" header
            return read == 6 && buf[0] == 0x47 && buf[1] == 0x49 && buf[2] == 0x46
                    && buf[3] == 0x38 && (buf[4] == 0x37 || buf[4] == 0x39) && buf[5] == 0x61;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Recursively deletes the oldest file while it is smaller than the bytes still needed,
     * lowering the need each time. Example: needing 5 MB, a 2 MB oldest file is deleted and 3 MB
     * remain; if the next oldest is 4 MB, nothing more is deleted, so the cache can end above the
     * cap.
     */
    private static void trimCache(long srcFileSize) {
        String path = FileTools.getOldestFilePath(getLargeImageDir().getPath());
        if (path != null) {
            File trimFile = new File(path);
            if (trimFile.exists()) {
                long trimFileSize = trimFile.length();
                if (trimFileSize < srcFileSize) {
                    trimFile.delete();
                    trimCache(srcFileSize - trimFileSize);
                }
            }
        }
    }

    /**
     * Returns null without writing for a null or recycled bitmap; otherwise it writes a JPEG at
     * quality 100 to path/fileName and returns that path.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap, String path, String fileName) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(path, fileName);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        return file.getPath();
    }

    /**
     * 把文件插入到系统图库
     */
    public static void insertImageToGallery(Context context, String filePath, String fileName) {
        if (filePath == null)
            return;
        try {
            // insertImage adds a copy to the MediaStore, and the scan broadcast then points at the
            // original path; any exception, such as a missing file, is printed and swallowed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, fileName, null);
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送开始大图照片上传广播事件
     */
    public static void broadcastLargeImageStart() {
        // Sent through the application context, so callers need no context of their own.
        Intent intent = new Intent(LargeImageService.UPLOAD_ACTION);
        MainApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * 发送停止大图上传广播事件
     */
    public static void broadcastLargeImageStop() {
        Intent intent = new Intent(LargeImageService.STOP_UPLOAD_ACTION);
        MainApplication.getInstance().sendBroadcast(intent);
    }
}
