package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Decodes the default frame or a frame at a specific time from a video file.
 */
public class VideoBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  /**
   * Indicates a "magic" frame time value that represents the default frame.
   *
   * @see #TARGET_FRAME
   */
  public static final long DEFAULT_FRAME = -1;
  /**
   * The time position to decode the frame, in microseconds.
   *
   * <p>The frame will be decoded at or as close as possible to the given position. See {@link
   * MediaMetadataRetriever#getFrameAtTime(long,
   * int)}. If this value is equal to {@link #DEFAULT_FRAME} the frame at the default position will be decoded.
   */
  public static final Option<Long> TARGET_FRAME =
      Option.disk(
          "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame",
          DEFAULT_FRAME,
          new Option.CacheKeyUpdater<Long>() {
            // Buffer of 8 bytes (64 / 8), reused across calls.
            private final ByteBuffer buffer =
                ByteBuffer.allocate(Long.SIZE / Byte.SIZE);

            @Override
            public void update(
                byte[] keyBytes,
                Long value,
                MessageDigest messageDigest) {
              messageDigest.update(keyBytes);
              // The buffer is shared, so the lock keeps concurrent key updates from overwriting
              // each other's bytes.
              synchronized (buffer) {
                // Rewinds so putLong writes bytes 0 to 7 and array() holds exactly this value.
                buffer.position(0);
                messageDigest.update(buffer.putLong(value).array());
              }
            }
          });
  /**
   * The frame that best represents the video given certain parameters, in {@link
   * MediaMetadataRetriever} terms, one of {@link
   * MediaMetadataRetriever#OPTION_CLOSEST}, {@link
   * MediaMetadataRetriever#OPTION_CLOSEST_SYNC}, {@link
   * MediaMetadataRetriever#OPTION_NEXT_SYNC}, and {@link
   * MediaMetadataRetriever#OPTION_PREVIOUS_SYNC}.
   *
   * <p>If no option is specified, {@link MediaMetadataRetriever#getFrameAtTime(long)} is used.
   */
  public static final Option<Integer> FRAME_OPTION =
      Option.disk(
          "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
          /* defaultValue= */ null,
          new Option.CacheKeyUpdater<Integer>() {
            private final ByteBuffer buffer =
                ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);

            @Override
            public void update(
                byte[] keyBytes,
                Integer value,
                MessageDigest messageDigest) {
              // A null option adds nothing to the digest, so leaving it unset does not change the
              // cache key.
              if (value == null) {
                return;
              }
              messageDigest.update(keyBytes);
              synchronized (buffer) {
                buffer.position(0);
                messageDigest.update(buffer.putInt(value).array());
              }
            }
          });
  /**
   * Shared default factory; the package-private constructor lets a different factory be supplied.
   */
  private static final MediaMetadataRetrieverFactory DEFAULT_FACTORY =
      new MediaMetadataRetrieverFactory();
  private final BitmapPool bitmapPool;
  private final MediaMetadataRetrieverFactory factory;

  public VideoBitmapDecoder(Context context) {
    this(Glide.get(context).getBitmapPool());
  }

  public VideoBitmapDecoder(BitmapPool bitmapPool) {
    this(bitmapPool, DEFAULT_FACTORY);
  }

  VideoBitmapDecoder(
      BitmapPool bitmapPool, MediaMetadataRetrieverFactory factory) {
    this.bitmapPool = bitmapPool;
    this.factory = factory;
  }

  @Override
  public boolean handles(
      ParcelFileDescriptor source, Options options) {

    // Accepts every descriptor; failures surface in decode instead.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      ParcelFileDescriptor resource, int outWidth, int outHeight, Options options)
      throws IOException {

    // Falls back to DEFAULT_FRAME (-1) when unset. Other negatives are rejected, e.g. -5 throws.
    long frameTimeMicros = options.get(TARGET_FRAME);
    if (frameTimeMicros < 0 && frameTimeMicros != DEFAULT_FRAME) {
      throw new IllegalArgumentException(
          "Requested frame must be non-negative, or DEFAULT_FRAME, given: "
              + frameTimeMicros);
    }

    Integer frameOption = options.get(FRAME_OPTION);

    MediaMetadataRetriever mediaMetadataRetriever = factory.build();
    Bitmap result = null;
    try {
      mediaMetadataRetriever.setDataSource(resource.getFileDescriptor());
      // The default frame ignores frameOption entirely.
      if (frameTimeMicros == DEFAULT_FRAME) {
        result = mediaMetadataRetriever.getFrameAtTime();
      } else if (frameOption == null) {
        result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros);
      } else {
        result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
      }
    } catch (RuntimeException e) {
      throw new IOException(e);
    } finally {
      // Released on every path, including failure.
      mediaMetadataRetriever.release();
    }
    resource.close();
    return BitmapResource.obtain(result, bitmapPool);
  }

  static class MediaMetadataRetrieverFactory {
    public MediaMetadataRetriever build() {
      return new MediaMetadataRetriever();
    }
  }
}
