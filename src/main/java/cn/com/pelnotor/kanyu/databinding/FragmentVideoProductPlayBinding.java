/*
 * Gives typed, non-null access to the eleven views of the fragment_video_product_play layout under
 * a RelativeLayout root. These are a smaller set than the video play binding: three frames, a play
 * icon, a seek bar, a time text, a loading view and several LinearLayouts. Inflating delegates to
 * bind, which resolves the ids in a fixed order. bind constructs the holder only when all of them
 * are present and otherwise throws for the first one missing.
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

public final class FragmentVideoProductPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AppCompatSeekBar playSeekbar;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final LinearLayout videoFullScreen;

  @NonNull
  public final LinearLayout videoLLayout;

  @NonNull
  public final VideoLoadingView videoLoadingView;

  @NonNull
  public final LinearLayout videoStatusLl;

  /**
   * Plain View type, so any class under video_view binds; callers cast it to use class-specific
   * methods.
   */
  @NonNull
  public final View videoView;

  /**
   * Private; bind is its only caller, and the argument order there must match this list. Three
   * parameters are FrameLayout and three LinearLayout, so a swap within a type would compile but
   * bind the wrong views.
   */
  private FragmentVideoProductPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coverContainer, @NonNull FrameLayout infoContainer,
      @NonNull FrameLayout layoutContainer, @NonNull ImageView playIcon,
      @NonNull AppCompatSeekBar playSeekbar, @NonNull TextView playTime,
      @NonNull LinearLayout videoFullScreen, @NonNull LinearLayout videoLLayout,
      @NonNull VideoLoadingView videoLoadingView, @NonNull LinearLayout videoStatusLl,
      @NonNull View videoView) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.infoContainer = infoContainer;
    this.layoutContainer = layoutContainer;
    this.playIcon = playIcon;
    this.playSeekbar = playSeekbar;
    this.playTime = playTime;
    this.videoFullScreen = videoFullScreen;
    this.videoLLayout = videoLLayout;
    this.videoLoadingView = videoLoadingView;
    this.videoStatusLl = videoStatusLl;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the returned root is detached and carries no parent layout params.
   */
  @NonNull
  public static FragmentVideoProductPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoProductPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the layout root even when parent
    // is set; attaching happens next.
    View root = inflater.inflate(R.layout.fragment_video_product_play, parent, false);
    // Needs a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, or if a view under one of the
   * ids is not of the declared field type.
   */
  @NonNull
  public static FragmentVideoProductPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Example: a tree lacking play_seekbar passes the first four checks and breaks with id set to
    // play_seekbar. The six ids after it are never looked up.
    missingId: {
      id = R.id.cover_container;
      FrameLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      FrameLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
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

      id = R.id.video_full_screen;
      LinearLayout videoFullScreen = rootView.findViewById(id);
      if (videoFullScreen == null) {
        break missingId;
      }

      id = R.id.video_l_layout;
      LinearLayout videoLLayout = rootView.findViewById(id);
      if (videoLLayout == null) {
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

      id = R.id.video_view;
      View videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoProductPlayBinding((RelativeLayout) rootView, coverContainer,
          infoContainer, layoutContainer, playIcon, playSeekbar, playTime, videoFullScreen,
          videoLLayout, videoLoadingView, videoStatusLl, videoView);
    }
    // Converts the failed id into its full package:type/entry name, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
