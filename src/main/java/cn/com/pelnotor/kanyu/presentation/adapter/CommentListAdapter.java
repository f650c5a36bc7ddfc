/*
 * Renders Comment objects as rows with author, avatar, text (with an optional reply target), time
 * and vote count, and wires each row's clicks. onBindViewHolder fills the row, then attaches the
 * name, avatar, reply, long-press and vote listeners. The adapter passes itself as the
 * OnDataSetChangeCallback, so a successful delete comes back through onItemRemoved. That method
 * reports the id to the OnDeleteListener and drops the comment from the shared list. Replies hand
 * target ids and a scroll offset to the host's SendDiaryComment when the host implements
 * DiaryCommentSendable.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryCommentSendable;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.CommentWidget;
import cn.com.pelnotor.kanyu.widget.SendDiaryComment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import emoji.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.service.Services;

import dorrenex.util.LogUtil;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> implements OnDataSetChangeCallback {


    /**
     * Held by reference from the constructor, so removals in onItemRemoved also shrink the
     * caller's list.
     */
    public List<Comment> comments;

    public CommentListAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // bindComment runs first because it sets the item tag to the comment id, which
        // deleteComment later checks.
        Comment comment = comments.get(position);
        holder.bindComment(comment);
        holder.bindNameClick();
        holder.bindAvatarClick(comment);
        holder.bindReplyClick(comment, this);
        holder.bindLongClick(comment, this);
        holder.bindVoteClick(comment);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list_new, parent, false);
        return new CommentViewHolder(view);
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so it is shared by all holders. Every constructor overwrites it, and the reply
         * handler reads it to compute the scroll offset.
         */
        private static int screenHeight;

        CommentWidget commentWidget;
        EmojiTextView userNameTextView;
        CircleImageView userAvatarImageView;
        TextView replyTimeTextView;
        LinearLayout voteContainer;
        ImageView voteImageView;
        TextView voteCountTextView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
            screenHeight = displayMetrics.heightPixels;
            commentWidget = itemView.findViewById(R.id.comment_commentWidget);
            userNameTextView = itemView.findViewById(R.id.tv_comment_userName);
            userAvatarImageView = itemView.findViewById(R.id.iv_comment_userImg);
            replyTimeTextView = itemView.findViewById(R.id.tv_diary_reply_time);
            voteContainer = itemView.findViewById(R.id.ll_vote_count_container);
            voteImageView = itemView.findViewById(R.id.iv_diary_vote);
            voteCountTextView = itemView.findViewById(R.id.tv_diary_vote_count);
        }

        /**
         * Sends the delete request and changes nothing locally until the server answers. On
         * success the row is removed through the callback. On error the message is logged and
         * passed to NetWorkErrorUtils, and the list is left as it was.
         */
        private void deleteComment(Comment comment, OnDataSetChangeCallback callback) {
            final long commentId = comment.getId();
            Services.commentService.deleteComments(comment.getId())
                    .enqueue(new ListenerCallback<Response<Object>>() {
                        @Override
                        public void onResponse(Response<Object> response) {
                            if (callback != null) {
                                // The holder may have been rebound to a different comment while
                                // the request was pending. The position is reported only if its
                                // tag still holds the deleted id.
                                if (((Long) itemView.getTag()) == commentId) {
                                    callback.onItemRemoved(CommentViewHolder.this.getLayoutPosition());
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            LogUtil.loggerForTag(TAG).error(error.getMessage());
                            NetWorkErrorUtils.handleError(error);

                        }
                    });
        }

        private void showComment(CommentWidget.SimpleComment simpleComment) {
            commentWidget.setCommentWithoutName1(simpleComment);
        }

        /**
         * The menu is built per user. Someone else's comment gets Report and Copy. The user's own
         * comment gets Copy and Delete.
         */
        private void showItemMenu(Context context, final Comment comment, OnDataSetChangeCallback callback) {
            final ArrayList<String> menuItems = new ArrayList<>();
            if (!UserUtils.isCurrentUser(comment.getUserId())) {
                menuItems.add(context.getString(R.string.report));
            }

            menuItems.add(context.getString(R.string.copy));
            if (UserUtils.isCurrentUser(comment.getUserId())) {
                menuItems.add(context.getString(R.string.delete));
            }

            DialogUtils.createMenuListDialog(context, menuItems)
                    .setOnClickMenuItemListener(i -> {
                        // Items are matched by label text rather than index, because the menu's
                        // contents and order vary with ownership.
                        if (menuItems.get(i).equals(context.getString(R.string.report))) {
                            RemoteModule.openReport(context, 4, comment.getId());
                        } else if (menuItems.get(i).equals(context.getString(R.string.copy))) {
                            SystemTools.copyToClipboard(MainApplication.getInstance(), comment.getContents());
                        } else if (menuItems.get(i).equals(context.getString(R.string.delete))) {
                            deleteComment(comment, callback);
                        }

                    }).show();
        }

        /**
         * A tap first requires the stored flag, otherwise a login dialog appears. Tapping another
         * user's comment replies to it. Tapping one's own reply addresses the comment it answered.
         * Tapping one's own top-level comment opens the item menu instead of a reply.
         */
        public void bindReplyClick(Comment comment, OnDataSetChangeCallback callback) {


            itemView.setOnClickListener(v -> {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }

                long targetId = 0;
                long commentId = 0;
                String userNickname = null;

                //点选的是自己的时候，给别人发消息
                if (UserUtils.isCurrentUser(comment.getUserId())) {
                    Comment targetComment = comment.getTargetComment();
                    if (targetComment == null) {
                        showItemMenu(v.getContext(), comment, callback);
                        return;
                    }
                    targetId = targetComment.getTargetId();
                    commentId = targetComment.getId();
                    userNickname = targetComment.getUser().getNickname();
                } else {

                    targetId = comment.getTargetId();
                    commentId = comment.getId();
                    userNickname = comment.getUser().getNickname();
                }


                // A null nickname is shown as the anonymity string in the reply prompt.
                if (userNickname == null) {
                    userNickname = v.getContext().getString(R.string.anonymity);
                }

                // Finds the row's bottom edge in window coordinates: the visible rect bottom plus
                // the window y offset.
                Rect rect = new Rect();
                int[] location = new int[2];

                itemView.getLocalVisibleRect(rect);
                itemView.getLocationInWindow(location);
                int itemViewBottom = rect.bottom + location[1];

                Context context = itemView.getContext();

                // Only a host that implements DiaryCommentSendable gets the reply. Otherwise the
                // tap does nothing further. The status-bar lookup casts the same context to
                // Activity.
                if (context instanceof DiaryCommentSendable) {
                    DiaryCommentSendable commentSendable = (DiaryCommentSendable) context;
                    SendDiaryComment sendDiaryComment = commentSendable.getCommentSender();
                    if (sendDiaryComment != null) {

                        sendDiaryComment.setReplyInfo(targetId, commentId, userNickname);
                        // The offset is rowBottom + panelHeight − screenHeight − statusBar.
                        // Example: 1500 + 600 − 1920 − 60 = 120.
                        sendDiaryComment
                                .setScrollOffset(
                                        itemViewBottom
                                                + sendDiaryComment.getPanelHeight()
                                                - CommentViewHolder.screenHeight
                                                - ScreenUtil.getStatusBarHeight((Activity) context)
                                );
                    }

                }
            });
        }

        public void bindNameClick() {
            commentWidget.setOnClickNameListener(userId -> HomePageActivityV2.start(itemView.getContext(),
                    userId));
        }

        public void bindAvatarClick(Comment comment) {
            userNameTextView.setOnClickListener(v -> HomePageActivityV2.start(itemView.getContext(),
                    comment.getUserId()));
        }

        /**
         * The login check here uses DataCenter.isLogin, not the stored flag that the reply and
         * long-press handlers check.
         */
        public void bindVoteClick(Comment comment) {
            voteContainer.setOnClickListener(v -> {
                if (!DataCenter.getInstance().isLogin()) {
                    DialogUtils.showLoginNecessaryDialog(v.getContext());
                    return;
                }
                // A missing vote is treated as not yet voted, as in bindComment.
                if (comment.getVote() != null && comment.getVote().isVoted()) {
                    ToastUtils.show(R.string.already_voted);
                } else {
                    Services.diariesService.publishVoteToComments(comment.getId())
                            .enqueue(new ListenerCallback<Response<String>>() {
                                @Override
                                public void onResponse(Response<String> response) {
                                    // The displayed count is computed locally as the cached total
                                    // plus one, not read from the response. The cached Vote only
                                    // has its voted flag updated.
                                    int totalPoints = comment.getVote() != null ? comment.getVote().getTotalPoints() : 0;
                                    voteCountTextView.setText(totalPoints + 1 + "");
                                    if (comment.getVote() != null) {
                                        comment.getVote().setVoted(true);
                                    }
                                    voteImageView.setSelected(true);
                                    voteCountTextView.setSelected(true);
                                    // Any non-empty extra text in the response is shown as a
                                    // global toast.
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

        public void bindLongClick(Comment comment, OnDataSetChangeCallback callback) {
            itemView.setOnLongClickListener(v -> {
                // When the flag is disabled, returning false leaves the press unconsumed.
                if (!UserUtils.isStoredFlagEnabled()) return false;


                showItemMenu(v.getContext(), comment, callback);
                // Returning true consumes the long press, so the click listener does not also
                // fire on release.
                return true;
            });
        }

        /**
         * Sets the id tag, avatar, name, comment body, vote state and time for one comment.
         */
        public void bindComment(Comment comment) {
            itemView.setTag(comment.getId());

            Context context = itemView.getContext();

            UserUtils.bindAvatarAndUserId(userAvatarImageView, comment.getUser().getAvatar(), comment.getUserId());

            String anonymity = context.getString(R.string.anonymity);
            String nickname = comment.getUser().getNickname();
            // The name view treats an empty or null nickname as anonymous. The comment widget
            // below only replaces null, so an empty nickname passes through unchanged.
            userNameTextView.setText(TextUtils.isEmpty(nickname) ? anonymity : nickname);
            if (comment.getTargetComment() == null) {
                if (nickname == null) nickname = anonymity;
                showComment(new CommentWidget.SimpleComment(nickname, comment.getUserId(), comment.getContents()));

            } else {
                String targetName = comment.getTargetComment().getUser().getNickname();
                if (nickname == null)
                    nickname = anonymity;
                if (targetName == null)
                    targetName = anonymity;
                // For a reply, the target's name is padded with two spaces and passed with the
                // target user's id, so the widget can show both names.
                showComment(
                        new CommentWidget.SimpleComment(
                                nickname,
                                comment.getUserId(),
                                targetName + "  ",
                                comment.getTargetComment().getUser().getId(),
                                comment.getContents()
                        )
                );
            }

            // The count defaults to 0 when no Vote is attached. The selected states are only set
            // when a Vote is present.
            int totalPoints = 0;
            if (comment.getVote() != null) {
                totalPoints = comment.getVote().getTotalPoints();
                voteImageView.setSelected(comment.getVote().isVoted());
                voteCountTextView.setSelected(comment.getVote().isVoted());
            }
            voteCountTextView.setText(NumFormatUtils.formatLong(totalPoints));
            replyTimeTextView.setText(TimeFormatUtils.formatTime(comment.getCreationTime()));
        }
    }

    /**
     * Must be set before any delete succeeds, because onItemRemoved calls the listener without a
     * null check.
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Reports the id before removing the comment by object. It then notifies the removal and also
     * marks the index changed, which now refers to the comment that moved up into that slot.
     */
    @Override
    public void onItemRemoved(int index) {
        Comment comment = comments.get(index);
        onDeleteListener.onDeleteComment(comment.getId());
        comments.remove(comment);
        notifyItemRemoved(index);
        notifyItemChanged(index);
    }

    @Override
    public void onItemChanged(int index) {
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    private OnDeleteListener onDeleteListener;

    /**
     * Receives the id of a comment whose delete succeeded, before that comment leaves the list.
     */
    public interface OnDeleteListener {
        /**
         * @param commentId the id of which you are a review of delete，action will  cause the change of  review number to
         */
        void onDeleteComment(long commentId);
    }

    /**
     * Log tag used by deleteComment's error path.
     */
    private static final String TAG = "CommentListAdapter";
}
