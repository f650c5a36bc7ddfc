/*
 * Binds the activity_wiki_identification_detail layout, whose FrameLayout root must contain
 * twenty-one child views. bind resolves them by id in a fixed order and hands them to the private
 * constructor, so a returned binding has every field set. A caller gets one either from inflate,
 * which builds the tree first, or from bind on a tree that is already inflated. The first id that
 * cannot be found ends binding with an exception naming that id, and later ids are not checked.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;

import common.ui.widget.LoadStateView;
import common.ui.widget.StateNPSImageView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps referring to the
 * views of the tree it was built from.
 */
public final class ActivityWikiIdentificationDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The count fields and their Container fields are bound to distinct ids, for example
   * baike_comment_count and baike_comment_count_container. Each label and the layout around it are
   * therefore separate objects.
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

  /**
   * findViewById is generic, so if the view under contributing_loadStateView is of another class,
   * the implicit cast in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final LoadStateView contributingLoadStateView;

  @NonNull
  public final LinearLayout contributingPlantLayout;

  @NonNull
  public final CircleImageView contributingUserAvatar;

  @NonNull
  public final TextView contributingUserName;

  @NonNull
  public final TextView imageIndex;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ViewPager showPhotosViewpage;

  /**
   * titleBack and titleDetailMenu share the StateNPSImageView type but are bound to different ids,
   * title_back and title_detail_menu.
   */
  @NonNull
  public final StateNPSImageView titleBack;

  @NonNull
  public final StateNPSImageView titleDetailMenu;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * From here the field names drop the tv_ prefix of their ids: contributingDescription is read
   * from tv_contributing_description, and the same holds for plant lt, plant name and time. Search
   * layouts by the id, not the field name.
   */
  @NonNull
  public final TextView contributingDescription;

  @NonNull
  public final TextView contributingPlantLt;

  @NonNull
  public final TextView contributingPlantName;

  @NonNull
  public final TextView contributingTime;

  /**
   * commentVoteLayout comes from view_comment_vote_layout, another field whose name differs from
   * its id.
   */
  @NonNull
  public final LinearLayout commentVoteLayout;

  /**
   * Private, and called only from bind after every lookup has succeeded. The parameter order must
   * match the argument list in bind: many adjacent parameters share a type, so swapping two
   * TextViews would still compile.
   */
  private ActivityWikiIdentificationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baikeCommentCount, @NonNull LinearLayout baikeCommentCountContainer,
      @NonNull TextView baikeSeeCount, @NonNull TextView baikeVoteCount,
      @NonNull LinearLayout baikeVoteCountContainer, @NonNull LinearLayout bottomLayout,
      @NonNull LoadStateView contributingLoadStateView,
      @NonNull LinearLayout contributingPlantLayout, @NonNull CircleImageView contributingUserAvatar,
      @NonNull TextView contributingUserName, @NonNull TextView imageIndex,
      @NonNull LikeButton likeButton, @NonNull ViewPager showPhotosViewpage,
      @NonNull StateNPSImageView titleBack, @NonNull StateNPSImageView titleDetailMenu,
      @NonNull RelativeLayout titleLayout, @NonNull TextView contributingDescription,
      @NonNull TextView contributingPlantLt, @NonNull TextView contributingPlantName,
      @NonNull TextView contributingTime, @NonNull LinearLayout commentVoteLayout) {
    this.rootView = rootView;
    this.baikeCommentCount = baikeCommentCount;
    this.baikeCommentCountContainer = baikeCommentCountContainer;
    this.baikeSeeCount = baikeSeeCount;
    this.baikeVoteCount = baikeVoteCount;
    this.baikeVoteCountContainer = baikeVoteCountContainer;
    this.bottomLayout = bottomLayout;
    this.contributingLoadStateView = contributingLoadStateView;
    this.contributingPlantLayout = contributingPlantLayout;
    this.contributingUserAvatar = contributingUserAvatar;
    this.contributingUserName = contributingUserName;
    this.imageIndex = imageIndex;
    this.likeButton = likeButton;
    this.showPhotosViewpage = showPhotosViewpage;
    this.titleBack = titleBack;
    this.titleDetailMenu = titleDetailMenu;
    this.titleLayout = titleLayout;
    this.contributingDescription = contributingDescription;
    this.contributingPlantLt = contributingPlantLt;
    this.contributingPlantName = contributingPlantName;
    this.contributingTime = contributingTime;
    this.commentVoteLayout = commentVoteLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiIdentificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the attach step calls
   * parent.addView. Inflating with false and attaching afterwards means bind always receives the
   * layout root itself.
   */
  @NonNull
  public static ActivityWikiIdentificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wiki_identification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiIdentificationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one. For example, with both baike_see_count and like_button absent, id still
      // equals baike_see_count when the break occurs.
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

      id = R.id.contributing_loadStateView;
      LoadStateView contributingLoadStateView = rootView.findViewById(id);
      if (contributingLoadStateView == null) {
        break missingId;
      }

      id = R.id.contributing_plant_layout;
      LinearLayout contributingPlantLayout = rootView.findViewById(id);
      if (contributingPlantLayout == null) {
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

      id = R.id.image_index;
      TextView imageIndex = rootView.findViewById(id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.show_photos_viewpage;
      ViewPager showPhotosViewpage = rootView.findViewById(id);
      if (showPhotosViewpage == null) {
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

      id = R.id.tv_contributing_description;
      TextView contributingDescription = rootView.findViewById(id);
      if (contributingDescription == null) {
        break missingId;
      }

      id = R.id.tv_contributing_plant_lt;
      TextView contributingPlantLt = rootView.findViewById(id);
      if (contributingPlantLt == null) {
        break missingId;
      }

      id = R.id.tv_contributing_plant_name;
      TextView contributingPlantName = rootView.findViewById(id);
      if (contributingPlantName == null) {
        break missingId;
      }

      id = R.id.tv_contributing_time;
      TextView contributingTime = rootView.findViewById(id);
      if (contributingTime == null) {
        break missingId;
      }

      id = R.id.view_comment_vote_layout;
      LinearLayout commentVoteLayout = rootView.findViewById(id);
      if (commentVoteLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching getRoot's return type. Any
      // other root class throws ClassCastException here, after all child lookups have passed.
      return new ActivityWikiIdentificationDetailBinding((FrameLayout) rootView, baikeCommentCount,
          baikeCommentCountContainer, baikeSeeCount, baikeVoteCount, baikeVoteCountContainer,
          bottomLayout, contributingLoadStateView, contributingPlantLayout, contributingUserAvatar,
          contributingUserName, imageIndex, likeButton, showPhotosViewpage, titleBack,
          titleDetailMenu, titleLayout, contributingDescription, contributingPlantLt,
          contributingPlantName, contributingTime, commentVoteLayout);
    }
    // id holds the resource id of the lookup that failed, and getResourceName turns it into a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
