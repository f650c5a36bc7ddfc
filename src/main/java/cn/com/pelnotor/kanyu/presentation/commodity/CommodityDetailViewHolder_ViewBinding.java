/*
 * Binds each view field of a CommodityDetailViewHolder to a child of a given root view, and
 * releases those references again. The constructor looks up every view by its resource id and
 * assigns it straight into the holder's fields, so the layout must contain every id. unbind clears
 * the same fields to null and detaches this binder from its holder, after which a second call
 * fails. Construction and unbinding are both meant for the UI thread.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import emoji.widget.EmojiTextView;

/**
 * Implements ButterKnife's Unbinder so that callers can release all bound views through one
 * interface call.
 */
public class CommodityDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and cleared to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private CommodityDetailViewHolder target;

  @UiThread
  public CommodityDetailViewHolder_ViewBinding(CommodityDetailViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing id stops binding and leaves the later fields
    // unassigned.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_commodity_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.etv_commodity_user_name, "field 'mUserName'", EmojiTextView.class);
    target.mUserLevel = Utils.findRequiredViewAsType(source, R.id.commodity_user_level, "field 'mUserLevel'", TextView.class);
    target.mUserMedal = Utils.findRequiredViewAsType(source, R.id.commodity_user_medal, "field 'mUserMedal'", AppCompatImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_commodity_time, "field 'mTime'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.categories_name, "field 'mCategoryName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'mPrice'", TextView.class);
    target.mCoinDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coin_discount, "field 'mCoinDiscount'", TextView.class);
    target.mPostFee = Utils.findRequiredViewAsType(source, R.id.tv_commodity_post_fee, "field 'mPostFee'", TextView.class);
    target.mPostFeeLayout = Utils.findRequiredViewAsType(source, R.id.tv_commodity_post_fee_layout, "field 'mPostFeeLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_commodity_content, "field 'mContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'mTitle'", TextView.class);
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.commodity_label_view, "field 'mLabelView'", TagLabelView.class);
    target.mBigLayout = Utils.findRequiredViewAsType(source, R.id.commodity_big_image_layout, "field 'mBigLayout'", LinearLayout.class);
    target.mPhotosWidget = Utils.findRequiredViewAsType(source, R.id.pw_commodity, "field 'mPhotosWidget'", PhotosWidget.class);
    // mPhotosLine, votePointerContainer and commentViewContainer are bound as plain View with no
    // type check, so any view type in the layout is accepted for those ids.
    target.mPhotosLine = Utils.findRequiredView(source, R.id.pw_commodity_line, "field 'mPhotosLine'");
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.commodity_comment_count, "field 'mCommentCount'", TextView.class);
    target.tvCommodityLocation = Utils.findRequiredViewAsType(source, R.id.tv_commodity_location, "field 'tvCommodityLocation'", TextView.class);
    target.votePoraitList = Utils.findRequiredViewAsType(source, R.id.vpl_vote, "field 'votePoraitList'", VotePoraitList.class);
    target.seeCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_commodity_see_count, "field 'seeCountTextView'", TextView.class);
    target.votePointerContainer = Utils.findRequiredView(source, R.id.ll_vote_count_container, "field 'votePointerContainer'");
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.voteCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_commodity_vote_count, "field 'voteCountTextView'", TextView.class);
    target.commentViewContainer = Utils.findRequiredView(source, R.id.ll_comment_count_container, "field 'commentViewContainer'");
    target.commentCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_commodity_comment_count, "field 'commentCountTextView'", TextView.class);
    target.commentBuyNotice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_buy_notice, "field 'commentBuyNotice'", TextView.class);
    target.identifyName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_identify_name, "field 'identifyName'", TextView.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'mLinkLayout'", RelativeLayout.class);
    target.mLinkAvatar = Utils.findRequiredViewAsType(source, R.id.link_post_avatar, "field 'mLinkAvatar'", ImageView.class);
    target.mLinkTitle = Utils.findRequiredViewAsType(source, R.id.link_post_title, "field 'mLinkTitle'", TextView.class);
    target.mLinkUser = Utils.findRequiredViewAsType(source, R.id.link_post_user, "field 'mLinkUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder once; a null target means unbind already ran, and the call fails instead of
    // silently succeeding.
    CommodityDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the exception above.
    this.target = null;

    // Nulls every field set by the constructor so the holder no longer keeps the views reachable
    // after release; the holder must not touch them afterwards.
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mUserLevel = null;
    target.mUserMedal = null;
    target.mTime = null;
    target.mCategoryName = null;
    target.mPrice = null;
    target.mCoinDiscount = null;
    target.mPostFee = null;
    target.mPostFeeLayout = null;
    target.mContent = null;
    target.mTitle = null;
    target.mLabelView = null;
    target.mBigLayout = null;
    target.mPhotosWidget = null;
    target.mPhotosLine = null;
    target.mCommentCount = null;
    target.tvCommodityLocation = null;
    target.votePoraitList = null;
    target.seeCountTextView = null;
    target.votePointerContainer = null;
    target.likeButton = null;
    target.voteCountTextView = null;
    target.commentViewContainer = null;
    target.commentCountTextView = null;
    target.commentBuyNotice = null;
    target.identifyName = null;
    target.mLinkLayout = null;
    target.mLinkAvatar = null;
    target.mLinkTitle = null;
    target.mLinkUser = null;
  }
}
