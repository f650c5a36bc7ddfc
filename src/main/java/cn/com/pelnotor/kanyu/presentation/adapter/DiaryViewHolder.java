/*
 * Binds either a diary post or an article to one list row. It fills in the author, the text with
 * its badges and topic or link spans, the pictures, location, reward or type label, the vote,
 * comment and view counts, the voter portraits, the link-post card, tags, team and inline replies.
 * An adapter constructs the holder, gives it a page type through setPageType, calls one bind entry
 * point and then attaches click, long-press, photo and vote listeners. The last bound diary or
 * article is kept in fields that later callbacks read. The item view is tagged with the bound id,
 * so an asynchronous delete result acts only if the row still shows that item. The page type, read
 * at bind time, decides line limits, photo counts, comment clicks and which containers are hidden.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.DiaryChangeEvent;
import cn.com.pelnotor.kanyu.events.DiaryItemUpdateEvent;
import cn.com.pelnotor.kanyu.events.MyColletionArticleBean;
import cn.com.pelnotor.kanyu.events.MyColletionDiaryBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressMapActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryCoinListActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryRecommendReplyAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.team.TeamDetailActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NoDoubleClickUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TeamUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.CenteredImageSpan;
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
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.RoundBackgroundColorSpan;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Article;
import zenvavik.bean.Comment;
import zenvavik.bean.Diary;
import zenvavik.bean.DiaryTag;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.POI;
import zenvavik.bean.Team;
import zenvavik.bean.ThemeCategory;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * 鱼迹内容 widget
 */
public class DiaryViewHolder extends HFRecyclerView.HFViewHolder {
    /**
     * Number of lines the content shows while collapsed; isContentOverflowing multiplies it by the
     * usable line width. Because it is static, every holder shares the same value.
     */
    private static int collapsedLineCount = 3;
    /**
     * Static, so it is shared by all holders; each call to the two-argument constructor overwrites
     * it with the display height in pixels.
     */
    private static int screenHeight = 0;
    /**
     * Views of the link-post card, which bindLinkPost fills from a post-type link found among the
     * item's links.
     */
    @BindView(R.id.link_post_layout)
    View mLinkPostLayout;
    @BindView(R.id.link_post_title)
    TextView mLinkTitle;
    @BindView(R.id.link_post_avatar)
    AppCompatImageView mLinkAvatar;
    @BindView(R.id.link_post_type)
    TextView mLinkType;
    @BindView(R.id.link_post_user)
    TextView mLinkUser;

    /**
     * Avatar of the author; bindAvatar loads it together with the author's user id.
     */
    @BindView(R.id.civ_diary_avatar)
    public CircleImageView userPortraitImageView;
    @BindView(R.id.etv_diary_user_name)
    TextView usernameTextView;
    /**
     * Holds the diary content spannable or the article title; isContentOverflowing measures this
     * view to decide whether the show-all toggle is needed.
     */
    @BindView(R.id.etv_diary_content)
    TextView contentTextView;

    @BindView(R.id.tv_diary_location)
    TextView tvDiaryLocation;
    /**
     * Shown only when the diary's reward coins are non-zero; tapping it opens the coin list for
     * the diary.
     */
    @BindView(R.id.ll_diary_coin)
    LinearLayout coinLayout;
    @BindView(R.id.tv_diary_coin)
    TextView coinTv;
    /**
     * Reward area; bindRewardState shows either this or tvDiaryType, never both at once.
     */
    @BindView(R.id.diary_reward_layout)
    LinearLayout rewardLayout;
    @BindView(R.id.diary_reward_iv)
    AppCompatImageView mRewardIv;
    @BindView(R.id.diary_reward_number)
    TextView mRewardNumber;
    @BindView(R.id.tv_diary_type)
    TextView tvDiaryType;
    @BindView(R.id.tv_diary_time)
    TextView timeTextView;
    @BindView(R.id.tv_diary_vote_count)
    TextView voteCountTextView;
    /**
     * Tap target for voting; the vote listener setters attach a debounced click handler to it.
     */
    @BindView(R.id.ll_vote_count_container)
    View votePointerContainer;


    @BindView(R.id.tv_diary_comment_count)
    TextView commentCountTextView;
    @BindView(R.id.ll_comment_count_container)
    View commentViewContainer;


    @BindView(R.id.tv_diary_see_count)
    TextView seeCountTextView;
    @BindView(R.id.ll_see_count_container)
    View seeCountViewContainer;
    /**
     * Expand hint, made visible only once the laid-out content turns out to be longer than the
     * collapsed limit.
     */
    @BindView(R.id.show_all)
    TextView showAll;

    @BindView(R.id.ll_diary_content_root)
    LinearLayout ll_diary_content_root;

    /**
     * Picture grid; its capacity comes from the constructor argument, and updateImageMaxCount sets
     * how many images it may show.
     */
    @BindView(R.id.pw_diary)
    PhotosWidget flowerPhotos;

    @BindView(R.id.vpl_vote)
    VotePoraitList votePoraitList;

    @BindView(R.id.like_button)
    LikeButton likeButton;


    /**
     * Wrapper around the inline reply list; it is hidden whenever there are no replies to show or
     * the page is a topic card.
     */
    @BindView(R.id.ll_diary_recommend_reply)
    LinearLayout llDiaryRecommendReply;
    @BindView(R.id.ll_count_rec)
    LinearLayout ll_count_rec;


    /**
     * Nested list of replies driven by replyAdapter; setPageType hides it on the home page.
     */
    @BindView(R.id.rv_recommend_diary)
    RecyclerView commentList;

    @BindView(R.id.diary_team_layout)
    LinearLayout mTeamLayout;

    @BindView(R.id.diary_team_logo)
    ImageView mTeamLogo;

    @BindView(R.id.diary_team_name)
    TextView mTeamName;

    @BindView(R.id.diary_tag_view)
    TagLabelView mTagView;

    @BindView(R.id.diary_user_level)
    TextView diary_user_level;

    @BindView(R.id.diary_user_medal)
    AppCompatImageView diary_user_medal;

    /**
     * When true, the long-press menus offer removal from the collection instead of the normal
     * report, delete or copy actions.
     */
    boolean collectionMode;

    /**
     * Adapter over the comments list; bindReplies mutates that same list instance and then calls
     * notifyDataSetChanged.
     */
    DiaryRecommendReplyAdapter replyAdapter;
    /**
     * Null until setPageType runs; every check compares with ==, so a null type behaves like a
     * non-detail page. For example, applyMaxLines then caps the content at 3 lines.
     */
    PageType pageType;

    /**
     * Last bound diary; the reply-delete listener and the collection-removal callback read this
     * field rather than a captured value.
     */
    Diary diary;
    /**
     * Last bound article, read later by the article collection-removal callback.
     */
    Article article;
    Context context;

    /**
     * The capacity argument is encoded; PhotosWidget.decodeCount turns it into the picture
     * capacity.
     */
    public DiaryViewHolder(View itemView, int capacity) {
        super(itemView);
        DisplayMetrics display = itemView.getContext().getResources().getDisplayMetrics();
        // Every construction overwrites the shared static with the current display height.
        screenHeight = display.heightPixels;
        context = itemView.getContext();
        // Must run before any bound view field is touched, because flowerPhotos and the views used
        // by initReplyList are null until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        flowerPhotos.setImagesCapacity(PhotosWidget.decodeCount(capacity));
        // Creates the comments list and replyAdapter, which setPageType and bindReplies need to be
        // non-null.
        initReplyList();
    }

    /**
     * Backing list of the reply adapter; initReplyList replaces it with a new, empty list.
     */
    List<Comment> comments;

    /**
     * Puts a one-character placeholder at the start, covers it with a centered image span scaled
     * to iconSize square, then inserts a space at index 1 so the icon sits apart from the text.
     * When called twice, the second icon ends up first: "abc" gets top and then recommend, giving
     * "顶 abc" and then "荐 顶 abc".
     */
    private void insertPrefixIcon(SpannableStringBuilder ssb, String prefix, int iconResId, int iconSize) {
        ssb.insert(0, prefix);
        Bitmap bm = SpannableContentUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), iconResId), iconSize, iconSize);
        ssb.setSpan(new CenteredImageSpan(context, bm), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.insert(1, " ");
    }

    /**
     * Hides the tag view for a null or empty list. Otherwise it removes old labels before setting
     * new ones, because recycled rows would keep the previous item's labels. Tapping a label opens
     * BaikeDetailActivity with that tag's plant name, looked up by the clicked position.
     */
    private void bindTags(List<DiaryTag> tags) {
        if (tags == null || tags.size() == 0) {
            mTagView.setVisibility(View.GONE);
            return;
        }
        mTagView.setVisibility(View.VISIBLE);
        mTagView.removeAllViews();
        mTagView.setLabels(tags);
        mTagView.setOnItemClickListener((view, position) -> {
            DiaryTag tag = tags.get(position);
            BaikeDetailActivity.start(context, tag.getPlantName());
        });
    }

    /**
     * Shows the expand hint only when the content exceeds the collapsed limit; it is run after a
     * delay so that the view has been laid out.
     */
    private void updateShowAllVisibility() {
        showAll.setVisibility(isContentOverflowing() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the coin list screen for this diary's id.
     */
    private void onCoinClick(Diary diary, View view) {
        DiaryCoinListActivity.launch(context, diary.getId());
    }

    /**
     * Opens the reward screen with the diary target type and the given id.
     */
    private void onRewardClick(Long diaryId, View view) {
        RewardActivity.start(context, RewardActivity.TARGET_TYPE.DIARY.getValue(), diaryId);
    }

    /**
     * Hands the tapped link to LinkUtils, which decides how to open it.
     */
    private void onLinkClick(Link link, View view) {
        LinkUtils.openLink(context, link);
    }

    /**
     * The tag is set first so that pending delete callbacks can check whether this row still shows
     * the same article. The author section is skipped when there is no user, and the special
     * column must not be null, because its title is read without a check.
     */
    private void bindArticleData(Article article) {
        itemView.setTag(article.getId());
        this.article = article;
        if (article.getUser() != null) {
            bindAvatar(article.getUser().getAvatar(), article.getUser().getId());
            bindUsername(article.getUser().getNickname(), article.getUser().getId());
            UserUtils.setLevelBadge(diary_user_level, article.getUser().getScoreName(), article.getUser().getScoreLevel());
            UserUtils.setHonorMedal(diary_user_medal, article.getUser().getMedalLevel());
        }
        // The article title goes into the content view, taking the place where diary text is
        // shown.
        bindArticleTitle(article);
        setTime(article.getCreationTime());
        bindLocation(article.getPoi(), article.getSource());
        bindArticleType(article.getSpecialColumn().getTitle());

        bindPictures(article.getThumbnailPictureInfos());
        bindArticleVotes(article);
        setSeeCount(article.getViewCount());
        // Articles without a vote show no votes or comments and stop here after the link-post
        // card, so a recycled row keeps nothing of the article it showed before.
        if (article.getVote() == null) {
            setVoteCount(0);
            setVoted(false);
            setCommentCount(0);
            bindLinkPost(article.getLinkOthers());
            return;
        }
        // With vote data present, the counts, voter portraits and voted state come from the
        // article's vote object.
        setVoteCount(article.getVote().getTotalPoints());
        bindVoteUsers(article.getVoteUsers(), article.getVote().getTotalPoints());
        setVoted(article.getVote().isVoted());
        setCommentCount(article.getVote().getTotalCommentsNum());
        bindArticleVote(article);
        bindLinkPost(article.getLinkOthers());
    }

    /**
     * Always hides the reward area and shows the type label. On the feature page the label gets
     * the prefix string plus a space as its first format argument; on every other page that
     * argument is empty.
     */
    private void bindArticleType(String content) {
        rewardLayout.setVisibility(View.GONE);
        if (pageType == PageType.FEATURE) {
            tvDiaryType.setVisibility(View.VISIBLE);
            String prefix = tvDiaryType.getContext().getString(R.string.article_type_pre) + " ";
            String type = tvDiaryType.getContext().getString(R.string.article_type, prefix, content);
            tvDiaryType.setText(type);
        } else {
            tvDiaryType.setVisibility(View.VISIBLE);
            String type = tvDiaryType.getContext().getString(R.string.article_type, "", content);
            tvDiaryType.setText(type);
        }
    }

    /**
     * Shows the voter portraits only when the article has at least one voter; otherwise it hides
     * them. The last argument here is 2, whereas diaries pass 0.
     */
    private void bindArticleVotes(Article article) {
        if (article.getVoteUsers() != null && article.getVoteUsers().size() > 0) {
            votePoraitList.setVisibility(View.VISIBLE);
            votePoraitList.showVoters(article.getVoteUsers(), article.getVote().getTotalPoints(), article.getId(), 2);
        } else {
            votePoraitList.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-null user and vote on the diary, since both are dereferenced without checks.
     * The showReward flag picks between the reward area and the category label, and it also
     * decides whether tags are shown. The team section is bound last.
     */
    private void bindDiaryData(Diary diary, boolean showReward) {
        itemView.setTag(diary.getId());
        this.diary = diary;
        bindAvatar(diary.getUser().getAvatar(), diary.getUser().getId());
        bindUsername(diary.getUser().getNickname(), diary.getUser().getId());
        UserUtils.setLevelBadge(diary_user_level, diary.getUser().getScoreName(), diary.getUser().getScoreLevel());
        UserUtils.setHonorMedal(diary_user_medal, diary.getUser().getMedalLevel());
        bindDiaryContent(diary);
        setTime(diary.getCreationTime());
        bindLocation(diary.getPoi(), diary.getRegionFullName());
        // Must come after content binding, because it sets the shared type label that article
        // binding also uses.
        bindRewardState(diary, showReward);
        bindPictures(diary.getPictureInfos());
        bindVotePortraits(diary);
        setSeeCount(diary.getViewCount());
        setVoteCount(diary.getVote().getTotalPoints());
        bindVoteUsers(diary.getVoteUsers(), diary.getVote().getTotalPoints());
        setVoted(diary.getVote().isVoted());
        setCommentCount(diary.getVote().getTotalCommentsNum());
        bindDiaryVote(diary);
        bindLinkPost(diary.getLinkOthers());
        // Re-attaches the reward click each time so that a recycled row opens the reward screen
        // for the current diary.
        setRewardClick(diary.getId());
        if (showReward) {
            bindTags(diary.getTagInfos());
        } else {
            mTagView.setVisibility(View.GONE);
        }
        bindTeam(diary);
    }

    /**
     * Without reward mode, the type label reads "-鱼迹 <category>-" when a category exists. In
     * reward mode the icon and text color depend on isHasReward, and the number shows the diary's
     * coins. The bounty row is independent of the mode: 0 reward coins hides it, and 20 shows
     * "悬赏：20".
     */
    private void bindRewardState(Diary diary, boolean showReward) {
        if (!showReward) {
            tvDiaryType.setVisibility(View.VISIBLE);
            rewardLayout.setVisibility(View.GONE);
            ThemeCategory categoryInfo = diary.getDiaryCategory();
            if (categoryInfo != null) {
                String type = String.format("-鱼迹 %s-", categoryInfo.getTitle());
                tvDiaryType.setText(type);
            }
        } else {
            tvDiaryType.setVisibility(View.GONE);
            rewardLayout.setVisibility(View.VISIBLE);
            if (diary.isHasReward()) {
                mRewardNumber.setTextColor(context.getColor(R.color.main_color));
                mRewardIv.setImageResource(R.mipmap.dashangl);
            } else {
                mRewardNumber.setTextColor(context.getColor(R.color.hint_text_color2));
                mRewardIv.setImageResource(R.mipmap.dashang);
            }
            mRewardNumber.setText(String.valueOf(diary.getCoin()));
        }

        coinLayout.setVisibility(diary.getRewardCoins() == 0 ? View.GONE : View.VISIBLE);
        coinTv.setText("悬赏：" + diary.getRewardCoins());
        coinLayout.setOnClickListener(v -> onCoinClick(diary, v));
    }

    /**
     * The top badge is inserted before the recommend badge, and each insertion goes at index 0, so
     * a diary with both shows the recommend icon first.
     */
    private void addTopRecommendBadges(SpannableStringBuilder ssb, int iconSize, Diary diary) {
        if (diary.isTop()) {
            insertPrefixIcon(ssb, "顶", R.mipmap.zhiding, iconSize);
        }
        if (diary.isRecommend()) {
            insertPrefixIcon(ssb, "荐", R.mipmap.tuijian, iconSize);
        }
    }

    /**
     * Covers the leading "#title#" characters, indexes 0 up to topicTagLength, with a touchable
     * span that opens the topic poster screen for that topic. The same color is used for normal
     * and pressed text.
     */
    private void setTopicSpan(SpannableStringBuilder ssb, DiaryTopic topic, int color, int pressedBg, int topicTagLength) {
        TouchableSpan topicSpan = new TouchableSpan(color, color, pressedBg) {
            @Override
            public void onClick(View widget) {
                DiaryTopicPosterTwoActivity.startWithTopic(context, topic);
            }
        };
        ssb.setSpan(topicSpan, 0, topicTagLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Waits 10 ms so the check runs after the new text has been laid out; before layout, the width
     * and line count of the text view are not yet final.
     */
    private void scheduleShowAllUpdate() {
        contentTextView.postDelayed(this::updateShowAllVisibility, 10);
    }

    /**
     * A null location, or one with an empty name, hides the label. A city is shown before the name
     * with a middle dot, for example "City·Place". Without a city only the place name is shown,
     * and tapping the label opens the map screen for that location.
     */
    private void bindLocation(POI location, String address) {
        if (location == null || TextUtils.isEmpty(location.getName())) {
            tvDiaryLocation.setVisibility(View.GONE);
            return;
        }
        tvDiaryLocation.setVisibility(View.VISIBLE);
        if (location.getCity() == null || location.getCity().isEmpty()) {
            tvDiaryLocation.setText(location.getName());
        } else {
            tvDiaryLocation.setText(location.getCity() + "·" + location.getName());
        }
        tvDiaryLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressMapActivity.start(context, location);
            }
        });
    }

    /**
     * Never reports overflow on the detail page, since that page shows the full text. Otherwise
     * either test is enough. For example, a 300 px wide view with 10 px padding on each side gives
     * 280 px lines and a 3-line budget of 840 px, so text measuring 900 px counts as overflowing
     * even if the line count reads 3.
     */
    private boolean isContentOverflowing() {
        if (pageType == PageType.DIARY_DETAIL) {
            return false;
        }
        TextPaint paint = contentTextView.getPaint();
        CharSequence text = contentTextView.getText();
        int contentLineWidth = contentTextView.getWidth() - contentTextView.getPaddingLeft() - contentTextView.getPaddingRight();
        float textLength = paint.measureText(text.toString());
        int allLineWidth = collapsedLineCount * contentLineWidth;
        return contentTextView.getLineCount() > collapsedLineCount || textLength > allLineWidth;
    }

    /**
     * Returns null when the diary has neither inline links nor other links, and callers then fall
     * back to plain text. With a topic, the offset variant receives plainTextStart so that the
     * link positions account for the "#title# " prefix.
     */
    private SpannableStringBuilder buildLinkSpannable(Diary diary, String content, int plainTextStart) {
        boolean hasLinks = (diary.getLinks() != null && diary.getLinks().size() > 0)
                || (diary.getLinkOthers() != null && diary.getLinkOthers().size() > 0);
        if (!hasLinks) {
            return null;
        }
        boolean hasTopic = diary.getTheme() != null && !TextUtils.isEmpty(diary.getTheme().getTitle());
        if (hasTopic) {
            return SpannableContentUtils.buildMergedLinkTextWithOffset(
                    itemView.getContext(), content, diary.getLinks(), diary.getLinkOthers(), plainTextStart);
        }
        return SpannableContentUtils.buildMergedLinkText(
                itemView.getContext(), content, diary.getLinks(), diary.getLinkOthers());
    }

    /**
     * Sends the delete request. On success it removes the row only if the item view's tag still
     * equals this article's id, because the holder may have been rebound to another item while the
     * request was pending.
     */
    private void requestArticleDelete(Article article, OnDataSetChangeCallback callback) {
        RemoteModule.deleteArticle(article.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean isSuccessful) {
                if (isSuccessful) {
                    if (callback != null) {
                        if (((Long) itemView.getTag()).longValue() == article.getId()) {
                            callback.onItemRemoved(getAdapterPositionNoHeader());
                        }
                    }
                }
            }
        });
    }

    /**
     * Same recycled-row guard as the article delete: the removal callback gets the header-free
     * adapter position only when the tag still matches the diary id.
     */
    private void requestDiaryDelete(Diary diary, OnDataSetChangeCallback callback) {
        RemoteModule.deleteDiary(diary.getId(), new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean isSuccessful) {
                if (isSuccessful) {
                    if (callback != null) {
                        if (((Long) itemView.getTag()).longValue() == diary.getId()) {
                            callback.onItemRemoved(getAdapterPositionNoHeader());
                        }
                    }
                }
            }
        });
    }

    /**
     * Captures the diary id so that tapping the reward area opens the reward screen for it.
     */
    private void setRewardClick(Long diaryId) {
        rewardLayout.setOnClickListener(v -> onRewardClick(diaryId, v));
    }

    /**
     * Hides the team row when the diary or its team info is null. Otherwise it loads the logo and
     * name, and a tap opens the team detail for the team id.
     */
    private void bindTeam(Diary diary) {
        if (diary == null || diary.getTeamInfo() == null) {
            mTeamLayout.setVisibility(View.GONE);
        } else {
            mTeamLayout.setVisibility(View.VISIBLE);
            Team team = diary.getTeamInfo();
            TeamUtils.loadLogo(mTeamLogo, team.getLogo());
            mTeamName.setText(team.getName());
            mTeamLayout.setOnClickListener(v -> TeamDetailActivity.start(v.getContext(), team.getId()));
        }
    }

    /**
     * Only hides containers: TOPIC_CARD hides the view count and HOME_PAGE hides the reply list.
     * Nothing in this class makes either visible again, so a holder once given one of these types
     * keeps them hidden.
     */
    private void applyPageTypeVisibility() {
        if (pageType == PageType.TOPIC_CARD) {
            seeCountViewContainer.setVisibility(View.GONE);
        } else if (pageType == PageType.HOME_PAGE) {
            commentList.setVisibility(View.GONE);
        }
    }

    /**
     * Calls size() on the voter list without a null check, so diaries must carry a non-null voter
     * list. Here the last argument to showVoters is 0.
     */
    private void bindVotePortraits(Diary diary) {
        if (diary.getVoteUsers().size() > 0) {
            votePoraitList.setVisibility(View.VISIBLE);
            votePoraitList.showVoters(diary.getVoteUsers(), diary.getVote().getTotalPoints(), diary.getId(), 0);
        } else {
            votePoraitList.setVisibility(View.GONE);
        }
    }

    /**
     * The detail page gets unlimited lines; any other type, including null, gets 3, which matches
     * collapsedLineCount.
     */
    private void applyMaxLines() {
        int maxLines = pageType == PageType.DIARY_DETAIL ? Integer.MAX_VALUE : 3;
        contentTextView.setMaxLines(maxLines);
    }

    /**
     * Falls back to the anonymity string when a user's nickname is null.
     */
    private String getUserDisplayName(User user) {
        Context context = itemView.getContext();
        return user.getNickname() == null ? context.getString(R.string.anonymity) : user.getNickname();
    }

    /**
     * Every page except the topic poster gets a movement method that makes the topic and link
     * spans respond to touches.
     */
    private void setLinkTouchMovement() {
        if (pageType != PageType.DIARY_TOPIC_POSTER) {
            contentTextView.setMovementMethod(new LinkTouchMovementMethod());
        }
    }

    /**
     * Starts from the link spannable, with offset 0 because no topic prefix exists on this path,
     * or from plain text when there are no links, and then adds the badges.
     */
    private SpannableStringBuilder buildContentSpannable(Diary diary, String content, int badgeSize) {
        SpannableStringBuilder contentSpannable = buildLinkSpannable(diary, content, 0);
        if (contentSpannable == null) {
            contentSpannable = new SpannableStringBuilder(content);
        }
        addTopRecommendBadges(contentSpannable, badgeSize, diary);
        return contentSpannable;
    }

    /**
     * Shows a confirm dialog with an empty title. Cancel and dismiss do nothing; only the confirm
     * button sends the delete request.
     */
    final void confirmDeleteArticle(Article article, OnDataSetChangeCallback callback) {
        Context context = this.context;
        DialogUtils.showConfirmDialogOnDismiss(
                context,
                "",
                context.getResources().getString(R.string.dialog_article_delete_content),
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestArticleDelete(article, callback);
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }
        );
    }

    /**
     * Builds "#title# content" and passes the tag length plus one as the link offset. For the
     * title "春" the tag "#春#" is 3 characters, so the links start at index 4. The topic span is
     * applied before the badges are inserted at the front.
     */
    private SpannableStringBuilder buildTopicSpannable(Diary diary, String content, int linkTextColor, int linkPressedBg, int badgeSize) {
        DiaryTopic topic = diary.getTheme();
        String topicTag = "#" + topic.getTitle() + "#";
        String fullText = topicTag + " " + content;
        SpannableStringBuilder contentSpannable = buildLinkSpannable(diary, fullText, topicTag.length() + 1);
        if (contentSpannable == null) {
            contentSpannable = new SpannableStringBuilder(fullText);
        }
        setTopicSpan(contentSpannable, topic, linkTextColor, linkPressedBg, topicTag.length());
        addTopRecommendBadges(contentSpannable, badgeSize, diary);
        return contentSpannable;
    }

    /**
     * Reports the user's choice to the listener: false from the cancel button and true from the
     * confirm button. Dismissing the dialog reports nothing.
     */
    final void confirmRemoveCollection(DeleteCollectionListner listner) {
        Context context = this.context;
        DialogUtils.showConfirmDialogOnDismiss(
                context,
                "",
                "确定取消收藏吗？",
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.onCollectionDeleted(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listner.onCollectionDeleted(true);
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }
        );
    }


    /**
     * Creates a new comments list and adapter each time it runs, so any replies shown before are
     * dropped until bindReplies runs again.
     */
    private void initReplyList() {
        comments = new ArrayList<>();
        replyAdapter = new DiaryRecommendReplyAdapter(context, R.layout.item_reply, comments);
        commentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        commentList.setNestedScrollingEnabled(false);
        commentList.setAdapter(replyAdapter);
        commentList.setNestedScrollingEnabled(false);
        // When a reply is deleted, it removes that position from the bound diary's own comment
        // list and posts DiaryItemUpdateEvent with the diary, so that other screens can refresh
        // the item. The reply block hides once the adapter's list is empty.
        replyAdapter.setDeleteListener(new DiaryRecommendReplyAdapter.OnDeleteCommentListener() {
            @Override
            public void onDeleteComment(int itemPosition) {
                diary.getComments().remove(itemPosition);

                EventBus.getDefault().post(new DiaryItemUpdateEvent(diary));
                if (comments.size() == 0) {
                    llDiaryRecommendReply.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same dialog pattern as the article case: only the confirm button calls requestDiaryDelete.
     */
    final void confirmDeleteDiary(Diary diary, OnDataSetChangeCallback callback) {
        Context context = this.context;
        DialogUtils.showConfirmDialogOnDismiss(
                context,
                "",
                context.getResources().getString(R.string.dialog_flower_delete_content),
                context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDiaryDelete(diary, callback);
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }
        );
    }


    /**
     * Refreshes the comment count from the diary's vote and then rebinds the inline replies, so
     * the diary's vote must not be null.
     */
    public void bindComments(Diary diary) {
        setCommentCount(diary.getVote().getTotalCommentsNum());
        bindReplies(diary.getComments());
    }

    public interface OnVotedSuccess {
        void onSuccess();
    }

    /**
     * Scans every link and keeps the last one that LinkUtils treats as a post link; if none is
     * found, the card is hidden.
     */
    public void bindLinkPost(List<Link> links) {
        // A null list hides the card and returns.
        if (links == null) {
            mLinkPostLayout.setVisibility(View.GONE);
            return;
        }
        Link link = null;
        for (Link temp : links) {
            if (LinkUtils.isPostLink(temp)) {
                link = temp;
            }
        }
        if (link != null) {
            mLinkPostLayout.setVisibility(View.VISIBLE);
            NbzGlide.with(context).load(link.getTargetPicture()).error(R.drawable.default_image).into(mLinkAvatar);
            if (!TextUtils.isEmpty(link.getText())) {
                // Newlines are removed and then the first character is dropped. For example,
                // "xTitle\n" becomes "Title".
                String strTemp = link.getText().replace("\n", "");
                mLinkTitle.setText(strTemp.substring(1));
            }
            LinkUtils.setTargetTypeText(mLinkType, link.getTargetType());
            Link postLink = link;
            mLinkPostLayout.setOnClickListener(v -> onLinkClick(postLink, v));
            // The author line is cleared when there is no author, so a recycled row does not show
            // a previous item's author.
            if (!TextUtils.isEmpty(link.getTargetAuthor())) {
                mLinkUser.setText(String.format("作者：@%s", link.getTargetAuthor()));
            } else {
                mLinkUser.setText("");
            }

        } else {
            mLinkPostLayout.setVisibility(View.GONE);
        }
    }

    public boolean isCollectionMode() {
        return collectionMode;
    }

    /**
     * Reads totals from the article's vote, so the vote must be non-null. It also stores the
     * article in the holder, so that later callbacks see the same object.
     */
    public void bindArticleVote(Article article) {
        this.article = article;
        int voteCount = article.getVote().getTotalPoints();
        int commentCount = article.getVote().getTotalCommentsNum();
        setVoteCount(voteCount);
        setCommentCount(commentCount);
        bindArticleVotes(article);
    }

    /**
     * Stores the diary, writes the vote and comment counts from its vote, and refreshes the voter
     * portraits. After a successful vote the listener calls it again.
     */
    public void bindDiaryVote(Diary diary) {
        this.diary = diary;
        int voteCount = diary.getVote().getTotalPoints();
        int commentCount = diary.getVote().getTotalCommentsNum();
        setVoteCount(voteCount);
        setCommentCount(commentCount);
        bindVotePortraits(diary);
    }

    /**
     * Public entry point for articles; all binding happens in bindArticleData.
     */
    public void bindArticle(Article article) {
        bindArticleData(article);
    }

    /**
     * Recommend is inserted first and top is inserted before it, so an article with both reads
     * "顶荐Title", the reverse of the diary badge order. Each badge gets a rounded 3 dp background
     * (main color for recommend, a fixed orange-red for top) with white text.
     */
    @SuppressLint("NewApi")
    public void bindArticleTitle(Article article) {
        Context context = contentTextView.getContext();
        int radius = ScreenUtil.dp2px(context, 3);
        SpannableStringBuilder ssb = new SpannableStringBuilder(article.getTitle());
        if (article.isRecommend()) {
            ssb.insert(0, "荐");
            ssb.setSpan(new RoundBackgroundColorSpan(context.getColor(R.color.main_color), 0xFFFFFFFF, radius, radius), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (article.isTop()) {
            ssb.insert(0, "顶");
            ssb.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FF3E00"), 0xFFFFFFFF, radius, radius), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTextView.setText(ssb);
    }

    public void setCollectionMode(boolean mode) {
        this.collectionMode = mode;
    }

    /**
     * Formats the count through NumFormatUtils before display; view and vote counts use the same
     * formatting.
     */
    public void setCommentCount(int commentCount) {
        commentCountTextView.setText(NumFormatUtils.formatLong(commentCount));
    }

    /**
     * Always clears the old replies first. Replies are copied into the adapter's list and shown
     * only when there is at least one and the page is not a topic card; in any other case the
     * block is hidden.
     */
    public void bindReplies(List<Comment> replies) {
        comments.clear();
        if (replies != null && replies.size() > 0 && pageType != PageType.TOPIC_CARD) {
            this.comments.addAll(replies);
            llDiaryRecommendReply.setVisibility(View.VISIBLE);
            replyAdapter.notifyDataSetChanged();
        } else {
            llDiaryRecommendReply.setVisibility(View.GONE);
        }
    }


    /**
     * A null content becomes an empty string. A topic with a non-empty title selects the topic
     * spannable; otherwise the plain path is used. The line limit is applied before the text is
     * set, and the overflow check is scheduled last so that it measures the final text.
     */
    public void bindDiaryContent(Diary diary) {
        int badgeIconSize = ConvertUtils.dp2px(18);
        final int topicLinkTextColor = context.getResources().getColor(R.color.link_color);
        final int topicLinkPressedBg = context.getResources().getColor(R.color.link_text_press_background);
        String content = diary.getContents() == null ? "" : diary.getContents();
        applyMaxLines();
        boolean hasTopic = diary.getTheme() != null && !TextUtils.isEmpty(diary.getTheme().getTitle());
        SpannableStringBuilder contentSpannable;
        if (hasTopic) {
            contentSpannable = buildTopicSpannable(diary, content, topicLinkTextColor, topicLinkPressedBg, badgeIconSize);
        } else {
            contentSpannable = buildContentSpannable(diary, content, badgeIconSize);
        }
        contentTextView.setText(contentSpannable == null ? new SpannableStringBuilder(content) : contentSpannable);
        setLinkTouchMovement();
        scheduleShowAllUpdate();
    }

    /**
     * The detail page allows up to 18 images in the grid, and every other page up to 9.
     */
    public void updateImageMaxCount() {
        if (pageType == PageType.DIARY_DETAIL) {
            flowerPhotos.setImageMaxCount(18);
        } else {
            flowerPhotos.setImageMaxCount(9);
        }
    }

    /**
     * Only the detail page loses the content background; other page types keep it.
     */
    public void clearContentBackground() {
        if (pageType == PageType.DIARY_DETAIL) {
            ll_diary_content_root.setBackground(null);
        }
    }

    /**
     * Delegates to the photo widget's clearGlide.
     */
    public void clearPhotos() {
        flowerPhotos.clearGlide();
    }

    /**
     * Sets the capacity to the real picture count (0 when there is no list) before binding, then
     * binds without reward mode.
     */
    public void bindDiaryPreview(Diary diary) {
        int numOfphotos = diary.getPictureInfos() == null ? 0 : diary.getPictureInfos().size();
        flowerPhotos.setImagesCapacity(numOfphotos);
        bindDiaryData(diary, false);
    }

    /**
     * Binds in non-reward mode and then refreshes the comment count and inline replies.
     */
    public void bindDiaryPreviewWithComments(Diary diary, CommentListAdapter.OnDeleteListener deleteListener) {
        bindDiaryData(diary, false);
        bindComments(diary);
    }

    /**
     * Like the preview variant, but the caller chooses reward mode, which also controls whether
     * tags are shown.
     */
    public void bindDiaryWithComments(Diary diary, boolean showReward, CommentListAdapter.OnDeleteListener deleteListener) {
        bindDiaryData(diary, showReward);
        bindComments(diary);
    }

    /**
     * Forwards the type to the reply adapter and applies the hide-only visibility rules. It relies
     * on replyAdapter, which both constructors create.
     */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
        replyAdapter.setPageType(pageType);
        applyPageTypeVisibility();
    }

    /**
     * A null or empty list hides the grid; otherwise the grid is shown and given the picture list.
     */
    public void bindPictures(List<PictureInfo> pictures) {
        if (pictures == null || pictures.size() == 0) {
            flowerPhotos.setVisibility(View.GONE);
            return;
        }
        flowerPhotos.setVisibility(View.VISIBLE);
        flowerPhotos.setImageInfo(pictures);
    }

    /**
     * Ignores rapid repeat taps, and on the detail page it does nothing, since the user is already
     * viewing the item.
     */
    public void setArticleClickListener(Article article) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isFastClickView(v))
                    return;
                if (pageType == PageType.DIARY_DETAIL)
                    return;

                ArticleActivity2.start3(context, article.getId());
            }
        });
    }

    /**
     * Returns false when UserUtils.isStoredFlagEnabled is false, so the long press is not
     * consumed. In the normal mode the menu offers report for another user's article or delete for
     * one's own. Menu choices are told apart by comparing label text.
     */
    public void setArticleLongClickListener(Article article, OnDataSetChangeCallback callback) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                if (!collectionMode) {
                    ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    } else {
                        list.add(v.getContext().getString(R.string.delete));
                    }
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 8, article.getId());
                            } else if (list.get(position).equals(context.getString(R.string.delete))) {
                                confirmDeleteArticle(article, callback);
                            }
                        }
                    }).show();
                } else {
                    // In collection mode the report entry appears only for other users' articles,
                    // and the remove entry always appears. After a confirmed and successful
                    // removal, it clears the followed flag on the holder's article field rather
                    // than on the captured parameter, and then posts MyColletionArticleBean.
                    ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(article.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    list.add("删除收藏");
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 8, article.getId());
                            } else if (list.get(position).equals("删除收藏")) {
                                confirmRemoveCollection(new DeleteCollectionListner() {
                                    @Override
                                    public void onCollectionDeleted(boolean delete) {
                                        if (delete) {
                                            RemoteModule.deleteCollectionByType(context, 3, article.getId(), new RemoteModule.OnRequestResultListener() {
                                                @Override
                                                public void onResult(boolean isSuccessful) {
                                                    if (isSuccessful) {
                                                        DiaryViewHolder.this.article.getVote().setFollowed(false);
                                                        EventBus.getDefault().post(new MyColletionArticleBean(DiaryViewHolder.this.article));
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
     * Formats the view count through NumFormatUtils before display.
     */
    public void setSeeCount(int count) {
        seeCountTextView.setText(NumFormatUtils.formatLong(count));
    }

    /**
     * Builds one view-info entry per child of the grid in child order, so the viewer gets each
     * thumbnail's on-screen geometry. It then opens the viewer at the tapped index with pictures
     * built from the article's thumbnails.
     */
    public void setArticlePhotoClickListener(Article article) {
        flowerPhotos.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup pw, View view, int index) {
                List<ImageViewInfo> imageInfos = new ArrayList<>();
                for (int i = 0; i < pw.getChildCount(); i++) {
                    View itemView = pw.getChildAt(i);
                    ImageView imageView = itemView.findViewById(R.id.photos_item_image);
                    ImageViewInfo info = PhotoUtil.buildViewInfo(imageView);
                    imageInfos.add(info);
                }
                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.buildPictureBeans(article.getThumbnailPictureInfos(), imageInfos, false, article.getCreationTime(), article.getPoi());
                ShowPhotoVideoActivity.start(pw.getContext(), pictureBeans, index, 3, article.getId());
            }
        });
    }


    /**
     * Debounced. Without the stored flag it shows the login dialog instead. A toast reports an
     * existing vote, and the like animation plays before the request is sent.
     */
    public void setArticleVoteListener(Article article) {
        ClickUtils.applySingleDebouncing(votePointerContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(context);
                    return;
                }
                // Without vote data there is no state to update, so no request is sent.
                if (article.getVote() == null) {
                    return;
                }
                if (article.getVote().isVoted()) {
                    Toast.makeText(contentTextView.getContext(), R.string.already_voted, Toast.LENGTH_SHORT).show();
                    return;
                }
                likeButton.like();
                Services.diariesService.publishVoteToDiary(article.getId()).enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // On success, the local state is updated without reloading. For example, 5
                        // points become 6, voted is set, and the current user is added at the
                        // front of the voter list, which is created if it was null. The views are
                        // then rebound, and any extra text from the server is shown as a global
                        // toast.
                        article.getVote().setVoted(true);
                        article.getVote().setTotalPoints(article.getVote().getTotalPoints() + 1);
                        User user = new User();
                        user.setId(AccountCenter.getInstance().getUserId());
                        user.setNickname(UserUtils.getNickname());
                        user.setAvatar(null == UserUtils.getCurrentUser() ? "" : UserUtils.getCurrentUser().getAvatar());
                        if (article.getVoteUsers() == null) {
                            ArrayList<User> userList = new ArrayList<>();
                            article.setVoteUsers(userList);
                        }
                        article.getVoteUsers().add(0, user);
                        bindVoteUsers(article.getVoteUsers(), article.getVote().getTotalPoints());
                        setVoted(true);
                        setVoteCount(article.getVote().getTotalPoints());
                        bindArticleVote(article);
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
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
     * Shows the creation time relative to the current clock, through
     * TimeFormatUtils.formatRelativeTime.
     */
    public void setTime(long time) {
        String dateTime = TimeFormatUtils.formatRelativeTime(time, System.currentTimeMillis());
        timeTextView.setText(dateTime);
    }

    /**
     * Attaches a handler only on the detail page. The comment input opens only when the view's
     * context is a BottomInputActivity; any other context does nothing.
     */
    public void setCommentClickListener() {
        if (pageType != PageType.DIARY_DETAIL)
            return;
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
     * UserUtils binds both the nickname and the user id to the name view.
     */
    public void bindUsername(String name, long userId) {
        UserUtils.bindNicknameAndUserId(usernameTextView, name, userId);
    }

    /**
     * Same detail-only behavior as setCommentClickListener, which opens the bottom comment input.
     */
    public void setDiaryCommentClick(Diary diary) {
        if (pageType != PageType.DIARY_DETAIL)
            return;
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
     * UserUtils loads the avatar and associates the user id with the image view.
     */
    public void bindAvatar(String url, long userId) {
        UserUtils.bindAvatarAndUserId(userPortraitImageView, url, userId);
    }

    /**
     * Opens the detail screen with the whole diary object; fast repeat taps are ignored, and the
     * detail page itself does nothing.
     */
    public void setDiaryClickListener(Diary diary) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isFastClickView(v))
                    return;
                if (pageType == PageType.DIARY_DETAIL)
                    return;
                DiaryDetailsActivity2.start22(v.getContext(), diary);
            }
        });
    }

    public RecyclerView getCommentList() {
        return commentList;
    }

    /**
     * Changes the picture capacity and rebuilds the reply list and adapter, so replies must be
     * bound again afterward.
     */
    public void resetPhotoCapacity(int capacity) {
        this.flowerPhotos.setImagesCapacity(PhotosWidget.decodeCount(capacity));
        initReplyList();
    }

    /**
     * The menu has a single copy entry, so any selection copies the diary's text to the clipboard.
     */
    public void setDiaryLongClickMenu(Diary diary) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(v.getContext().getString(R.string.copy));
                DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int position) {
                        //复制鱼迹
                        SystemTools.copyToClipboard(MainApplication.getInstance(), diary.getContents());
                    }
                }).show();
                return true;
            }
        });
    }

    /**
     * Returns false without the stored flag. The normal menu shows report for other users' diaries
     * or delete for one's own, and copy in both cases. Choices are matched by comparing label
     * text.
     */
    public void setDiaryLongClickListener(Diary diary, OnDataSetChangeCallback callback) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }
                if (!collectionMode) {
                    ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(diary.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    if (UserUtils.isCurrentUser(diary.getUserId())) {
                        list.add(v.getContext().getString(R.string.delete));
                    }
                    list.add(v.getContext().getString(R.string.copy));
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 3, diary.getId());
                            } else if (list.get(position).equals(context.getString(R.string.delete))) {
                                confirmDeleteDiary(diary, callback);
                            } else if (list.get(position).equals(context.getString(R.string.copy))) {
                                //复制鱼迹
                                SystemTools.copyToClipboard(MainApplication.getInstance(), diary.getContents());
                            }
                        }
                    }).show();
                } else {
                    // In collection mode, a confirmed and successful removal clears the followed
                    // flag on the holder's diary field and posts MyColletionDiaryBean. The removal
                    // call passes type code 2 here, where articles use 3.
                    ArrayList<String> list = new ArrayList<>();
                    if (!UserUtils.isCurrentUser(diary.getUserId())) {
                        list.add(v.getContext().getString(R.string.report));
                    }
                    list.add("删除收藏");
                    DialogUtils.createMenuListDialog(v.getContext(), list).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                        @Override
                        public void onClickMenuItem(int position) {
                            if (list.get(position).equals(context.getString(R.string.report))) {
                                RemoteModule.openReport(v.getContext(), 3, diary.getId());
                            } else if (list.get(position).equals("删除收藏")) {
                                confirmRemoveCollection(new DeleteCollectionListner() {
                                    @Override
                                    public void onCollectionDeleted(boolean delete) {
                                        if (delete) {
                                            RemoteModule.deleteCollectionByType(context, 2, diary.getId(), new RemoteModule.OnRequestResultListener() {
                                                @Override
                                                public void onResult(boolean isSuccessful) {
                                                    if (isSuccessful) {
                                                        DiaryViewHolder.this.diary.getVote().setFollowed(false);
                                                        EventBus.getDefault().post(new MyColletionDiaryBean(DiaryViewHolder.this.diary));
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
     * Formats the vote total through NumFormatUtils before display.
     */
    public void setVoteCount(int voteCount) {
        voteCountTextView.setText(NumFormatUtils.formatLong(voteCount));
    }

    /**
     * 点击图片预览
     *
     * @param diary
     */
    public void setDiaryPhotoClickListener(Diary diary) {
        // Collects the geometry of each thumbnail in child order and opens the photo viewer at the
        // tapped index, with pictures built from the diary's picture infos, creation time and
        // location.
        flowerPhotos.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup pw, View view, int index) {
                List<ImageViewInfo> imageInfos = new ArrayList<>();
                for (int i = 0; i < pw.getChildCount(); i++) {
                    View itemView = pw.getChildAt(i);
                    ImageView imageView = itemView.findViewById(R.id.photos_item_image);
                    ImageViewInfo info = PhotoUtil.buildViewInfo(imageView);
                    imageInfos.add(info);
                }
                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.buildPictureBeans(diary.getPictureInfos(), imageInfos, false, diary.getCreationTime(), diary.getPoi());
                ShowPhotoVideoActivity.start(pw.getContext(), pictureBeans, index, 3, diary.getId());
            }
        });
    }

    /**
     * Keeps the count text's selected state and the like button in step.
     */
    public void setVoted(boolean voted) {
        voteCountTextView.setSelected(voted);
        likeButton.setVote(voted);
    }

    /**
     * Same flow as the article vote: login check, already-voted toast, then the like animation and
     * the request.
     */
    public void setDiaryVoteListener(Diary diary) {
        ClickUtils.applySingleDebouncing(votePointerContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(context);
                    return;
                }
                if (diary.getVote().isVoted()) {
                    Toast.makeText(contentTextView.getContext(), R.string.already_voted, Toast.LENGTH_SHORT).show();
                    return;
                }
                likeButton.like();
                Services.diariesService.publishVoteToDiary(diary.getId()).enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        // The local update matches the article case: points increase by one, and
                        // the current user is placed first among the voters.
                        diary.getVote().setVoted(true);
                        diary.getVote().setTotalPoints(diary.getVote().getTotalPoints() + 1);
                        User user = new User();
                        user.setId(AccountCenter.getInstance().getUserId());
                        user.setNickname(UserUtils.getNickname());
                        user.setAvatar(null == UserUtils.getCurrentUser() ? "" : UserUtils.getCurrentUser().getAvatar());
                        if (diary.getVoteUsers() == null) {
                            ArrayList<User> userList = new ArrayList<>();
                            diary.setVoteUsers(userList);
                        }
                        diary.getVoteUsers().add(0, user);
                        bindVoteUsers(diary.getVoteUsers(), diary.getVote().getTotalPoints());
                        setVoted(true);
                        setVoteCount(diary.getVote().getTotalPoints());
                        bindDiaryVote(diary);
                        // Only the detail page posts the item-update and change events, so that
                        // lists showing the same diary can refresh.
                        if (pageType == PageType.DIARY_DETAIL) {
                            DiaryItemUpdateEvent event = new DiaryItemUpdateEvent(DiaryViewHolder.this.diary);
                            EventBus.getDefault().post(event);
                            DiaryChangeEvent eventChange = new DiaryChangeEvent(DiaryViewHolder.this.diary.getId());
                            EventBus.getDefault().post(eventChange);
                        }
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            BaseActivity.showGlobalToast(response.getExtra().getText());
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
     * Joins the voters' display names with the comma resource and uses the anonymity text for a
     * null nickname. For example, users "A" and an unnamed user give "A", the comma, and the
     * anonymity string. A null or empty list builds nothing.
     */
    public void bindVoteUsers(List<User> users, int voteCount) {
        Context context = itemView.getContext();
        if (users != null && users.size() > 0) {
            String names = getUserDisplayName(users.get(0));
            for (int i = 1, n = users.size(); i < n; i++) {
                names += context.getString(R.string.comma) + getUserDisplayName(users.get(i));
            }
        }
    }

    public LinearLayout getReplyContainer() {
        return llDiaryRecommendReply;
    }

    /**
     * Unlike the two-argument constructor, this one sets no picture capacity and leaves
     * screenHeight unchanged.
     */
    public DiaryViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        initReplyList();
    }
}
