/*
 * Looks up every view a diary item needs by resource id and stores each in a DiaryViewHolder
 * field, then clears them all on unbind. The constructor runs on the UI thread with the inflated
 * item as source. Any id absent from that layout, or bound to a view of an unexpected class, makes
 * construction throw. After unbind the holder's fields are null, so code touching them then sees
 * null.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

public class DiaryViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it stays non-null from construction until the first unbind, which is
     * the state unbind checks.
     */
    private DiaryViewHolder target;

    /**
     * Each lookup passes a description such as "field 'likeButton'" that the lookup puts in its
     * error message, so a failure names the field rather than only the id.
     */
    @UiThread
    public DiaryViewHolder_ViewBinding(DiaryViewHolder target, View source) {
        this.target = target;

        // The view under this id must be a CircleImageView; a plain ImageView there fails the
        // typed lookup.
        target.userPortraitImageView = Utils.findRequiredViewAsType(source, R.id.civ_diary_avatar, "field 'userPortraitImageView'", CircleImageView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_user_name, "field 'usernameTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_content, "field 'contentTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'timeTextView'", TextView.class);
        // This lookup and the other untyped ones (the comment and see-count containers and the
        // link post layout) use findRequiredView without a class. These fields accept any View, so
        // only presence is checked.
        target.votePointerContainer = Utils.findRequiredView(source, R.id.ll_vote_count_container, "field 'votePointerContainer'");
        // LikeButton, PhotosWidget, VotePoraitList and TagLabelView are project widgets, so the
        // layout must declare these classes, or subclasses of them, under their ids.
        target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
        target.voteCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_vote_count, "field 'voteCountTextView'", TextView.class);
        target.commentViewContainer = Utils.findRequiredView(source, R.id.ll_comment_count_container, "field 'commentViewContainer'");
        target.seeCountViewContainer = Utils.findRequiredView(source, R.id.ll_see_count_container, "field 'seeCountViewContainer'");
        target.commentCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_comment_count, "field 'commentCountTextView'", TextView.class);
        target.flowerPhotos = Utils.findRequiredViewAsType(source, R.id.pw_diary, "field 'flowerPhotos'", PhotosWidget.class);
        // The field commentList binds the view with id rv_recommend_diary; the field name and id
        // differ, so search by id when editing the layout.
        target.commentList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_diary, "field 'commentList'", RecyclerView.class);
        target.seeCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_see_count, "field 'seeCountTextView'", TextView.class);
        target.votePoraitList = Utils.findRequiredViewAsType(source, R.id.vpl_vote, "field 'votePoraitList'", VotePoraitList.class);
        target.llDiaryRecommendReply = Utils.findRequiredViewAsType(source, R.id.ll_diary_recommend_reply, "field 'llDiaryRecommendReply'", LinearLayout.class);
        target.tvDiaryLocation = Utils.findRequiredViewAsType(source, R.id.tv_diary_location, "field 'tvDiaryLocation'", TextView.class);
        target.tvDiaryType = Utils.findRequiredViewAsType(source, R.id.tv_diary_type, "field 'tvDiaryType'", TextView.class);
        // The reward and coin views are all required, so a layout variant without any of them
        // cannot be used with this holder.
        target.mRewardNumber = Utils.findRequiredViewAsType(source, R.id.diary_reward_number, "field 'mRewardNumber'", TextView.class);
        // The view found here must be an AppCompatImageView, unlike the team logo below, which
        // accepts any ImageView.
        target.mRewardIv = Utils.findRequiredViewAsType(source, R.id.diary_reward_iv, "field 'mRewardIv'", AppCompatImageView.class);
        target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.diary_reward_layout, "field 'rewardLayout'", LinearLayout.class);
        target.coinLayout = Utils.findRequiredViewAsType(source, R.id.ll_diary_coin, "field 'coinLayout'", LinearLayout.class);
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.tv_diary_coin, "field 'coinTv'", TextView.class);
        target.ll_count_rec = Utils.findRequiredViewAsType(source, R.id.ll_count_rec, "field 'll_count_rec'", LinearLayout.class);
        target.ll_diary_content_root = Utils.findRequiredViewAsType(source, R.id.ll_diary_content_root, "field 'll_diary_content_root'", LinearLayout.class);
        target.showAll = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'showAll'", TextView.class);
        target.diary_user_level = Utils.findRequiredViewAsType(source, R.id.diary_user_level, "field 'diary_user_level'", TextView.class);
        target.diary_user_medal = Utils.findRequiredViewAsType(source, R.id.diary_user_medal, "field 'diary_user_medal'", AppCompatImageView.class);
        // mLinkPostLayout takes an untyped View, while the link avatar, title, type and user views
        // that follow are typed.
        target.mLinkPostLayout = Utils.findRequiredView(source, R.id.link_post_layout, "field 'mLinkPostLayout'");
        target.mLinkAvatar = Utils.findRequiredViewAsType(source, R.id.link_post_avatar, "field 'mLinkAvatar'", AppCompatImageView.class);
        target.mLinkTitle = Utils.findRequiredViewAsType(source, R.id.link_post_title, "field 'mLinkTitle'", TextView.class);
        target.mLinkType = Utils.findRequiredViewAsType(source, R.id.link_post_type, "field 'mLinkType'", TextView.class);
        target.mLinkUser = Utils.findRequiredViewAsType(source, R.id.link_post_user, "field 'mLinkUser'", TextView.class);
        // TagLabelView comes from the widget.label package, not from widget like the other custom
        // views.
        target.mTagView = Utils.findRequiredViewAsType(source, R.id.diary_tag_view, "field 'mTagView'", TagLabelView.class);
        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.diary_team_name, "field 'mTeamName'", TextView.class);
        target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.diary_team_logo, "field 'mTeamLogo'", ImageView.class);
        target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.diary_team_layout, "field 'mTeamLayout'", LinearLayout.class);
    }

    /**
     * Call this at most once; it releases the holder's view references by nulling every field the
     * constructor set.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiaryViewHolder target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, which marks this binding as spent.
        this.target = null;

        // Every field assigned in the constructor is nulled here; a field added to one list must
        // also be added to the other.
        target.userPortraitImageView = null;
        target.usernameTextView = null;
        target.contentTextView = null;
        target.timeTextView = null;
        target.votePointerContainer = null;
        target.likeButton = null;
        target.voteCountTextView = null;
        target.commentViewContainer = null;
        target.seeCountViewContainer = null;
        target.commentCountTextView = null;
        target.flowerPhotos = null;
        target.commentList = null;
        target.seeCountTextView = null;
        target.votePoraitList = null;
        target.llDiaryRecommendReply = null;
        target.tvDiaryLocation = null;
        target.tvDiaryType = null;
        target.mRewardNumber = null;
        target.mRewardIv = null;
        target.rewardLayout = null;
        target.coinLayout = null;
        target.coinTv = null;
        target.ll_count_rec = null;
        target.ll_diary_content_root = null;
        target.showAll = null;
        target.diary_user_level = null;
        target.diary_user_medal = null;
        target.mLinkPostLayout = null;
        target.mLinkAvatar = null;
        target.mLinkTitle = null;
        target.mLinkType = null;
        target.mLinkUser = null;
        target.mTagView = null;
        target.mTeamName = null;
        target.mTeamLogo = null;
        target.mTeamLayout = null;
    }
}
