/*
 * Binds the video_item layout: a RelativeLayout root with an ImageView and a TextView found by id.
 * inflate delegates to bind, which checks the two ids in order and returns a binding only when
 * both are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  /**
   * bind fills this field from the view with id iv_video_time, so that view must be a TextView or
   * a subclass.
   */
  @NonNull
  public final TextView ivVideoTime;

  private VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideo,
      @NonNull TextView ivVideoTime) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.ivVideoTime = ivVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_time;
      // If iv_video is found but this id is not, the exception names iv_video_time; if both are
      // missing, only iv_video is reported, because the first break ends the block.
      TextView ivVideoTime = rootView.findViewById(id);
      if (ivVideoTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new VideoItemBinding((RelativeLayout) rootView, ivVideo, ivVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
