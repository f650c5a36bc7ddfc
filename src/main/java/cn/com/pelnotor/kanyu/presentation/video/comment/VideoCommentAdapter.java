/*
 * Binds a list of comments to rows in a RecyclerView and turns row gestures into actions. A tap
 * posts a ReplyCommentEvent on the default EventBus. A long press opens a report/delete menu. A
 * tap on the vote area sends a vote request, and when it succeeds the Comment's vote is updated
 * and the list is redrawn. The adapter keeps the list it was given rather than a copy. Callers
 * that change that list report it through the OnDataSetChangeCallback methods, which forward to
 * the matching notify calls.
 */
package cn.com.pelnotor.kanyu.presentation.video.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.events.ReplyCommentEvent;
import cn.com.pelnotor.kanyu.events.VideoDeleteCommentEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.service.Services;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentViewHolder> implements OnDataSetChangeCallback {
    private OnVoteCommentListener voteListener;
    private OnDeleteCommentListener deleteListener;

    public interface OnVoteCommentListener {
        void onCommentVoted(Comment comment);
    }

    public interface OnDeleteCommentListener {
        void onCommentDeleted(int position);
    }

    /**
     * This is the same list object passed to the constructor. Deletions and onItemRemoved remove
     * from it directly, so the caller's list loses those items too.
     */
    private List<Comment> comments;

    public VideoCommentAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public VideoCommentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_comment_item, parent, false);
        return new VideoCommentViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final VideoCommentViewHolder holder, final int position) {
        // The listeners below capture this comment and this bind-time position rather than looking
        // them up at click time.
        final Comment comment = this.comments.get(position);
        Glide.with(holder.itemView.getContext())
                .load(comment.getUser().getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.avatar))
                .into(holder.avatarView);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivityV2.start(holder.avatarView.getContext(), comment.getUserId());
            }
        });
        holder.nameView.setText(comment.getUser().getNickname());

        // A comment without a target shows its text as is. A reply is prefixed with the reply
        // string and the target's nickname, padded with two spaces on each side.
        if (comment.getTargetComment() == null) {
            holder.contentView.setText(comment.getContents());
        } else {
            final String replyStr = holder.itemView.getContext().getString(R.string.reply);
            String nicknameToReply = "  " + comment.getTargetComment().getUser().getNickname() + "  ";
            String replyPart = replyStr + nicknameToReply;
            String totalPart = replyPart + comment.getContents();

            // The span runs from the end of the reply string to the end of replyPart, so it covers
            // the padding spaces too. With a 2-character reply string and the nickname "Ann",
            // replyPart is 2 + 7 = 9 characters and the span is [2, 9).
            SpannableString spannableString = new SpannableString(totalPart);
            // The span is built from the link colour twice and the pressed-background colour.
            // Clicking it opens the home page of the target comment's author.
            TouchableSpan touchableSpan = new TouchableSpan(holder.itemView.getContext().getResources().getColor(R.color.link_color), holder.itemView.getContext().getResources().getColor(R.color.link_color), holder.itemView.getContext().getResources().getColor(R.color.link_text_press_background)) {
                @Override
                public void onClick(View widget) {
                    HomePageActivityV2.start(widget.getContext(), comment.getTargetComment().getUserId());
                }
            };
            // 被回复者昵称可点击
            spannableString.setSpan(touchableSpan, replyStr.length(), replyPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(spannableString);
            // Without this movement method the TextView would not route touches to the span, so
            // the nickname would not respond to clicks.
            holder.contentView.setMovementMethod(new LinkTouchMovementMethod());
        }

        holder.dateView.setText(TimeFormatUtils.formatTime(comment.getCreationTime()));

        // Both branches show the same total. Only the like button state and the count's selected
        // state follow whether the user has voted.
        if (comment.getVote().isVoted()) {
            holder.likeButton.setVote(true);
            holder.agreeCountView.setText(String.valueOf(comment.getVote().getTotalPoints()));
            holder.agreeCountView.setSelected(true);
        } else {
            holder.likeButton.setVote(false);
            holder.agreeCountView.setText(String.valueOf(comment.getVote().getTotalPoints()));
            holder.agreeCountView.setSelected(false);
        }

        //点击回复，发送回复事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the tapped comment's author nickname and comment id, so a
                // listener can address the reply.
                ReplyCommentEvent replyCommentEvent = new ReplyCommentEvent(comment.getUser().getNickname(), comment.getId());
                EventBus.getDefault().post(replyCommentEvent);
            }
        });

        //长按操作
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                showCommentMenu(v.getContext(), comment, position);
                // The long press is consumed, so the tap that starts a reply does not also run.
                return true;
            }
        });

        holder.voteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like animation and the listener call happen right away. isVoted and the
                // count change only when the request succeeds in publishVote, so a second tap
                // before that still sees isVoted as false.
                if (comment.getVote().isVoted()) {
                    ToastUtils.show(R.string.already_voted);
                } else {
                    holder.likeButton.like();
                    publishVote(comment);
                    if (voteListener != null) {
                        voteListener.onCommentVoted(comment);
                    }
                }
            }
        });
    }

    /**
     * Shows nothing unless UserUtils reports the stored flag as enabled. Report is always added
     * first, so index 0 is report. Index 1 exists only when the comment belongs to the current
     * user, which ties the click indices to the actions.
     */
    private void showCommentMenu(final Context context, final Comment comment, final int position) {
        if (!UserUtils.isStoredFlagEnabled()) {
            return;
        }
        ArrayList<String> menuList = new ArrayList();
        menuList.add(context.getString(R.string.report));
        if (UserUtils.isCurrentUser(comment.getUserId())) {
            menuList.add(context.getString(R.string.delete));
        }
        MenuListDialog menuListDialog = DialogUtils.createMenuListDialog(context, menuList);
        menuListDialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
            @Override
            public void onClickMenuItem(int index) {
                if (index == 0) {
                    //举报
                    RemoteModule.openReport(context, 4, comment.getId());
                } else if (index == 1) {
                    //删除
                    deleteComment(comment, position);
                }
            }
        }).show();
    }

    /**
     * On success the comment is removed by object, not by the captured position, and the whole
     * list is redrawn. A VideoDeleteCommentEvent then carries the comment with a count one lower
     * than its vote's total, so 8 becomes 7. Errors go to NetWorkErrorUtils and leave the list as
     * it was.
     */
    private void deleteComment(final Comment comment, final int position) {
        Services.commentService.deleteComments(comment.getId()).enqueue(new ListenerCallback<compat.json.Response<Object>>() {
            @Override
            public void onResponse(compat.json.Response<Object> response) {
                comments.remove(comment);
                VideoCommentAdapter.this.notifyDataSetChanged();
                VideoDeleteCommentEvent deleteCommentEvent = new VideoDeleteCommentEvent(comment, comment.getVote().getTotalCommentsNum() - 1);
                EventBus.getDefault().post(deleteCommentEvent);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * On success marks the vote as cast and adds one point (12 becomes 13), then redraws so the
     * row shows the selected count. A non-empty extra text from the response is shown as a global
     * toast.
     */
    private void publishVote(final Comment comment) {
        Services.diariesService.publishVoteToComments(comment.getId()).enqueue(new ListenerCallback<compat.json.Response<String>>() {
            @Override
            public void onResponse(compat.json.Response<String> response) {
                comment.getVote().setVoted(true);
                comment.getVote().setTotalPoints(comment.getVote().getTotalPoints() + 1);
                VideoCommentAdapter.this.notifyDataSetChanged();
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    /**
     * Each setter keeps one listener, and a later call replaces the earlier one.
     */
    public void setDeleteCommentListener(OnDeleteCommentListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setVoteCommentListener(OnVoteCommentListener voteListener) {
        this.voteListener = voteListener;
    }

    @Override
    public void onDataSetChanged() {
        // Rebinds every row, for changes the caller made to the shared list.
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Negative positions, a null list and positions past the end are ignored, so such a
        // removal request does nothing instead of throwing.
        if (position < 0 || comments==null || position >= comments.size()) {
            return;
        }
        comments.remove(position);
        // Removing before notifying keeps getItemCount in line with the removal animation.
        notifyItemRemoved(position);
    }

    @Override
    public void onItemChanged(final int position) {
        // Only rebinds that row; the list itself is not touched here.
        notifyItemChanged(position);
    }
}
