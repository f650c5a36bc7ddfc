/*
 * Wraps the views of the activity_baike_detail layout so callers reach its twelve child views
 * through typed fields instead of repeated findViewById calls. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order and either builds the binding from all of them
 * or fails on the first one absent. The root must be a RelativeLayout, and every field of a
 * returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.NoScrollViewPager;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityBaikeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baikeCommentCount;

  @NonNull
  public final LinearLayout baikeCommentCountContainer;

  @NonNull
  public final TextView baikeSeeCount;

  @NonNull
  public final XTabLayout baikeTabLayout;

  @NonNull
  public final TextView baikeVoteCount;

  @NonNull
  public final LinearLayout baikeVoteCountContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ImageView uploadPhoto;

  @NonNull
  public final AppCompatImageView uploadPhotoClose;

  @NonNull
  public final FrameLayout uploadPhotoLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private so that bind is the only way to build one, and by then every argument has already been
   * checked for null.
   */
  private ActivityBaikeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baikeCommentCount, @NonNull LinearLayout baikeCommentCountContainer,
      @NonNull TextView baikeSeeCount, @NonNull XTabLayout baikeTabLayout,
      @NonNull TextView baikeVoteCount, @NonNull LinearLayout baikeVoteCountContainer,
      @NonNull LinearLayout bottomLayout, @NonNull LikeButton likeButton,
      @NonNull ImageView uploadPhoto, @NonNull AppCompatImageView uploadPhotoClose,
      @NonNull FrameLayout uploadPhotoLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.baikeCommentCount = baikeCommentCount;
    this.baikeCommentCountContainer = baikeCommentCountContainer;
    this.baikeSeeCount = baikeSeeCount;
    this.baikeTabLayout = baikeTabLayout;
    this.baikeVoteCount = baikeVoteCount;
    this.baikeVoteCountContainer = baikeVoteCountContainer;
    this.bottomLayout = bottomLayout;
    this.likeButton = likeButton;
    this.uploadPhoto = uploadPhoto;
    this.uploadPhotoClose = uploadPhotoClose;
    this.uploadPhotoLayout = uploadPhotoLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parameters from a container and the view
    // is attached nowhere, so the caller must add the root to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still lets a non-null parent supply
    // layout parameters for the root's layout attributes. A null parent together with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_baike_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw below. For example, a layout lacking like_button stops at that check, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.baike_comment_count;
      TextView baikeCommentCount = rootView.findViewById(id);
      if (baikeCommentCount == null) {
        break missingId;
      }

      id = R.id.baike_comment_count_container;
      LinearLayout baikeCommentCountContainer = rootView.findViewById(id);
      if (baikeCommentCountContainer == null) {
        break missingId;
      }

      id = R.id.baike_see_count;
      TextView baikeSeeCount = rootView.findViewById(id);
      if (baikeSeeCount == null) {
        break missingId;
      }

      id = R.id.baike_tabLayout;
      XTabLayout baikeTabLayout = rootView.findViewById(id);
      if (baikeTabLayout == null) {
        break missingId;
      }

      id = R.id.baike_vote_count;
      TextView baikeVoteCount = rootView.findViewById(id);
      if (baikeVoteCount == null) {
        break missingId;
      }

      id = R.id.baike_vote_count_container;
      LinearLayout baikeVoteCountContainer = rootView.findViewById(id);
      if (baikeVoteCountContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.upload_photo;
      ImageView uploadPhoto = rootView.findViewById(id);
      if (uploadPhoto == null) {
        break missingId;
      }

      id = R.id.upload_photo_close;
      AppCompatImageView uploadPhotoClose = rootView.findViewById(id);
      if (uploadPhotoClose == null) {
        break missingId;
      }

      id = R.id.upload_photo_layout;
      FrameLayout uploadPhotoLayout = rootView.findViewById(id);
      if (uploadPhotoLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when all twelve children exist.
      return new ActivityBaikeDetailBinding((RelativeLayout) rootView, baikeCommentCount,
          baikeCommentCountContainer, baikeSeeCount, baikeTabLayout, baikeVoteCount,
          baikeVoteCountContainer, bottomLayout, likeButton, uploadPhoto, uploadPhotoClose,
          uploadPhotoLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
