/*
 * Wraps the item_commodity_detail layout so callers reach its thirty-five child views through
 * typed final fields instead of repeated lookups. Either inflate overload inflates the layout
 * unattached, optionally adds it to the given parent, and passes the root to bind. bind can also
 * be called directly on a tree that is already inflated. It resolves every required ID in a fixed
 * order and throws a NullPointerException naming the first one that is absent, so the private
 * constructor runs only when no view is null. The root must be a LinearLayout, and the binding
 * holds no state beyond these view references.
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

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import emoji.widget.EmojiTextView;

/**
 * The constructor is private, so instances exist only through bind. The fields are public and
 * final, so callers read views directly but cannot replace them.
 */
public final class ItemCommodityDetailBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot; bind casts the passed view to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView categoriesName;

  /**
   * Bound to civ_commodity_avatar. Field names here often differ from the layout IDs, so when
   * tracing a view back to the XML, find its ID in bind.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout bigImageLayout;

  /**
   * Bound to commodity_comment_count, a different view from commodityCommentCountText, which comes
   * from tv_commodity_comment_count.
   */
  @NonNull
  public final TextView commodityCommentCount;

  @NonNull
  public final TagLabelView labelView;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final AppCompatImageView userMedal;

  @NonNull
  public final ImageView diaryCommentImage;

  /**
   * Bound to etv_commodity_user_name.
   */
  @NonNull
  public final EmojiTextView userName;

  @NonNull
  public final LikeButton likeButton;

  /**
   * Bound to link_layout. The four linkPost fields are looked up from rootView by their own IDs,
   * not from inside this layout.
   */
  @NonNull
  public final RelativeLayout linkLayout;

  @NonNull
  public final AppCompatImageView linkPostAvatar;

  @NonNull
  public final TextView linkPostTitle;

  @NonNull
  public final TextView linkPostType;

  @NonNull
  public final TextView linkPostUser;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout countRec;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final PhotosWidget commodityPhotos;

  /**
   * Bound to pw_commodity_line and typed as plain View, so a view of any class with that ID passes
   * the lookup.
   */
  @NonNull
  public final View commodityLine;

  @NonNull
  public final TextView coinDiscount;

  @NonNull
  public final TextView buyNotice;

  @NonNull
  public final TextView commodityCommentCountText;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView identifyName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView postFee;

  /**
   * Bound to tv_commodity_post_fee_layout, a LinearLayout despite the tv_ prefix on its ID, and
   * separate from the postFee TextView.
   */
  @NonNull
  public final LinearLayout postFeeLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView voteCount;

  /**
   * Bound to vpl_vote, the last ID that bind checks.
   */
  @NonNull
  public final VotePoraitList vote;

  /**
   * Takes every view that bind has already resolved and checked, so no binding is built from
   * unchecked arguments.
   */
  private ItemCommodityDetailBinding(@NonNull LinearLayout root, @NonNull TextView categoriesName,
      @NonNull CircleImageView avatar, @NonNull LinearLayout bigImageLayout,
      @NonNull TextView commodityCommentCount, @NonNull TagLabelView labelView,
      @NonNull TextView userLevel, @NonNull AppCompatImageView userMedal,
      @NonNull ImageView diaryCommentImage, @NonNull EmojiTextView userName,
      @NonNull LikeButton likeButton, @NonNull RelativeLayout linkLayout,
      @NonNull AppCompatImageView linkPostAvatar, @NonNull TextView linkPostTitle,
      @NonNull TextView linkPostType, @NonNull TextView linkPostUser,
      @NonNull LinearLayout commentCountContainer, @NonNull LinearLayout countRec,
      @NonNull LinearLayout seeCountContainer, @NonNull LinearLayout voteCountContainer,
      @NonNull PhotosWidget commodityPhotos, @NonNull View commodityLine,
      @NonNull TextView coinDiscount, @NonNull TextView buyNotice,
      @NonNull TextView commodityCommentCountText, @NonNull TextView content,
      @NonNull TextView identifyName, @NonNull TextView location, @NonNull TextView postFee,
      @NonNull LinearLayout postFeeLayout, @NonNull TextView price, @NonNull TextView seeCount,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView voteCount,
      @NonNull VotePoraitList vote) {
    this.root = root;
    this.categoriesName = categoriesName;
    this.avatar = avatar;
    this.bigImageLayout = bigImageLayout;
    this.commodityCommentCount = commodityCommentCount;
    this.labelView = labelView;
    this.userLevel = userLevel;
    this.userMedal = userMedal;
    this.diaryCommentImage = diaryCommentImage;
    this.userName = userName;
    this.likeButton = likeButton;
    this.linkLayout = linkLayout;
    this.linkPostAvatar = linkPostAvatar;
    this.linkPostTitle = linkPostTitle;
    this.linkPostType = linkPostType;
    this.linkPostUser = linkPostUser;
    this.commentCountContainer = commentCountContainer;
    this.countRec = countRec;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.commodityPhotos = commodityPhotos;
    this.commodityLine = commodityLine;
    this.coinDiscount = coinDiscount;
    this.buyNotice = buyNotice;
    this.commodityCommentCountText = commodityCommentCountText;
    this.content = content;
    this.identifyName = identifyName;
    this.location = location;
    this.postFee = postFee;
    this.postFeeLayout = postFeeLayout;
    this.price = price;
    this.seeCount = seeCount;
    this.time = time;
    this.title = title;
    this.voteCount = voteCount;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to add to a list or
    // container.
    return root;
  }

  @NonNull
  public static ItemCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root's layout
    // attributes, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout root rather than the
    // parent. The parent is still passed so the root gets layout params built for that parent
    // type.
    View root = inflater.inflate(R.layout.item_commodity_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before binding, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup; after a break it identifies the absent view for the error
    // message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return so control reaches
    // the throw below. A successful run leaves only through the return.
    missingId: {
      id = R.id.categories_name;
      // findViewById searches rootView and its descendants, so IDs nested at any depth resolve.
      TextView categoriesName = rootView.findViewById(id);
      if (categoriesName == null) {
        break missingId;
      }

      id = R.id.civ_commodity_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commodity_big_image_layout;
      LinearLayout bigImageLayout = rootView.findViewById(id);
      if (bigImageLayout == null) {
        break missingId;
      }

      id = R.id.commodity_comment_count;
      TextView commodityCommentCount = rootView.findViewById(id);
      if (commodityCommentCount == null) {
        break missingId;
      }

      id = R.id.commodity_label_view;
      TagLabelView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.commodity_user_level;
      TextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.commodity_user_medal;
      AppCompatImageView userMedal = rootView.findViewById(id);
      if (userMedal == null) {
        break missingId;
      }

      id = R.id.diary_commentImage;
      ImageView diaryCommentImage = rootView.findViewById(id);
      if (diaryCommentImage == null) {
        break missingId;
      }

      id = R.id.etv_commodity_user_name;
      EmojiTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.link_layout;
      RelativeLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_post_avatar;
      AppCompatImageView linkPostAvatar = rootView.findViewById(id);
      if (linkPostAvatar == null) {
        break missingId;
      }

      id = R.id.link_post_title;
      TextView linkPostTitle = rootView.findViewById(id);
      if (linkPostTitle == null) {
        break missingId;
      }

      id = R.id.link_post_type;
      TextView linkPostType = rootView.findViewById(id);
      if (linkPostType == null) {
        break missingId;
      }

      id = R.id.link_post_user;
      TextView linkPostUser = rootView.findViewById(id);
      if (linkPostUser == null) {
        break missingId;
      }

      id = R.id.ll_comment_count_container;
      LinearLayout commentCountContainer = rootView.findViewById(id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_rec;
      LinearLayout countRec = rootView.findViewById(id);
      if (countRec == null) {
        break missingId;
      }

      id = R.id.ll_see_count_container;
      LinearLayout seeCountContainer = rootView.findViewById(id);
      if (seeCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = rootView.findViewById(id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.pw_commodity;
      PhotosWidget commodityPhotos = rootView.findViewById(id);
      if (commodityPhotos == null) {
        break missingId;
      }

      id = R.id.pw_commodity_line;
      View commodityLine = rootView.findViewById(id);
      if (commodityLine == null) {
        break missingId;
      }

      id = R.id.tv_coin_discount;
      TextView coinDiscount = rootView.findViewById(id);
      if (coinDiscount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_buy_notice;
      TextView buyNotice = rootView.findViewById(id);
      if (buyNotice == null) {
        break missingId;
      }

      id = R.id.tv_commodity_comment_count;
      TextView commodityCommentCountText = rootView.findViewById(id);
      if (commodityCommentCountText == null) {
        break missingId;
      }

      id = R.id.tv_commodity_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_commodity_identify_name;
      TextView identifyName = rootView.findViewById(id);
      if (identifyName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_commodity_post_fee;
      TextView postFee = rootView.findViewById(id);
      if (postFee == null) {
        break missingId;
      }

      id = R.id.tv_commodity_post_fee_layout;
      LinearLayout postFeeLayout = rootView.findViewById(id);
      if (postFeeLayout == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_commodity_see_count;
      TextView seeCount = rootView.findViewById(id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_commodity_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_commodity_vote_count;
      TextView voteCount = rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vpl_vote;
      VotePoraitList vote = rootView.findViewById(id);
      if (vote == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, for instance the root of
      // a different layout that happens to contain all these IDs.
      return new ItemCommodityDetailBinding((LinearLayout) rootView, categoriesName, avatar,
          bigImageLayout, commodityCommentCount, labelView, userLevel, userMedal, diaryCommentImage,
          userName, likeButton, linkLayout, linkPostAvatar, linkPostTitle, linkPostType,
          linkPostUser, commentCountContainer, countRec, seeCountContainer, voteCountContainer,
          commodityPhotos, commodityLine, coinDiscount, buyNotice, commodityCommentCountText,
          content, identifyName, location, postFee, postFeeLayout, price, seeCount, time, title,
          voteCount, vote);
    }
    // getResourceName turns the numeric ID into its package:type/name form, ending in
    // id/categories_name for the first lookup, to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in the order above, so the message names only the first absent ID: if both
    // like_button and vpl_vote are missing, it reports like_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
