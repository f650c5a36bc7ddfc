/*
 * Gives typed access to the 27 child views of the product_recommend_layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind, and bind can also be
 * called on a tree that was inflated elsewhere. bind looks up each view by id in a fixed order,
 * stops at the first absent one and throws, so an instance exists only when every view was found.
 * All fields are final and set once in the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;

import emoji.widget.EmojiTextView;

public final class ProductRecommendLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoriesName;

  @NonNull
  public final ImageView productVoteIcon;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final TextView productCoinDiscount;

  @NonNull
  public final LinearLayout productCoinDiscountLayout;

  @NonNull
  public final ImageView productCommentImage;

  @NonNull
  public final LinkTouchTextView productDetailContent;

  @NonNull
  public final TextView productDetailDate;

  @NonNull
  public final TextView productDetailHostLevel;

  @NonNull
  public final AppCompatImageView productDetailHostMedal;

  @NonNull
  public final EmojiTextView productDetailHostName;

  @NonNull
  public final CircleImageView productDetailHostPhoto;

  @NonNull
  public final TextView productDetailLocation;

  @NonNull
  public final LinearLayout productDetailTopLayout;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final PhotosWidget productDetailPhotos;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView commodityPostFee;

  @NonNull
  public final LinearLayout commodityPostFeeLayout;

  @NonNull
  public final TextView commodityTitle;

  @NonNull
  public final TextView productCommentCount;

  @NonNull
  public final TextView productSeeCount;

  @NonNull
  public final TextView productVoteCount;

  @NonNull
  public final VotePoraitList voteIdentify;

  private ProductRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoriesName, @NonNull ImageView productVoteIcon,
      @NonNull LikeButton likeButton, @NonNull LinearLayout commentCountContainer,
      @NonNull LinearLayout seeCountContainer, @NonNull LinearLayout voteCountContainer,
      @NonNull TextView productCoinDiscount,
      @NonNull LinearLayout productCoinDiscountLayout, @NonNull ImageView productCommentImage,
      @NonNull LinkTouchTextView productDetailContent, @NonNull TextView productDetailDate,
      @NonNull TextView productDetailHostLevel, @NonNull AppCompatImageView productDetailHostMedal,
      @NonNull EmojiTextView productDetailHostName,
      @NonNull CircleImageView productDetailHostPhoto,
      @NonNull TextView productDetailLocation,
      @NonNull LinearLayout productDetailTopLayout, @NonNull TextView productPrice,
      @NonNull PhotosWidget productDetailPhotos, @NonNull TextView showAll,
      @NonNull TextView commodityPostFee, @NonNull LinearLayout commodityPostFeeLayout,
      @NonNull TextView commodityTitle, @NonNull TextView productCommentCount,
      @NonNull TextView productSeeCount, @NonNull TextView productVoteCount,
      @NonNull VotePoraitList voteIdentify) {
    this.rootView = rootView;
    this.categoriesName = categoriesName;
    this.productVoteIcon = productVoteIcon;
    this.likeButton = likeButton;
    this.commentCountContainer = commentCountContainer;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.productCoinDiscount = productCoinDiscount;
    this.productCoinDiscountLayout = productCoinDiscountLayout;
    this.productCommentImage = productCommentImage;
    this.productDetailContent = productDetailContent;
    this.productDetailDate = productDetailDate;
    this.productDetailHostLevel = productDetailHostLevel;
    this.productDetailHostMedal = productDetailHostMedal;
    this.productDetailHostName = productDetailHostName;
    this.productDetailHostPhoto = productDetailHostPhoto;
    this.productDetailLocation = productDetailLocation;
    this.productDetailTopLayout = productDetailTopLayout;
    this.productPrice = productPrice;
    this.productDetailPhotos = productDetailPhotos;
    this.showAll = showAll;
    this.commodityPostFee = commodityPostFee;
    this.commodityPostFeeLayout = commodityPostFeeLayout;
    this.commodityTitle = commodityTitle;
    this.productCommentCount = productCommentCount;
    this.productSeeCount = productSeeCount;
    this.productVoteCount = productVoteCount;
    this.voteIdentify = voteIdentify;
  }

  /**
   * Typed as LinearLayout rather than View, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from the inflater; its layout_
   * attributes apply only after a caller adds it to a parent.
   */
  @NonNull
  public static ProductRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static ProductRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It then returns the layout root itself rather
    // than the parent, which is the view bind needs, and a non-null parent still supplies
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.product_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 27 ids, since findViewById searches the view and all
   * its descendants. The view passed in must itself be a LinearLayout.
   */
  @NonNull
  public static ProductRecommendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return inside the block is reached only when every lookup succeeds; any break drops
    // straight through to the throw after the block.
    missingId: {
      // Checks run in this fixed order, and only the first failure is reported. If both
      // categories_name and show_all are absent, the message names categories_name only.
      id = R.id.categories_name;
      TextView categoriesName = (TextView) rootView.findViewById(id);
      if (categoriesName == null) {
        break missingId;
      }

      id = R.id.iv_product_vote;
      // The field name differs from the id here: the view with id iv_product_vote is stored as
      // productVoteIcon.
      ImageView productVoteIcon = (ImageView) rootView.findViewById(id);
      if (productVoteIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      // If a view has this id but is not a LikeButton, the cast throws ClassCastException instead
      // of the missing-view exception. The same holds for every typed cast in this block.
      LikeButton likeButton = (LikeButton) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_comment_count_container;
      // The three count containers are checked here, and the text views inside them are checked
      // near the end, so both the container and its text must be present for binding to succeed.
      LinearLayout commentCountContainer = (LinearLayout) rootView.findViewById(id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_see_count_container;
      LinearLayout seeCountContainer = (LinearLayout) rootView.findViewById(id);
      if (seeCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = (LinearLayout) rootView.findViewById(id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.product_coin_discount;
      TextView productCoinDiscount = (TextView) rootView.findViewById(id);
      if (productCoinDiscount == null) {
        break missingId;
      }

      id = R.id.product_coin_discount_layout;
      LinearLayout productCoinDiscountLayout = (LinearLayout) rootView.findViewById(id);
      if (productCoinDiscountLayout == null) {
        break missingId;
      }

      id = R.id.product_commentImage;
      ImageView productCommentImage = (ImageView) rootView.findViewById(id);
      if (productCommentImage == null) {
        break missingId;
      }

      id = R.id.product_detail_content_etv;
      // The view with id product_detail_content_etv must be a LinkTouchTextView; a plain TextView
      // with this id fails the cast.
      LinkTouchTextView productDetailContent = (LinkTouchTextView) rootView.findViewById(id);
      if (productDetailContent == null) {
        break missingId;
      }

      id = R.id.product_detail_date_tv;
      TextView productDetailDate = (TextView) rootView.findViewById(id);
      if (productDetailDate == null) {
        break missingId;
      }

      id = R.id.product_detail_host_level;
      TextView productDetailHostLevel = (TextView) rootView.findViewById(id);
      if (productDetailHostLevel == null) {
        break missingId;
      }

      id = R.id.product_detail_host_medal;
      // Typed as AppCompatImageView rather than ImageView, so the view with this id must be that
      // class or a subclass of it.
      AppCompatImageView productDetailHostMedal = (AppCompatImageView) rootView.findViewById(id);
      if (productDetailHostMedal == null) {
        break missingId;
      }

      id = R.id.product_detail_host_name_tv;
      EmojiTextView productDetailHostName = (EmojiTextView) rootView.findViewById(id);
      if (productDetailHostName == null) {
        break missingId;
      }

      id = R.id.product_detail_host_photo_civ;
      CircleImageView productDetailHostPhoto = (CircleImageView) rootView.findViewById(id);
      if (productDetailHostPhoto == null) {
        break missingId;
      }

      id = R.id.product_detail_location_tv;
      TextView productDetailLocation = (TextView) rootView.findViewById(id);
      if (productDetailLocation == null) {
        break missingId;
      }

      id = R.id.product_detail_product_top_ll;
      LinearLayout productDetailTopLayout = (LinearLayout) rootView.findViewById(id);
      if (productDetailTopLayout == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.pw_product_detail;
      // The view with id pw_product_detail is stored as productDetailPhotos and must be a
      // PhotosWidget.
      PhotosWidget productDetailPhotos = (PhotosWidget) rootView.findViewById(id);
      if (productDetailPhotos == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = (TextView) rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.tv_commodity_post_fee;
      TextView commodityPostFee = (TextView) rootView.findViewById(id);
      if (commodityPostFee == null) {
        break missingId;
      }

      id = R.id.tv_commodity_post_fee_layout;
      LinearLayout commodityPostFeeLayout = (LinearLayout) rootView.findViewById(id);
      if (commodityPostFeeLayout == null) {
        break missingId;
      }

      id = R.id.tv_commodity_title;
      TextView commodityTitle = (TextView) rootView.findViewById(id);
      if (commodityTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_comment_count;
      // These are the count text views whose containers were looked up earlier.
      TextView productCommentCount = (TextView) rootView.findViewById(id);
      if (productCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_product_see_count;
      TextView productSeeCount = (TextView) rootView.findViewById(id);
      if (productSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_product_vote_count;
      TextView productVoteCount = (TextView) rootView.findViewById(id);
      if (productVoteCount == null) {
        break missingId;
      }

      id = R.id.vpl_vote_identify;
      // This is the last lookup. Getting past this check means all 27 views were found.
      VotePoraitList voteIdentify = (VotePoraitList) rootView.findViewById(id);
      if (voteIdentify == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing id is therefore reported before a
      // root of the wrong type can raise ClassCastException.
      return new ProductRecommendLayoutBinding((LinearLayout) rootView, categoriesName,
          productVoteIcon, likeButton, commentCountContainer, seeCountContainer,
          voteCountContainer, productCoinDiscount, productCoinDiscountLayout, productCommentImage,
          productDetailContent, productDetailDate, productDetailHostLevel, productDetailHostMedal,
          productDetailHostName, productDetailHostPhoto, productDetailLocation, productDetailTopLayout,
          productPrice, productDetailPhotos, showAll, commodityPostFee, commodityPostFeeLayout,
          commodityTitle, productCommentCount, productSeeCount, productVoteCount, voteIdentify);
    }
    // id holds the failed lookup, and getResourceName turns it into the package:type/entry form.
    // For example, a missing show_all is reported as "cn.com.pelnotor.kanyu:id/show_all".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with a NullPointerException carrying the resolved name after a
    // fixed prefix, not with a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
