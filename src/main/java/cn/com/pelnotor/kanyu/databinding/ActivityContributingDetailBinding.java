/*
 * Binds the `activity_contributing_detail` layout, with a `FrameLayout` root and twenty-seven
 * required descendants. These include counters, avatars, a photo `ViewPager`, title-bar buttons
 * and text fields for the contribution. Either `inflate` overload builds the tree and passes the
 * root to `bind`. `bind` resolves the ids one by one in a fixed order and gives all twenty-seven
 * references to the private constructor, whose final fields hold them for the binding's lifetime.
 * A missing id stops `bind` at that point with a `NullPointerException` naming the id.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;

import common.ui.widget.LoadStateView;
import common.ui.widget.StateNPSImageView;

/**
 * Mixes platform widgets with the project's `CircleImageView` and `LikeButton` and with
 * `LoadStateView` and `StateNPSImageView` from `common.ui.widget`; the binding only stores these,
 * typed as the layout declares them.
 */
public final class ActivityContributingDetailBinding implements ViewBinding {
  /**
   * Typed as `FrameLayout`, unlike the other bindings here, because `bind` casts this layout's
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Every public field below is set exactly once from a successful lookup in `bind`, so none is
   * null on a constructed instance.
   */
  @NonNull
  public final TextView baikeCommentCount;

  @NonNull
  public final LinearLayout baikeCommentCountContainer;

  @NonNull
  public final TextView baikeSeeCount;

  @NonNull
  public final TextView baikeVoteCount;

  @NonNull
  public final LinearLayout baikeVoteCountContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final CircleImageView contributingAvatar;

  @NonNull
  public final LoadStateView contributingLoadStateView;

  @NonNull
  public final CircleImageView contributingUserAvatar;

  @NonNull
  public final TextView contributingUserName;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextView imageIndex;

  /**
   * Found under `iv_contributing_location`; the field name reverses the id's prefix, so match
   * fields to ids through `bind`.
   */
  @NonNull
  public final AppCompatImageView contributingLocationIv;

  @NonNull
  public final ImageView firstAddIv;

  @NonNull
  public final LikeButton likeButton;

  /**
   * This is the older `androidx.viewpager` `ViewPager`, not `ViewPager2`, so code using it must
   * use that class's adapter API.
   */
  @NonNull
  public final ViewPager showPhotosViewPager;

  @NonNull
  public final StateNPSImageView titleBack;

  @NonNull
  public final StateNPSImageView titleDetailMenu;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Typed as `AppCompatImageView` and found under `tv_contributing_copyright`; the declared type
   * here must match the layout's element, or the assignment in `bind` fails.
   */
  @NonNull
  public final AppCompatImageView contributingCopyrightIv;

  @NonNull
  public final TextView contributingDescription;

  @NonNull
  public final TextView contributingOwner;

  @NonNull
  public final TextView contributingPlantName;

  @NonNull
  public final TextView contributingPlantNameLt;

  @NonNull
  public final TextView contributingShootPosition;

  @NonNull
  public final TextView contributingTime;

  /**
   * Parameter order matches the argument order at the single call in `bind`; adding a view means
   * changing this signature, the field list and that call together.
   */
  private ActivityContributingDetailBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView baikeCommentCount,
      @NonNull LinearLayout baikeCommentCountContainer, @NonNull TextView baikeSeeCount,
      @NonNull TextView baikeVoteCount, @NonNull LinearLayout baikeVoteCountContainer,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomMenuLayout,
      @NonNull CircleImageView contributingAvatar,
      @NonNull LoadStateView contributingLoadStateView,
      @NonNull CircleImageView contributingUserAvatar, @NonNull TextView contributingUserName,
      @NonNull TextView copyrightTv, @NonNull TextView imageIndex,
      @NonNull AppCompatImageView contributingLocationIv, @NonNull ImageView firstAddIv,
      @NonNull LikeButton likeButton, @NonNull ViewPager showPhotosViewPager,
      @NonNull StateNPSImageView titleBack, @NonNull StateNPSImageView titleDetailMenu,
      @NonNull RelativeLayout titleLayout, @NonNull AppCompatImageView contributingCopyrightIv,
      @NonNull TextView contributingDescription, @NonNull TextView contributingOwner,
      @NonNull TextView contributingPlantName, @NonNull TextView contributingPlantNameLt,
      @NonNull TextView contributingShootPosition, @NonNull TextView contributingTime) {
    this.rootLayout = rootLayout;
    this.baikeCommentCount = baikeCommentCount;
    this.baikeCommentCountContainer = baikeCommentCountContainer;
    this.baikeSeeCount = baikeSeeCount;
    this.baikeVoteCount = baikeVoteCount;
    this.baikeVoteCountContainer = baikeVoteCountContainer;
    this.bottomLayout = bottomLayout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.contributingAvatar = contributingAvatar;
    this.contributingLoadStateView = contributingLoadStateView;
    this.contributingUserAvatar = contributingUserAvatar;
    this.contributingUserName = contributingUserName;
    this.copyrightTv = copyrightTv;
    this.imageIndex = imageIndex;
    this.contributingLocationIv = contributingLocationIv;
    this.firstAddIv = firstAddIv;
    this.likeButton = likeButton;
    this.showPhotosViewPager = showPhotosViewPager;
    this.titleBack = titleBack;
    this.titleDetailMenu = titleDetailMenu;
    this.titleLayout = titleLayout;
    this.contributingCopyrightIv = contributingCopyrightIv;
    this.contributingDescription = contributingDescription;
    this.contributingOwner = contributingOwner;
    this.contributingPlantName = contributingPlantName;
    this.contributingPlantNameLt = contributingPlantNameLt;
    this.contributingShootPosition = contributingShootPosition;
    this.contributingTime = contributingTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityContributingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `parent` for layout parameters but always with attach off, so attaching
    // happens only through the explicit `addView`.
    View root = inflater.inflate(R.layout.activity_contributing_detail, parent, false);
    // A true `attachToParent` with a null `parent` fails at `addView`, so callers must supply a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a `FrameLayout` root that holds all twenty-seven ids, whether it came
   * from `inflate` or was inflated elsewhere.
   */
  @NonNull
  public static ActivityContributingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup that returns null jumps past the `return` to the error code, carrying the failed
    // id in `id`. For example, if only `like_button` is missing, the first fifteen lookups succeed
    // and the exception names `like_button`; later ids are never checked.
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

      id = R.id.bottom_menu_layout;
      LinearLayout bottomMenuLayout = rootView.findViewById(id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.civ_contributing_avatar;
      CircleImageView contributingAvatar = rootView.findViewById(id);
      if (contributingAvatar == null) {
        break missingId;
      }

      // The lookup result is stored with its declared `LoadStateView` type; a view of another type
      // under this id would fail the implicit cast here, not the null check.
      id = R.id.contributing_loadStateView;
      LoadStateView contributingLoadStateView = rootView.findViewById(id);
      if (contributingLoadStateView == null) {
        break missingId;
      }

      id = R.id.contributing_user_avatar;
      CircleImageView contributingUserAvatar = rootView.findViewById(id);
      if (contributingUserAvatar == null) {
        break missingId;
      }

      id = R.id.contributing_user_name;
      TextView contributingUserName = rootView.findViewById(id);
      if (contributingUserName == null) {
        break missingId;
      }

      id = R.id.copyright_tv;
      TextView copyrightTv = rootView.findViewById(id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.image_index;
      TextView imageIndex = rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.iv_contributing_location;
      AppCompatImageView contributingLocationIv = rootView.findViewById(id);
      if (contributingLocationIv == null) {
        break missingId;
      }

      id = R.id.iv_first_add;
      ImageView firstAddIv = rootView.findViewById(id);
      if (firstAddIv == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      // The id spells `viewpage`, not `viewpager`, so a layout change must keep exactly this id
      // for the lookup to succeed.
      id = R.id.show_photos_viewpage;
      ViewPager showPhotosViewPager = rootView.findViewById(id);
      if (showPhotosViewPager == null) {
        break missingId;
      }

      id = R.id.title_back;
      StateNPSImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_detail_menu;
      StateNPSImageView titleDetailMenu = rootView.findViewById(id);
      if (titleDetailMenu == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_contributing_copyright;
      AppCompatImageView contributingCopyrightIv = rootView.findViewById(id);
      if (contributingCopyrightIv == null) {
        break missingId;
      }

      id = R.id.tv_contributing_description;
      TextView contributingDescription = rootView.findViewById(id);
      if (contributingDescription == null) {
        break missingId;
      }

      // Found under `tv_contributing_owen`; the lookup uses this id exactly as written.
      id = R.id.tv_contributing_owen;
      TextView contributingOwner = rootView.findViewById(id);
      if (contributingOwner == null) {
        break missingId;
      }

      id = R.id.tv_contributing_plant_name;
      TextView contributingPlantName = rootView.findViewById(id);
      if (contributingPlantName == null) {
        break missingId;
      }

      id = R.id.tv_contributing_plant_name_lt;
      TextView contributingPlantNameLt = rootView.findViewById(id);
      if (contributingPlantNameLt == null) {
        break missingId;
      }

      id = R.id.tv_contributing_shoot_position;
      TextView contributingShootPosition = rootView.findViewById(id);
      if (contributingShootPosition == null) {
        break missingId;
      }

      // The final lookup; getting past it means every required view was found.
      id = R.id.tv_contributing_time;
      TextView contributingTime = rootView.findViewById(id);
      if (contributingTime == null) {
        break missingId;
      }

      // Reached only after twenty-seven successful lookups; the root must be a `FrameLayout` or
      // this cast throws `ClassCastException`.
      return new ActivityContributingDetailBinding((FrameLayout) rootView, baikeCommentCount,
          baikeCommentCountContainer, baikeSeeCount, baikeVoteCount, baikeVoteCountContainer,
          bottomLayout, bottomMenuLayout, contributingAvatar, contributingLoadStateView,
          contributingUserAvatar, contributingUserName, copyrightTv, imageIndex,
          contributingLocationIv, firstAddIv, likeButton, showPhotosViewPager, titleBack,
          titleDetailMenu, titleLayout, contributingCopyrightIv, contributingDescription,
          contributingOwner, contributingPlantName, contributingPlantNameLt, contributingShootPosition,
          contributingTime);
    }
    // Turns the failed numeric id into its "package:type/entry" resource name, so the exception
    // message reads, for example, "Missing required view with ID: …:id/title_back" instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
