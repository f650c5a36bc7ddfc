/*
 * Connects an ArticleVHThreePictures holder to its item layout. The constructor looks up each view
 * by resource id inside the given root view and stores it in the matching holder field. unbind
 * later clears those same fields. The holder fields and both lists here must stay in step, so a
 * view added to the holder needs a lookup and a matching clear. The constructor must run before
 * the holder reads any of these fields, and unbind may run only once.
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
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

public class ArticleVHThreePictures_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind
     * call is detected.
     */
    private ArticleVHThreePictures target;

    /**
     * Must run on the UI thread. Every lookup is required. If an id is absent from source, or the
     * view is not of the requested class, ButterKnife throws and names the field through the
     * quoted description. A layout change that drops one of these ids therefore fails here, not
     * later in the holder.
     */
    @UiThread
    public ArticleVHThreePictures_ViewBinding(ArticleVHThreePictures target, View source) {
        this.target = target;

        target.userPortraitImageView = Utils.findRequiredViewAsType(source, R.id.civ_diary_avatar, "field 'userPortraitImageView'", CircleImageView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.etv_diary_user_name, "field 'usernameTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'timeTextView'", TextView.class);
        // The container lookups use findRequiredView, which returns a View without a cast, so only
        // the presence of the id is checked.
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
        target.diary_user_level = Utils.findRequiredViewAsType(source, R.id.diary_user_level, "field 'diary_user_level'", TextView.class);
        target.diary_user_medal = Utils.findRequiredViewAsType(source, R.id.diary_user_medal, "field 'diary_user_medal'", AppCompatImageView.class);
        target.mTagView = Utils.findRequiredViewAsType(source, R.id.article_tag_view, "field 'mTagView'", TagLabelView.class);
        target.tv_article_desc = Utils.findRequiredViewAsType(source, R.id.tv_article_desc, "field 'tv_article_desc'", TextView.class);
        // The picture strip must be declared in the layout as a PhotosWidget or a subclass, or the
        // cast check fails.
        target.imageViews = Utils.findRequiredViewAsType(source, R.id.imageViews, "field 'imageViews'", PhotosWidget.class);
        target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.article_team_layout, "field 'mTeamLayout'", LinearLayout.class);
        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.article_team_name, "field 'mTeamName'", TextView.class);
        target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.article_team_logo, "field 'mTeamLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleVHThreePictures target = this.target;
        // A second call throws instead of clearing an already cleared holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields marks this binding as used, so the
        // check above rejects any later call.
        this.target = null;

        // After these assignments the holder no longer refers to the layout's views, and it must
        // not use these fields until it is bound again.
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
        target.diary_user_level = null;
        target.diary_user_medal = null;
        target.mTagView = null;
        target.tv_article_desc = null;
        target.imageViews = null;
        target.mTeamLayout = null;
        target.mTeamName = null;
        target.mTeamLogo = null;
    }
}
