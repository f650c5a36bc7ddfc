/*
 * Shows at most two comments as list rows and routes taps and long presses on them. convert fills
 * each row's CommentWidget and attaches listeners. A tap on another user's comment, or on your own
 * reply, goes to openReply, which posts a ScrollEvent and opens ReplyActivity. Long presses, and
 * taps on your own top-level comment, go to showCommentMenu. Choosing delete there calls
 * deleteComment, which removes the entry from data only after the server answers and then tells
 * the optional OnDeleteCommentListener.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.ScrollEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.ReplyActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CommentWidget;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.CommonAdapter;
import ptr.ptrview.recyclerview.ViewHolder;

public class DiaryRecommendReplyAdapter extends CommonAdapter<Comment> {


    /**
     * Optional and null-checked before use, so no delete callback fires until setDeleteListener is
     * called.
     */
    private OnDeleteCommentListener deleteListener;
    /**
     * Null until setPageType is called; it is only passed through to ReplyActivity.start.
     */
    private PageType pageType;

    public DiaryRecommendReplyAdapter(Context context, int layoutId, List<Comment> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The comment's entry is removed locally only after the server confirms the delete. On error
     * the list stays as it is. The listener gets the same position that was removed.
     */
    private void deleteComment(final Comment comment, final int position) {

        Services.commentService.deleteComments(comment.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }

                    @Override
                    public void onResponse(Response<Object> response) {
                        // The row is found again by the comment, since rows can move while the
                        // request is out.
                        int index = data.indexOf(comment);
                        if (index < 0) {
                            return;
                        }
                        data.remove(index);
                        // A full refresh also refills both visible slots, so when one of the first
                        // two comments is removed, a third comment in data moves into view.
                        notifyDataSetChanged();
                        if (deleteListener != null) {
                            deleteListener.onDeleteComment(index);
                        }
                    }
                });
    }

    /**
     * Picks where a reply goes. For another user's comment, the reply targets that comment and its
     * author. For the current user's own comment, it targets the comment that one replied to, so
     * you answer the other person rather than yourself. An own comment that replies to nobody
     * opens the menu instead, using the holder's current layout position.
     */
    private void openReply(Comment comment, ViewHolder holder) {
        long targetId, commentId;
        String nickname;
        if (UserUtils.isCurrentUser(comment.getUserId())) {
            Comment targetComment = comment.getTargetComment();
            if (targetComment == null) {
                showCommentMenu(context, comment, holder.getLayoutPosition());
                return;
            }
            targetId = targetComment.getTargetId();
            commentId = targetComment.getId();
            nickname = targetComment.getUser().getNickname();
        } else {
            targetId = comment.getTargetId();
            commentId = comment.getId();
            nickname = comment.getUser().getNickname();
        }
        View itemView = holder.getView();
        Rect visibleRect = new Rect();
        int[] location = new int[2];
        itemView.getLocalVisibleRect(visibleRect);
        itemView.getLocationInWindow(location);
        int clickViewY = location[1];
        int scrollY = visibleRect.bottom;
        // The stored keyboard height and the input_send_bar dimension together count as the
        // covered space at the bottom of the screen.
        int keyboardHeight = DataCenter.getInstance().getKeyboardHeight()
                + context.getResources().getDimensionPixelOffset(R.dimen.input_send_bar);
        // The result is how far the bottom of the row's visible part would sit below the top of
        // that covered space. Example: row top at y 1500 in the window, visible bottom 200,
        // keyboard 700 plus bar 100, screen height 2000 gives 200 + 800 + 1500 - 2000 = 500. A
        // negative value means the row already clears it.
        scrollY = scrollY + keyboardHeight + clickViewY - ScreenUtil.getScreenRect().height();
        EventBus.getDefault().post(new ScrollEvent(scrollY));
        ReplyActivity.start(context, "type_diary_comment_reply", targetId, commentId, nickname, pageType);
    }

    /**
     * Returns without showing anything unless UserUtils.isStoredFlagEnabled() is true. Menu
     * indices follow insertion order: 0 is report, 1 is copy and 2 is delete. Delete is only added
     * for the current user's own comments, so index 2 never arrives for anyone else's.
     */
    private void showCommentMenu(Context context, final Comment comment, final int position) {
        if (!UserUtils.isStoredFlagEnabled()) {
            return;
        }
        ArrayList<String> menuItems = new ArrayList<>();
        menuItems.add(context.getString(R.string.report));
        menuItems.add(context.getString(R.string.copy));
        if (UserUtils.isCurrentUser(comment.getUserId())) {
            menuItems.add(context.getString(R.string.delete));
        }


        DialogUtils.createMenuListDialog(context, menuItems)
                .setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int index) {
                        if (index == 0) {
                            RemoteModule.openReport(context, 4, comment.getId());
                        } else if (index == 1) {
                            SystemTools.copyToClipboard(MainApplication.getInstance(), comment.getContents());
                        } else if (index == 2) {
                            deleteComment(comment, position);
                        }
                    }
                })
                .show();
    }

    /**
     * A null nickname on either side shows as the anonymity string. A top-level comment passes its
     * writer's name with two trailing spaces. A reply passes the writer's name, the replied-to
     * name with two trailing spaces and that user's id.
     */
    @Override
    protected void convert(final ViewHolder holder, int position,
                            final Comment comment, List<Object> payloadList) {
        String anonymity = holder.getContext().getString(R.string.anonymity);
        String nickname = comment.getUser().getNickname();
        CommentWidget commentWidget = holder.getViewById(R.id.cw_recommend_reply);

        if (comment.getTargetComment() == null) {
            if (nickname == null) {
                nickname = anonymity;
            }
            commentWidget.setComment(new CommentWidget.SimpleComment(nickname + "  ", comment.getUserId(), comment.getContents()));
        } else {
            String repliedName = comment.getTargetComment().getUser().getNickname();
            if (nickname == null) {
                nickname = anonymity;
            }
            if (repliedName == null) {
                repliedName = anonymity;
            }

            commentWidget.setComment(new CommentWidget.SimpleComment(nickname, comment.getUserId(),
                    repliedName + "  ", comment.getTargetComment().getUser().getId(), comment.getContents()));

        }
        // Topic comments show the extra vote and comment area and open the menu on long press of
        // the whole item. Other comments also open a reply on tap of the widget.
        if (comment.isTopic()) {
            holder.setVisible(R.id.rl_topic_comment_extra, true);
            // Position 1 is the last row getItemCount ever shows, so only that row hides its
            // bottom divider.
            if (position == 1) {
                holder.setVisible(R.id.view_topic_comment_bottom_line, false);
            } else {
                holder.setVisible(R.id.view_topic_comment_bottom_line, true);
            }
            //点赞数
            holder.setChildClickListener(R.id.ll_vote_count_container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "点赞", Toast.LENGTH_SHORT).show();
                }
            });
            //评论量
            holder.setChildClickListener(R.id.ll_comment_count_container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "评论", Toast.LENGTH_SHORT).show();
                }
            });


            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.setItemLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showCommentMenu(v.getContext(), comment, position);
                    // Returns false, so this long press is not reported as consumed, unlike the
                    // true returned for non-topic comments.
                    return false;
                }
            });
        } else {
            holder.setVisible(R.id.rl_topic_comment_extra, false);
            commentWidget.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showCommentMenu(v.getContext(), comment, position);
                    return true;
                }
            });
            commentWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReply(comment, holder);
                }
            });
        }
        // Tapping a name opens the home page for the user id the widget reports, for topic and
        // non-topic comments alike.
        commentWidget.setOnClickNameListener(userId -> HomePageActivityV2.start(holder.getContext(),userId));

    }


    public void setDeleteListener(OnDeleteCommentListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Caps the row count at two: lists of 0, 1 or 2 comments show in full, and a list of five
     * shows only its first two, while data keeps all five.
     */
    @Override
    public int getItemCount() {
        if (this.data.size() <= 2) return this.data.size();
        else
            return 2;

    }

    /**
     * The index is the comment's place in data at removal time, which can be 2 or more even though
     * only two rows are shown.
     */
    public interface OnDeleteCommentListener {
        void onDeleteComment(int position);
    }

}
