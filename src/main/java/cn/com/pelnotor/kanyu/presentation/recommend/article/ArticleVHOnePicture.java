/*
 * Binds one article with a single cover picture into a recycler row: author, title, time,
 * location, column label, cover image, view, vote and comment counts, voter portraits and team.
 * The adapter is expected to call setPageType and setCollectionMode, then bind, which runs
 * bindArticle to fill the views and bindVoteClick to wire voting; bindLongClick and
 * bindCommentClick are wired separately. The holder keeps the last bound Article in a field and
 * writes its id into the item view tag, so asynchronous delete results can check that the row
 * still shows the same article. Voting mutates the shared Article object in place and rebinds
 * counts from it, so later binds of that same object show the new totals.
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
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.ArticleVHHelper;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.team.TeamDetailActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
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

public class ArticleVHOnePicture extends HFRecyclerView.HFViewHolder {
    public ArticleVHOnePicture(View itemView) {
        super(itemView);
        // The context is read once from the item view and reused across rebinds, since the holder
        // is recycled for other articles.
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    Context context;
    @BindView(R.id.civ_diary_avatar)
    public CircleImageView userPortraitImageView;
    @BindView(R.id.etv_diary_user_name)
    TextView usernameTextView;
    @BindView(R.id.iv_article)
    AppCompatImageView iv_article;
    @BindView(R.id.tv_article_desc)
    TextView tv_article_desc;
    @BindView(R.id.tv_diary_time)
    TextView timeTextView;
    @BindView(R.id.tv_diary_type)
    TextView tvDiaryType;
    @BindView(R.id.tv_diary_location)
    TextView tvDiaryLocation;
    @BindView(R.id.ll_see_count_container)
    View seeCountViewContainer;
    @BindView(R.id.tv_diary_see_count)
    TextView seeCountTextView;
    @BindView(R.id.ll_vote_count_container)
    View votePointerContainer;
    @BindView(R.id.tv_diary_vote_count)
    TextView voteCountTextView;
    @BindView(R.id.ll_comment_count_container)
    View commentViewContainer;
    @BindView(R.id.tv_diary_comment_count)
    TextView commentCountTextView;
    @BindView(R.id.article_team_layout)
    LinearLayout mTeamLayout;
    @BindView(R.id.article_tag_view)
    TagLabelView mTagView;
    @BindView(R.id.article_team_logo)
    ImageView mTeamLogo;
    @BindView(R.id.article_team_name)
    TextView mTeamName;
    @BindView(R.id.vpl_vote)
    VotePoraitList votePoraitList;
    @BindView(R.id.ll_count_rec)
    LinearLayout ll_count_rec;
    @BindView(R.id.like_button)
    LikeButton likeButton;
    /**
     * Chooses which long-press menu bindLongClick builds: false gives report or delete, true gives
     * report and collection removal. It is changed only through setCollectionMode.
     */
    boolean collectionMode;
    /**
     * Read only by bindType, where FEATURE adds a prefix to the column label, so it has to be set
     * before bind for the label to match the page.
     */
    private PageType pageType;
    /**
     * Last article passed to bindArticle or bindVoteInfo; openPhotoViewer reads its id and uses 0
     * when nothing has been bound yet.
     */
    private Article article;

    /**
     * Sends the delete request and, on success, asks the callback to remove this row. The result
     * arrives later, so the tag is compared first: if the holder has meanwhile been rebound to
     * another article, its tag holds a different id and no row is removed.
     */
    private void deleteArticle(Article article, final OnDataSetChangeCallback callback) {
        RemoteModule.deleteArticle(article.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean success) {
                // The tag is the boxed long written by bindArticle and bindLongClick, unboxed here
                // for the comparison.
                if (success && callback != null && ((long) itemView.getTag()) == article.getId()) {
                    callback.onItemRemoved(getAdapterPositionNoHeader());
                }
            }
        });
    }

    /**
     * Falls back to the anonymity string only when the nickname is null; an empty nickname is
     * returned unchanged.
     */
    private String getUserDisplayName(User user) {
        Context context = itemView.getContext();
        return user.getNickname() == null ? context.getString(R.string.anonymity) : user.getNickname();
    }

    /**
     * Geometry comes from the cover view alone, so exactly one ImageViewInfo is built and
     * PictureBeanUtil pairs it with the given picture infos.
     */
    private void openPhotoViewer(List<PictureInfo> infos, View clickedView) {
        List<ImageViewInfo> viewInfos = new ArrayList<>();
        viewInfos.add(PhotoUtil.buildViewInfo(iv_article));
        ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithViews(
                infos, viewInfos
        );
        // Opens the viewer at index 0 with the bound article id, or 0 when no article is stored.
        ShowPhotoVideoActivity.start(context, pictureBeans, 0,
                2,
                article == null ? 0L : article.getId());
    }

    /**
     * The tag and the article field are written first so later async callbacks and the photo
     * viewer see this article. Avatar and name are only set when the article has a user.
     */
    private void bindArticle(Article article) {
        itemView.setTag(article.getId());
        this.article = article;
        if (article.getUser() != null) {
            setAvatar(article.getUser().getAvatar(), article.getUser().getId());
            setUsername(article.getUser().getNickname(), article.getUser().getId());
        }
        bindDescription(article);
        setTime(article.getCreationTime());
        bindLocation(article.getPoi(), article.getSource());
        // The special column must be non-null here, since its title is read directly.
        bindType(article.getSpecialColumn().getTitle());
        // The thumbnail list must hold at least one picture, because bindPicture reads its first
        // entry.
        bindPicture(article.getThumbnailPictureInfos());
        bindVoteUsers(article);
        setViewCount(article.getViewCount());
        // Everything below reads the vote. Without one, vote count, voted state and comment count
        // are reset, the team row is rebound, and vote info is not rebound for this article.
        if (article.getVote() == null) {
            setVoteCount(0);
            setVoted(false);
            setCommentCount(0);
            bindTeam(article);
            return;
        }
        setVoteCount(article.getVote().getTotalPoints());
        bindVoteUserNames(article.getVoteUsers(), article.getVote().getTotalPoints());
        setVoted(article.getVote().isVoted());
        setCommentCount(article.getVote().getTotalCommentsNum());
        bindVoteInfo(article);
        bindTeam(article);
    }

    /**
     * Both branches show the label and format it through the article_type string with a prefix and
     * the tag; FEATURE pages pass the article_type_pre string plus a space as prefix, every other
     * page type passes an empty prefix.
     */
    private void bindType(String typeTag) {
        if (pageType == PageType.FEATURE) {
            tvDiaryType.setVisibility(View.VISIBLE);
            String pre = tvDiaryType.getContext().getString(R.string.article_type_pre) + " ";
            String tag = tvDiaryType.getContext().getString(R.string.article_type, pre, typeTag);
            tvDiaryType.setText(tag);
        } else {
            tvDiaryType.setVisibility(View.VISIBLE);
            String pre = "";
            String tag = tvDiaryType.getContext().getString(R.string.article_type, pre, typeTag);
            tvDiaryType.setText(tag);
        }

    }

    /**
     * Hides the portrait strip when the voter list is null or empty; otherwise passes the voters
     * together with the vote total and article id, so the vote must be non-null whenever voters
     * exist.
     */
    private void bindVoteUsers(Article article) {
        if (article.getVoteUsers() == null || article.getVoteUsers().size() <= 0) {
            votePoraitList.setVisibility(View.GONE);
        } else {
            votePoraitList.setVisibility(View.VISIBLE);
            votePoraitList.showVoters(article.getVoteUsers(), article.getVote().getTotalPoints(), article.getId(), 2);
        }
    }

    /**
     * Hidden when there is no POI or its name is empty. With a city, the label joins city and name
     * with a middle dot, so city "Hangzhou" and name "West Lake" show "Hangzhou·West Lake";
     * without a city only the name shows. Tapping opens the map screen for that POI.
     */
    private void bindLocation(POI poi, String source) {
        if (poi == null || TextUtils.isEmpty(poi.getName())) {
            tvDiaryLocation.setVisibility(View.GONE);
        } else {
            tvDiaryLocation.setVisibility(View.VISIBLE);
            tvDiaryLocation.setText(poi.getName());
            if (poi.getCity() == null || poi.getCity().isEmpty()) {
                tvDiaryLocation.setText(poi.getName());
            } else {
                tvDiaryLocation.setText(poi.getCity() + "·" + poi.getName());
            }
            tvDiaryLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressMapActivity.start(context, poi);
                }
            });
        }
    }

    /**
     * Sizes the cover to the helper's width (sizes[0]) and height (sizes[1]) before loading, so
     * the row takes its final size whether or not the image arrives. The previous load on this
     * reused view is cleared, then the first picture's medium URL is loaded without animation; a
     * click opens the viewer with the whole list.
     */
    private void bindPicture(List<PictureInfo> infoList) {
        int[] sizes = ArticleVHHelper.getCoverSize(itemView.getContext());
        ViewGroup.LayoutParams params = iv_article.getLayoutParams();
        params.width = sizes[0];
        params.height = sizes[1];
        iv_article.setLayoutParams(params);
        NbzGlide.with(context).clear(iv_article);
        NbzGlide.with(context).loadWithDefault(infoList.get(0).getMediumUrl())
                .dontAnimate()
                .into(iv_article);
        iv_article.setOnClickListener(v -> {
            openPhotoViewer(infoList, v);
        });
    }

    /**
     * Hides the team row when there is no team info. Otherwise it loads the logo and name and
     * replaces the click listener on every bind, so the tap always opens details for the current
     * team id.
     */
    private void bindTeam(Article article) {
        if (article == null || article.getTeamInfo() == null) {
            mTeamLayout.setVisibility(View.GONE);
            return;
        }
        mTeamLayout.setVisibility(View.VISIBLE);
        final Team team = article.getTeamInfo();
        TeamUtils.loadLogo(mTeamLogo, team.getLogo());
        mTeamName.setText(team.getName());
        mTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamDetailActivity.start(itemView.getContext(), team.getId());
            }
        });
    }

    /**
     * Shows a confirm dialog with a literal question; the second click listener reports true and
     * the first reports false to the given listener, and dismissal does nothing further. The
     * caller acts only on true.
     */
    final void showCancelCollectionDialog(DeleteCollectionListner deleteCollectionListner) {
        DialogUtils.showConfirmDialogOnDismiss(context, "", "确定取消收藏吗？", context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCollectionListner.onCollectionDeleted(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCollectionListner.onCollectionDeleted(true);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Same dialog shape with the delete message: only the second click listener acts, by calling
     * deleteArticle with the given callback; the first listener and dismissal do nothing.
     */
    final void showDeleteArticleDialog(final Article article, final OnDataSetChangeCallback callback) {
        DialogUtils.showConfirmDialogOnDismiss(context, "", context.getResources().getString(R.string.dialog_article_delete_content), context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteArticle(article, callback);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * The vote container uses single debouncing, so rapid taps run the handler once. Branches in
     * order: not logged in shows the login dialog, missing vote data does nothing, an existing
     * vote shows a toast, and otherwise the vote request is sent.
     */
    public void bindVoteClick(final Article article) {
        ClickUtils.applySingleDebouncing(votePointerContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(context);
                } else if (article.getVote() == null) {
                    // Without vote data there is no state to update, so no request is sent.
                } else if (article.getVote().isVoted()) {
                    Toast.makeText(context, R.string.already_voted, Toast.LENGTH_SHORT).show();
                } else {
                    // The like animation starts before the server answers; local article state
                    // changes only in onResponse.
                    likeButton.like();
                    Services.articleService.voteArticle(article.getId())
                            .enqueue(new ListenerCallback<Response<Long>>() {
                                @Override
                                public void onResponse(Response<Long> respnse) {
                                    article.getVote().setVoted(true);
                                    article.getVote().setTotalPoints(article.getVote().getTotalPoints() + 1);
                                    User user = new User();
                                    user.setId(AccountCenter.getInstance().getUserId());
                                    user.setNickname(UserUtils.getNickname());
                                    // The avatar falls back to an empty string when there is no
                                    // current user object.
                                    user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                                    if (article.getVoteUsers() == null) {
                                        ArrayList<User> users = new ArrayList<>();
                                        article.setVoteUsers(users);
                                    }
                                    article.getVoteUsers().add(0, user);
                                    bindVoteUserNames(article.getVoteUsers(), article.getVote().getTotalPoints());
                                    setVoted(true);
                                    setVoteCount(article.getVote().getTotalPoints());
                                    bindVoteInfo(article);
                                }

                                @Override
                                public void onErrorResponse(InvocationError error) {
                                    // On failure the article object is left as it was and error
                                    // handling is delegated to NetWorkErrorUtils.
                                    NetWorkErrorUtils.handleError(error);
                                }
                            });
                }
            }
        });
    }

    /**
     * Opens the comment input only when the host context is a BottomInputActivity; in any other
     * host the click does nothing.
     */
    public void bindCommentClick() {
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
     * Writes the tag here too, so a row wired only through this method still carries the id that
     * deleteArticle compares. Returns false when not logged in, leaving the long press unconsumed;
     * otherwise it shows a menu and consumes the press.
     */
    public void bindLongClick(final Article article, final OnDataSetChangeCallback callback) {
        itemView.setTag(article.getId());
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                if (!collectionMode) {
                    ArrayList<String> list = new ArrayList<>();
                    // In normal mode the menu holds exactly one item: report for someone else's
                    // article, delete for the user's own.
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    if (UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.delete));
                    }
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            // Items are matched by their label text against the resource strings,
                            // so the report and delete labels must stay distinct.
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                // Normal mode passes 9 to openReport, while collection mode passes
                                // 3.
                                RemoteModule.openReport(v.getContext(), 9, article.getId());
                            } else if (list.get(position).equals(context.getString(R.string.delete))) {
                                showDeleteArticleDialog(article, callback);
                            }
                        }
                    }).show();
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    // Collection mode always adds this literal removal label, after report when
                    // the article belongs to someone else; the handler below compares against the
                    // same literal.
                    list.add("删除收藏");
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 3, article.getId());
                            } else if (list.get(position).equals("删除收藏")) {
                                showCancelCollectionDialog(new DeleteCollectionListner() {
                                    @Override
                                    public void onCollectionDeleted(boolean deleted) {
                                        if (deleted) {
                                            // Removal runs only after the dialog reports true. On
                                            // server success it clears the followed flag on the
                                            // article's vote and posts a MyColletionArticleBean on
                                            // the default EventBus for subscribers to update their
                                            // lists; this holder removes no row itself.
                                            RemoteModule.deleteCollectionByType(context, 3, article.getId(), new RemoteModule.OnRequestResultListener() {
                                                @Override
                                                public void onResult(boolean success) {
                                                    if (success) {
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
     * Rebinds vote count, comment count and voter strip from the article's vote, so the vote must
     * be non-null. It also replaces the stored article; bindArticle and the successful vote
     * callback both call it.
     */
    public void bindVoteInfo(Article article) {
        this.article = article;
        int voteCount = article.getVote().getTotalPoints();
        int commentCount = article.getVote().getTotalCommentsNum();
        setVoteCount(voteCount);
        setCommentCount(commentCount);
        bindVoteUsers(article);
    }

    @SuppressLint("NewApi")
    public void bindDescription(Article article) {
        ArticleVHHelper.applyTitle(article, tv_article_desc);
    }

    public void setCollectionMode(boolean collectionMode) {
        this.collectionMode = collectionMode;
    }

    /**
     * Counts go through NumFormatUtils.formatInt, the same as the view and vote counts.
     */
    public void setCommentCount(int commentCount) {
        commentCountTextView.setText(NumFormatUtils.formatInt(commentCount));
    }

    /**
     * Adapter entry point: bindArticle runs before bindVoteClick, and a tap on the row opens the
     * article detail screen by id.
     */
    public void bind(final Article article) {
        bindArticle(article);
        bindVoteClick(article);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleActivity2.start3(context, article.getId());
            }
        });
    }

    public void setViewCount(int viewCount) {
        seeCountTextView.setText(NumFormatUtils.formatInt(viewCount));
    }

    /**
     * Formatted relative to the clock at bind time; the text does not change until the row is
     * bound again.
     */
    public void setTime(long time) {
        String timeStr = TimeFormatUtils.formatRelativeTime(time, System.currentTimeMillis());
        timeTextView.setText(timeStr);
    }

    public void setUsername(String username, long userId) {
        UserUtils.bindNicknameAndUserId(usernameTextView, username, userId);
    }

    public void setAvatar(String url, long userId) {
        UserUtils.bindAvatarAndUserId(userPortraitImageView, url, userId);
    }

    public void setVoteCount(int voteCount) {
        voteCountTextView.setText(NumFormatUtils.formatInt(voteCount));
    }

    /**
     * Keeps the count text's selected state and the like button in step; the selected state is
     * what state-list styling on the count text reacts to.
     */
    public void setVoted(boolean voted) {
        voteCountTextView.setSelected(voted);
        likeButton.setVote(voted);
    }

    /**
     * Joins display names with the first written without a separator and each later one prefixed
     * by the comma string, so "Ann" followed by a user with no nickname gives "Ann", the comma,
     * then the anonymity text. Nothing happens for a null or empty list.
     */
    public void bindVoteUserNames(List<User> voteUsers, int vote) {
        Context context = itemView.getContext();
        if (voteUsers == null || voteUsers.size() <= 0) {
        } else {
            String nameText = getUserDisplayName(voteUsers.get(0));
            for (int i = 1, l = voteUsers.size(); i < l; i++) {
                nameText += (context.getString(R.string.comma) + getUserDisplayName(voteUsers.get(i)));
            }
        }
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

}
