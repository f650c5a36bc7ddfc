/*
 * Binds one article, shown with a single large picture, into a row of an HFRecyclerView list, and
 * wires the row's clicks, long-press menu and voting. bind() records the article and fills the row
 * through bindArticle, which fills the author header, description, time, location, column title,
 * picture, voters, counts and team row. It then attaches the vote and open-article click handlers.
 * setPageType should be called before bind, because bindTypeText reads pageType while binding.
 * setLongClickListener and setCommentClickListener are separate calls that the owner must make,
 * and collectionMode is read only when a long press happens. The article id stored as the itemView
 * tag lets delayed delete results check that the row still shows the same article.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.MyColletionArticleBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.ArticleVHHelper;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.team.TeamDetailActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TeamUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.POI;
import zenvavik.bean.Team;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * View holder for the one-big-picture article layout; ButterKnife fills the annotated view fields
 * in the constructor.
 */
public class ArticleVHOnePictureBig extends HFRecyclerView.HFViewHolder {
    /**
     * Context of the item view, captured once in the constructor and used to start activities,
     * load images and resolve strings.
     */
    Context context;
    /**
     * Read each time a long press happens, so it selects between the normal menu and the
     * collection menu even when set after setLongClickListener.
     */
    boolean collectionMode;

    @BindView(R.id.civ_diary_avatar)
    public CircleImageView userPortraitImageView;

    @BindView(R.id.etv_diary_user_name)
    TextView usernameTextView;

    @BindView(R.id.diary_user_level)
    TextView level;

    @BindView(R.id.diary_user_medal)
    AppCompatImageView medal;

    @BindView(R.id.tv_diary_time)
    TextView timeTextView;

    @BindView(R.id.vpl_vote)
    VotePoraitList votePoraitList;

    @BindView(R.id.tv_diary_type)
    TextView tvDiaryType;
    @BindView(R.id.tv_diary_location)
    TextView tvDiaryLocation;
    @BindView(R.id.iv_article_picture_big)
    AppCompatImageView iv_article_picture_big;
    @BindView(R.id.article_tag_view)
    TagLabelView mTagView;

    @BindView(R.id.tv_article_desc)
    TextView tv_article_desc;
    @BindView(R.id.article_team_layout)
    LinearLayout mTeamLayout;
    @BindView(R.id.article_team_logo)
    ImageView mTeamLogo;
    @BindView(R.id.article_team_name)
    TextView mTeamName;

    /**
     * Chooses the column-title format in bindTypeText; it stays null until setPageType is called,
     * which gives the non-FEATURE format.
     */
    private PageType pageType;
    /**
     * Last article bound, replaced by bind, bindArticle and bindVote; showPictures reads its id
     * for the photo viewer.
     */
    private Article article;

    @BindView(R.id.tv_diary_see_count)
    TextView seeCountTextView;

    @BindView(R.id.tv_diary_vote_count)
    TextView voteCountTextView;

    @BindView(R.id.ll_vote_count_container)
    View votePointerContainer;

    @BindView(R.id.ll_comment_count_container)
    View commentViewContainer;

    @BindView(R.id.tv_diary_comment_count)
    TextView commentCountTextView;

    @BindView(R.id.like_button)
    LikeButton likeButton;

    @BindView(R.id.ll_count_rec)
    LinearLayout ll_count_rec;

    @BindView(R.id.ll_see_count_container)
    View seeCountViewContainer;

    public ArticleVHOnePictureBig(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(ArticleVHOnePictureBig.this, itemView);
    }

    private void deleteArticle(Article article, OnDataSetChangeCallback callback){
        // The result arrives later, possibly after this holder has been recycled for another row,
        // so the position is read only inside the callback.
        RemoteModule.deleteArticle(article.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean success) {
                if(success){
                    // Only notify if this holder still shows the deleted article
                    if(callback != null && (Long)itemView.getTag() == article.getId()) {
                        // Reports the adapter position without the header offset, which is the
                        // index the callback's owner works with.
                        callback.onItemRemoved(getAdapterPositionNoHeader());
                    }
                }
            }

        });
    }

    /**
     * Falls back to the anonymity string only when the nickname is null; an empty nickname is
     * returned unchanged.
     */
    private String getDisplayName(User user) {
        Context context = itemView.getContext();
        return user.getNickname() == null ? context.getString(R.string.anonymity) : user.getNickname();
    }

    /**
     * Pairs the picture list with the bounds of the single big image view so the viewer can open
     * at index 0 from that view; when article is null, 0L is passed as the id.
     */
    private void showPictures(List<PictureInfo> urls, View view) {
        List<ImageViewInfo> pictureBeans = new ArrayList<>();
        pictureBeans.add(PhotoUtil.buildViewInfo(iv_article_picture_big));
        ArrayList<PictureBean> list = PictureBeanUtil.fromPictureInfosWithViews(urls,pictureBeans);
        ShowPhotoVideoActivity.start(context, list, 0, 2,article == null ? 0L : article.getId());
    }

    /**
     * Sets the tag first so that a later delete callback can compare it against the article it
     * deleted.
     */
    private void bindArticle(Article article){
        itemView.setTag(article.getId());
        this.article = article;
        // Avatar, name, level and medal are set only when the article has a user; otherwise these
        // views are left untouched.
        if(article.getUser()!=null){
            setAvatar(article.getUser().getAvatar(),article.getUser().getId());
            setUsername(article.getUser().getNickname(),article.getUser().getId());
            UserUtils.setLevelBadge(level,article.getUser().getScoreName(),article.getUser().getScoreLevel());
            UserUtils.setHonorMedal(medal, article.getUser().getMedalLevel());
        }
        bindDescription(article);
        setTime(article.getCreationTime());
        bindLocation(article.getPoi(),article.getSource());
        bindTypeText(article.getSpecialColumn().getTitle());
        bindPictures(article.getThumbnailPictureInfos());
        bindVotePortraits(article);
        setSeeCount(article.getViewCount());
        // Counts, voters, vote state and comments depend on the vote. Without a vote, the counts
        // and vote state are reset, the team row is rebound, and the voters are not rebound.
        if (article.getVote() == null) {
            setVoteCount(0);
            setVoted(false);
            setCommentCount(0);
            bindTeam(article);
            return;
        }

        setVoteCount(article.getVote().getTotalPoints());
        bindVoteUsers(article.getVoteUsers(), article.getVote().getTotalPoints());
        setVoted(article.getVote().isVoted());
        setCommentCount(article.getVote().getTotalCommentsNum());
        bindVote(article);
        bindTeam(article);
    }

    /**
     * In FEATURE pages the first format argument is the prefix string plus a space; otherwise it
     * is "". For example, a column titled "Trips" is formatted as prefix + " " + "Trips" in
     * FEATURE and as just "Trips" elsewhere, with whatever text the article_type resource adds
     * around them.
     */
    private void bindTypeText(String title) {
        if (pageType == PageType.FEATURE){
            tvDiaryType.setVisibility(View.VISIBLE);
            String typeText = tvDiaryType.getContext().getString(R.string.article_type_pre)+ " ";
            String content = tvDiaryType.getContext().getString(R.string.article_type, typeText, title);
            tvDiaryType.setText(content);
        }else {
            tvDiaryType.setVisibility(View.VISIBLE);
            String content = tvDiaryType.getContext().getString(R.string.article_type, "", title);
            tvDiaryType.setText(content);
        }
    }
    /**
     * Shows voter portraits only for a non-empty voter list, and in that case it reads the vote's
     * total points, so any article with voters must also carry a vote.
     */
    private void bindVotePortraits(Article article){
        if(article.getVoteUsers()!= null && article.getVoteUsers().size() > 0){
            votePoraitList.setVisibility(View.VISIBLE);
            votePoraitList.showVoters(article.getVoteUsers(),article.getVote().getTotalPoints(),article.getId(),2);
        }else {
            votePoraitList.setVisibility(View.GONE);
        }
    }

    /**
     * The row is hidden when there is no POI or its name is empty. A non-empty city is joined with
     * a middle dot, so a city "Hangzhou" and a name "West Lake" display as "Hangzhou·West Lake".
     */
    private void bindLocation(final POI poi, String source) {
        if (poi != null && !TextUtils.isEmpty(poi.getName())) {
            tvDiaryLocation.setVisibility(View.VISIBLE);
            tvDiaryLocation.setText(poi.getName());
            if(poi.getCity()!=null && !poi.getCity().isEmpty()){
                tvDiaryLocation.setText(poi.getCity()+"·"+poi.getName());
            }else {
                tvDiaryLocation.setText(poi.getName());
            }
            // The listener captures this poi, so a rebind replaces it with the new row's location.
            tvDiaryLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressMapActivity.start(context, poi);
                }
            });
        }else {
            tvDiaryLocation.setVisibility(View.GONE);
        }
    }

    /**
     * A null list leaves the image view, its size and its click listener as they were from any
     * earlier binding.
     */
    private void bindPictures(List<PictureInfo> urls) {
        if(urls!=null) {
            // Fit the picture to the screen width minus margins at a fixed aspect ratio
            int width = ScreenUtil.getScreenRect().width() - ScreenUtil.dp2px(context,30f);
            ViewGroup.LayoutParams layoutParams = iv_article_picture_big.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (width / 1.5681819f);
            iv_article_picture_big.setLayoutParams(layoutParams);
            // Clearing first cancels any pending load from a recycled binding, so an old image
            // cannot land in this row after the new one.
            Glide.with(context).clear(iv_article_picture_big);
            RequestOptions options = new RequestOptions().transform(new RoundedCorners(ScreenUtil.dp2px(context,5f))).dontAnimate();
            // Only the first picture's large URL is shown, with corners rounded by 5 dp and no
            // fade-in.
            Glide.with(context).load(urls.get(0).getLargeUrl()).apply(options).into(iv_article_picture_big);
            // The lambda captures this list, so tapping opens the pictures of the article bound
            // most recently.
            iv_article_picture_big.setOnClickListener(view -> showPictures(urls, view));
        }
    }

    /**
     * Hidden when there is no article or no team info; otherwise it shows the logo and name, and
     * tapping opens that team by id.
     */
    private void bindTeam(Article article){
        if (article == null || article.getTeamInfo() == null){
            mTeamLayout.setVisibility(View.GONE);
        }else {
            mTeamLayout.setVisibility(View.VISIBLE);
            final Team team = article.getTeamInfo();
            TeamUtils.loadLogo(mTeamLogo, team.getLogo());
            mTeamName.setText(team.getName());
            mTeamLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamDetailActivity.start(itemView.getContext(), team.getId());
                }
            });
        }
    }

    /**
     * The first click listener reports false and the second reports true; callers act only on
     * true.
     */
    final void showDeleteCollectionDialog(DeleteCollectionListner listner){
        DialogUtils.showConfirmDialogOnDismiss(
                context, "", "确定取消收藏吗？",
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.onCollectionDeleted(false);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.onCollectionDeleted(true);
                    }

                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * Mirrors the collection dialog: the first button does nothing and the second starts the
     * remote delete for the given article.
     */
    final void showDeleteArticleDialog(final Article article, OnDataSetChangeCallback callback){
        DialogUtils.showConfirmDialogOnDismiss(
                context, "", context.getResources().getString(R.string.dialog_article_delete_content),
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteArticle(article,callback);
                    }

                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * Debounced so that rapid taps start at most one vote. The checks run in order: login flag,
     * missing vote, then already voted, and each of them stops before any animation or request.
     */
    public void setVoteClickListener(final Article article) {
        ClickUtils.applySingleDebouncing(votePointerContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(context);
                    return;
                }
                if (article.getVote() == null) {
                    return;
                }
                if (article.getVote().isVoted()) {
                    Toast.makeText(context, R.string.already_voted, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The like animation plays before the request is sent, not after it succeeds.
                likeButton.like();
                Services.articleService.voteArticle(article.getId())
                        .enqueue(new ListenerCallback<Response<Long>>() {
                            @Override
                            public void onResponse(Response<Long> voteArticleResult) {
                                // Updates the local model rather than reloading from the server.
                                // For example, a total of 7 becomes 8, and voters [A, B] become
                                // [me, A, B], with the current user built from the account id,
                                // nickname and avatar ("" when there is no current user).
                                article.getVote().setVoted(true);
                                article.getVote().setTotalPoints(article.getVote().getTotalPoints() + 1);
                                User user = new User();
                                user.setId(AccountCenter.getInstance().getUserId());
                                user.setNickname(UserUtils.getNickname());
                                user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                                // An article with no voter list gets a new empty list here, so the
                                // insert at index 0 cannot fail on null.
                                if(article.getVoteUsers() == null){
                                    ArrayList<User> users = new ArrayList<>();
                                    article.setVoteUsers(users);
                                }
                                article.getVoteUsers().add(0,user);
                                bindVoteUsers(article.getVoteUsers(), article.getVote().getTotalPoints());
                                setVoted(true);
                                setVoteCount(article.getVote().getTotalPoints());
                                // Refreshes the counts and portraits from the updated article so
                                // that the new voter appears immediately.
                                bindVote(article);
                                // Shows the server's extra text as a global toast only when it is
                                // present and non-empty.
                                if(voteArticleResult.getExtra()!= null &&
                                        !TextUtils.isEmpty(voteArticleResult.getExtra().getText())){
                                    BaseActivity.showGlobalToast(voteArticleResult.getExtra().getText());
                                }
                            }

                            @Override
                            public void onErrorResponse(InvocationError error) {
                                NetWorkErrorUtils.handleError(error);
                            }
                        });
            }
        });
    }

    /**
     * Taps do something only when the hosting context is a BottomInputActivity, which then opens
     * its comment input; in any other host they are ignored.
     */
    public void setCommentClickListener(){
        commentViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (context instanceof BottomInputActivity) {
                    ((BottomInputActivity) context).showCommentInput();
                }
            }
        });
    }

    /**
     * Sets the tag as well, so the delete path can check it even when bind has not set it.
     */
    public void setLongClickListener(final Article article, OnDataSetChangeCallback callback){
        itemView.setTag(article.getId());
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed when the stored flag is off, so
                // no menu appears.
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }

                if (!collectionMode) {
                    // In normal mode the menu holds exactly one entry: report for someone else's
                    // article, or delete for the user's own.
                    final ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(view.getContext().getString(R.string.report));
                    }
                    if(UserUtils.isCurrentUser(article.getUserId())){
                        list.add(view.getContext().getString(R.string.delete));
                    }
                    DialogUtils.createMenuListDialog(view.getContext(),list)
                            .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                                @Override
                                public void onClickMenuItem(int position) {
                                    // Items are matched by their label text, not by position,
                                    // because the list's contents vary with ownership.
                                    if (list.get(position).equals(context.getString(R.string.report))) {
                                        RemoteModule.openReport(view.getContext(), 9, article.getId());
                                    } else if (list.get(position).equals(context.getString(R.string.delete))) {
                                        showDeleteArticleDialog(article,callback);
                                    }
                                }
                            }).show();

                } else {
                    // In collection mode the report entry appears only for others' articles, and
                    // the removal entry is always appended last.
                    final ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(view.getContext().getString(R.string.report));
                    }
                    list.add("删除收藏");
                    DialogUtils.createMenuListDialog(view.getContext(),list)
                            .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                                @Override
                                public void onClickMenuItem(int position) {
                                    if (list.get(position).equals(context.getString(R.string.report))) {
                                        RemoteModule.openReport(view.getContext(), 3, article.getId());
                                    } else if (list.get(position).equals("删除收藏")) {
                                        showDeleteCollectionDialog(new DeleteCollectionListner() {
                                            @Override
                                            public void onCollectionDeleted(boolean sure) {
                                                if (sure) {
                                                    RemoteModule.deleteCollectionByType(context, 3,
                                                            article.getId(), new RemoteModule.OnRequestResultListener() {
                                                                @Override
                                                                public void onResult(boolean success) {
                                                                    if (success) {
                                                                        // After the server confirms the removal, the vote is
                                                                        // marked unfollowed and an event carrying the
                                                                        // article is posted on EventBus for its subscribers.
                                                                        article.getVote().setFollowed(false);
                                                                        EventBus.getDefault().post(new MyColletionArticleBean(article));
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        });
                                    }
                                }
                            }).show();
                }
                // Consumes the long press so that the item's normal click does not also fire.
                return true;
            }
        });
    }

    public PageType getPageType() {
        return pageType;
    }

    public boolean isCollectionMode() {
        return collectionMode;
    }

    /**
     * Requires a non-null vote. It is used both at bind time and after a successful vote to
     * refresh the counts and portraits from the article.
     */
    public void bindVote(Article article) {
        this.article = article;
        int totalPoints = article.getVote().getTotalPoints();
        int totalCommentsNum = article.getVote().getTotalCommentsNum();
        setVoteCount(totalPoints);
        setCommentCount(totalCommentsNum);
        bindVotePortraits(article);
    }

    @SuppressLint("NewApi")
    public void bindDescription(Article article) {
        ArticleVHHelper.applyTitle(article, tv_article_desc);
    }

    public void setCollectionMode(boolean collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setCommentCount(int commentCount) {
        // The int is widened to long for NumFormatUtils.formatLong.
        commentCountTextView.setText(NumFormatUtils.formatLong(commentCount));
    }
    /**
     * Main entry point; pageType should already be set, and the long-press and comment listeners
     * are attached separately by the caller.
     */
    public void bind(final Article article) {
        this.article = article;

        bindArticle(article);

        setVoteClickListener(article);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article screen by id from the article captured at bind time.
                ArticleActivity2.start3(context,article.getId());

            }
        });
    }

    public void setSeeCount(int seeCount) {
        seeCountTextView.setText(NumFormatUtils.formatLong(seeCount));
    }

    public void setTime(long time) {
        // Computed against the clock at bind time, so the text does not advance until the row is
        // bound again.
        String relativeTime = TimeFormatUtils.formatRelativeTime(time, System.currentTimeMillis());
        timeTextView.setText(relativeTime);
    }

    public void setUsername(String username, long uid) {
        UserUtils.bindNicknameAndUserId(this.usernameTextView, username, uid);
    }

    public void setAvatar(String avatar, long uid) {
        UserUtils.bindAvatarAndUserId(userPortraitImageView, avatar, uid);
    }

    public void setVoteCount(int voteCount) {
        voteCountTextView.setText(NumFormatUtils.formatLong(voteCount));
    }

    /**
     * The selected state of the count text and the like button's vote state are kept in step.
     */
    public void setVoted(boolean isVoted) {
        voteCountTextView.setSelected(isVoted);
        likeButton.setVote(isVoted);
    }

    public void bindVoteUsers(List<User> voteUsers, int totalPoints) {
        Context context = itemView.getContext();

        if (voteUsers != null && voteUsers.size() > 0) {
            String voteInfo = getDisplayName(voteUsers.get(0));

            for (int i = 1, len = voteUsers.size(); i < len; i++) {
                voteInfo += context.getString(R.string.comma) + getDisplayName(voteUsers.get(i));
            }
        }
    }

    /**
     * Must be called before bind to affect the column-title text.
     */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }
}
