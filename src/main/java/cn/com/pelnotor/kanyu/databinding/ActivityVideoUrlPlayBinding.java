/*
 * Holds eight required views of the activity_video_url_play layout under a RelativeLayout root,
 * including a seek bar, a time label, an icon, a VideoLoadingView and several containers. The
 * inflate overloads build the tree and pass its root to bind, which resolves the IDs one by one.
 * It builds the binding only after all eight are found; the first missing one ends the lookup with
 * a NullPointerException carrying its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.VideoLoadingView;

public final class ActivityVideoUrlPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout infoContainer;

  /**
   * Typed LinearLayout, so the view under iv_back must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AppCompatSeekBar playSeekbar;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final VideoLoadingView videoLoadingView;

  @NonNull
  public final LinearLayout videoStatusLl;

  private ActivityVideoUrlPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout infoContainer, @NonNull LinearLayout ivBack,
      @NonNull FrameLayout layoutContainer, @NonNull ImageView playIcon,
      @NonNull AppCompatSeekBar playSeekbar, @NonNull TextView playTime,
      @NonNull VideoLoadingView videoLoadingView, @NonNull LinearLayout videoStatusLl) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.ivBack = ivBack;
    this.layoutContainer = layoutContainer;
    this.playIcon = playIcon;
    this.playSeekbar = playSeekbar;
    this.playTime = playTime;
    this.videoLoadingView = videoLoadingView;
    this.videoStatusLl = videoStatusLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoUrlPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoUrlPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout, not the parent, comes back to be
    // bound.
    View root = inflater.inflate(R.layout.activity_video_url_play, parent, false);
    if (attachToParent) {
      // Attachment needs a non-null parent and happens before bind, so if an ID is missing the
      // exception is thrown after the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoUrlPlayBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order is fixed: if both play_time and video_status_ll are absent, id still holds
      // play_time at the break, so that is the ID named.
      id = R.id.info_container;
      FrameLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_seekbar;
      AppCompatSeekBar playSeekbar = rootView.findViewById(id);
      if (playSeekbar == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      VideoLoadingView videoLoadingView = rootView.findViewById(id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.video_status_ll;
      LinearLayout videoStatusLl = rootView.findViewById(id);
      if (videoStatusLl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires a RelativeLayout.
      return new ActivityVideoUrlPlayBinding((RelativeLayout) rootView, infoContainer, ivBack,
          layoutContainer, playIcon, playSeekbar, playTime, videoLoadingView, videoStatusLl);
    }
    // Converts the int ID held at the break into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
