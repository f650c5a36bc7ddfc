package cn.com.pelnotor.kanyu.presentation.videocut;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Desc：在工作线程里按时间均匀抽取视频帧，缩放后存成 jpg，每存好一张就通知界面
 */
public class VideoExtractFrameAsyncUtils {
  /** Message.what of a saved frame: obj is the jpg path, arg1 its time in ms. */
  public static final int MSG_SAVE_SUCCESS = 0;

  private final int extractW;
  private final int extractH;
  private final Handler uiHandler;
  private volatile boolean stop;

  public VideoExtractFrameAsyncUtils(int extractW, int extractH, Handler uiHandler) {
    this.extractW = extractW;
    this.extractH = extractH;
    this.uiHandler = uiHandler;
  }

  /**
   * Takes frameCount frames, one at the start of each equal slice of [startTime, endTime) (ms),
   * e.g. 0..10000 with 10 frames gives 0, 1000, ... 9000. A frame the decoder cannot give is
   * skipped. Runs on the caller's thread until done or stopExtract().
   */
  public void extractFrames(String videoPath, String outputDir, long startTime, long endTime, int frameCount) {
    if (frameCount <= 0) {
      return;
    }
    new File(outputDir).mkdirs();
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(videoPath);
      long interval = (endTime - startTime) / frameCount;
      for (int i = 0; i < frameCount && !stop; i++) {
        long time = startTime + interval * i;
        // 这里的时间以微秒为单位
        Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (frame == null) {
          continue;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, false);
        String path = saveFrame(scaled, outputDir, time);
        if (scaled != frame) {
          scaled.recycle();
        }
        frame.recycle();
        if (path != null && !stop) {
          Message message = uiHandler.obtainMessage(MSG_SAVE_SUCCESS, (int) time, 0, path);
          uiHandler.sendMessage(message);
        }
      }
    } catch (RuntimeException e) {
      // 视频无法解码：不再抽帧
      e.printStackTrace();
    } finally {
      try {
        retriever.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private String saveFrame(Bitmap bitmap, String outputDir, long time) {
    File file = new File(outputDir, "frame_" + time + ".jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
      return file.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  public void stopExtract() {
    stop = true;
  }
}
