/*
 * Connects the row layout's views to the fields of ContributingRecommendViewHolder and later
 * detaches them. The constructor looks up each view by its id under the source view, checks its
 * type and assigns it straight into the holder's package-private fields. unbind clears those
 * fields and the stored target. The id and field pairs must match the holder's @BindView
 * annotations one for one, so adding or renaming a bound view means changing both classes
 * together.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidgetWiki;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;

import emoji.widget.EmojiTextView;

public class ContributingRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It becomes null once unbind has run, which marks the
   * bindings as cleared.
   */
  private ContributingRecommendViewHolder target;

  /**
   * Runs on the UI thread, like any access to these views. Here, source is the root view the
   * holder passes when it binds itself.
   */
  @UiThread
  public ContributingRecommendViewHolder_ViewBinding(ContributingRecommendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view has another type. A layout change therefore surfaces at bind time rather than as a
    // null view later on.
    target.mQuestionHostPhotoCiv = Utils.findRequiredViewAsType(source, R.id.contributing_host_photo_civ, "field 'mQuestionHostPhotoCiv'", CircleImageView.class);
    target.mQuestionHostNameTv = Utils.findRequiredViewAsType(source, R.id.contributing_host_name_tv, "field 'mQuestionHostNameTv'", EmojiTextView.class);
    target.mQuestionDateTv = Utils.findRequiredViewAsType(source, R.id.contributing_date_tv, "field 'mQuestionDateTv'", TextView.class);
    // The vote container is bound under the field's own spelling, which must stay identical in
    // both classes.
    target.llVoteVountContainer = Utils.findRequiredViewAsType(source, R.id.ll_vote_count_container, "field 'llVoteVountContainer'", LinearLayout.class);
    target.llCommentCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_count_container, "field 'llCommentCountContainer'", LinearLayout.class);
    target.llCountContainerPlant = Utils.findRequiredViewAsType(source, R.id.ll_contributing_plant, "field 'llCountContainerPlant'", LinearLayout.class);
    target.tvQuestionSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_question_see_count, "field 'tvQuestionSeeCount'", TextView.class);
    target.tvQuestionVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_question_vote_count, "field 'tvQuestionVoteCount'", TextView.class);
    target.tvQuestionCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_question_comment_count, "field 'tvQuestionCommentCount'", TextView.class);
    target.mLinkButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'mLinkButton'", LikeButton.class);
    target.mIvVote = Utils.findRequiredViewAsType(source, R.id.iv_question_vote, "field 'mIvVote'", ImageView.class);
    target.mVotePorait = Utils.findRequiredViewAsType(source, R.id.vpl_vote_identify, "field 'mVotePorait'", VotePoraitList.class);
    target.mQuestionLevel = Utils.findRequiredViewAsType(source, R.id.contributing_host_level, "field 'mQuestionLevel'", TextView.class);
    target.mQuestionMedal = Utils.findRequiredViewAsType(source, R.id.contributing_host_medal, "field 'mQuestionMedal'", AppCompatImageView.class);
    target.mBaikeName = Utils.findRequiredViewAsType(source, R.id.contributing_plant_name, "field 'mBaikeName'", TextView.class);
    target.mBaikeLtName = Utils.findRequiredViewAsType(source, R.id.contributing_name_lt, "field 'mBaikeLtName'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'serialNumber'", TextView.class);
    target.trainingNum = Utils.findRequiredViewAsType(source, R.id.tv_training_num, "field 'trainingNum'", TextView.class);
    target.trainingResults = Utils.findRequiredViewAsType(source, R.id.tv_training_results, "field 'trainingResults'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.contributing_location_tv, "field 'mLocationTv'", TextView.class);
    target.mAtLayout = Utils.findRequiredViewAsType(source, R.id.contributing_at_layout, "field 'mAtLayout'", LinearLayout.class);
    target.mAtLTv = Utils.findRequiredViewAsType(source, R.id.tv_contributing_at, "field 'mAtLTv'", TextView.class);
    // This is the last lookup; the picture widget is required like the rest, even though
    // bindPictures can hide it.
    target.photosWidget = Utils.findRequiredViewAsType(source, R.id.pw_contributing, "field 'photosWidget'", PhotosWidgetWiki.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributingRecommendViewHolder target = this.target;
    // A second unbind is treated as a state error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the layout's views alive, so the
    // holder must not touch these fields after unbind.
    target.mQuestionHostPhotoCiv = null;
    target.mQuestionHostNameTv = null;
    target.mQuestionDateTv = null;
    target.llVoteVountContainer = null;
    target.llCommentCountContainer = null;
    target.llCountContainerPlant = null;
    target.tvQuestionSeeCount = null;
    target.tvQuestionVoteCount = null;
    target.tvQuestionCommentCount = null;
    target.mLinkButton = null;
    target.mIvVote = null;
    target.mVotePorait = null;
    target.mQuestionLevel = null;
    target.mQuestionMedal = null;
    target.mBaikeName = null;
    target.mBaikeLtName = null;
    target.serialNumber = null;
    target.trainingNum = null;
    target.trainingResults = null;
    target.mLocationTv = null;
    target.mAtLayout = null;
    target.mAtLTv = null;
    target.photosWidget = null;
  }
}
