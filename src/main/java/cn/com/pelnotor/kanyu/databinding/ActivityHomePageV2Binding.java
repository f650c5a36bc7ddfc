/*
 * Gives typed, non-null references to the views of the activity_home_page_v2 layout. Callers
 * either call inflate, which inflates the layout, may add it to a parent and hands the root to
 * bind, or call bind directly on a view that already holds that layout. bind looks up each
 * required id in a fixed order. Only when all are found does it pass them to the private
 * constructor; the first missing id ends the lookup with a NullPointerException naming it. Every
 * field is final and set once at construction, so an instance always refers to the same views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.pelnotor.kanyu.widget.RecommendCategory;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * One instance belongs to one inflated copy of the layout; two instances made from two inflations
 * refer to different view objects.
 */
public final class ActivityHomePageV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in container, so both fields point
   * to the top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView attentionImage;

  @NonNull
  public final LinearLayout attentionImageLy;

  /**
   * Not looked up by id: bind assigns the root view itself here, so container and getRoot() are
   * the same object for every instance.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout homePageBottomLayout;

  @NonNull
  public final LinearLayout homePageCategoriesLayout;

  @NonNull
  public final LinearLayout homePageConcernLayout;

  @NonNull
  public final TextView homePageConcernTv;

  @NonNull
  public final LinearLayout homePagePrivateMessageLayout;

  @NonNull
  public final TextView homePageUserAddress;

  @NonNull
  public final LinearLayout homePageUserAddressLayout;

  @NonNull
  public final LinearLayout homePageUserAttention;

  @NonNull
  public final TextView homePageUserAttentionNum;

  @NonNull
  public final TextView homePageUserAttentionTv;

  @NonNull
  public final TextView homePageUserCategoriesTv;

  @NonNull
  public final TextView homePageUserFenSiNum;

  @NonNull
  public final TextView homePageUserGroupTv1;

  @NonNull
  public final TextView homePageUserGroupTv2;

  @NonNull
  public final RoundRectImageView homePageUserHeadImage;

  @NonNull
  public final TextView homePageUserIdentifiesNum;

  @NonNull
  public final AppCompatImageView homePageUserMedal;

  @NonNull
  public final TextView homePageUserName;

  @NonNull
  public final LinearLayout homePageUserNameLayout;

  @NonNull
  public final TextView homePageUserObservesNum;

  @NonNull
  public final TextView homePageUserScore;

  @NonNull
  public final ImageView homePageUserSex;

  @NonNull
  public final TextView homePageUserSignature;

  @NonNull
  public final XTabLayout homepageTabLayout;

  @NonNull
  public final ViewPager homepageViewPager;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RelativeLayout llCategoryReal;

  @NonNull
  public final RecommendCategory rcCategory;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final LinearLayout userSearchDiary;

  @NonNull
  public final View viewPlaceHolder;

  private ActivityHomePageV2Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView attentionImage, @NonNull LinearLayout attentionImageLy,
      @NonNull LinearLayout container, @NonNull LinearLayout homePageBottomLayout,
      @NonNull LinearLayout homePageCategoriesLayout, @NonNull LinearLayout homePageConcernLayout,
      @NonNull TextView homePageConcernTv, @NonNull LinearLayout homePagePrivateMessageLayout,
      @NonNull TextView homePageUserAddress, @NonNull LinearLayout homePageUserAddressLayout,
      @NonNull LinearLayout homePageUserAttention, @NonNull TextView homePageUserAttentionNum,
      @NonNull TextView homePageUserAttentionTv, @NonNull TextView homePageUserCategoriesTv,
      @NonNull TextView homePageUserFenSiNum, @NonNull TextView homePageUserGroupTv1,
      @NonNull TextView homePageUserGroupTv2, @NonNull RoundRectImageView homePageUserHeadImage,
      @NonNull TextView homePageUserIdentifiesNum, @NonNull AppCompatImageView homePageUserMedal,
      @NonNull TextView homePageUserName, @NonNull LinearLayout homePageUserNameLayout,
      @NonNull TextView homePageUserObservesNum, @NonNull TextView homePageUserScore,
      @NonNull ImageView homePageUserSex, @NonNull TextView homePageUserSignature,
      @NonNull XTabLayout homepageTabLayout, @NonNull ViewPager homepageViewPager,
      @NonNull LinearLayout llCategory, @NonNull RelativeLayout llCategoryReal,
      @NonNull RecommendCategory rcCategory, @NonNull CollapsingToolbarLayout toolbar,
      @NonNull LinearLayout userSearchDiary, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attentionImage = attentionImage;
    this.attentionImageLy = attentionImageLy;
    this.container = container;
    this.homePageBottomLayout = homePageBottomLayout;
    this.homePageCategoriesLayout = homePageCategoriesLayout;
    this.homePageConcernLayout = homePageConcernLayout;
    this.homePageConcernTv = homePageConcernTv;
    this.homePagePrivateMessageLayout = homePagePrivateMessageLayout;
    this.homePageUserAddress = homePageUserAddress;
    this.homePageUserAddressLayout = homePageUserAddressLayout;
    this.homePageUserAttention = homePageUserAttention;
    this.homePageUserAttentionNum = homePageUserAttentionNum;
    this.homePageUserAttentionTv = homePageUserAttentionTv;
    this.homePageUserCategoriesTv = homePageUserCategoriesTv;
    this.homePageUserFenSiNum = homePageUserFenSiNum;
    this.homePageUserGroupTv1 = homePageUserGroupTv1;
    this.homePageUserGroupTv2 = homePageUserGroupTv2;
    this.homePageUserHeadImage = homePageUserHeadImage;
    this.homePageUserIdentifiesNum = homePageUserIdentifiesNum;
    this.homePageUserMedal = homePageUserMedal;
    this.homePageUserName = homePageUserName;
    this.homePageUserNameLayout = homePageUserNameLayout;
    this.homePageUserObservesNum = homePageUserObservesNum;
    this.homePageUserScore = homePageUserScore;
    this.homePageUserSex = homePageUserSex;
    this.homePageUserSignature = homePageUserSignature;
    this.homepageTabLayout = homepageTabLayout;
    this.homepageViewPager = homepageViewPager;
    this.llCategory = llCategory;
    this.llCategoryReal = llCategoryReal;
    this.rcCategory = rcCategory;
    this.toolbar = toolbar;
    this.userSearchDiary = userSearchDiary;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  /**
   * Satisfies ViewBinding; the result is the same LinearLayout held in container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater generates no LayoutParams for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityHomePageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: the parent is used only so the inflater
    // can build LayoutParams for the root. Attaching is done below by addView, so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_home_page_v2, parent, false);
    // With attachToParent true the parent must be non-null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and direct binding share one path, so a view missing from the layout fails here
    // exactly as it would in a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids. The root must itself be a
   * LinearLayout, because it is cast to that type for container and for the root field.
   */
  @NonNull
  public static ActivityHomePageV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while the success path
    // returns from inside, so code after the block runs only on failure. Example: if
    // attention_image is absent, appbar is found, id becomes R.id.attention_image, the lookup
    // yields null and the exception names attention_image.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and its descendants. The generic result is cast to the
      // local's type, so a view with this id but of another class throws ClassCastException
      // instead of reaching the null check.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attention_image;
      ImageView attentionImage = rootView.findViewById(id);
      if (attentionImage == null) {
        break missingId;
      }

      id = R.id.attention_image_ly;
      LinearLayout attentionImageLy = rootView.findViewById(id);
      if (attentionImageLy == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even when a later id would be missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.home_page_bottom_layout;
      LinearLayout homePageBottomLayout = rootView.findViewById(id);
      if (homePageBottomLayout == null) {
        break missingId;
      }

      id = R.id.home_page_categories_layout;
      LinearLayout homePageCategoriesLayout = rootView.findViewById(id);
      if (homePageCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.home_page_concern_layout;
      LinearLayout homePageConcernLayout = rootView.findViewById(id);
      if (homePageConcernLayout == null) {
        break missingId;
      }

      id = R.id.home_page_concern_tv;
      TextView homePageConcernTv = rootView.findViewById(id);
      if (homePageConcernTv == null) {
        break missingId;
      }

      id = R.id.home_page_private_message_layout;
      LinearLayout homePagePrivateMessageLayout = rootView.findViewById(id);
      if (homePagePrivateMessageLayout == null) {
        break missingId;
      }

      id = R.id.home_page_user_address;
      TextView homePageUserAddress = rootView.findViewById(id);
      if (homePageUserAddress == null) {
        break missingId;
      }

      id = R.id.home_page_user_address_layout;
      LinearLayout homePageUserAddressLayout = rootView.findViewById(id);
      if (homePageUserAddressLayout == null) {
        break missingId;
      }

      id = R.id.home_page_user_attention;
      LinearLayout homePageUserAttention = rootView.findViewById(id);
      if (homePageUserAttention == null) {
        break missingId;
      }

      id = R.id.home_page_user_attention_num;
      TextView homePageUserAttentionNum = rootView.findViewById(id);
      if (homePageUserAttentionNum == null) {
        break missingId;
      }

      id = R.id.home_page_user_attention_tv;
      TextView homePageUserAttentionTv = rootView.findViewById(id);
      if (homePageUserAttentionTv == null) {
        break missingId;
      }

      id = R.id.home_page_user_categories_tv;
      TextView homePageUserCategoriesTv = rootView.findViewById(id);
      if (homePageUserCategoriesTv == null) {
        break missingId;
      }

      id = R.id.home_page_user_fen_si_num;
      TextView homePageUserFenSiNum = rootView.findViewById(id);
      if (homePageUserFenSiNum == null) {
        break missingId;
      }

      id = R.id.home_page_user_group_tv1;
      TextView homePageUserGroupTv1 = rootView.findViewById(id);
      if (homePageUserGroupTv1 == null) {
        break missingId;
      }

      id = R.id.home_page_user_group_tv2;
      TextView homePageUserGroupTv2 = rootView.findViewById(id);
      if (homePageUserGroupTv2 == null) {
        break missingId;
      }

      id = R.id.home_page_user_head_image;
      // RoundRectImageView is a project widget; the layout must declare this id with that class or
      // a subclass for the assignment to succeed.
      RoundRectImageView homePageUserHeadImage = rootView.findViewById(id);
      if (homePageUserHeadImage == null) {
        break missingId;
      }

      id = R.id.home_page_user_identifies_num;
      TextView homePageUserIdentifiesNum = rootView.findViewById(id);
      if (homePageUserIdentifiesNum == null) {
        break missingId;
      }

      id = R.id.home_page_user_medal;
      AppCompatImageView homePageUserMedal = rootView.findViewById(id);
      if (homePageUserMedal == null) {
        break missingId;
      }

      id = R.id.home_page_user_name;
      TextView homePageUserName = rootView.findViewById(id);
      if (homePageUserName == null) {
        break missingId;
      }

      id = R.id.home_page_user_name_layout;
      LinearLayout homePageUserNameLayout = rootView.findViewById(id);
      if (homePageUserNameLayout == null) {
        break missingId;
      }

      id = R.id.home_page_user_observes_num;
      TextView homePageUserObservesNum = rootView.findViewById(id);
      if (homePageUserObservesNum == null) {
        break missingId;
      }

      id = R.id.home_page_user_score;
      TextView homePageUserScore = rootView.findViewById(id);
      if (homePageUserScore == null) {
        break missingId;
      }

      id = R.id.home_page_user_sex;
      ImageView homePageUserSex = rootView.findViewById(id);
      if (homePageUserSex == null) {
        break missingId;
      }

      id = R.id.home_page_user_signature;
      TextView homePageUserSignature = rootView.findViewById(id);
      if (homePageUserSignature == null) {
        break missingId;
      }

      id = R.id.homepage_tablayout;
      XTabLayout homepageTabLayout = rootView.findViewById(id);
      if (homepageTabLayout == null) {
        break missingId;
      }

      id = R.id.homepage_viewpager;
      ViewPager homepageViewPager = rootView.findViewById(id);
      if (homepageViewPager == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_category_real;
      RelativeLayout llCategoryReal = rootView.findViewById(id);
      if (llCategoryReal == null) {
        break missingId;
      }

      id = R.id.rc_category;
      // Same type rule for the project widget RecommendCategory: a plain view under this id fails
      // the cast rather than the null check.
      RecommendCategory rcCategory = rootView.findViewById(id);
      if (rcCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_search_diary;
      LinearLayout userSearchDiary = rootView.findViewById(id);
      if (userSearchDiary == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class under this id is accepted; only its absence
      // fails.
      id = R.id.view_place_holder;
      View viewPlaceHolder = rootView.findViewById(id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root reaches the constructor twice, once
      // directly and once through container, both as LinearLayout.
      return new ActivityHomePageV2Binding((LinearLayout) rootView, appbar, attentionImage,
          attentionImageLy, container, homePageBottomLayout, homePageCategoriesLayout,
          homePageConcernLayout, homePageConcernTv, homePagePrivateMessageLayout, homePageUserAddress,
          homePageUserAddressLayout, homePageUserAttention, homePageUserAttentionNum,
          homePageUserAttentionTv, homePageUserCategoriesTv, homePageUserFenSiNum,
          homePageUserGroupTv1, homePageUserGroupTv2, homePageUserHeadImage,
          homePageUserIdentifiesNum, homePageUserMedal, homePageUserName, homePageUserNameLayout,
          homePageUserObservesNum, homePageUserScore, homePageUserSex, homePageUserSignature,
          homepageTabLayout, homepageViewPager, llCategory, llCategoryReal, rcCategory, toolbar,
          userSearchDiary, viewPlaceHolder);
    }
    // Only reached through a break, so id still holds the first id whose lookup returned null.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any others later in lookup order go unreported
    // until that one exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
