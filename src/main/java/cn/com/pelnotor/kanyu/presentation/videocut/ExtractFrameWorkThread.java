/*
 * Runs frame extraction on its own thread. The constructor builds a VideoExtractFrameAsyncUtils
 * with the size and UI handler. run() passes it the video path, output directory, time range and
 * frame count, and cancel() asks that same extractor to stop.
 */
package cn.com.pelnotor.kanyu.presentation.videocut;

import android.os.Handler;

/** Desc：异步抽视频图片线程 */
public class ExtractFrameWorkThread extends Thread {
  private String videoPath, outputDir;
  private long startTime, endTime;
  private int frameCount;
  private VideoExtractFrameAsyncUtils frameExtractor;
  public static final int DEFAULT_VALUE = 0;

  public ExtractFrameWorkThread(
      int inputWidth,
      int inputHeight,
      Handler uiHandler,
      String videoPath,
      String outputDir,
      long startTime,
      long endTime,
      int frameCount) {
    this.videoPath = videoPath;
    this.outputDir = outputDir;
    this.startTime = startTime;
    this.endTime = endTime;
    this.frameCount = frameCount;
    frameExtractor = new VideoExtractFrameAsyncUtils(inputWidth, inputHeight, uiHandler);
  }

  public void cancel() {
    if (frameExtractor != null) frameExtractor.stopExtract();
  }

  @Override
  public void run() {
    // No Runnable was given to this thread, so Thread.run() does nothing here and the extraction
    // call below is the real work.
    super.run();
    frameExtractor.extractFrames(videoPath, outputDir, startTime, endTime, frameCount);
  }
}
