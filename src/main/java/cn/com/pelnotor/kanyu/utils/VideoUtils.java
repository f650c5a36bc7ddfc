/*
 * Takes a still frame from a video file, can scale a thumbnail to a requested size, and writes a
 * bitmap as a PNG into the app's external cache. getInstance hands out one lazily created
 * instance. The methods keep no state, so they can be called in any order; saveThumbnail is the
 * step that turns a bitmap from getVideoFrame or createThumbnail into a file path.
 */
package cn.com.pelnotor.kanyu.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.Log;

import cn.com.pelnotor.kanyu.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 视频相关工具类
 */
public class VideoUtils {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed object.
     */
    private static volatile VideoUtils instance;

    public static VideoUtils getInstance() {
        if (instance == null) {
            synchronized (VideoUtils.class) {
                if (instance == null) {
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取视频的缩略图
     * 通过MediaMetadataRetriever取第1秒附近的关键帧。
     *
     * @param videoPath 视频的路径
     * @return 视频帧，失败时为 null
     */
    public Bitmap getVideoFrame(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // The time is in microseconds, so 1000000 means 1 s. OPTION_CLOSEST_SYNC returns the
            // key frame nearest that time, which may fall before or after it. Any exception, such
            // as a bad path, is logged and null is returned, and the retriever is released in
            // finally either way.
            bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            Log.e("VideoThumb", "获取视频缩略图失败：" + videoPath, e);
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    Log.e("VideoThumb", "释放MediaMetadataRetriever失败", e);
                }
            }
        }
        return bitmap;
    }

    /**
     * 创建视频缩略图
     * 先通过ThumbnailUtils来创建一个视频的缩略图，然后再利用ThumbnailUtils来生成指定大小的缩略图。
     * 如果想要的缩略图的宽和高都小于MICRO_KIND，则类型要使用MICRO_KIND作为kind的值，这样会节省内存。
     *
     * @param videoPath 视频的路径
     * @param width     指定输出视频缩略图的宽度
     * @param height    指定输出视频缩略图的高度度
     * @param kind      参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *                  其中，MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    public Bitmap createThumbnail(String videoPath, int width, int height, int kind) {
        // Returns null when no video thumbnail can be made. OPTIONS_RECYCLE_INPUT recycles the
        // unscaled bitmap, so only the scaled copy is returned and used.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * 将缩略图通过路径输出
     *
     * @param bitmap      bitmap 缩略图
     * @param bitmap_name 名称
     * @return 文件的绝对路径，无法创建文件时为空字符串
     */
    public String saveThumbnail(Bitmap bitmap, String bitmap_name) {
        if (bitmap == null) {
            return "";
        }
        String filePath;
        // The target is externalCacheDir/videoImage/<name>.png. Saving twice with the same name
        // replaces the earlier file.
        File file = new File(MainApplication.getInstance().getExternalCacheDir()
                + File.separator + "videoImage" + File.separator + bitmap_name + ".png");
        // Returns an empty string when the file or its folders cannot be created.
        if (com.blankj.utilcode.util.FileUtils.createOrExistsFile(file)) {
            if (file.exists()) {
                file.delete();
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value of 90 here.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The absolute path is returned even when writing threw an exception, so the path
            // alone does not show that the file holds an image.
            filePath = file.getAbsolutePath();
        } else {
            filePath = "";
        }
        return filePath;
    }
}
