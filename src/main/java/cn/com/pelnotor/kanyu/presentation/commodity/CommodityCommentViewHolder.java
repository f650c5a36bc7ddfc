/*
 * Binds one commodity comment into a recycled list row. It shows the author, the linked text or a
 * custom emoji image, photos, votes, rewards, a preview of child comments and an attached post
 * card. Callers invoke bindComment, bindReward, bindChildComments and bindLinkPost for the row's
 * data, and the set*Listener methods to wire taps. bindComment stores the comment id as the item
 * view's tag, and deleteComment reads that tag after its network call to check the row still shows
 * the same comment. Voting and deletion are enqueued asynchronously and update the view, the model
 * or the callback only when the response arrives.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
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

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class CommodityCommentViewHolder extends HFRecyclerView.HFViewHolder {

    /**
     * Taken from the item view in the constructor and reused by the reward, child-comment,
     * link-post and dp-conversion code, so it is the hosting screen's context.
     */
    private Context context;

    private LinkTouchTextView commentText;
    private EmojiTextView userName;
    private CircleImageView userAvatar;
    private TextView replyTime;
    private LinearLayout voteContainer;
    private TextView voteCount;
    private final LikeButton likeButton;
    private PhotosWidget photosWidget;

    private TextView moreCommentsText;
    private View commentLayout;
    private LinearLayout childCommentsLayout;

    private TextView userLevel;
    private AppCompatImageView userMedal;

    private AppCompatImageView emotionImage;

    private View linkPostLayout;
    private AppCompatImageView linkPostAvatar;
    private TextView linkPostTitle;
    private TextView linkPostType;
    private TextView linkPostUser;
    private LinearLayout rewardLayout;
    private TextView rewardNumber;
    private AppCompatImageView rewardIcon;

    /**
     * Each child view is looked up once here, so every later bind on a recycled row reuses these
     * references instead of searching the hierarchy again.
     */
    public CommodityCommentViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        commentText = itemView.findViewById(R.id.comment_commentWidget);
        userName = itemView.findViewById(R.id.tv_comment_userName);
        userAvatar = itemView.findViewById(R.id.iv_comment_userImg);
        replyTime = itemView.findViewById(R.id.tv_diary_reply_time);
        voteContainer = itemView.findViewById(R.id.ll_vote_count_container);
        voteCount = itemView.findViewById(R.id.tv_diary_vote_count);
        likeButton = itemView.findViewById(R.id.like_button);
        photosWidget = itemView.findViewById(R.id.photoswidget);
        moreCommentsText = itemView.findViewById(R.id.comment_more);
        commentLayout = itemView.findViewById(R.id.comment_layout);
        childCommentsLayout = itemView.findViewById(R.id.comment_vertical_layout);
        userLevel = itemView.findViewById(R.id.tv_comment_user_level);
        userMedal = itemView.findViewById(R.id.tv_comment_user_medal);
        emotionImage = itemView.findViewById(R.id.comment_emotion);
        linkPostLayout = itemView.findViewById(R.id.link_post_layout);
        linkPostAvatar = itemView.findViewById(R.id.link_post_avatar);
        linkPostTitle = itemView.findViewById(R.id.link_post_title);
        linkPostType = itemView.findViewById(R.id.link_post_type);
        linkPostUser = itemView.findViewById(R.id.link_post_user);
        rewardLayout = itemView.findViewById(R.id.ll_reward_layout);
        rewardNumber = itemView.findViewById(R.id.reward_number);
        rewardIcon = itemView.findViewById(R.id.reward_iv);
    }


    /**
     * A tap first requires the stored login flag, otherwise a login dialog opens. On the user's
     * own comment it opens the same menu as a long press. On anyone else's comment it asks the
     * hosting screen to open a reply input addressed to the author.
     */
    public void setCommentClickListener(Comment comment, OnDataSetChangeCallback callback) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }

                if (UserUtils.isCurrentUser(comment.getUserId())) {
                    showCommentMenu(v.getContext(), comment, callback);
                } else {
                    long commentId = comment.getId();
                    String userNick = comment.getUser().getNickname();
                    // Only a null nickname falls back to the anonymity string here; an empty one
                    // is passed on as it is.
                    if (userNick == null) {
                        userNick = v.getContext().getString(R.string.anonymity);
                    }
                    Context context = CommodityCommentViewHolder.this.itemView.getContext();
                    // If the hosting screen is not a BottomInputActivity, the tap on another
                    // user's comment does nothing.
                    if (context instanceof BottomInputActivity) {
                        ((BottomInputActivity) context).showReplyToUser(userNick, commentId);
                    }
                }


            }
        });
    }

    /**
     * Opens the author's home page using the user id captured from the comment bound when this
     * listener was set.
     */
    public void setUserNameClickListener(Comment comment) {
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivityV2.start(CommodityCommentViewHolder.this.itemView.getContext(), comment.getUserId());
            }
        });
    }


    /**
     * Debounced, so rapid repeated taps send at most one vote request per debounce window. The
     * login test here uses DataCenter, not the stored flag used by the other click handlers.
     */
    public void setVoteClickListener(Comment comment) {
        ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!DataCenter.getInstance().isLogin()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }

                // A comment already voted on only shows a toast and sends no request. A missing
                // vote counts as not voted yet.
                if (comment.getVote() == null) {
                    comment.setVote(new Vote());
                }
                if (comment.getVote().isVoted()) {
                    ToastUtils.show(R.string.already_voted);
                } else {
                    // The like animation plays at once, before the server answers; the model,
                    // count and selected state change only in onResponse.
                    likeButton.like();
                    Services.diariesService.publishVoteToComments(comment.getId()).enqueue(new ListenerCallback<Response<String>>() {
                        @Override
                        public void onResponse(Response<String> response) {
                            // The new count is derived locally, not read from the response. For
                            // example, 4 points becomes 5 and is shown as plain digits, without
                            // the NumFormatUtils formatting that bindComment uses.
                            int vote = comment.getVote().getTotalPoints() + 1;
                            voteCount.setText(String.valueOf(vote));
                            comment.getVote().setTotalPoints(vote);
                            comment.getVote().setVoted(true);
                            likeButton.setVote(true);
                            voteCount.setSelected(true);
                            // Any message text the server sends in the response's extra field is
                            // shown as a global toast after the vote succeeds.
                            if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                                BaseActivity.showGlobalToast(response.getExtra().getText());
                            }
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            // On failure only the shared error handler runs, and the comment's
                            // vote state is left unchanged.
                            NetWorkErrorUtils.handleError(error);
                        }

                    });
                }

            }
        });
    }

    /**
     * Without the stored login flag it returns false, so the long press is not consumed. Otherwise
     * it shows the report/copy/delete menu for any comment and consumes the event.
     */
    public void setCommentLongClickListener(Comment comment, OnDataSetChangeCallback callback) {
        this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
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

    public void setPhotoClickListener(Comment comment) {
        // Builds one ImageViewInfo per child of the photo grid, in child order, so index i lines
        // up with picture i. The viewer can then animate from the tapped thumbnail, and it opens
        // at the tapped position.
        photosWidget.setPhotoClickListener((parent, itemView, position) -> {

            List<ImageViewInfo> imageInfos = new ArrayList<>();

            for (int i = 0; i < parent.getChildCount(); i++) {
                ImageView view = parent.getChildAt(i).findViewById(R.id.photos_item_image);
                imageInfos.add(PhotoUtil.buildViewInfo(view));
            }
            ArrayList<PictureBean> pictures = PictureBeanUtil.fromPictureInfosWithViews(comment.getPictureInfos(), imageInfos);
            ShowPhotoVideoActivity.start(parent.getContext(), pictures, position, 3, comment.getId());
        });
    }


    public void bindComment(Comment comment) {
        // The id is stored as a boxed long. deleteComment casts the tag back to Long to confirm
        // the row still holds the same comment after recycling.
        itemView.setTag(comment.getId());

        Context context = itemView.getContext();
        // getUser() is dereferenced without a null check here and in several later lines, so every
        // comment passed in must carry a user.
        UserUtils.bindAvatarAndUserId(userAvatar, comment.getUser().getAvatar(), comment.getUserId());

        String anonymity = context.getString(R.string.anonymity);
        String nickname = comment.getUser().getNickname();
        userName.setText(TextUtils.isEmpty(nickname) ? anonymity : nickname);

        SpannableStringBuilder builder = SpannableContentUtils.buildMergedLinkText(
                context,
                comment.getContents(),
                comment.getLinks(),
                comment.getLinkOthers()
        );

        // A null builder means no link spans were produced, so the raw contents are shown. The
        // link movement method is installed only when spans exist.
        if (builder == null) {
            commentText.setText(comment.getContents());
        } else {
            commentText.setText(builder);
            commentText.setMovementMethod(new LinkTouchMovementMethod());
        }

        // A custom emoji replaces the text body: when the emoji key is set, the image is shown and
        // the text hidden, and without it the reverse. The three checks read the same field, so
        // the two views are never both visible.
        if (TextUtils.isEmpty(comment.getCustomEmojis())) {
            emotionImage.setVisibility(View.GONE);
        } else {
            emotionImage.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(comment.getCustomEmojis())) {
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comment.getCustomEmojis())) {
            // The emoji key is used directly as the file name of a JPEG under the app's emo asset
            // folder, with a placeholder shown while loading.
            NbzGlide.with(context)
                    .load(String.format("file:///android_asset/emo/%s.jpg", comment.getCustomEmojis()))
                    .placeholder(R.drawable.default_image)
                    .into(emotionImage);
        }
        // A null picture list and an empty one both hide the grid. The grid is sized to the list
        // length before the infos are handed to it.
        if (comment.getPictureInfos() != null) {
            List<PictureInfo> infos = comment.getPictureInfos();
            if (infos.size() == 0) {
                photosWidget.setVisibility(View.GONE);
            } else {
                photosWidget.setVisibility(View.VISIBLE);
                photosWidget.setImagesCount(infos.size(), false);
                photosWidget.setImageInfo(infos);
            }
        } else {
            photosWidget.setVisibility(View.GONE);
        }
        // A missing vote object shows a count of 0, and the like button and selected state are
        // then not touched.
        int vote = 0;
        if (comment.getVote() != null) {
            vote = comment.getVote().getTotalPoints();
            likeButton.setVote(comment.getVote().isVoted());
            voteCount.setSelected(comment.getVote().isVoted());
        }
        voteCount.setText(NumFormatUtils.formatInt(vote));
        replyTime.setText(TimeFormatUtils.formatTime(comment.getCreationTime()));

        // The level badge uses the user's score name and level; the medal uses the medal level.
        UserUtils.setLevelBadge(
                userLevel,
                comment.getUser().getScoreName(),
                comment.getUser().getScoreLevel()
        );
        UserUtils.setHonorMedal(userMedal, comment.getUser().getMedalLevel());
    }

    /**
     * Rewarded comments get the main colour and the highlighted icon, the others the hint colour
     * and the plain icon. The coin count is shown in both cases, and taps on the reward area are
     * debounced.
     */
    public void bindReward(Comment comment) {
        if (comment.isHasReward()) {
            rewardNumber.setTextColor(context.getColor(R.color.main_color));
            rewardIcon.setImageResource(R.mipmap.dashangl);
        } else {
            rewardNumber.setTextColor(context.getColor(R.color.hint_text_color2));
            rewardIcon.setImageResource(R.mipmap.dashang);
        }
        rewardNumber.setText(String.valueOf(comment.getCoin()));
        ClickUtils.applySingleDebouncing(rewardLayout, v -> onRewardClick(comment, v));
    }

    private void onRewardClick(Comment comment, View v) {
        // Opens the reward screen with the comment target type and this comment's id.
        RewardActivity.start(context, RewardActivity.TARGET_TYPE.COMMENT.getValue(), comment.getId());
    }

    public void bindChildComments(Comment comment) {
        Page<Comment> commentPage = comment.getChildComments();
        // A null page, a null list or an empty list all hide the whole child-comment block.
        if (commentPage == null || commentPage.getList() == null || commentPage.getList().size() == 0) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            // The label shows the page's total item count, which can be larger than the number of
            // rows built below it.
            moreCommentsText.setText(String.format(context.getString(R.string.comment_more), commentPage.getTotalItems()));

            moreCommentsText.setOnClickListener(v -> {
                //查看全部
                DialogUtils.showReplyCommentDialog(comment);
            });
            commentLayout.setOnClickListener(v -> {
                //查看全部
                DialogUtils.showReplyCommentDialog(comment);
            });

            // The row is recycled, so earlier child views must be cleared first; otherwise rows
            // from the previous comment would pile up.
            childCommentsLayout.removeAllViews();
            List<Comment> comments = commentPage.getList();
            for (int i = 0; i < comments.size(); i++) {
                Comment childComment = comments.get(i);
                // The first child row sits flush at the top, and each following row gets a 10dp
                // top gap.
                int margins = i == 0 ? 0 : 10;
                TextView textView = createChildTextView();
                List<Link> links = childComment.getLinkOthers();
                // When a child comment has no text, for example an emoji-only reply, the literal
                // placeholder string is put in its place.
                String format = String.format(
                        context.getString(R.string.comment_content),
                        childComment.getUser().getNickname(),
                        TextUtils.isEmpty(childComment.getContents()) ? "表情" : childComment.getContents()
                );
                if (links == null || links.size() == 0) {
                    // With no links, only the nickname span is made, covering exactly the
                    // nickname's length at the start of the formatted text.
                    textView.setText(SpannableContentUtils.createUserSpan(textView.getContext(), format, childComment.getUserId(), childComment.getUser().getNickname().length()));
                } else {
                    // Shift existing links past the "nickname：" prefix and add a link for the nickname itself
                    links.forEach(link -> {
                        // Worked example: nickname "Amy" (length 3) plus the one-character
                        // full-width colon. A link that started at 5 in the raw content moves to 9
                        // in the formatted text.
                        link.setStartPosition(link.getStartPosition() + childComment.getUser().getNickname().length() + 1);
                    });
                    Link nicknameLink = new Link();
                    nicknameLink.setStartPosition(0);
                    nicknameLink.setText(childComment.getUser().getNickname() + "：");
                    nicknameLink.setTargetType(20);
                    // The nickname link goes in at index 0, so remove(0) below takes out exactly
                    // this inserted link after the text is built.
                    links.add(0, nicknameLink);
                    textView.setText(
                            SpannableContentUtils.buildLinkedText(
                                    context,
                                    format,
                                    links,
                                    0,
                                    childComment.getUserId()
                            )
                    );
                    // The model list is restored once the text is built, so a later bind starts
                    // from the original positions.
                    links.remove(0);
                    links.forEach(link -> link.setStartPosition(link.getStartPosition() - childComment.getUser().getNickname().length() - 1));
                }
                LinearLayout.LayoutParams layoutParams = createChildLayoutParams(margins);

                childCommentsLayout.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Builds each child-comment row as a 13sp TextView in the floor-content colour, with the link
     * movement method so tappable spans respond.
     */
    private TextView createChildTextView() {
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(context.getResources().getColor(R.color.comments_floor_content));
        textView.setMovementMethod(new LinkTouchMovementMethod());
        return textView;
    }

    private LinearLayout.LayoutParams createChildLayoutParams(int topMarginInDp) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // dp to px, rounded to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, which becomes 28px.
        int topMarginInPx = (int) (topMarginInDp * context.getResources().getDisplayMetrics().density + 0.5f);
        layoutParams.setMargins(0, topMarginInPx, 0, 0);
        return layoutParams;
    }

    public void bindLinkPost(Comment comment) {
        List<Link> links = comment.getLinkOthers();
        // A null link list hides the card at once; an empty list reaches the same result through
        // the else branch below.
        if (links == null) {
            linkPostLayout.setVisibility(View.GONE);
            return;
        }

        Link postedLink = null;
        // The loop does not stop at the first match, so if several links are post links, the last
        // one is shown.
        for (Link link : links) {
            if (LinkUtils.isPostLink(link)) {
                postedLink = link;
            }
        }
        if (postedLink != null) {
            linkPostLayout.setVisibility(View.VISIBLE);
            NbzGlide.with(context)
                    .load(postedLink.getTargetPicture())
                    .placeholder(R.drawable.default_image)
                    .into(linkPostAvatar);

            linkPostTitle.setText(postedLink.getText());

            LinkUtils.setTargetTypeText(linkPostType, postedLink.getTargetType());

            // The lambda needs an effectively final reference, and postedLink is reassigned inside
            // the loop.
            Link finalPostedLink = postedLink;
            linkPostLayout.setOnClickListener(v -> openLink(finalPostedLink, v));

            // The author line is cleared when there is no author, so a recycled row does not keep
            // the previous post's author.
            if (!TextUtils.isEmpty(postedLink.getTargetAuthor())) {
                linkPostUser.setText(String.format("作者：@%s", postedLink.getTargetAuthor()));
            } else {
                linkPostUser.setText("");
            }

        } else {
            linkPostLayout.setVisibility(View.GONE);
        }
    }

    private void openLink(Link link, View v) {
        LinkUtils.openLink(context, link);
    }

    /**
     * Menu contents depend on ownership. Another user's comment gets Report and Copy, and the
     * user's own comment gets Copy and Delete.
     */
    private void showCommentMenu(Context context, Comment comment, OnDataSetChangeCallback callback) {

        List<String> menuItems = new ArrayList<>();
        if (!UserUtils.isCurrentUser(comment.getUserId())) {
            menuItems.add(context.getString(R.string.report));
        }
        menuItems.add(context.getString(R.string.copy));
        if (UserUtils.isCurrentUser(comment.getUserId())) {
            menuItems.add(context.getString(R.string.delete));
        }
        DialogUtils.createMenuListDialog(context, menuItems).setOnClickMenuItemListener(index -> {
            // Items are matched by their label text rather than by index, because the position of
            // each entry shifts with ownership.
            if (menuItems.get(index).equals(context.getString(R.string.report))) {
                RemoteModule.openReport(context, 4, comment.getId());
            } else if (menuItems.get(index).equals(context.getString(R.string.copy))) {
                // Copies the raw contents, not the link-decorated text shown in the row.
                SystemTools.copyToClipboard(MainApplication.getInstance(), comment.getContents());
            } else if (menuItems.get(index).equals(context.getString(R.string.delete))) {
                deleteComment(comment, callback);
            }
        }).show();
    }


    private void deleteComment(Comment comment, OnDataSetChangeCallback callback) {
        long commentId = comment.getId();
        Services.commentService.deleteComments(comment.getId()).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                // Only remove if this holder still shows the deleted comment
                if (callback != null && ((Long) CommodityCommentViewHolder.this.itemView.getTag()).longValue() == commentId) {
                    // The position passed excludes the header rows of the list.
                    callback.onItemRemoved(getAdapterPositionNoHeader());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }

        });
    }
}
