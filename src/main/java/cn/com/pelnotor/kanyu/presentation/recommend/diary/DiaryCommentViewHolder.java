/*
 * Binds one diary comment row in an HFRecyclerView list: author name, avatar, level and medal, the
 * comment text with topic links or a custom emoji image, photos, vote count, reward state, a
 * preview of child replies and a card for a linked post. The adapter is expected to call
 * bindComment and the other bind methods for each item, because each call overwrites the listeners
 * and views left by the previous comment shown in this recycled holder. bindComment stores the
 * comment id as the itemView tag, and deleteComment reads that tag back when its request finishes.
 * deleteComment also uses the Diary given through setDiary to remove the comment and post update
 * events. Taps and long presses are gated on UserUtils.isStoredFlagEnabled, while voting is gated
 * on DataCenter login state.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.DiaryChangeEvent;
import cn.com.pelnotor.kanyu.events.DiaryItemUpdateEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;

import com.blankj.utilcode.util.ClickUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Diary;
import zenvavik.bean.Page;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * Child views are looked up once in the constructor and reused across rebinds; the bind methods
 * only change their content, visibility and listeners.
 */
public class DiaryCommentViewHolder extends HFRecyclerView.HFViewHolder {
    private final LikeButton likeButton;
    private CircleImageView userAvatar;
    private TextView replyTimeText;
    private LinkTouchTextView contentText;
    private EmojiTextView userNameText;
    private LinearLayout voteContainer;
    private TextView voteCountText;
    private PhotosWidget photosWidget;
    private TextView moreText;
    private View commentLayout;
    private LinearLayout verticalLayout;
    /**
     * Context of itemView, used by the helpers that create reply views, convert dp to px and load
     * images.
     */
    private Context context;
    private TextView userLevelText;
    private AppCompatImageView medalImage;
    private AppCompatImageView emotionImage;
    private View linkPostLayout;
    private AppCompatImageView linkPostAvatar;
    private TextView linkPostTitle;
    private TextView linkPostType;
    private TextView linkPostUser;
    private LinearLayout rewardLayout;
    private TextView rewardNumberText;
    private ImageView placeholderImage;
    private AppCompatImageView rewardImage;
    /**
     * Diary that owns the bound comment; it is only read in the delete success path, where the
     * comment is removed from its list and an update event is posted with it.
     */
    private Diary diary;

    public DiaryCommentViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        contentText = (LinkTouchTextView) itemView.findViewById(R.id.comment_commentWidget);
        userNameText = (EmojiTextView) itemView.findViewById(R.id.tv_comment_userName);
        userAvatar = (CircleImageView) itemView.findViewById(R.id.iv_comment_userImg);
        replyTimeText = (TextView) itemView.findViewById(R.id.tv_diary_reply_time);
        voteContainer = (LinearLayout) itemView.findViewById(R.id.ll_vote_count_container);
        voteCountText = (TextView) itemView.findViewById(R.id.tv_diary_vote_count);
        likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
        photosWidget = (PhotosWidget) itemView.findViewById(R.id.photoswidget);
        moreText = (TextView) itemView.findViewById(R.id.comment_more);
        commentLayout = itemView.findViewById(R.id.comment_layout);
        verticalLayout = (LinearLayout) itemView.findViewById(R.id.comment_vertical_layout);
        userLevelText = (TextView) itemView.findViewById(R.id.tv_comment_user_level);
        medalImage = (AppCompatImageView) itemView.findViewById(R.id.tv_comment_user_medal);
        emotionImage = (AppCompatImageView) itemView.findViewById(R.id.comment_emotion);
        linkPostLayout = itemView.findViewById(R.id.link_post_layout);
        linkPostAvatar = (AppCompatImageView) itemView.findViewById(R.id.link_post_avatar);
        linkPostTitle = (TextView) itemView.findViewById(R.id.link_post_title);
        linkPostType = (TextView) itemView.findViewById(R.id.link_post_type);
        linkPostUser = (TextView) itemView.findViewById(R.id.link_post_user);

        rewardLayout = (LinearLayout) itemView.findViewById(R.id.ll_reward_layout);
        rewardNumberText = (TextView) itemView.findViewById(R.id.reward_number);
        rewardImage = (AppCompatImageView) itemView.findViewById(R.id.reward_iv);
    }


    /**
     * Tap handling: without the stored flag a login dialog is shown; on the user's own comment the
     * copy/delete menu opens; on anyone else's comment the host activity's reply input is opened
     * for that comment.
     */
    public void bindItemClick(Comment comment, OnDataSetChangeCallback callback) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(view.getContext());
                    return;
                }
                if (UserUtils.isCurrentUser(comment.getUserId())) {
                    showCommentMenu(view.getContext(), comment, callback);
                } else {
                    long commentId = comment.getId();
                    String nickname = comment.getUser().getNickname();
                    // A null nickname falls back to the anonymity label; an empty string is passed
                    // through as it is, while bindComment treats null and empty the same.
                    if (nickname == null) {
                        nickname = view.getContext().getString(R.string.anonymity);
                    }
                    // The reply input belongs to the host activity, so the tap does nothing when
                    // the row is hosted by a context that is not a BottomInputActivity.
                    Context lifecycle = itemView.getContext();
                    if (lifecycle instanceof BottomInputActivity) {
                        BottomInputActivity act = (BottomInputActivity) lifecycle;
                        act.showReplyToUser(nickname, commentId);
                    }


                }

            }
        });
    }

    /**
     * Sends the delete request; on success it notifies the list, posts a DiaryChangeEvent for the
     * comment's target id, removes the comment from the diary's list and posts a
     * DiaryItemUpdateEvent with the changed diary.
     */
    private void deleteComment(Comment mComment, OnDataSetChangeCallback callback) {
        long mCommentId = mComment.getId();
        Services.commentService.deleteComments(mComment.getId()).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                // The response arrives later, and by then the holder may be showing another
                // comment; comparing the tag set in bindComment with the captured id limits
                // onItemRemoved to the row that still shows this comment, at its adapter position
                // at response time.
                if (callback != null && (Long) itemView.getTag() == mCommentId) {
                    callback.onItemRemoved(getAdapterPosition());
                }
                DiaryChangeEvent diaryChangeEvent = new DiaryChangeEvent(mComment.getTargetId());
                EventBus.getDefault().post(diaryChangeEvent);
                // List.remove(Object) removes the first element that equals this comment, so the
                // event that follows carries the diary without it.
                diary.getComments().remove(mComment);
                DiaryItemUpdateEvent updateEvent = new DiaryItemUpdateEvent(diary);
                EventBus.getDefault().post(updateEvent);
            }

            @Override
            public void onErrorResponse(InvocationError ex) {
                // On failure only the shared error handler runs, so the row, the diary list and
                // the events are left as they were.
                NetWorkErrorUtils.handleError(ex);
            }
        });
    }

    /**
     * The listener is set on the name text and opens the homepage of the comment's author by user
     * id.
     */
    public void bindAvatarClick(Comment comment) {
        userNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivityV2.start(itemView.getContext(), comment.getUserId());
            }
        });
    }

    /**
     * Debounced so a quick double tap sends one request; requires login, ignores comments without
     * a vote object and shows a toast if the vote was already given.
     */
    public void bindVoteClick(final Comment comment) {
        ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataCenter.getInstance().isLogin()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }
                if (comment.getVote() == null) {
                    return;
                }
                if (comment.getVote().isVoted()) {
                    ToastUtils.show(R.string.already_voted);
                } else {
                    // The like animation starts before the request returns; the count and the
                    // voted flag change only in onResponse.
                    likeButton.like();
                    Services.diariesService.publishVoteToComments(comment.getId()).enqueue(new ListenerCallback<Response<String>>() {
                        @Override
                        public void onResponse(Response<String> response) {
                            // Increments from the stored total, e.g. 41 becomes 42, and writes 42
                            // back into the vote object so a later rebind shows the same count and
                            // the voted state.
                            int count = comment.getVote().getTotalPoints() + 1;
                            voteCountText.setText(String.valueOf(count));
                            comment.getVote().setTotalPoints(count);
                            comment.getVote().setVoted(true);
                            likeButton.setVote(true);
                            voteCountText.setSelected(true);
                            // Optional server text attached to the response is shown as a global
                            // toast; a missing extra or empty text shows nothing.
                            if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                                BaseActivity.showGlobalToast(response.getExtra().getText());
                            }

                        }

                        @Override
                        public void onErrorResponse(InvocationError ex) {
                            NetWorkErrorUtils.handleError(ex);
                        }
                    });
                }
            }
        });
    }

    /**
     * Without the stored flag the method returns false so the long press is not consumed;
     * otherwise the menu opens for any author and true consumes the event.
     */
    public void bindItemLongClick(Comment comment, OnDataSetChangeCallback callback) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                }

                showCommentMenu(v.getContext(), comment, callback);


                return true;
            }
        });
    }

    /**
     * When a thumbnail is tapped, view info is gathered for every child of the widget in order, so
     * the viewer opens at the tapped position with the geometry of each thumbnail.
     */
    public void bindPhotosClick(final Comment comment) {
        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup viewGroup, View clickItem, int position) {
                List<ImageViewInfo> viewInfoList = new ArrayList<>();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    ImageView img = (ImageView) childView.findViewById(R.id.photos_item_image);
                    ImageViewInfo ivInfo = PhotoUtil.buildViewInfo(img);
                    viewInfoList.add(ivInfo);
                }
                // Picture infos and view infos are paired by index, so the child order of the
                // widget matches the order of getPictureInfos.
                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithViews(comment.getPictureInfos(), viewInfoList);
                // Passes the fixed value 3 and the comment id along with the pictures and the
                // start position.
                ShowPhotoVideoActivity.start(viewGroup.getContext(), pictureBeans, position, 3, comment.getId());
            }
        });
    }

    /**
     * Menu content depends on authorship: another user's comment gives report and copy, the user's
     * own gives copy and delete; copy is always present.
     */
    private void showCommentMenu(Context context, Comment mComment, OnDataSetChangeCallback callback) {
        final ArrayList<String> menuItems = new ArrayList<>();
        if (!UserUtils.isCurrentUser(mComment.getUserId())) {
            menuItems.add(context.getString(R.string.report));
        }
        menuItems.add(context.getString(R.string.copy));
        if (UserUtils.isCurrentUser(mComment.getUserId())) {
            menuItems.add(context.getString(R.string.delete));
        }
        DialogUtils.createMenuListDialog(context, menuItems).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
            @Override
            public void onClickMenuItem(int position) {
                // Items are matched by label text rather than by index because the list length and
                // order change with authorship.
                if (menuItems.get(position).equals(context.getString(R.string.report))) {
                    // Opens the report screen with the fixed value 4 and the comment id.
                    RemoteModule.openReport
                            (context, 4, mComment.getId());
                } else if (menuItems.get(position).equals(context.getString(R.string.copy))) {
                    // The copy uses the application instance rather than the dialog context.
                    SystemTools.copyText(MainApplication.getInstance(), mComment.getContents());
                } else if (menuItems.get(position).equals(context.getString(R.string.delete))) {
                    deleteComment(mComment, callback);
                }
            }
        }).show();
    }

    /**
     * Stores the comment id as the row tag for deleteComment, then fills name, content, emoji,
     * photos, vote, time, level and medal from the comment.
     */
    public void bindComment(Comment comment) {
        itemView.setTag(comment.getId());
        Context context = itemView.getContext();
        UserUtils.bindAvatarAndUserId(userAvatar, comment.getUser().getAvatar(), comment.getUserId());
        String anonymousStr = context.getString(R.string.anonymity);
        String microBlogNickname = comment.getUser().getNickname();
        // Null or empty nicknames both show the anonymity label.
        userNameText.setText(!TextUtils.isEmpty(microBlogNickname) ? microBlogNickname : anonymousStr);
        // A null result from the link builder means plain content is shown; only the spanned
        // result gets LinkTouchMovementMethod so its clickable spans react to touch.
        SpannableStringBuilder builder = SpannableContentUtils.buildTopicLinkText(this.context, comment.getContents(), comment.getLinks(), comment.getLinkOthers(), comment.getTheme());
        if (builder == null) {
            contentText.setText(comment.getContents());
        } else {
            contentText.setText(builder);
            contentText.setMovementMethod(new LinkTouchMovementMethod());
        }

        // When a custom emoji name is set, the emoji image replaces the text view; otherwise the
        // text is shown and the image hidden.
        emotionImage.setVisibility(TextUtils.isEmpty(comment.getCustomEmojis()) ? View.GONE : View.VISIBLE);
        contentText.setVisibility(TextUtils.isEmpty(comment.getCustomEmojis()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(comment.getCustomEmojis())) {
            // The emoji name is placed into the asset path pattern and loaded through NbzGlide,
            // with the default image shown while it loads.
            NbzGlide.with(this.context).load(String.format("file:///android_asset/emo/%s.jpg", comment.getCustomEmojis())).placeholder(R.drawable.default_image).into(emotionImage);
        }
        // A null or empty list hides the widget.
        if (comment.getPictureInfos() != null) {
            List<PictureInfo> list = comment.getPictureInfos();
            if (list.size() == 0) {
                photosWidget.setVisibility(View.GONE);
            } else {
                photosWidget.setVisibility(View.VISIBLE);
                photosWidget.setImagesCount(list.size(), false);
                photosWidget.setImageInfo(list);
            }
        } else {
            photosWidget.setVisibility(View.GONE);
        }
        // Without a vote object the count shows 0 and the like button and selected state are left
        // unchanged.
        int vote = 0;
        if (comment.getVote() != null) {
            vote = comment.getVote().getTotalPoints();
            likeButton.setVote(comment.getVote().isVoted());
            voteCountText.setSelected(comment.getVote().isVoted());
        }
        // The bind path formats the count with NumFormatUtils, while the vote success path writes
        // the raw number.
        voteCountText.setText(NumFormatUtils.formatLong(vote));

        // The creation time is formatted by TimeFormatUtils; the level badge and honor medal come
        // from the comment's user.
        replyTimeText.setText(TimeFormatUtils.formatTime(comment.getCreationTime()));
        UserUtils.setLevelBadge(userLevelText, comment.getUser().getScoreName(), comment.getUser().getScoreLevel());
        UserUtils.setHonorMedal(medalImage, comment.getUser().getMedalLevel());

    }

    /**
     * Builds one child-reply line at text size 13 (TextView.setTextSize takes sp) in the reply
     * content color, with a movement method so the name and topic spans are clickable.
     */
    private TextView createContentTextView() {
        TextView tv = new TextView(context);

        tv.setTextSize(13);

        tv.setTextColor(context.getResources().getColor(R.color.comments_floor_content));
        tv.setMovementMethod(new LinkTouchMovementMethod());
        return tv;
    }


    /**
     * Converts a dp margin to pixels with rounding and applies it as a top margin only, e.g. 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private LinearLayout.LayoutParams createMarginParams(int margin) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        float density = context.getResources().getDisplayMetrics().density;
        int m = (int) (margin * density + 0.5f);
        param.setMargins(0, m, 0, 0);
        return param;
    }


    /**
     * deleteComment reads this field after a successful delete, so it has to be set for the row
     * before the menu's delete is used.
     */
    public void setDiary(Diary diary) {
        this.diary = diary;
    }

    /**
     * When isHasReward is true the count is drawn in the main color with the highlighted icon;
     * otherwise the hint color and the plain icon are used. The number shown is getCoin.
     */
    public void bindReward(Comment comment) {
        if (comment.isHasReward()) {
            rewardNumberText.setTextColor(context.getColor(R.color.main_color));
            rewardImage.setImageResource(R.mipmap.dashangl);
        } else {
            rewardNumberText.setTextColor(context.getColor(R.color.hint_text_color2));
            rewardImage.setImageResource(R.mipmap.dashang);
        }
        rewardNumberText.setText(String.valueOf(comment.getCoin()));
        // Debounced tap opens the reward screen for this comment with the COMMENT target type.
        ClickUtils.applySingleDebouncing(rewardLayout, view -> {
            onRewardClick(comment, view);
        });
    }

    private void onRewardClick(Comment comment, View view) {
        RewardActivity.start(context, RewardActivity.TARGET_TYPE.COMMENT.getValue(), comment.getId());
    }

    /**
     * Hides the reply block when there is no page, no list or an empty list; otherwise shows the
     * replies on the page and a "more" label formatted with the page's total item count.
     */
    public void bindChildComments(Comment comment) {
        Page<Comment> page = comment.getChildComments();
        if (page == null || page.getList() == null || page.getList().size() == 0) {
            commentLayout.setVisibility(View.GONE);
            return;
        }
        commentLayout.setVisibility(View.VISIBLE);
        moreText.setText(String.format(context.getString(R.string.comment_more), page.getTotalItems()));
        // Both the more label and the whole block open the same reply dialog for the parent
        // comment.
        moreText.setOnClickListener(v -> DialogUtils.showReplyCommentDialog(comment));
        commentLayout.setOnClickListener(v -> DialogUtils.showReplyCommentDialog(comment));
        // The old lines are removed first so a recycled row does not add this comment's replies
        // after those of the previous one.
        verticalLayout.removeAllViews();
        List<Comment> childComments = page.getList();
        for (int i = 0; i < childComments.size(); i++) {
            //根据索引计算margin
            int margin = i == 0 ? 0 : 10;
            Comment cc = childComments.get(i);
            TextView tv = createContentTextView();
            List<Link> others = cc.getLinkOthers();
            String text = cc.getContents();
            // When a reply has no text and no theme, a fixed placeholder label is shown so the
            // line still has content after the author name.
            if (TextUtils.isEmpty(cc.getContents()) && cc.getTheme() == null) {
                text = "表情";
            }
            // The builder gets the reply author's nickname and id along with the text, links and
            // theme, and its result is set directly without a null check.
            tv.setText(SpannableContentUtils.buildNamedTopicText(context, text, others, cc.getTheme(), cc.getUser().getNickname(), cc.getUser().getId()));
            verticalLayout.addView(tv, createMarginParams(margin));
        }
    }

    /**
     * Opens the given link through LinkUtils with the holder's context.
     */
    private void onLinkClick(Link link, View view) {
        LinkUtils.openLink(context, link);
    }

    /**
     * Looks for a post link among the comment's links and shows it as a card with picture, title,
     * target type and author.
     */
    public void bindLinkPost(Comment comment) {
        Link linkPost = null;
        List<Link> links = comment.getLinkOthers();
        // With no links the link-post layout is hidden and the method returns early.
        if (links == null) {
            linkPostLayout.setVisibility(View.GONE);
            return;
        }
        // Each matching link overwrites the previous one, so when several are post links the last
        // one is shown.
        for (Link link : links) {
            if (LinkUtils.isPostLink(link)) {
                linkPost = link;
            }
        }
        if (linkPost != null) {
            NbzGlide.with(context).load(linkPost.getTargetPicture()).placeholder(R.drawable.default_image).into(linkPostAvatar);
            linkPostLayout.setVisibility(View.VISIBLE);
            linkPostTitle.setText(linkPost.getText());


            LinkUtils.setTargetTypeText(linkPostType, linkPost.getTargetType());
            // Copied into an effectively final local so the lambda can capture it.
            Link finalLinkPost = linkPost;
            linkPostLayout.setOnClickListener(view -> {
                onLinkClick(finalLinkPost, view);
            });
            // A non-empty author is shown after a fixed label and an @ sign; otherwise the text is
            // cleared so a recycled row does not keep the previous author.
            if (!TextUtils.isEmpty(linkPost.getTargetAuthor())) {
                linkPostUser.setText(String.format("作者：@%s", linkPost.getTargetAuthor()));
            } else {
                linkPostUser.setText("");
            }
        } else {
            // Links exist but none is a post link, so the card is hidden.
            linkPostLayout.setVisibility(View.GONE);

        }
    }
}
