/*
 * Shows one parent item, either a comment or an answer, as a header at the top of a bottom sheet,
 * and lists the replies to it below, with voting, rewarding, link-card, photo-viewer, reply and
 * long-press menu actions on every entry. The sourceType field picks which parent field is used: 1
 * for a comment, 2 for an answer, 3 for a comment id whose comment is fetched first. onViewCreated
 * binds the header and then fetches the replies, and the reply callback builds a fresh adapter.
 * For type 3 the fetched comment is bound and then its replies are loaded. The inner adapter is
 * built either with a comment list or with an answer list, with null for the other, and its view
 * holder repeats the header binding on each row. The host activity is cast to BottomInputActivity,
 * which opens the reply input and calls back to reload after a reply is sent.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.databinding.CommentBottomDialogBinding;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.SpannableContentUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

/**
 * A BottomSheetDialogFragment whose state lives in the fields below: the parent item, its source
 * type and the sheet sizing values. Every reload path reads sourceType to decide whether comments
 * or answers are fetched.
 */
public class CommentBottomDialog extends BottomSheetDialogFragment {

    /**
     * View binding for the sheet layout. It is set in onCreateView, and every header bind and
     * reply load writes through it, so none of them may run before the view exists.
     */
    private CommentBottomDialogBinding binding;
    /**
     * Null until onStart finds the design_bottom_sheet view. getBehavior and collapseSheet hand
     * out or use this value.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Host activity, cast in onViewCreated. Row taps, the bottom input and the send callback all
     * go through it.
     */
    private BottomInputActivity inputActivity;
    /**
     * Replaced by a new adapter on every reply load rather than updated in place.
     */
    private CommentAdapter adapter;
    /**
     * Set by the Comment constructor or by onCreate from the arguments. When sourceType is 3 it is
     * filled by loadArticleComment once the fetch returns.
     */
    private Comment comment;//1 评论点开
    /**
     * Set by the Answer constructor or by onCreate from the arguments. Only sourceType 2 reads it.
     */
    private Answer answer;//2 回答点开
    /**
     * Only sourceType 3 reads this. It is the id passed to the article comment fetch, not the id
     * used for loading replies.
     */
    private long commentId;//3 article点开后加载 commentId
    /**
     * 0 means no parent constructor ran. onCreate then restores the value and the parent from the
     * arguments.
     */
    private int sourceType = 0;
    /**
     * Pixels taken off the display height by computeSheetHeight. For example 2340 minus 300 gives
     * a 2040-pixel sheet.
     */
    private int topOffset = 0;
    /**
     * Both reply requests ask for page 0 with this size, so Integer.MAX_VALUE requests every reply
     * in one page.
     */
    private int pageSize = Integer.MAX_VALUE;

    public CommentBottomDialog(long commentId) {
        // Type 3: the comment itself is not known yet, so only its id is stored.
        this.commentId = commentId;
        this.sourceType = 3;
    }

    public CommentBottomDialog(Answer answer) {
        // Type 2: the answer object is shown directly in the header.
        this.answer = answer;
        this.sourceType = 2;
    }

    public CommentBottomDialog(Comment comment) {
        // Type 1: the comment object is shown directly in the header.
        this.comment = comment;
        this.sourceType = 1;
    }

    private void rewardComment(Comment comment, View itemView) {
        // Starts the reward screen with the COMMENT target type and the comment's id.
        // requireContext throws if the fragment is no longer attached.
        RewardActivity.start(requireContext(), RewardActivity.TARGET_TYPE.COMMENT.getValue(), comment.getId());
    }

    private void openLink(Link link, View v) {
        // Hands the link to LinkUtils with the fragment's context, which is null once the fragment
        // is detached.
        LinkUtils.openLink(getContext(), link);
    }

    /**
     * Shows one reply per row. Whether the comment list is null decides, in binding and in
     * counting, which list is used.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder>{

        private List<Comment> comments;
        private List<Answer> answers;
        private Context context;

        /**
         * Exactly one of the two lists is expected to be non-null. showAnswers and showComments
         * each pass null for the other.
         */
        public CommentAdapter(List<Comment> comments, List<Answer> answers, Context context) {
            this.comments = comments;
            this.answers = answers;
            this.context = context;
        }

        @NonNull
        @Override
        public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without attaching it to the parent, as RecyclerView requires.
            // The parent still supplies the layout params.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list_new, parent, false);
            return new CommentViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
            // A non-null comment list means comment mode. Otherwise the answer list is read and
            // must not be null.
            if (comments != null) {
                Comment comment = comments.get(position);
                // Null entries in the list are skipped, which leaves the recycled row showing
                // whatever it held last.
                if (comment != null) {
                    holder.bindComment(comment);
                    holder.bindCommentVote(comment);
                    holder.bindCommentReward(comment);
                    // Type 0 marks a comment for showMenu, which picks the report code and the
                    // delete route from it. The id passed is the reply's own id.
                    holder.bindLongClick(0, comment.getUserId(), comment.getId(), comment.getContents());
                    // A tap on a row replies under the sheet's parent comment id, addressed to the
                    // row's author.
                    holder.bindClick(CommentBottomDialog.this.comment.getId(), comment.getUserId(), comment.getUser().getNickname());

                }
            } else {
                Answer answer = answers.get(position);
                if (answer != null) {
                    holder.bindAnswer(answer);
                    holder.bindAnswerVote(answer);
                    holder.bindAnswerReward(answer);
                    // Type 1 marks an answer, so Delete goes through RemoteModule.deleteAnswer.
                    holder.bindLongClick(1, answer.getUserId(), answer.getId(), answer.getDescription());
                    // For answer rows the reply is filed under the sheet's parent answer id,
                    // addressed to the row's author.
                    holder.bindClick(CommentBottomDialog.this.answer.getId(), answer.getUserId(), answer.getUser().getNickname());
                }
            }

        }

        @Override
        public int getItemCount() {
            // Mirrors onBindViewHolder: a null comment list means the answer list sets the count.
            if (comments == null) {
                return answers.size();
            }
            return comments.size();
        }

        /**
         * Holds one reply row's views and rebinds them for whichever reply the adapter assigns.
         * The listeners are set again on every bind, so a reused row never keeps the previous
         * reply's actions.
         */
        class CommentViewHolder extends RecyclerView.ViewHolder{

            private LinkTouchTextView contentView;
            private EmojiTextView userName;
            private CircleImageView avatar;
            private TextView replyTime;
            private TextView voteCount;
            private LinearLayout voteContainer;
            private final LikeButton likeButton;
            private PhotosWidget photosWidget;
            private TextView userLevel;
            private AppCompatImageView userMedal;
            private View linkLayout;
            private AppCompatImageView linkAvatar;
            private TextView linkTitle;
            private TextView linkType;
            private TextView linkUser;
            private AppCompatImageView emotionIcon;
            private TextView rewardNumber;
            private LinearLayout rewardLayout;
            private AppCompatImageView rewardIcon;
            private Context context;

            /**
             * All view lookups run once per holder and are reused each time the row is rebound.
             */
            public CommentViewHolder(@NonNull View itemView) {
                super(itemView);
                this.context = itemView.getContext();
                contentView = itemView.findViewById(R.id.comment_commentWidget);
                userName = itemView.findViewById(R.id.tv_comment_userName);
                avatar = itemView.findViewById(R.id.iv_comment_userImg);
                replyTime = itemView.findViewById(R.id.tv_diary_reply_time);
                voteContainer = itemView.findViewById(R.id.ll_vote_count_container);
                voteCount = itemView.findViewById(R.id.tv_diary_vote_count);
                likeButton = itemView.findViewById(R.id.like_button);
                photosWidget = itemView.findViewById(R.id.photoswidget);
                userLevel = itemView.findViewById(R.id.tv_comment_user_level);
                userMedal = itemView.findViewById(R.id.tv_comment_user_medal);
                linkLayout = itemView.findViewById(R.id.link_post_layout);
                linkAvatar = itemView.findViewById(R.id.link_post_avatar);
                linkTitle = itemView.findViewById(R.id.link_post_title);
                linkType = itemView.findViewById(R.id.link_post_type);
                linkUser = itemView.findViewById(R.id.link_post_user);
                emotionIcon = itemView.findViewById(R.id.comment_emotion);
                rewardLayout = itemView.findViewById(R.id.ll_reward_layout);
                rewardNumber = itemView.findViewById(R.id.reward_number);
                rewardIcon = itemView.findViewById(R.id.reward_iv);
            }

            /**
             * A debounced tap votes for the row's answer. A logged-out user gets the login dialog,
             * an answer with no vote object is ignored, and an already voted answer does nothing.
             * Otherwise the like animation plays at once and the request is sent. On success the
             * local total goes up by one, for example 7 becomes 8, and is both shown and stored,
             * and the answer is marked voted.
             */
            private void bindAnswerVote(Answer answer) {
                if (answer == null) return;
                ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DataCenter.getInstance().isLogin()) {
                            DialogUtils.showLoginNecessaryDialog(v.getContext());
                            return;
                        }
                        // Unlike the comment version, a missing vote object is not created here,
                        // so such answers cannot be voted on from the row.
                        if (answer.getVote() == null) return;
                        if (!answer.getVote().isVoted()) {
                            // The animation runs before the server answers, so it has already
                            // played even when the request fails.
                            likeButton.like();
                            Services.questionService.answerVoteUp(answer.getId()).enqueue(new ListenerCallback<Response<String>>() {
                                @Override
                                public void onResponse(Response<String> stringResponse) {
                                    int voteCounter = answer.getVote().getTotalPoints() + 1;
                                    voteCount.setText(String.valueOf(voteCounter));
                                    answer.getVote().setTotalPoints(voteCounter);
                                    answer.getVote().setVoted(true);
                                    likeButton.setVote(true);
                                    voteCount.setSelected(true);
                                    // Any non-empty extra text from the response is shown as a
                                    // global toast.
                                    if (stringResponse.getExtra() != null && !TextUtils.isEmpty(stringResponse.getExtra().getText())) {
                                        BaseActivity.showGlobalToast(stringResponse.getExtra().getText());
                                    }
                                }

                                @Override
                                public void onErrorResponse(InvocationError error) {
                                    // On failure the stored vote state is left unchanged, so the
                                    // next tap tries again.
                                    NetWorkErrorUtils.handleError(error);
                                }
                            });
                        }
                    }
                });
            }

            /**
             * Deletes the reply on the server and then reloads the whole reply list for the
             * current parent, chosen by sourceType.
             */
            private void deleteComment(Long commentId) {
                Services.commentService.deleteComments(commentId).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> objectResponse) {
                        if (sourceType == 1) {
                            loadComments(comment.getId());
                        } else if (sourceType == 2) {
                            loadAnswers(answer.getId());
                        } else if (sourceType == 3) {
                            loadComments(comment.getId());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
            }

            /**
             * A tap on a photo builds view info from the photos_item_image of every child in the
             * grid, in child order. It pairs these with the picture infos and opens the viewer at
             * the tapped index for this target id.
             */
            private void setPhotoClick(List<PictureInfo> imageInfo, Long targetId) {
                photosWidget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
                    @Override
                    public void onPhotoClick(ViewGroup parentView, View v, int index) {
                        List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                        // The child order must match the order of the picture infos, because
                        // fromPictureInfosWithViews pairs them.
                        for (int i = 0; i < parentView.getChildCount(); i++) {
                            imageViewInfoList.add(PhotoUtil.buildViewInfo((ImageView) parentView.getChildAt(i).findViewById(R.id.photos_item_image)));
                        }
                        ArrayList<PictureBean> photoDatas = PictureBeanUtil.fromPictureInfosWithViews(imageInfo, imageViewInfoList);
                        ShowPhotoVideoActivity.start(parentView.getContext(), photoDatas, index, 3, targetId);
                    }
                });
            }

            /**
             * A tap on your own reply does nothing. Any other opens the reply input addressed to
             * that author and filed under commentId.
             */
            private void onUserClick(Long userId, String nickname, Long commentId, View v) {
                if (UserUtils.isCurrentUser(userId)) {
                    return;
                }
                inputActivity.showReplyToComment(nickname, userId, commentId);
            }

            private void rewardComment(Comment comment, View itemView) {
                // Same as the fragment's version, but it uses the holder's view context.
                RewardActivity.start(context, RewardActivity.TARGET_TYPE.COMMENT.getValue(), comment.getId());
            }

            private void rewardAnswer(Answer answer, View itemView) {
                // Starts the reward screen with the ANSWER target type and the answer's id.
                RewardActivity.start(context, RewardActivity.TARGET_TYPE.ANSWER.getValue(), answer.getId());
            }

            private void openLink(Link link, View v) {
                LinkUtils.openLink(context, link);
            }

            /**
             * The current user's own entries get Copy and Delete. Everyone else's get Report and
             * Copy.
             */
            private void showMenu(int type, Long userId, Long userOrCommentId, String content) {
                MenuListDialog menuListDialog;
                if (UserUtils.isCurrentUser(userId)) {
                    menuListDialog = DialogUtils.createMenuListDialogFromStrings(
                            context, context.getString(R.string.copy), context.getString(R.string.delete));
                } else {
                    menuListDialog = DialogUtils.createMenuListDialogFromStrings(
                            context, context.getString(R.string.report), context.getString(R.string.copy));
                }
                menuListDialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener2() {
                    @Override
                    public void onClickMenuItem(int position, String itemName) {
                        // The chosen item is matched by its label text against the string
                        // resources, not by position, because position 0 means Copy in one menu
                        // and Report in the other.
                        if (itemName.equals(context.getString(R.string.report))) {
                            if (type == 0) {
                                // Comments are reported with code 4 and answers with code 2. The
                                // id passed is the reply's own id.
                                RemoteModule.openReport(context, 4, userOrCommentId);
                            } else {
                                RemoteModule.openReport(context, 2, userOrCommentId);
                            }
                        } else if (itemName.equals(context.getString(R.string.copy))) {
                            // The application context is used for the clipboard so the copy does
                            // not hold on to the row's context.
                            SystemTools.copyToClipboard(MainApplication.getInstance(), content);
                        } else if (itemName.equals(context.getString(R.string.delete))) {
                            if (type == 0) {
                                deleteComment(userOrCommentId);
                            } else {
                                // The answer list is reloaded only when the delete callback
                                // reports true. A false result leaves the list untouched.
                                RemoteModule.deleteAnswer(userOrCommentId, new RemoteModule.OnRequestResultListener() {
                                    @Override
                                    public void onResult(boolean result) {
                                        if (result) {
                                            if (sourceType == 1) {
                                                loadComments(comment.getId());
                                            } else if (sourceType == 2) {
                                                loadAnswers(answer.getId());
                                            } else if (sourceType == 3) {
                                                loadComments(comment.getId());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                menuListDialog.show();
            }

            /**
             * Same voting flow as bindAnswerVote, but a comment with no vote object gets a new
             * Vote first, so the first tap still goes through.
             */
            public void bindCommentVote(Comment item) {
                ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DataCenter.getInstance().isLogin()) {
                            DialogUtils.showLoginNecessaryDialog(v.getContext());
                            return;
                        }
                        if (item.getVote() == null) item.setVote(new Vote());
                        if (!item.getVote().isVoted()) {
                            likeButton.like();
                            // Comment votes go to diariesService, while answer votes go to
                            // questionService.
                            Services.diariesService.publishVoteToComments(item.getId()).enqueue(new ListenerCallback<Response<String>>() {
                                @Override
                                public void onResponse(Response<String> stringResponse) {
                                    int voteCounter = item.getVote().getTotalPoints() + 1;
                                    voteCount.setText(String.valueOf(voteCounter));
                                    item.getVote().setTotalPoints(voteCounter);
                                    item.getVote().setVoted(true);
                                    likeButton.setVote(true);
                                    voteCount.setSelected(true);
                                    if (stringResponse.getExtra() != null && !TextUtils.isEmpty(stringResponse.getExtra().getText())) {
                                        BaseActivity.showGlobalToast(stringResponse.getExtra().getText());
                                    }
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

            public void bindClick(Long commentId, Long userId, String nickname) {
                // The tap goes to onUserClick, which ignores the current user's own rows.
                itemView.setOnClickListener(v -> onUserClick(userId, nickname, commentId, v));
            }

            /**
             * Long press opens the menu only while UserUtils.isStoredFlagEnabled is true. When it
             * is false, the method returns false so the long press is not consumed.
             */
            public void bindLongClick(int type, Long userId, Long userOrCommentId, String content) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!UserUtils.isStoredFlagEnabled()) {
                            return false;
                        }
                        showMenu(type, userId, userOrCommentId, content);
                        return true;
                    }
                });
            }

            /**
             * Fills a row from an answer. An empty or null nickname falls back to the anonymity
             * string. The description gets link spans when buildMergedLinkText returns text, and
             * plain text when it returns null.
             */
            public void bindAnswer(Answer answer) {
                UserUtils.bindAvatarAndUserId(avatar, answer.getUser().getAvatar(), answer.getUserId());
                String anonymity = getString(R.string.anonymity);
                String nickname = answer.getUser().getNickname();
                userName.setText(TextUtils.isEmpty(nickname) ? anonymity : nickname);
                SpannableStringBuilder result = SpannableContentUtils.buildMergedLinkText(
                        getContext(), answer.getDescription(),
                        answer.getLinks(), answer.getLinkOthers());
                if (result == null) {
                    contentView.setText(answer.getDescription());
                } else {
                    contentView.setText(result);
                    // The link movement method is set only when spans were built, since it is what
                    // makes the spans respond to taps.
                    contentView.setMovementMethod(new LinkTouchMovementMethod());
                }
                // Only a non-null picture list changes the grid: an empty list hides it, and a
                // list of three shows three slots filled from the infos.
                if (answer.getPictureInfos() != null) {
                    List<PictureInfo> pictureInfos = answer.getPictureInfos();
                    if (pictureInfos.size() == 0) {
                        photosWidget.setVisibility(View.GONE);
                    } else {
                        photosWidget.setVisibility(View.VISIBLE);
                        photosWidget.setImagesCount(pictureInfos.size(), false);
                        photosWidget.setImageInfo(pictureInfos);
                    }
                }
                // With no vote object the count reads 0, and the like and selected states stay as
                // they were.
                int votes = 0;
                if (answer.getVote() != null) {
                    votes = answer.getVote().getTotalPoints();
                    likeButton.setVote(answer.getVote().isVoted());
                    voteCount.setSelected(answer.getVote().isVoted());
                }
                voteCount.setText(NumFormatUtils.formatLong(votes));
                replyTime.setText(TimeFormatUtils.formatTime(answer.getCreationTime()));
                UserUtils.setLevelBadge(userLevel, answer.getUser().getScoreName(), answer.getUser().getScoreLevel());
                UserUtils.setHonorMedal(userMedal, answer.getUser().getMedalLevel());
                bindLinks(answer.getLinkOthers());
                setPhotoClick(answer.getPictureInfos(), answer.getId());
                // A custom emoji replaces the text. The asset emo/<name>.jpg is loaded into the
                // emotion view and the content view is hidden.
                emotionIcon.setVisibility(TextUtils.isEmpty(answer.getCustomEmojis()) ? View.GONE : View.VISIBLE);
                contentView.setVisibility(TextUtils.isEmpty(answer.getCustomEmojis()) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(answer.getCustomEmojis())) {
                    NbzGlide.with(getContext()).load(String.format("file:///android_asset/emo/%s.jpg", answer.getCustomEmojis()))
                            .placeholder(R.drawable.default_image).into(emotionIcon);
                }
            }

            /**
             * Same as bindAnswer, except the content is built by buildTopicLinkText, which also
             * takes the comment's theme.
             */
            public void bindComment(Comment comment) {
                UserUtils.bindAvatarAndUserId(avatar, comment.getUser().getAvatar(), comment.getUserId());
                String anonymity = getString(R.string.anonymity);
                String nickname = comment.getUser().getNickname();
                userName.setText(TextUtils.isEmpty(nickname) ? anonymity : nickname);
                SpannableStringBuilder result = SpannableContentUtils.buildTopicLinkText(
                        getContext(), comment.getContents(), comment.getLinks(),
                        comment.getLinkOthers(), comment.getTheme());
                if (result == null) {
                    contentView.setText(comment.getContents());
                } else {
                    contentView.setText(result);
                    contentView.setMovementMethod(new LinkTouchMovementMethod());
                }
                if (comment.getPictureInfos() != null) {
                    List<PictureInfo> pictureInfos = comment.getPictureInfos();
                    if (pictureInfos.size() == 0) {
                        photosWidget.setVisibility(View.GONE);
                    } else {
                        photosWidget.setVisibility(View.VISIBLE);
                        photosWidget.setImagesCount(pictureInfos.size(), false);
                        photosWidget.setImageInfo(pictureInfos);
                    }
                }
                int votes = 0;
                if (comment.getVote() != null) {
                    votes = comment.getVote().getTotalPoints();
                    likeButton.setVote(comment.getVote().isVoted());
                    voteCount.setSelected(comment.getVote().isVoted());
                }
                voteCount.setText(NumFormatUtils.formatLong(votes));
                replyTime.setText(TimeFormatUtils.formatTime(comment.getCreationTime()));
                UserUtils.setLevelBadge(userLevel, comment.getUser().getScoreName(), comment.getUser().getScoreLevel());
                UserUtils.setHonorMedal(userMedal, comment.getUser().getMedalLevel());
                bindLinks(comment.getLinkOthers());
                emotionIcon.setVisibility(TextUtils.isEmpty(comment.getCustomEmojis()) ? View.GONE : View.VISIBLE);
                contentView.setVisibility(TextUtils.isEmpty(comment.getCustomEmojis()) ? View.VISIBLE : View.GONE);
                // The photo click is attached even when the picture list is null or empty.
                setPhotoClick(comment.getPictureInfos(), comment.getId());
                if (!TextUtils.isEmpty(comment.getCustomEmojis())) {
                    NbzGlide.with(getContext()).load(String.format("file:///android_asset/emo/%s.jpg", comment.getCustomEmojis()))
                            .placeholder(R.drawable.default_image).into(emotionIcon);
                }
            }

            /**
             * A rewarded answer gets the main color and the dashangl icon, and any other gets the
             * hint color and the dashang icon. In both cases the coin count is shown, so a count
             * of 0 prints "0".
             */
            public void bindAnswerReward(Answer item) {
                if (item.isHasReward()) {
                    rewardNumber.setTextColor(context.getColor(R.color.main_color));
                    rewardIcon.setImageResource(R.mipmap.dashangl);
                } else {
                    rewardNumber.setTextColor(context.getColor(R.color.hint_text_color2));
                    rewardIcon.setImageResource(R.mipmap.dashang);
                }
                rewardNumber.setText(String.valueOf(item.getCoin()));
                ClickUtils.applySingleDebouncing(rewardLayout, (v) -> rewardAnswer(item, v));
            }

            /**
             * Same coloring as the answer version. The tap opens the reward screen for this
             * comment.
             */
            public void bindCommentReward(Comment item) {
                if (item.isHasReward()) {
                    rewardNumber.setTextColor(context.getColor(R.color.main_color));
                    rewardIcon.setImageResource(R.mipmap.dashangl);
                } else {
                    rewardNumber.setTextColor(context.getColor(R.color.hint_text_color2));
                    rewardIcon.setImageResource(R.mipmap.dashang);
                }
                rewardNumber.setText(String.valueOf(item.getCoin()));
                ClickUtils.applySingleDebouncing(rewardLayout, (v) -> rewardComment(item, v));
            }

            public void bindLinks(List<Link> linkOthers) {
                // A null list hides the link card and returns early.
                if (linkOthers == null) {
                    linkLayout.setVisibility(View.GONE);
                    return;
                }
                // When several entries are post links the last one wins. For a list of post A, a
                // non-post and post B, the card shows B.
                Link post = null;
                for (Link link : linkOthers) {
                    if (LinkUtils.isPostLink(link)) {
                        post = link;
                    }
                }
                if (post != null) {
                    linkLayout.setVisibility(View.VISIBLE);
                    NbzGlide.with(context).load(post.getTargetPicture()).placeholder(R.drawable.default_image).into(linkAvatar);
                    if (!TextUtils.isEmpty(post.getText())) {
                        // Drops the first character of the link text. A 6-character text leaves a
                        // 5-character title, and an empty text leaves the title as it was.
                        linkTitle.setText(post.getText().substring(1));
                    }
                    LinkUtils.setTargetTypeText(linkType, post.getTargetType());
                    // A final copy of post is needed because the loop variable is reassigned and a
                    // lambda can only capture effectively final values.
                    Link finalPost = post;
                    linkLayout.setOnClickListener((v) -> openLink(finalPost, v));
                    if (!TextUtils.isEmpty(post.getTargetAuthor())) {
                        // With an author the label shows the author-prefix text followed by @name.
                        // Without one it is cleared, so a recycled row does not keep the previous
                        // author.
                        linkUser.setText(String.format("作者：@%s", post.getTargetAuthor()));
                    } else {
                        linkUser.setText("");
                    }

                } else {
                    linkLayout.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * The arguments carry the sourceType and the id or bean as well, so onCreate can set the fields
     * again on a sheet that the system recreates through the no-argument constructor.
     */
    public static CommentBottomDialog newInstance(long commentId) {
        // The constructor sets the fields for this instance directly. The arguments only matter
        // after the system recreates the sheet.
        CommentBottomDialog commentBottomDialog = new CommentBottomDialog(commentId);
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads.
        args.putInt("sourceType", 3);
        args.putLong("commentId", commentId);
        commentBottomDialog.setArguments(args);
        return commentBottomDialog;
    }

    public static CommentBottomDialog newInstance(Answer answer) {
        CommentBottomDialog commentBottomDialog = new CommentBottomDialog(answer);
        Bundle args = new Bundle();
        args.putInt("sourceType", 2);
        // The answer goes in as a Serializable and onCreate casts it back to Answer.
        args.putSerializable("answer", answer);
        commentBottomDialog.setArguments(args);
        return commentBottomDialog;
    }

    public static CommentBottomDialog newInstance(Comment comment) {
        CommentBottomDialog commentBottomDialog = new CommentBottomDialog(comment);
        Bundle args = new Bundle();
        args.putInt("sourceType", 1);
        args.putSerializable("comment", comment);
        commentBottomDialog.setArguments(args);
        return commentBottomDialog;
    }

    /**
     * Header version of the answer vote. The request uses the sheet's own answer id, while the
     * counter uses the answer passed in, which is that same answer in the header.
     */
    private void bindAnswerVote(Answer answer) {
        if (answer == null) return;
        ClickUtils.applySingleDebouncing(binding.commentItemLayout.voteCountContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataCenter.getInstance().isLogin()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }
                // An answer without a vote object cannot be voted on from the header.
                if (answer.getVote() == null) return;
                if (!answer.getVote().isVoted()) {
                    binding.commentItemLayout.likeButton.like();
                    Services.questionService.answerVoteUp(CommentBottomDialog.this.answer.getId()).enqueue(new ListenerCallback<Response<String>>() {
                        @Override
                        public void onResponse(Response<String> stringResponse) {
                            int voteCounter = answer.getVote().getTotalPoints() + 1;
                            binding.commentItemLayout.voteCount.setText(String.valueOf(voteCounter));
                            answer.getVote().setTotalPoints(voteCounter);
                            answer.getVote().setVoted(true);
                            binding.commentItemLayout.likeButton.setVote(true);
                            binding.commentItemLayout.voteCount.setSelected(true);
                            if (stringResponse.getExtra() != null && !TextUtils.isEmpty(stringResponse.getExtra().getText())) {
                                BaseActivity.showGlobalToast(stringResponse.getExtra().getText());
                            }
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
     * Header version of the photo click. It reads the child views of the header's photo grid in
     * order and opens the viewer at the tapped index.
     */
    private void setPhotoClick(List<PictureInfo> imageInfo, Long targetId) {
        binding.commentItemLayout.photos.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ViewGroup parentView, View v, int index) {
                List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    imageViewInfoList.add(PhotoUtil.buildViewInfo((ImageView) parentView.getChildAt(i).findViewById(R.id.photos_item_image)));
                }
                ArrayList<PictureBean> photoDatas = PictureBeanUtil.fromPictureInfosWithViews(imageInfo, imageViewInfoList);
                ShowPhotoVideoActivity.start(parentView.getContext(), photoDatas, index, 3, targetId);
            }
        });
    }

    /**
     * Fetches the parent comment by id for sourceType 3. When it arrives it is stored, bound to
     * the header, and its replies are loaded by its own id.
     */
    private void loadArticleComment(long commentId) {
        Services.articleService.getArticleComment(commentId).enqueue(new ListenerCallback<Response<Comment>>() {
            @Override
            public void onResponse(Response<Comment> commentResponse) {
                // A response after the fragment is detached is dropped, because the binding and
                // the context may already be gone.
                if (!isAdded()) {
                    return;
                }
                Comment comment = commentResponse.getPayload();
                // The fetched comment is stored so that the reply button, the send callback and
                // deletes can read its id and author.
                CommentBottomDialog.this.comment = comment;
                bindComment(CommentBottomDialog.this.comment);
                loadComments(CommentBottomDialog.this.comment.getId());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Sheet height is the display height minus topOffset. With no context or no window manager the
     * height falls back to 1920.
     */
    private int computeSheetHeight() {
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                return point.y - getTopOffset();
            }
        }
        return 1920;
    }

    /**
     * Builds a new answer-mode adapter and layout manager on every load, so the list is replaced
     * as a whole.
     */
    private void showAnswers(List<Answer> answers) {
        adapter = new CommentAdapter(null, answers, getContext());
        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recommendRecycler.setAdapter(adapter);
    }

    /**
     * Builds a new comment-mode adapter and layout manager on every load.
     */
    private void showComments(List<Comment> comments) {
        adapter = new CommentAdapter(comments, null, getContext());
        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recommendRecycler.setAdapter(adapter);
    }

    /**
     * Needs behavior, which is set in onStart, so the close button must not act before the sheet
     * has started.
     */
    private void collapseSheet(View v) {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The bottom input replies to the parent item itself, addressed to its author and filed under
     * its id.
     */
    private void onReplyClick(View v) {
        if (sourceType == 1) {
            inputActivity.showReplyToUser(comment.getUser().getNickname(), comment.getId());
        } else if (sourceType == 2) {
            inputActivity.showReplyToUser(answer.getUser().getNickname(), answer.getId());
        } else if (sourceType == 3) {
            inputActivity.showReplyToUser(comment.getUser().getNickname(), comment.getId());
        }
    }

    /**
     * Registered as the send listener in onViewCreated. After a reply is sent it reloads the full
     * reply list for the current parent.
     */
    private void refreshComments() {
        if (sourceType == 1) {
            loadComments(comment.getId());
        } else if (sourceType == 2) {
            loadAnswers(answer.getId());
        } else if (sourceType == 3) {
            loadComments(comment.getId());
        }
    }

    private void rewardAnswer(Answer answer, View itemView) {
        // Fragment-level answer reward. It uses requireContext, which throws when the fragment is
        // detached.
        RewardActivity.start(requireContext(), RewardActivity.TARGET_TYPE.ANSWER.getValue(), answer.getId());
    }

    /**
     * Header version of the answer binding. It fills the same fields as a row and then wires the
     * header's vote and reward controls, so it must run after onCreateView.
     */
    public void bindAnswer(Answer answer) {
        UserUtils.bindAvatarAndUserId(
                binding.commentItemLayout.userImage, answer.getUser().getAvatar(), answer.getUserId());
        String anonymity = getString(R.string.anonymity);
        String nickname = answer.getUser().getNickname();
        binding.commentItemLayout.userName.setText(TextUtils.isEmpty(nickname) ? anonymity : nickname);
        SpannableStringBuilder result = SpannableContentUtils.buildMergedLinkText(
                getContext(), answer.getDescription(),
                answer.getLinks(), answer.getLinkOthers());
        // A null result means no link spans, so the raw description is shown.
        if (result == null) {
            binding.commentItemLayout.comment.setText(answer.getDescription());
        } else {
            binding.commentItemLayout.comment.setText(result);
            binding.commentItemLayout.comment.setMovementMethod(new LinkTouchMovementMethod());
        }
        if (answer.getPictureInfos() != null) {
            List<PictureInfo> pictureInfos = answer.getPictureInfos();
            if (pictureInfos.size() == 0) {
                binding.commentItemLayout.photos.setVisibility(View.GONE);
            } else {
                binding.commentItemLayout.photos.setVisibility(View.VISIBLE);
                binding.commentItemLayout.photos.setImagesCount(pictureInfos.size(), false);
                binding.commentItemLayout.photos.setImageInfo(pictureInfos);
            }
        }
        // Votes default to 0 when the answer has no vote object.
        int votes = 0;
        if (answer.getVote() != null) {
            votes = answer.getVote().getTotalPoints();
            binding.commentItemLayout.likeButton.setVote(answer.getVote().isVoted());
            binding.commentItemLayout.voteCount.setSelected(answer.getVote().isVoted());
        }
        binding.commentItemLayout.voteCount.setText(NumFormatUtils.formatLong(votes));
        binding.commentItemLayout.replyTime.setText(TimeFormatUtils.formatTime(answer.getCreationTime()));
        UserUtils.setLevelBadge(binding.commentItemLayout.userLevel, answer.getUser().getScoreName(), answer.getUser().getScoreLevel());
        UserUtils.setHonorMedal(binding.commentItemLayout.userMedal, answer.getUser().getMedalLevel());
        bindLinks(answer.getLinkOthers());
        setPhotoClick(answer.getPictureInfos(), answer.getId());
        // A custom emoji hides the text and shows the asset image instead.
        binding.commentItemLayout.emotion.setVisibility(
                TextUtils.isEmpty(answer.getCustomEmojis()) ? View.GONE : View.VISIBLE);
        binding.commentItemLayout.comment.setVisibility(
                TextUtils.isEmpty(answer.getCustomEmojis()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(answer.getCustomEmojis())) {
            NbzGlide.with(getContext()).load(String.format("file:///android_asset/emo/%s.jpg", answer.getCustomEmojis()))
                    .placeholder(R.drawable.default_image).into(binding.commentItemLayout.emotion);
        }
        // The vote and reward listeners are attached last, after the fields they update have been
        // filled.
        bindAnswerVote(answer);
        bindAnswerReward(answer);
    }

    /**
     * Header version of the comment binding. The content goes through buildTopicLinkText with the
     * theme, and the vote and reward wiring come at the end.
     */
    public void bindComment(Comment comment) {
        UserUtils.bindAvatarAndUserId(
                binding.commentItemLayout.userImage, comment.getUser().getAvatar(), comment.getUserId());
        String anonymity = getString(R.string.anonymity);
        String nickname = comment.getUser().getNickname();
        binding.commentItemLayout.userName.setText(TextUtils.isEmpty(nickname) ? anonymity : nickname);
        SpannableStringBuilder result = SpannableContentUtils.buildTopicLinkText(
                getContext(), comment.getContents(), comment.getLinks(),
                comment.getLinkOthers(), comment.getTheme());
        if (result == null) {
            binding.commentItemLayout.comment.setText(comment.getContents());
        } else {
            binding.commentItemLayout.comment.setText(result);
            binding.commentItemLayout.comment.setMovementMethod(new LinkTouchMovementMethod());
        }
        // A null picture list leaves the grid unchanged. An empty list hides it.
        if (comment.getPictureInfos() != null) {
            List<PictureInfo> pictureInfos = comment.getPictureInfos();
            if (pictureInfos.size() == 0) {
                binding.commentItemLayout.photos.setVisibility(View.GONE);
            } else {
                binding.commentItemLayout.photos.setVisibility(View.VISIBLE);
                binding.commentItemLayout.photos.setImagesCount(pictureInfos.size(), false);
                binding.commentItemLayout.photos.setImageInfo(pictureInfos);
            }
        }
        int votes = 0;
        if (comment.getVote() != null) {
            votes = comment.getVote().getTotalPoints();
            binding.commentItemLayout.likeButton.setVote(comment.getVote().isVoted());
            binding.commentItemLayout.voteCount.setSelected(comment.getVote().isVoted());
        }
        binding.commentItemLayout.voteCount.setText(NumFormatUtils.formatLong(votes));
        binding.commentItemLayout.replyTime.setText(TimeFormatUtils.formatTime(comment.getCreationTime()));
        UserUtils.setLevelBadge(binding.commentItemLayout.userLevel, comment.getUser().getScoreName(), comment.getUser().getScoreLevel());
        UserUtils.setHonorMedal(binding.commentItemLayout.userMedal, comment.getUser().getMedalLevel());
        bindLinks(comment.getLinkOthers());
        setPhotoClick(comment.getPictureInfos(), comment.getId());
        binding.commentItemLayout.emotion.setVisibility(
                TextUtils.isEmpty(comment.getCustomEmojis()) ? View.GONE : View.VISIBLE);
        binding.commentItemLayout.comment.setVisibility(
                TextUtils.isEmpty(comment.getCustomEmojis()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(comment.getCustomEmojis())) {
            NbzGlide.with(getContext()).load(String.format("file:///android_asset/emo/%s.jpg", comment.getCustomEmojis()))
                    .placeholder(R.drawable.default_image).into(binding.commentItemLayout.emotion);
        }
        // bindCommentVote creates a Vote on first tap if the comment has none.
        bindCommentVote(comment);
        bindCommentReward(comment);
    }

    /**
     * Takes effect only through computeSheetHeight, which runs in onStart, so it has to be set
     * before the sheet starts.
     */
    public void setTopOffset(int offset) {
        topOffset = offset;
    }

    /**
     * Header answer reward: it sets only the coin text and the tap action.
     */
    public void bindAnswerReward(Answer item) {
        binding.commentItemLayout.rewardNumber.setText(String.valueOf(item.getCoin()));
        ClickUtils.applySingleDebouncing(binding.commentItemLayout.rewardLayout, v -> rewardAnswer(item, v));
    }

    /**
     * A rewarded comment gets the main color and the dashangl icon, and any other gets the hint
     * color and the dashang icon. requireContext throws when the fragment is detached.
     */
    public void bindCommentReward(Comment item) {
        if (item.isHasReward()) {
            binding.commentItemLayout.rewardNumber.setTextColor(requireContext().getColor(R.color.main_color));
            binding.commentItemLayout.rewardIcon.setImageResource(R.mipmap.dashangl);
        } else {
            binding.commentItemLayout.rewardNumber.setTextColor(requireContext().getColor(R.color.hint_text_color2));
            binding.commentItemLayout.rewardIcon.setImageResource(R.mipmap.dashang);
        }
        binding.commentItemLayout.rewardNumber.setText(String.valueOf(item.getCoin()));
        ClickUtils.applySingleDebouncing(binding.commentItemLayout.rewardLayout, v -> rewardComment(item, v));
    }

    /**
     * Header link card. A null list returns at once, leaving the card as laid out.
     */
    public void bindLinks(List<Link> linkOthers) {
        if (linkOthers == null) {
            return;
        }
        // As in the row version, the last post link in the list is the one shown.
        Link post = null;
        for (Link link : linkOthers) {
            if (LinkUtils.isPostLink(link)) {
                post = link;
            }
        }
        if (post != null) {
            NbzGlide.with(getContext()).load(post.getTargetPicture()).placeholder(R.drawable.default_image).into(binding.commentItemLayout.linkPostLayout.linkPostAvatar);
            // The header shows the link text in full.
            binding.commentItemLayout.linkPostLayout.linkPostTitle.setText(post.getText());
            LinkUtils.setTargetTypeText(binding.commentItemLayout.linkPostLayout.linkPostType, post.getTargetType());
            Link finalPost = post;
            binding.commentItemLayout.linkPostLayout.getRoot().setOnClickListener((v) -> openLink(finalPost, v));
            if (!TextUtils.isEmpty(post.getTargetAuthor())) {
                binding.commentItemLayout.linkPostLayout.linkPostUser.setText(String.format("作者：@%s", post.getTargetAuthor()));
            } else {
                binding.commentItemLayout.linkPostLayout.linkPostUser.setText("");
            }
        } else {
            // With no post link the card is hidden. A list with only non-post links ends up here.
            binding.commentItemLayout.linkPostLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Header comment vote. It has the same login check, optimistic animation and
     * increment-on-success as the row version, but works on the header's views.
     */
    public void bindCommentVote(Comment item) {
        ClickUtils.applySingleDebouncing(binding.commentItemLayout.voteCountContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataCenter.getInstance().isLogin()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }
                if (item.getVote() == null) item.setVote(new Vote());
                if (!item.getVote().isVoted()) {
                    // The animation plays before the request, and a failed request leaves the
                    // stored vote untouched.
                    binding.commentItemLayout.likeButton.like();
                    Services.diariesService.publishVoteToComments(item.getId()).enqueue(new ListenerCallback<Response<String>>() {
                        @Override
                        public void onResponse(Response<String> stringResponse) {
                            // The new total is the stored total plus one. A comment at 12 shows 13
                            // and is marked voted.
                            int voteCounter = item.getVote().getTotalPoints() + 1;
                            binding.commentItemLayout.voteCount.setText(String.valueOf(voteCounter));
                            item.getVote().setTotalPoints(voteCounter);
                            item.getVote().setVoted(true);
                            binding.commentItemLayout.likeButton.setVote(true);
                            binding.commentItemLayout.voteCount.setSelected(true);
                            if (stringResponse.getExtra() != null && !TextUtils.isEmpty(stringResponse.getExtra().getText())) {
                                BaseActivity.showGlobalToast(stringResponse.getExtra().getText());
                            }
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

    //回复的回复
    public void loadAnswers(long answerId) {
        // Requests page 0 with pageSize items, so every reply comes back in one response.
        Services.questionService.getAnswerComment(answerId, 0, pageSize, 0L)
                .enqueue(new ListenerCallback<Response<Page<Answer>>>() {
                    @Override
                    public void onResponse(Response<Page<Answer>> pageResponse) {
                        // The title shows the server's total item count followed by the reply
                        // label, so a total of 12 puts 12 in front of it.
                        binding.titleText.setText(String.format("%d条回复", pageResponse.getPayload().getTotalItems()));
                        // The list from the payload becomes a new adapter each time.
                        showAnswers(pageResponse.getPayload().getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * Returns null before onStart, or when the sheet view was not found.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    //评论的评论
    public void loadComments(long commentId) {
        // Requests the replies to a comment as page 0 with pageSize items, then updates the title
        // count and builds a new comment adapter.
        Services.diariesService.getCommentComments(commentId, 0, pageSize, 0L)
                .enqueue(new ListenerCallback<Response<Page<Comment>>>() {
                    @Override
                    public void onResponse(Response<Page<Comment>> pageResponse) {
                        // The count comes from getTotalItems, not from the size of the returned
                        // list.
                        binding.titleText.setText(String.format("%d条回复", pageResponse.getPayload().getTotalItems()));
                        showComments(pageResponse.getPayload().getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the default dialog is returned, so the transparent style is not
        // applied.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // BottomSheetDialog is what onStart casts getDialog to and searches for the
        // design_bottom_sheet view.
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    /**
     * A recreated sheet starts with sourceType 0 and takes its parent back from the arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps values set by a parent constructor. Keys missing from the arguments read
        // back as 0 or null.
        if (sourceType == 0 && getArguments() != null) {
            sourceType = getArguments().getInt("sourceType");
            commentId = getArguments().getLong("commentId");
            answer = (Answer) getArguments().getSerializable("answer");
            comment = (Comment) getArguments().getSerializable("comment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater and not attached to the
        // container. The fragment attaches the root it returns.
        binding = CommentBottomDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the sheet appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the frame BottomSheetDialog wraps the content in. Its params are
        // CoordinatorLayout params because it sits inside a CoordinatorLayout.
        FrameLayout bottomSheet = dialog.getDelegate()
                .findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The height is written into the existing params object before the behavior is read.
            layoutParams.height = computeSheetHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            // Expanding right away shows the full computed height rather than a peek.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is bound first so the binding is ready before any reply callback runs.
        // sourceType 3 defers both steps until loadArticleComment returns.
        if (sourceType == 1) {
            bindComment(comment);
            loadComments(comment.getId());
        } else if (sourceType == 2) {
            bindAnswer(answer);
            loadAnswers(answer.getId());
        } else if (sourceType == 3) {
            loadArticleComment(commentId);
        }
        binding.titleShutButton.setOnClickListener(this::collapseSheet);
        // The host must be a BottomInputActivity, or this cast throws.
        inputActivity = (BottomInputActivity) getActivity();
        binding.bottomInputText.setOnClickListener(this::onReplyClick);
        // After a reply is sent, the host calls refreshComments to reload the list.
        inputActivity.setSendListener(this::refreshComments);
    }

    /**
     * Read by computeSheetHeight in onStart. It defaults to 0, which gives a full-height sheet.
     */
    public int getTopOffset() {
        return topOffset;
    }

    /**
     * The no-argument constructor leaves sourceType at 0. The system uses it to recreate the sheet,
     * and onCreate then sets the fields from the arguments newInstance wrote.
     */
    public CommentBottomDialog() {
    }
}
