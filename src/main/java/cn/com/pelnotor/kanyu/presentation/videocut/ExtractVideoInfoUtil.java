/*
 * Opens a local video file with MediaMetadataRetriever and reports its size, rotation, duration
 * and still frames. The constructor checks the path, sets the data source and caches the duration
 * in milliseconds, which getFrameFrom uses as its upper bound. release() frees the retriever when
 * the caller is done with it.
 */
package cn.com.pelnotor.kanyu.presentation.videocut;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

/**
 * Desc：获取视频的信息的工具类
 */
public class ExtractVideoInfoUtil {
  private MediaMetadataRetriever retriever;// 用于解析视频 获取视频帧图片
  private long duration = 0;// 视频总时长

  public ExtractVideoInfoUtil(String videoFile) {
    // An empty or null path, or a missing file, throws RuntimeException before any retriever is
    // created.
    if (TextUtils.isEmpty(videoFile)) {
      throw new RuntimeException("path must be not null !");
    }
    File file = new File(videoFile);
    if (!file.exists()) {
      throw new RuntimeException("path file   not exists !");
    }
    retriever = new MediaMetadataRetriever();
    retriever.setDataSource(file.getAbsolutePath());
    // This must follow setDataSource because it reads from the retriever. A missing duration
    // leaves the field at 0, which makes getFrameFrom try no times.
    String duration = getDurationText();
    this.duration = !TextUtils.isEmpty(duration) ? Long.valueOf(duration) : 0;
  }

  public Bitmap getDefaultFrame() {
    return retriever.getFrameAtTime();
  }

  /**
   * 获取当前视频旋转角度。仅大于等于{@link Build.VERSION_CODES#JELLY_BEAN_MR1}
   * 时有效，否则返回0.
   */
  public int getRotation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
      if (!TextUtils.isEmpty(rotation)) {
        return Integer.valueOf(rotation);
      }
    }
    return 0;
  }

  /**
   * 获取当前视频的宽度
   */
  public int getVideoWidth() {
    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    // -1 means the width metadata is absent; getVideoHeight uses the same convention.
    return !TextUtils.isEmpty(width) ? Integer.valueOf(width) : -1;
  }

  public int getVideoHeight() {
    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    return !TextUtils.isEmpty(height) ? Integer.valueOf(height) : -1;
  }

  /**
   * 从指定时间开始每隔1秒尝试取帧，返回第一个非空的视频帧
   *
   * @param start 开始时间
   */
  public Bitmap getFrameFrom(long start) {
    long ms = 1000;// 间隔的毫秒数 ，即步长
    Bitmap bitmap = null;
    // start and duration are in milliseconds and the step is one second. For example, start 2500
    // with duration 5000 tries 2500, 3500 and 4500 ms (2,500,000 µs first) and returns the first
    // non-null frame. It returns null if none is found, or if start is already at or past
    // duration.
    for (long i = start; i < duration; i += ms) {
      // 注意，这里的times是以微秒为单位
      bitmap = retriever.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
      if (bitmap != null) {
        break;
      }
    }
    return bitmap;
  }

  /**
   * 获取当前视频总时长
   */
  public String getDurationText() {
    return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
  }

  public void release() {
    try {
      if (retriever != null) {
        retriever.release();
      }
    } catch (Throwable t) {
      // The helper's generic cast is erased, so the original Throwable leaves unchanged, whether
      // checked or not. The RuntimeException return type only lets this line be written as a
      // throw.
      throw rethrow(t);
    }
  }

  // 原样抛出异常，无需声明受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
