/*
 * Looks up the views of a single-large-picture article row by resource id and stores each one in a
 * field of an ArticleVHOnePictureBig holder. The constructor fills every field at once, and unbind
 * later clears the same fields. The holder reads those fields only between these two calls. A
 * lookup for a missing id, or for a view of the wrong class, throws at construction time rather
 * than leaving a null field to fail later.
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

public class ArticleVHOnePictureBig_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. A null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private ArticleVHOnePictureBig target;

  /**
   * Requires source to be a view tree that contains every id listed below.
   * Utils.findRequiredViewAsType throws IllegalStateException, using the quoted field description
   * in its message, when an id is absent or the view cannot be cast to the given class. Runs on
   * the UI thread because it touches views.
   */
  @UiThread
  public ArticleVHOnePictureBig_ViewBinding(ArticleVHOnePictureBig target, View source) {
    this.target = target;

    target.userPortraitImageView = Utils.findRequiredViewAsType(source, R.id.civ_diary_avatar, "field 'userPortraitImageView'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_user_name, "field 'usernameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'timeTextView'", TextView.class);
    // Looked up with findRequiredView and no class, so the field gets a plain View and no cast is
    // checked. The same applies to the comment and see-count containers below.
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
    // The level text and medal image are bound only in this variant, not in
    // ArticleVHOnePicture_ViewBinding.
    target.level = Utils.findRequiredViewAsType(source, R.id.diary_user_level, "field 'level'", TextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.diary_user_medal, "field 'medal'", AppCompatImageView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.article_tag_view, "field 'mTagView'", TagLabelView.class);
    target.tv_article_desc = Utils.findRequiredViewAsType(source, R.id.tv_article_desc, "field 'tv_article_desc'", TextView.class);
    // The large picture must be an AppCompatImageView. A plain ImageView at this id would fail the
    // cast check and throw.
    target.iv_article_picture_big = Utils.findRequiredViewAsType(source, R.id.iv_article_picture_big, "field 'iv_article_picture_big'", AppCompatImageView.class);
    target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.article_team_layout, "field 'mTeamLayout'", LinearLayout.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.article_team_name, "field 'mTeamName'", TextView.class);
    target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.article_team_logo, "field 'mTeamLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // second call then finds null and throws instead of running again.
    ArticleVHOnePictureBig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null drops the holder's references into the inflated layout.
    // After this, any holder code that reads these fields gets null.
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
    target.level = null;
    target.medal = null;
    target.mTagView = null;
    target.tv_article_desc = null;
    target.iv_article_picture_big = null;
    target.mTeamLayout = null;
    target.mTeamName = null;
    target.mTeamLogo = null;
  }
}
