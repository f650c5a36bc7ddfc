/*
 * Binds a one-picture article row: each view found by id in the given layout is assigned to the
 * matching field of an ArticleVHOnePicture holder. Construction binds all fields, and unbind
 * reverses that exactly once. The ids match the large-picture binding, except that this one has no
 * level or medal views and reads its image from iv_article.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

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
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

public class ArticleVHOnePicture_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder. The field is reset to null by unbind, which then refuses a repeat
   * call.
   */
  private ArticleVHOnePicture target;

  /**
   * The source layout must contain every id below. A missing view, or one of an incompatible
   * class, makes Utils.findRequiredViewAsType throw IllegalStateException naming the field, so the
   * holder is never left half bound.
   */
  @UiThread
  public ArticleVHOnePicture_ViewBinding(ArticleVHOnePicture target, View source) {
    this.target = target;

    target.userPortraitImageView = Utils.findRequiredViewAsType(source, R.id.civ_diary_avatar, "field 'userPortraitImageView'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_user_name, "field 'usernameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'timeTextView'", TextView.class);
    // No target class is given, so this container is stored as a bare View without a type check.
    target.votePointerContainer = Utils.findRequiredView(source, R.id.ll_vote_count_container, "field 'votePointerContainer'");
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.voteCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_vote_count, "field 'voteCountTextView'", TextView.class);
    target.commentViewContainer = Utils.findRequiredView(source, R.id.ll_comment_count_container, "field 'commentViewContainer'");
    target.seeCountViewContainer = Utils.findRequiredView(source, R.id.ll_see_count_container, "field 'seeCountViewContainer'");
    target.commentCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_comment_count, "field 'commentCountTextView'", TextView.class);
    target.seeCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_see_count, "field 'seeCountTextView'", TextView.class);
    target.votePoraitList = Utils.findRequiredViewAsType(source, R.id.vpl_vote, "field 'votePoraitList'", VotePoraitList.class);
    target.tvDiaryLocation = Utils.findRequiredViewAsType(source, R.id.tv_diary_location, "field 'tvDiaryLocation'", TextView.class);
    target.tvDiaryType = Utils.findRequiredViewAsType(source, R.id.tv_diary_type, "field 'tvDiaryType'", TextView.class);
    target.ll_count_rec = Utils.findRequiredViewAsType(source, R.id.ll_count_rec, "field 'll_count_rec'", LinearLayout.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.article_tag_view, "field 'mTagView'", TagLabelView.class);
    target.tv_article_desc = Utils.findRequiredViewAsType(source, R.id.tv_article_desc, "field 'tv_article_desc'", TextView.class);
    // The picture field is iv_article, typed as AppCompatImageView. The layout's view at
    // R.id.iv_article must be assignable to that class.
    target.iv_article = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'iv_article'", AppCompatImageView.class);
    target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.article_team_layout, "field 'mTeamLayout'", LinearLayout.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.article_team_name, "field 'mTeamName'", TextView.class);
    target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.article_team_logo, "field 'mTeamLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading then clearing this.target first makes the method one-shot: a later call hits the
    // null check and throws IllegalStateException.
    ArticleVHOnePicture target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, releasing the holder's hold on the
    // row's views. Code using the holder after unbind must not expect them.
    target.userPortraitImageView = null;
    target.usernameTextView = null;
    target.timeTextView = null;
    target.votePointerContainer = null;
    target.likeButton = null;
    target.voteCountTextView = null;
    target.commentViewContainer = null;
    target.seeCountViewContainer = null;
    target.commentCountTextView = null;
    target.seeCountTextView = null;
    target.votePoraitList = null;
    target.tvDiaryLocation = null;
    target.tvDiaryType = null;
    target.ll_count_rec = null;
    target.mTagView = null;
    target.tv_article_desc = null;
    target.iv_article = null;
    target.mTeamLayout = null;
    target.mTeamName = null;
    target.mTeamLogo = null;
  }
}
