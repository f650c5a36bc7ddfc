/*
 * Gives typed, non-null access to the thirty-one views of the fragment_video_play layout under a
 * RelativeLayout root, among them a seek bar, a loading view, several count TextViews and rounded
 * image views. The inflate overloads create the tree and delegate to bind. bind resolves every id
 * one by one and only then constructs the holder, so a returned instance never has a null field.
 * Any missing view stops binding with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeBottomCircleView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.VideoLoadingView;

public final class FragmentVideoPlayBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to RelativeLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RoundRectImageView commentIcon;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView loveCount;

  @NonNull
  public final RoundRectImageView loveIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AppCompatSeekBar playSeekbar;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final RoundRectImageView shareIcon;

  /**
   * A custom widget class; its lookup throws ClassCastException if the layout puts any other class
   * under she_xian.
   */
  @NonNull
  public final LikeBottomCircleView sheXian;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final RoundRectImageView userAvatar;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final AppCompatImageView userMedal;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final LinearLayout videoFullScreen;

  @NonNull
  public final LinearLayout videoLLayout;

  @NonNull
  public final VideoLoadingView videoLoadingView;

  @NonNull
  public final TextView videoPutAway;

  @NonNull
  public final LinearLayout videoRLayout;

  @NonNull
  public final TextView videoShowAll;

  @NonNull
  public final LinearLayout videoStatusLl;

  @NonNull
  public final TextView videoTime;

  /**
   * Declared as plain View, so whatever class the layout uses under video_view binds without a
   * cast failure; callers must cast it themselves to reach class-specific methods.
   */
  @NonNull
  public final View videoView;

  @NonNull
  public final TextView videoViewCount;

  /**
   * Private, so bind is the only caller. The parameter order must match the argument list at the
   * end of bind exactly. Many parameters share a type: twelve are TextView, four
   * RoundRectImageView, four LinearLayout and three FrameLayout. Swapping two of the same type
   * compiles but wires a field to the wrong view.
   */
  private FragmentVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentCount, @NonNull RoundRectImageView commentIcon,
      @NonNull FrameLayout coverContainer, @NonNull FrameLayout infoContainer,
      @NonNull ImageView ivEmoji, @NonNull FrameLayout layoutContainer,
      @NonNull TextView loveCount, @NonNull RoundRectImageView loveIcon,
      @NonNull ImageView playIcon, @NonNull AppCompatSeekBar playSeekbar,
      @NonNull TextView playTime, @NonNull RelativeLayout rlInput, @NonNull TextView shareCount,
      @NonNull RoundRectImageView shareIcon, @NonNull LikeBottomCircleView sheXian,
      @NonNull TextView tvSend, @NonNull RoundRectImageView userAvatar,
      @NonNull TextView userLevel, @NonNull AppCompatImageView userMedal,
      @NonNull TextView userName, @NonNull TextView videoDesc,
      @NonNull LinearLayout videoFullScreen, @NonNull LinearLayout videoLLayout,
      @NonNull VideoLoadingView videoLoadingView, @NonNull TextView videoPutAway,
      @NonNull LinearLayout videoRLayout, @NonNull TextView videoShowAll,
      @NonNull LinearLayout videoStatusLl, @NonNull TextView videoTime, @NonNull View videoView,
      @NonNull TextView videoViewCount) {
    // Each field is assigned exactly once from its argument, with no checks; non-null holds
    // because bind calls this only after every lookup succeeded.
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentIcon = commentIcon;
    this.coverContainer = coverContainer;
    this.infoContainer = infoContainer;
    this.ivEmoji = ivEmoji;
    this.layoutContainer = layoutContainer;
    this.loveCount = loveCount;
    this.loveIcon = loveIcon;
    this.playIcon = playIcon;
    this.playSeekbar = playSeekbar;
    this.playTime = playTime;
    this.rlInput = rlInput;
    this.shareCount = shareCount;
    this.shareIcon = shareIcon;
    this.sheXian = sheXian;
    this.tvSend = tvSend;
    this.userAvatar = userAvatar;
    this.userLevel = userLevel;
    this.userMedal = userMedal;
    this.userName = userName;
    this.videoDesc = videoDesc;
    this.videoFullScreen = videoFullScreen;
    this.videoLLayout = videoLLayout;
    this.videoLoadingView = videoLoadingView;
    this.videoPutAway = videoPutAway;
    this.videoRLayout = videoRLayout;
    this.videoShowAll = videoShowAll;
    this.videoStatusLl = videoStatusLl;
    this.videoTime = videoTime;
    this.videoView = videoView;
    this.videoViewCount = videoViewCount;
  }

  /**
   * Covariant override: callers get the RelativeLayout type without a cast, while code that sees
   * only ViewBinding gets a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attach; the root keeps no layout params from a parent, and the
   * caller must add it to a container.
   */
  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root instead of
    // parent. A given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call runs up to thirty-one findViewById searches over the subtree of rootView, so keeping
   * the returned holder avoids repeating that work.
   */
  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Ids are checked in the order below, and only the first missing one is reported. Example: if
    // both love_count and user_name are absent, the break happens at love_count and user_name is
    // never looked up.
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      RoundRectImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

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

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.love_count;
      TextView loveCount = rootView.findViewById(id);
      if (loveCount == null) {
        break missingId;
      }

      id = R.id.love_icon;
      RoundRectImageView loveIcon = rootView.findViewById(id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // Typed lookups cast the found view to the declared class. A plain SeekBar under
      // play_seekbar would throw ClassCastException at this line rather than the
      // NullPointerException below.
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

      id = R.id.rl_input;
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = rootView.findViewById(id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.share_icon;
      RoundRectImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.she_xian;
      LikeBottomCircleView sheXian = rootView.findViewById(id);
      if (sheXian == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundRectImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_medal;
      AppCompatImageView userMedal = rootView.findViewById(id);
      if (userMedal == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_desc;
      TextView videoDesc = rootView.findViewById(id);
      if (videoDesc == null) {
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

      id = R.id.video_put_away;
      TextView videoPutAway = rootView.findViewById(id);
      if (videoPutAway == null) {
        break missingId;
      }

      id = R.id.video_r_layout;
      LinearLayout videoRLayout = rootView.findViewById(id);
      if (videoRLayout == null) {
        break missingId;
      }

      id = R.id.video_show_all;
      TextView videoShowAll = rootView.findViewById(id);
      if (videoShowAll == null) {
        break missingId;
      }

      id = R.id.video_status_ll;
      LinearLayout videoStatusLl = rootView.findViewById(id);
      if (videoStatusLl == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_count;
      TextView videoViewCount = rootView.findViewById(id);
      if (videoViewCount == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a tree missing a required view fails
      // with the NullPointerException below even when its root is not a RelativeLayout.
      return new FragmentVideoPlayBinding((RelativeLayout) rootView, commentCount, commentIcon,
          coverContainer, infoContainer, ivEmoji, layoutContainer, loveCount, loveIcon, playIcon,
          playSeekbar, playTime, rlInput, shareCount, shareIcon, sheXian, tvSend, userAvatar,
          userLevel, userMedal, userName, videoDesc, videoFullScreen, videoLLayout, videoLoadingView,
          videoPutAway, videoRLayout, videoShowAll, videoStatusLl, videoTime, videoView,
          videoViewCount);
    }
    // id still holds the resource id that failed; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so nothing forces callers
    // to handle it. Only the first bad id in the order above is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
