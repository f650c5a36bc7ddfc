/*
 * Binds one answer into a list row: author, date, content or custom emoji, pictures, child
 * comments, linked post, votes, reward and category. It also wires the row's click actions. bind
 * stores the answer and question, tags the item view with the answer id, then runs each binder in
 * turn. The binders and click handlers read those two fields, so they depend on bind having run.
 * Adopting goes through AdoptClickListener and AdoptResponseCallback, which read the
 * package-private answer and question fields directly, while deleting reports removal through the
 * data set callback.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.listener.OnReplyToAnswerListener;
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
import cn.com.pelnotor.kanyu.widget.ExpandableTextView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.deform.ImageViewInfo;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.blankj.utilcode.util.ClickUtils;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * Answer item view holder
 */
public class AnswerViewHolder extends HFRecyclerView.HFViewHolder {

    private static final String TAG = "AnswerViewHolder";
    /**
     * Receives the row removal after a successful delete and may stay null, in which case nothing
     * is reported. The adopt flow takes its own callback through setAdoptClickListener instead.
     */
    private OnDataSetChangeCallback dataSetChangeCallback;
    private LinearLayout adoptLayout;
    private TextView commentMoreText;
    private AppCompatImageView emotionImage;
    private LinearLayout commentContainer;
    private ImageView adoptedIcon;
    private TextView levelText;
    private AppCompatImageView medalImage;

    /* views */
    private PhotosWidget photosWidget;
    private CircleImageView avatarView;
    private TextView nameText;
    private TextView dateText;

    private View linkPostLayout;
    private AppCompatImageView linkPostAvatar;
    private TextView linkPostTitle;
    private TextView linkPostType;
    private TextView linkPostUser;
    private final LikeButton likeButton;
    private LinearLayout voteCountContainer;
    private TextView voteCountText;
    private LinearLayout rewardLayout;
    private TextView rewardNumberText;
    private AppCompatImageView rewardIcon;
    private OnReplyToAnswerListener replyListener;
    private TextView categoryText;
    private ImageView categoryIcon;

    /* data */
    Answer answer;
    /**
     * Package-private, like answer above, so AdoptClickListener and AdoptResponseCallback can read
     * the row's current data; both are set only by bind, and question may be null.
     */
    Question question;
    private Context context;
    private View commentLayout;
    private LinkTouchTextView contentText;

    /**
     * Builds a holder with no reply listener.
     */
    public AnswerViewHolder(View view, int viewType) {
        this(view, viewType, null);
    }

    /**
     * Looks up every child view once. The item-view click handler is installed here; vote and
     * reward handlers are reinstalled on each bind, and the adopt handler comes from
     * setAdoptClickListener.
     */
    public AnswerViewHolder(View view, int viewType, OnReplyToAnswerListener replyListener) {
        super(view);
        context = view.getContext();
        contentText = view.findViewById(R.id.question_detail_answer_content_etv);
        photosWidget = view.findViewById(R.id.photoswidget);
        avatarView = view.findViewById(R.id.question_detail_answer_photo_civ);
        nameText = view.findViewById(R.id.question_detail_answer_name_tv);
        dateText = view.findViewById(R.id.question_detail_answer_date_tv);
        adoptLayout = view.findViewById(R.id.ll_adopt);
        adoptedIcon = view.findViewById(R.id.iv_adopted);
        commentMoreText = view.findViewById(R.id.comment_more);
        commentLayout = view.findViewById(R.id.comment_layout);
        commentContainer = view.findViewById(R.id.comment_vertical_layout);
        emotionImage = view.findViewById(R.id.question_detail_answer_emotion);
        linkPostLayout = view.findViewById(R.id.link_post_layout);
        linkPostAvatar = view.findViewById(R.id.link_post_avatar);
        linkPostTitle = view.findViewById(R.id.link_post_title);
        linkPostType = view.findViewById(R.id.link_post_type);
        linkPostUser = view.findViewById(R.id.link_post_user);
        levelText = view.findViewById(R.id.question_detail_answer_level);
        medalImage = view.findViewById(R.id.question_detail_answer_medal);
        this.replyListener = replyListener;
        voteCountContainer = view.findViewById(R.id.ll_vote_count_container);
        voteCountText = view.findViewById(R.id.tv_diary_vote_count);
        likeButton = view.findViewById(R.id.like_button);
        rewardLayout = view.findViewById(R.id.ll_reward_layout);
        rewardNumberText = view.findViewById(R.id.reward_number);
        rewardIcon = view.findViewById(R.id.reward_iv);
        categoryText = view.findViewById(R.id.question_detail_answer_category);
        categoryIcon = view.findViewById(R.id.question_detail_answer_category_icon);
        setupClickListeners();
    }

    /**
     * 仅楼主可见
     */
    private void updateAdoptVisibility() {
        // All four checks must pass: the question exists, has no adopted answer yet, has a user,
        // and that user is the signed-in one. Once any answer is adopted, the option is hidden on
        // the next bind of every answer in that question.
        boolean isVisible = question != null
                && question.getAdoptedAnswerId() == null
                && question.getUser() != null
                && UserUtils.isCurrentUser(question.getUser().getId());

        adoptLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * 更新问题被采纳的显示效果
     */
    private void updateAdoptedState() {
        // Driven only by the answer's flag, which AdoptResponseCallback sets locally after a
        // successful adopt.
        adoptedIcon.setVisibility(answer.isAdopted() ? View.VISIBLE : View.GONE);
    }

    /**
     * Renders the answer's child answers as stacked text lines, each starting with the commenter's
     * nickname. The whole block is hidden when the page, its list or the list's entries are
     * missing.
     */
    private void bindComments() {
        Page<Answer> comments = answer.getChildAnswers();

        if (comments != null && comments.getList() != null && comments.getList().size() != 0) {
            commentLayout.setVisibility(View.VISIBLE);
            // The header uses the page's total item count, not the size of the list drawn below.
            commentMoreText.setText(
                    String.format(context.getString(R.string.comment_more), comments.getTotalItems()));
            commentMoreText.setOnClickListener(this::onCommentMoreClick);
            commentLayout.setOnClickListener(this::onCommentClick);
            // set comments
            commentContainer.removeAllViews();
            List<Answer> questionList = comments.getList();

            // Views from the previous bind were removed just above, so a recycled row does not
            // stack old comments under new ones.
            for (int i = 0; i < questionList.size(); i++) {
                Answer currentAnswer = questionList.get(i);
                // The first line sits flush; each later one gets a 10 dp top gap, converted to
                // pixels in createCommentParams.
                int margin = i == 0 ? 0 : 10;
                TextView content = createCommentView();

                List<Link> links = currentAnswer.getLinkOthers();
                final User user = currentAnswer.getUser();
                // A missing user falls back to a fixed placeholder name, and an empty description
                // to a fixed placeholder text, so the formatted line never contains null.
                String nickname = user != null ? user.getNickname() : "未知用户";
                String description = TextUtils.isEmpty(currentAnswer.getDescription()) ?
                        "表情" : currentAnswer.getDescription();
                String data = String.format(context.getString(R.string.comment_content),
                        nickname, description);

                if (links != null && links.size() != 0) {
                    final String name = nickname;
                    // A new list holding the same Link objects, so the position shift applied
                    // through links below is also seen through linked.
                    List<Link> linked = new ArrayList<>(links);
                    // shift existing links behind the "nickname：" prefix
                    links.forEach((link) -> {
                        // The extra 1 is the full-width colon after the nickname. For nickname
                        // "Tom", a link at 5 in the description moves to 9. This edits the Link
                        // objects returned by getLinkOthers(); they are moved back once the text
                        // is built.
                        link.setStartPosition(link.getStartPosition() + name.length() + 1);
                    });

                    // The nickname prefix becomes a link of its own at position 0 and is put first
                    // in the list; its target type 20 is passed as is to buildLinkedText with the
                    // commenter's user id.
                    Link additionLink = new Link();
                    additionLink.setStartPosition(0);
                    additionLink.setText(nickname + "：");
                    additionLink.setTargetType(20);
                    linked.add(0, additionLink);

                    content.setText(SpannableContentUtils.buildLinkedText(
                            context, data, linked, 0, currentAnswer.getUserId()));
                    // Undoes the shift so the answer's stored links keep their original positions;
                    // without this, each rebind would push them further right.
                    links.forEach((link) -> link.setStartPosition(
                            link.getStartPosition() - name.length() - 1));
                } else {
                    // With no links, createUserSpan gets the full line and the nickname's length
                    // instead of a link list.
                    content.setText(SpannableContentUtils.createUserSpan(
                            context, data, currentAnswer.getUserId(), nickname.length()));
                }

                LinearLayout.LayoutParams params = createCommentParams(margin);
                commentContainer.addView(content, params);
            }
        } else {
            commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the answer is not marked visible. The whole description gets one TouchableSpan,
     * with the same color passed for both arguments and an empty click handler, and is displayed
     * through LinkTouchMovementMethod.
     */
    private void bindPlainContent() {
        String content = answer.getDescription();
        SpannableString spannableString = new SpannableString(content);
        int color = itemView.getResources().getColor(R.color.block_border_bottom_color);
        TouchableSpan touchableSpan = new TouchableSpan(color, color) {
            @Override
            public void onClick(View v) {
            }
        };
        spannableString.setSpan(touchableSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spannableString);
        contentText.setMovementMethod(new LinkTouchMovementMethod());
    }

    /**
     * Chooses plain or linked text first, then chooses between showing the text and showing a
     * custom emoji image.
     */
    private void bindContent() {
        if (!answer.isVisible()) {
            emotionImage.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            bindPlainContent();
            return;
        }

        // This visibility is overridden a few lines below by the emoji check, which sets the final
        // state of contentText.
        contentText.setVisibility(TextUtils.isEmpty(answer.getDescription()) ? View.GONE : View.VISIBLE);
        SpannableStringBuilder builder = SpannableContentUtils.buildMergedLinkText(
                itemView.getContext(), answer.getDescription(), answer.getLinks(), answer.getLinkOthers());

        // When buildMergedLinkText returns null, the raw description is shown and the movement
        // method is left as it was.
        if (builder == null) {
            contentText.setText(answer.getDescription());
        } else {
            contentText.setText(builder);
            contentText.setMovementMethod(new LinkTouchMovementMethod());
        }


        emotionImage.setVisibility(TextUtils.isEmpty(answer.getCustomEmojis())
                ? View.GONE
                : View.VISIBLE);

        // Text and emoji exclude each other: a non-empty emoji name hides the text even when a
        // description exists.
        contentText.setVisibility(TextUtils.isEmpty(answer.getCustomEmojis())
                ? View.VISIBLE
                : View.GONE);

        if (!TextUtils.isEmpty(answer.getCustomEmojis())) {
            // The emoji name plus .jpg selects an image in the app's emo asset folder; if loading
            // fails, the default image is shown.
            NbzGlide.with(context)
                    .load("file:///android_asset/emo/" + answer.getCustomEmojis() + ".jpg")
                    .error(R.drawable.default_image)
                    .into(emotionImage);
        }
    }

    private void bindDate() {
        // The creation time is formatted relative to now, so the text stays as computed until the
        // next bind.
        dateText.setText(TimeFormatUtils
                .formatRelativeTime(answer.getCreationTime(), System.currentTimeMillis()));
    }

    /**
     * Shows the grid only when there are pictures, but the click listener is set either way.
     */
    private void bindPictures() {
        List<PictureInfo> pictureInfos = answer.getPictureInfos();

        if (pictureInfos == null || pictureInfos.size() <= 0) {
            photosWidget.setVisibility(View.GONE);
        } else {
            photosWidget.setVisibility(View.VISIBLE);
            photosWidget.setImagesCount(pictureInfos.size(), false);
            photosWidget.setImageInfo(pictureInfos);
        }

        photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup parent, View view, int position) {
                List<ImageViewInfo> imageViewInfos = new ArrayList<>();

                // Collects the view info of every thumbnail in child order. PictureBeanUtil pairs
                // these with the answer's picture list, so the child order is expected to follow
                // getPictureInfos.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageView imageView = parent.getChildAt(i).findViewById(R.id.photos_item_image);
                    ImageViewInfo imageViewInfo = PhotoUtil.buildViewInfo(imageView);
                    imageViewInfos.add(imageViewInfo);
                }

                ArrayList<PictureBean> pictureBeans = PictureBeanUtil.
                        fromPictureInfosWithViews(answer.getPictureInfos(), imageViewInfos);

                // Opens the viewer at the tapped position, passing the answer id.
                ShowPhotoVideoActivity.start(parent.getContext(), pictureBeans,
                        position, 2, answer.getId());
            }
        });
    }

    private void bindUser() {
        User user = answer.getUser();

        // With no user, the avatar, name, level and medal views keep whatever the previous bind
        // left.
        if (user != null) {
            loadAvatar(user.getAvatar(), user.getId());
            loadNickname(user.getNickname(), user.getId());
            UserUtils.setLevelBadge(levelText, user.getScoreName(), user.getScoreLevel());
            UserUtils.setHonorMedal(medalImage, user.getMedalLevel());
        }
    }

    /**
     * bind vote
     */
    private void bindVote() {
        // Without a vote object, the count shows 0 and the like state is not touched.
        int count = 0;
        if (answer.getVote() != null) {
            count = answer.getVote().getTotalPoints();
            // vote
            likeButton.setVote(answer.getVote().isVoted());
            voteCountText.setSelected(answer.getVote().isVoted());
        }

        voteCountText.setText(NumFormatUtils.formatLong(count));
    }

    /**
     * adopt the answer
     */
    private void adoptAnswer(OnDataSetChangeCallback callback) {
        // A holder that was never bound has no answer, so the click does nothing.
        if (answer == null) {
            return;
        }

        // Adopting one's own answer is refused with a toast before any dialog opens.
        if (UserUtils.isCurrentUser(answer.getUserId())) {
            ToastUtils.showShort(R.string.answer_adopt_of_own);
            return;
        }

        // The adopt button stays selected while the dialog is open; the cancel listener and the
        // dismiss callback both clear it.
        adoptLayout.setSelected(true);

        DialogUtils.showConfirmDialogOnDismiss(itemView.getContext(),
                itemView.getResources().getString(R.string.adopt),
                itemView.getResources().getString(R.string.dialog_adopt_content),
                itemView.getResources().getString(R.string.dialog_ok),
                itemView.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adoptLayout.setSelected(false);
                    }
                },
                new AdoptClickListener(this, callback),
                dialog -> adoptLayout.setSelected(false));
    }

    /**
     * vote up
     */
    private void voteUp() {
        if (answer == null) {
            return;
        }

        // RemoteModule.vote receives the author id and the vote object. Only when it reports
        // onVoted is the row rebound and the up-vote request sent to the question service.
        RemoteModule.vote(answer.getUserId(), answer.getVote(), new RemoteModule.UpdateCallBack() {
            @Override
            public void onVoted() {
                bind(answer, question);

                Services.questionService.answerVoteUp(answer.getId())
                        .enqueue(new ListenerCallback<Response<String>>() {
                            @Override
                            public void onResponse(Response<String> response) {
                                // A text in the response's extra is shown as a global toast only
                                // when it is non-empty; errors go to NetWorkErrorUtils.
                                if (response.getExtra() != null
                                        && !TextUtils.isEmpty(response.getExtra().getText())) {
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

    private LinearLayout.LayoutParams createCommentParams(int marginTop) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Converts dp to pixels with rounding: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which the int cast turns into 28 px.
        params.setMargins(0, (int) (marginTop * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0);

        return params;
    }

    /**
     * Each comment line gets its own TextView with a movement method, so the spans set in
     * bindComments react to touches.
     */
    private TextView createCommentView() {
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(context.getResources().getColor(R.color.comments_floor_content));
        textView.setMovementMethod(new LinkTouchMovementMethod());
        return textView;
    }

    private void setupClickListeners() {
        // Tapping the row needs the stored login flag. The answer's author gets the options
        // dialog; anyone else replies through the bottom input when the context is a
        // BottomInputActivity, and in any other context nothing happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }

                if (UserUtils.isCurrentUser(answer.getUserId())) {
                    showOptionsDialog();
                } else if (context instanceof BottomInputActivity) {
                    User user = answer.getUser();
                    // The reply target falls back to the same placeholder name used for comments.
                    String data = user != null ? user.getNickname() : "未知用户";
                    ((BottomInputActivity) context).showReplyToUser(data, answer.getId());
                }
            }
        });
    }

    /**
     * Opens the reward screen with the answer target type and this answer's id.
     */
    private void onRewardClick(View view) {
        RewardActivity.start(context, RewardActivity.TARGET_TYPE.ANSWER.getValue(),
                answer.getId());
    }

    /**
     * The "more" text and the comment block itself open the same comment dialog.
     */
    private void onCommentMoreClick(View view) {
        DialogUtils.showAnswerCommentDialog(answer);
    }

    private void onCommentClick(View view) {
        DialogUtils.showAnswerCommentDialog(answer);
    }

    private void onLinkPostClick(Link link, View view) {
        LinkUtils.openLink(context, link);
    }

    private void loadAvatar(String avatarUrl, long userId) {
        UserUtils.bindAvatarAndUserId(avatarView, avatarUrl, userId);
    }

    private void loadNickname(String nickname, long userId) {
        UserUtils.bindNicknameAndUserId(nameText, nickname, userId);
    }

    /**
     * Own answers offer copy and delete; other answers offer report and copy.
     */
    private void showOptionsDialog() {
        User user = answer.getUser();
        final MenuListDialog dialog;
        boolean isOwnAnswer = user != null && UserUtils.isCurrentUser(user.getId());

        if (isOwnAnswer) {
            dialog = DialogUtils.createMenuListDialogFromStrings(
                    context, context.getString(R.string.copy),
                    context.getString(R.string.delete));
        } else {
            dialog = DialogUtils.createMenuListDialogFromStrings(
                    context,
                    context.getString(R.string.report),
                    context.getString(R.string.copy));
        }

        dialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener2() {
            @Override
            public void onClickMenuItem(int itemId, String itemText) {
                // Items are matched by their label text, so the report, copy and delete strings
                // must differ from each other.
                if (itemText.equals(context.getString(R.string.report))) {
                    RemoteModule.openReport(context, 2, answer.getId());
                } else if (itemText.equals(context.getString(R.string.copy))) {
                    SystemTools.copyText(
                            MainApplication.getInstance(),
                            answer.getDescription()
                    );
                } else if (itemText.equals(context.getString(R.string.delete))) {
                    RemoteModule.deleteAnswer(answer.getId(),
                            new RemoteModule.OnRequestResultListener() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                    // Removal is reported only when the delete succeeded, a
                                    // callback is set, and the item view's tag equals the id of
                                    // the answer the holder currently holds.
                                    if (isSuccess
                                            && dataSetChangeCallback != null
                                            && ((long) itemView.getTag()) == answer.getId()) {
                                        dataSetChangeCallback.onItemRemoved(getAdapterPositionNoHeader());
                                    }
                                }
                            });
                }
            }
        });

        dialog.show();
    }

    /**
     * Only category ids 11 and 12 show a fixed label with its icon; null or any other id hides
     * both views.
     */
    public void bindCategory() {
        if (answer.getCategoryId() == null) {
            categoryText.setVisibility(View.GONE);
            categoryIcon.setVisibility(View.GONE);
        } else if (answer.getCategoryId() == 11) {
            categoryText.setVisibility(View.VISIBLE);
            categoryIcon.setVisibility(View.VISIBLE);
            categoryText.setText("专属鉴定");
            categoryIcon.setImageResource(R.mipmap.zhuanshu_icon);
        } else if (answer.getCategoryId() == 12) {
            categoryText.setVisibility(View.VISIBLE);
            categoryIcon.setVisibility(View.VISIBLE);
            categoryText.setText("悬赏鉴定");
            categoryIcon.setImageResource(R.mipmap.xuanshang_icon);
        } else {
            categoryText.setVisibility(View.GONE);
            categoryIcon.setVisibility(View.GONE);
        }
    }

    /**
     * bind reward
     */
    public void bindReward() {
        // Rewarded answers use the main color and the highlighted icon, others use the hint color
        // and the plain icon; the coin count is shown in both cases.
        if (answer.isHasReward()) {
            rewardNumberText.setTextColor(context.getColor(R.color.main_color));
            rewardIcon.setImageResource(R.mipmap.dashangl);
        } else {
            rewardNumberText.setTextColor(context.getColor(R.color.hint_text_color2));
            rewardIcon.setImageResource(R.mipmap.dashang);
        }

        rewardNumberText.setText(String.valueOf(answer.getCoin()));
        // Debounced, so quick repeated taps open the reward screen once.
        ClickUtils.applySingleDebouncing(rewardLayout, this::onRewardClick);
    }

    /**
     * bind linked post layout
     */
    public void bindLinkPost() {
        List<Link> links = answer.getLinkOthers();

        if (links == null) {
            linkPostLayout.setVisibility(View.GONE);
            return;
        }

        Link target = null;

        // The loop does not stop at the first match, so the last link that LinkUtils treats as a
        // post link is the one shown.
        for (Link link : links) {
            if (LinkUtils.isPostLink(link)) {
                target = link;
            }
        }

        if (target != null) {
            linkPostLayout.setVisibility(View.VISIBLE);
            NbzGlide.with(context)
                    .load(target.getTargetPicture())
                    .error(R.drawable.default_image)
                    .into(linkPostAvatar);
            linkPostTitle.setText(target.getText());
            LinkUtils.setTargetTypeText(linkPostType, target.getTargetType());
            // A separate local is needed for the lambda because target is reassigned inside the
            // loop.
            Link finalTarget = target;
            linkPostLayout.setOnClickListener(v -> onLinkPostClick(finalTarget, v));

            if (!TextUtils.isEmpty(target.getTargetAuthor())) {
                // With no author, the line is set to empty text so a recycled row shows no stale
                // author.
                linkPostUser.setText(String.format("作者：@%s", target.getTargetAuthor()));
            } else {
                linkPostUser.setText("");
            }
        } else {
            linkPostLayout.setVisibility(View.GONE);
        }
    }

    public void setHighlighted(boolean highLightFlag) {
    }

    /**
     * The callback given here is passed through AdoptClickListener to AdoptResponseCallback, which
     * calls onDataSetChanged after a successful adopt.
     */
    public void setAdoptClickListener(OnDataSetChangeCallback callback) {
        adoptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adoptAnswer(callback);
            }
        });
    }

    public void setVoteClickListener() {
        // Called from every bind, replacing the previous listener. The login check here uses
        // DataCenter, while the row click and long press check the stored flag.
        ClickUtils.applySingleDebouncing(voteCountContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DataCenter.getInstance().isLogin()) {
                    DialogUtils.showLoginNecessaryDialog(view.getContext());
                } else {
                    if (answer.getVote() == null) {
                        return;
                    }
                    // Only an answer not yet voted animates the like button and starts voteUp;
                    // tapping an answer already voted just shows a toast.
                    if (!answer.getVote().isVoted()) {
                        likeButton.like();
                        voteUp();
                    } else {
                        ToastUtils.showShort(R.string.already_voted);
                    }
                }
            }
        });
    }

    public void setLongClickListener() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without the stored login flag, the method returns false so the long press is not
                // consumed.
                if (!UserUtils.isStoredFlagEnabled()) {
                    return false;
                } else {
                    showOptionsDialog();
                }
                return true;
            }
        });
    }

    /**
     * A null answer is ignored, so the row keeps showing its previous data.
     */
    public void bind(Answer answer, Question question) {
        if (answer != null) {
            // The tag is set first; adopt and delete results compare it with an answer id before
            // updating the list.
            itemView.setTag(answer.getId());
            // answer and question must be assigned before the binders below, which all read these
            // fields.
            this.answer = answer;
            this.question = question;
            bindUser();
            bindDate();
            bindContent();
            bindPictures();
            updateAdoptedState();
            updateAdoptVisibility();
            bindComments();
            bindLinkPost();
            bindVote();
            setVoteClickListener();
            bindReward();
            bindCategory();
        }
    }

    public void setDataSetChangeCallback(OnDataSetChangeCallback dataSetChangeCallback) {
        this.dataSetChangeCallback = dataSetChangeCallback;
    }

    public void clearState() {
    }

    public void setExpandStateListener(ExpandableTextView.OnExpandStateChangeListener listener) {

    }
}
