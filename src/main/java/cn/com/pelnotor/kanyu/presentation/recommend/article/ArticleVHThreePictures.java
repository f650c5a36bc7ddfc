/*
 * Binds one article to a list row with a thumbnail grid and wires the row's clicks. The adapter
 * sets the page type and collection mode, then calls bind. bind sizes the photo widget and runs
 * bindArticle to fill in the author, text, time, location, type label, pictures, voters, counts
 * and team. It then installs the vote and open-article listeners, while the comment and long-press
 * listeners come from separate public calls. The row view's tag holds the bound article id, so an
 * asynchronous delete can check the row still shows that article. Voting and uncollecting change
 * the Article object in place and redraw the row from it.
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
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TeamUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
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

/**
 * A recycled holder is reused for another article by calling bind again, which replaces the tag,
 * texts and the vote and item click listeners.
 */
public class ArticleVHThreePictures extends HFRecyclerView.HFViewHolder {

    @BindView(R.id.civ_diary_avatar)
    public CircleImageView userPortraitImageView;
    @BindView(R.id.etv_diary_user_name)
    TextView usernameTextView;
    @BindView(R.id.tv_diary_location)
    TextView tvDiaryLocation;
    @BindView(R.id.tv_article_desc)
    TextView tv_article_desc;
    @BindView(R.id.imageViews)
    PhotosWidget imageViews;
    @BindView(R.id.tv_diary_time)
    TextView timeTextView;
    @BindView(R.id.tv_diary_see_count)
    TextView seeCountTextView;
    @BindView(R.id.tv_diary_vote_count)
    TextView voteCountTextView;
    @BindView(R.id.tv_diary_comment_count)
    TextView commentCountTextView;

    @BindView(R.id.ll_see_count_container)
    View seeCountViewContainer;
    @BindView(R.id.ll_vote_count_container)
    View votePointerContainer;
    @BindView(R.id.ll_comment_count_container)
    View commentViewContainer;
    @BindView(R.id.vpl_vote)
    VotePoraitList votePoraitList;


    @BindView(R.id.like_button)
    LikeButton likeButton;

    /*团队*/
    @BindView(R.id.article_team_layout)
    LinearLayout mTeamLayout;
    @BindView(R.id.article_team_logo)
    ImageView mTeamLogo;
    @BindView(R.id.article_team_name)
    TextView mTeamName;

    @BindView(R.id.diary_user_level)
    TextView diary_user_level;
    @BindView(R.id.diary_user_medal)
    AppCompatImageView diary_user_medal;

    @BindView(R.id.tv_diary_type)
    TextView tvDiaryType;

    @BindView(R.id.article_tag_view)
    TagLabelView mTagView;
    @BindView(R.id.ll_count_rec)
    LinearLayout ll_count_rec;
    /**
     * Set by the adapter before binding; only bindArticleType reads it, to decide whether the type
     * label gets the feature prefix.
     */
    private PageType pageType;
    private Article article;
    /**
     * When true, long-press offers report and remove-from-collection instead of report or delete.
     */
    boolean collectionMode;
    /**
     * Taken from the row view; used for dialogs, toasts, string lookups and starting activities.
     */
    Context context;


    public ArticleVHThreePictures(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // All @BindView fields stay null until this lookup runs against the row view.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Asks the server to delete the article and, on success, tells the callback which row to
     * remove.
     */
    private void deleteArticle(final Article article, final OnDataSetChangeCallback callback) {
        RemoteModule.deleteArticle(article.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean isSuccess) {
                // The row may have been recycled for another article while the request ran, so
                // removal only happens when the tag still equals this article's id.
                if (isSuccess && callback != null && (Long) itemView.getTag() == article.getId()) {
                    callback.onItemRemoved(getAdapterPositionNoHeader());
                }
            }
        });
    }

    /**
     * Only a null nickname falls back to the anonymity string; an empty nickname is returned as
     * is.
     */
    private String getDisplayName(User user) {
        Context context = itemView.getContext();
        return (user.getNickname() == null ? context.getString(R.string.anonymity) : user.getNickname());
    }


    /**
     * Fills every visible part of the row from the article; reached only through bind.
     */
    private void bindArticle(Article article) {
        // This id is what deleteArticle later compares against to detect recycling.
        itemView.setTag(article.getId());
        this.article = article;

        // Avatar, name, level badge and medal are only set when the article has a user.
        if (article.getUser() != null) {
            setAvatar(article.getUser().getAvatar(), article.getUser().getId());
            setUsername(article.getUser().getNickname(), article.getUser().getId());
            UserUtils.setLevelBadge(diary_user_level, article.getUser().getScoreName(), article.getUser().getScoreLevel());
            UserUtils.setHonorMedal(diary_user_medal, article.getUser().getMedalLevel());

        }
        bindDescription(article);
        setTime(article.getCreationTime());
        bindLocation(article.getPoi(), article.getSource());
        // The article's special column is read without a null check, so every bound article must
        // carry one.
        bindArticleType(article.getSpecialColumn().getTitle());
        bindPictures(article.getThumbnailPictureInfos());
        bindPhotoClick(article);
        // This runs before the vote-null check below; bindVoteUsers reads the vote only when the
        // voter list is non-empty.
        bindVoteUsers(article);
        setSeeCount(article.getViewCount());
        // Everything below reads the vote object. Without it, the vote count, voted state and
        // comment count are reset, the team is rebound, and the voter row is not bound.
        if (article.getVote() == null) {
            setVoteCount(0);
            setVoted(false);
            setCommentCount(0);
            bindTeam(article);
            return;
        }
        // The total points feed both the count text and the voter row.
        setVoteCount(article.getVote().getTotalPoints());
        bindVoters(article.getVoteUsers(), article.getVote().getTotalPoints());
        setVoted(article.getVote().isVoted());
        setCommentCount(article.getVote().getTotalCommentsNum());
        // refreshVote sets the vote and comment counts again and rebinds the voter row.
        refreshVote(article);

        bindTeam(article);
    }

    /**
     * Both branches show the label and fill the same format string; only the first argument
     * differs. On a FEATURE page, the prefix string plus a space goes before the title, while
     * other pages pass an empty string.
     */
    private void bindArticleType(String title) {

        if (pageType == PageType.FEATURE) {
            String icon = tvDiaryType.getContext().getString(R.string.article_type_pre) + " ";
            String iconAndType = tvDiaryType.getContext().getString(R.string.article_type, icon, title);
            tvDiaryType.setVisibility(View.VISIBLE);
            tvDiaryType.setText(iconAndType);
        } else {
            tvDiaryType.setVisibility(View.VISIBLE);
            String iconAndType = tvDiaryType.getContext().getString(R.string.article_type, "", title);
            tvDiaryType.setText(iconAndType);
        }
    }

    /**
     * Shows the voter portraits when the article has at least one vote user and hides the row
     * otherwise. In the first case the vote object is read for its total points, so it must be
     * present.
     */
    private void bindVoteUsers(Article article) {
        if (article.getVoteUsers() != null && article.getVoteUsers().size() > 0) {
            votePoraitList.setVisibility(View.VISIBLE);
            votePoraitList.showVoters(article.getVoteUsers(), article.getVote().getTotalPoints(), article.getId(), 2);
        } else {
            votePoraitList.setVisibility(View.GONE);
        }

    }

    /**
     * The label appears only for a POI with a non-empty name. Example: city "X" and name "Y" show
     * "X·Y", and a null or empty city shows just "Y". The source argument is not read here.
     */
    private void bindLocation(final POI poi, final String source) {
        if (poi != null && !TextUtils.isEmpty(poi.getName())) {
            tvDiaryLocation.setVisibility(View.VISIBLE);
            tvDiaryLocation.setText(poi.getName());
            if (poi.getCity() != null && !poi.getCity().isEmpty()) {
                tvDiaryLocation.setText(poi.getCity() + "·" + poi.getName());
            } else {
                tvDiaryLocation.setText(poi.getName());
            }

            // Tapping the label opens the map screen for this POI, captured at bind time.
            tvDiaryLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressMapActivity.start(context, poi);
                }
            });
        } else {
            tvDiaryLocation.setVisibility(View.GONE);
        }
    }

    private void bindPictures(final List<PictureInfo> pictureList) {
        imageViews.setImageInfo(pictureList);
    }

    /**
     * Hides the team strip when there is no team info; otherwise it shows the logo and name, and a
     * tap opens that team's detail page by id.
     */
    private void bindTeam(final Article article) {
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
            public void onClick(View v) {
                TeamDetailActivity.start(itemView.getContext(), team.getId());
            }
        });
    }


    /**
     * 取消收藏
     */
    final void showCancelCollectionDialog(final DeleteCollectionListner listener) {

        // The first click listener reports false and the second reports true; the long-press
        // handler removes the collection only on true. Dismissing the dialog does nothing.
        DialogUtils.showConfirmDialogOnDismiss(context, "", "确定取消收藏吗？", context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectionDeleted(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectionDeleted(true);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }


    final void showDeleteArticleDialog(final Article article, final OnDataSetChangeCallback callback) {

        // Only the second click listener acts, starting the server delete; the first listener and
        // the dismiss listener are empty.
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
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Debounced so a fast double tap sends one vote request. The listener holds the article passed
     * in, so each bind replaces it with one for the new article.
     */
    public void setVoteClickListener(final Article article) {
        ClickUtils.applySingleDebouncing(votePointerContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the stored flag, the user is prompted to log in and no request is sent.
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(context);
                    return;
                }
                // An article without a vote object cannot be voted on, so the tap is ignored
                // silently.
                if (article.getVote() == null) return;
                if (article.getVote().isVoted()) {

                    Toast.makeText(context, R.string.already_voted, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The like animation plays as soon as the request is sent, before the server
                    // answers.
                    likeButton.like();
                    Services.articleService.voteArticle(article.getId()).enqueue(new ListenerCallback<Response<Long>>() {
                        @Override
                        public void onResponse(Response<Long> response) {
                            // On success the shared Article is changed in place so a later rebind
                            // shows the vote. Example: 5 points and voters [A, B] become 6 points
                            // and [me, A, B].
                            article.getVote().setVoted(true);
                            article.getVote().setTotalPoints(article.getVote().getTotalPoints() + 1);
                            User user = new User();
                            user.setId(AccountCenter.getInstance().getUserId());
                            user.setNickname(UserUtils.getNickname());
                            // The avatar falls back to an empty string when no current user object
                            // is stored.
                            user.setAvatar((UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar()));
                            // A missing voter list is created here so the current user can be
                            // added to it.
                            if (article.getVoteUsers() == null) {
                                List<User> users = new ArrayList<>();
                                article.setVoteUsers(users);
                            }
                            // The voter is inserted at index 0, so the newest voter is listed
                            // first.
                            article.getVoteUsers().add(0, user);
                            bindVoters(article.getVoteUsers(), article.getVote().getTotalPoints());
                            setVoted(true);
                            setVoteCount(article.getVote().getTotalPoints());
                            refreshVote(article);
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            NetWorkErrorUtils.handleError(error);

                        }
                    });
                }
            }
        });
    }


    /**
     * Opens the comment input only when the row's context is a BottomInputActivity; in any other
     * host a tap does nothing.
     */
    public void setCommentClickListener() {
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
     * Installed separately from bind. It also sets the row tag, so delete results are checked
     * against this article.
     */
    public void setItemLongClickListener(final Article article, final OnDataSetChangeCallback callback) {
        itemView.setTag(article.getId());
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Returning false leaves the long press unconsumed when the stored flag is off, so
                // no menu appears.
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                // In normal mode the two checks are opposites, so the menu has exactly one entry:
                // report for someone else's article, delete for your own.
                if (collectionMode == false) {
                    final ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    if (UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.delete));
                    }

                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int index) {

                            // Menu entries are matched by their text, so the labels compared here
                            // must be the same strings that were added to the list.
                            if (list.get(index).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 9, article.getId());
                            } else if (list.get(index).equals(context.getString(R.string.delete))) {
                                showDeleteArticleDialog(article, callback);
                            }
                        }
                    }).show();

                } else {
                    final ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    // In collection mode the remove-from-collection entry is always present, with
                    // report added first for articles by other users.
                    list.add("删除收藏");

                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int index) {
                            if (list.get(index).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 3, article.getId());
                            } else if (list.get(index).equals("删除收藏")) {
                                showCancelCollectionDialog(new DeleteCollectionListner() {
                                    @Override
                                    public void onCollectionDeleted(boolean isDel) {
                                        if (isDel) {
                                            // Runs only after the confirmation reports true.
                                            RemoteModule.deleteCollectionByType(context, 3, article.getId(), new RemoteModule.OnRequestResultListener() {
                                                @Override
                                                public void onResult(boolean isSuccess) {
                                                    if (isSuccess) {
                                                        // On success the article is marked as not followed
                                                        // and posted on the EventBus, so other screens
                                                        // listening for MyColletionArticleBean can update.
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

    /**
     * On a photo tap, records every grid cell's image view geometry and opens the photo viewer at
     * the tapped index.
     */
    public void bindPhotoClick(final Article article) {
        imageViews.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup parent, View view, int position) {
                List<ImageViewInfo> viewInfoList = new ArrayList<>();
                // Each child of the grid must contain a photos_item_image view; the view infos
                // follow child order, so index i matches thumbnail i.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageView imageView = parent.getChildAt(i).findViewById(R.id.photos_item_image);
                    viewInfoList.add(PhotoUtil.buildViewInfo(imageView));
                }
                // Pairs the thumbnails with the view infos by position, so the viewer can animate
                // from each cell.
                ArrayList<PictureBean> beans = PictureBeanUtil.fromPictureInfosWithViews(article.getThumbnailPictureInfos(), viewInfoList);
                ShowPhotoVideoActivity.start(parent.getContext(), beans, position, 2, 0L);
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
     * Redraws the vote count, comment count and voter row from the article's vote, which must not
     * be null. It also replaces the holder's article reference.
     */
    public void refreshVote(final Article article) {
        this.article = article;
        int voteCount = article.getVote().getTotalPoints();
        int commentNum = article.getVote().getTotalCommentsNum();
        setVoteCount(voteCount);
        setCommentCount(commentNum);
        bindVoteUsers(article);
    }

    @SuppressLint("NewApi")
    public void bindDescription(final Article article) {
        ArticleVHHelper.applyTitle(article, tv_article_desc);
    }

    public void setCollectionMode(boolean collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setCommentCount(int commentNum) {
        commentCountTextView.setText(NumFormatUtils.formatInt(commentNum));
    }

    /**
     * Entry point for the adapter; the article's thumbnail list must be non-null because its size
     * is read before anything else.
     */
    public void bind(final Article article) {
        this.article = article;
        // The photo widget is sized to the thumbnail count before bindPictures hands it the list.
        imageViews.setImagesCapacity(article.getThumbnailPictureInfos().size());
        bindArticle(article);
        setVoteClickListener(article);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the row opens the article screen by id.
                ArticleActivity2.start3(context, article.getId());
            }
        });
    }

    public void setSeeCount(int seeCount) {
        seeCountTextView.setText(NumFormatUtils.formatInt(seeCount));
    }

    /**
     * The relative time is computed once, against the clock at bind time, and is not updated while
     * the row stays on screen.
     */
    public void setTime(long creationTime) {
        String time = TimeFormatUtils.formatRelativeTime(creationTime, System.currentTimeMillis());
        timeTextView.setText(time);
    }

    public void setUsername(String name, long userId) {
        UserUtils.bindNicknameAndUserId(usernameTextView, name, userId);
    }

    public void setAvatar(String url, long userId) {
        UserUtils.bindAvatarAndUserId(userPortraitImageView, url, userId);
    }

    public void setVoteCount(int count) {
        voteCountTextView.setText(NumFormatUtils.formatInt(count));
    }

    /**
     * The selected state of the count text and the like button's state are kept together so both
     * show the same voted flag.
     */
    public void setVoted(boolean voted) {
        voteCountTextView.setSelected(voted);
        likeButton.setVote(voted);
    }

    /**
     * Builds a names string from the voters in list order, joined by the comma resource. Example:
     * voters A, B and C give "A,B,C" when that resource is a comma.
     */
    public void bindVoters(final List<User> voters, int voteCount) {
        Context context = itemView.getContext();
        String nameString = null;
        // A null or empty voter list returns before any name is read.
        if (voters == null || voters.size() <= 0) {
            return;
        } else {
            nameString = getDisplayName(voters.get(0));
        }

        // Starts at 1 because the first name already seeds the string, so no separator comes
        // before it.
        for (int i = 1, n = voters.size(); i < n; i++) {
            nameString = nameString + context.getString(R.string.comma) + getDisplayName(voters.get(i));
        }
    }


    /**
     * Must be called before bind for the type label to use this page's format.
     */
    public void setPageType(PageType type) {
        this.pageType = type;
    }
}
