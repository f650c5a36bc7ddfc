/*
 * Connects the sixteen view fields of QuestionListViewHolder to views found by id in the row
 * layout. ButterKnife.bind builds this class by its name from the holder's constructors. unbind
 * reverses the binding by nulling the same fields.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;

public class QuestionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private QuestionListViewHolder target;

  @UiThread
  public QuestionListViewHolder_ViewBinding(QuestionListViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws while the row is
    // being created. The layout ids must therefore match the holder's @BindView annotations.
    target.userPortraitImageView = Utils.findRequiredViewAsType(source, R.id.civ_diary_avatar, "field 'userPortraitImageView'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_user_name, "field 'usernameTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_content, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'timeTextView'", TextView.class);
    // The three container fields are declared as plain View, so findRequiredView needs no cast.
    // The holder attaches click listeners to the vote and comment containers and may hide the
    // view-count container.
    target.votePointerContainer = Utils.findRequiredView(source, R.id.ll_vote_count_container, "field 'votePointerContainer'");
    target.voteImage = Utils.findRequiredViewAsType(source, R.id.iv_diary_vote, "field 'voteImage'", ImageView.class);
    target.voteCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_vote_count, "field 'voteCountTextView'", TextView.class);
    target.commentViewContainer = Utils.findRequiredView(source, R.id.ll_comment_count_container, "field 'commentViewContainer'");
    target.seeCountViewContainer = Utils.findRequiredView(source, R.id.ll_see_count_container, "field 'seeCountViewContainer'");
    target.commentCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_comment_count, "field 'commentCountTextView'", TextView.class);
    target.flowerPhotos = Utils.findRequiredViewAsType(source, R.id.pw_diary, "field 'flowerPhotos'", PhotosWidget.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_diary, "field 'commentList'", RecyclerView.class);
    target.seeCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_see_count, "field 'seeCountTextView'", TextView.class);
    target.votePoraitList = Utils.findRequiredViewAsType(source, R.id.vpl_vote, "field 'votePoraitList'", VotePoraitList.class);
    target.llDiaryRecommendReply = Utils.findRequiredViewAsType(source, R.id.ll_diary_recommend_reply, "field 'llDiaryRecommendReply'", LinearLayout.class);
    target.tvDiaryLocation = Utils.findRequiredViewAsType(source, R.id.tv_diary_location, "field 'tvDiaryLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListViewHolder target = this.target;
    // The target reference is dropped before any field is cleared, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later bind or click method on that
    // holder would fail when it touches them.
    target.userPortraitImageView = null;
    target.usernameTextView = null;
    target.contentTextView = null;
    target.timeTextView = null;
    target.votePointerContainer = null;
    target.voteImage = null;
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
  }
}
