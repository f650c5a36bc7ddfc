/*
 * Shows notification messages in a RecyclerView, one row per entry of the list it is given, with
 * each row's layout adjusted by the single notification type fixed at construction.
 * onBindViewHolder fills a row through NotifyViewHolder.bind, wires a tap to log an event and open
 * the message's action URI, and wires a long press to a delete menu. A delete passes through a
 * confirm dialog, then a remote call chosen by type, and on success the callback removes the
 * matching entry from the list and notifies the adapter. The adapter keeps the caller's list
 * reference, so these removals change the caller's list too.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zenvavik.bean.NotificationMessage;
import zenvavik.utils.RequestConstants;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotifyViewHolder> {
    private List<NotificationMessage> messages;
    private Context context;

    /**
     * One value for every row; it decides the row layout, the delete endpoint, and which ids
     * indexOfTarget compares.
     */
    RequestConstants.TYPE_NOTIFICATION type;

    public NotificationAdapter(List<NotificationMessage> messages, RequestConstants.TYPE_NOTIFICATION type, Context context) {
        this.context = context;
        this.messages = messages;
        this.type = type;
    }

    /**
     * Holds the views of one row; ButterKnife fills the annotated fields in the constructor, so
     * they can be used only after it returns.
     */
    static class NotifyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notify_avatar) ImageView avatar;
        @BindView(R.id.notify_nameText) TextView name;
        @BindView(R.id.notify_replyContent) TextView replyContent;
        @BindView(R.id.notify_timeText) TextView time;
        @BindView(R.id.notify_contentText) TextView content;
        @BindView(R.id.cd_dot) View dot;
        @BindView(R.id.notify_level) TextView level;
        @BindView(R.id.notify_medal) AppCompatImageView medal;
        @BindView(R.id.notify_at) TextView at;
        @BindView(R.id.notify_m_view) View mView;
        private Context context;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        private void setReplyText(String text) {
            replyContent.setText(text);
        }

        /**
         * Fills the common parts of the row from the message and its sender, then overrides parts
         * of it according to type.
         */
        void bind(NotificationMessage message, RequestConstants.TYPE_NOTIFICATION type) {
            UserUtils.loadAvatarAndUserId(avatar, message.getSendUser().getAvatar(), message.getSendUserId());

            name.setText(message.getSendUser().getNickname());

            // Default reply line wraps the message text in the replied_me format string; the type
            // checks below replace or hide it.
            replyContent.setText(String.format(context.getResources().getString(R.string.replied_me), message.getText()));
            time.setText(TimeFormatUtils.formatRelativeTime(message.getCreationTime(), System.currentTimeMillis()));
            UserUtils.setLevelBadge(level, message.getSendUser().getScoreName(), message.getSendUser().getScoreLevel());
            UserUtils.setHonorMedal(medal, message.getSendUser().getMedalLevel());

            // Null or empty target text hides the content line rather than leaving a blank one.
            if (TextUtils.isEmpty(message.getTargetText())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(message.getTargetText());
            }
            // AT rows swap the reply line for the at marker and show mView.
            if (type == RequestConstants.TYPE_NOTIFICATION.AT) {
                replyContent.setVisibility(View.GONE);
                at.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
            }
            // LAUD and SYSTEM both put the raw message text in the reply line, without the
            // replied_me wrapper.
            if (type == RequestConstants.TYPE_NOTIFICATION.LAUD) {
                setReplyText(message.getText());
            }
            if (type == RequestConstants.TYPE_NOTIFICATION.SYSTEM) {
                replyContent.setText(message.getText());
            }
            // Chat-style rows show the message text itself as a single 15 sp line in the content
            // slot, and the dot marks unread: viewed equal to 1 hides it, any other value shows
            // it.
            if (type == RequestConstants.TYPE_NOTIFICATION.PRIVATE || type == RequestConstants.TYPE_NOTIFICATION.PRODUCT) {
                replyContent.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText(message.getText());
                content.setTextSize(15);
                content.setTextColor(Color.parseColor("#4A4A4A"));
                content.setSingleLine();
                if (message.getViewed() == 1) {
                    dot.setVisibility(View.GONE);
                } else {
                    dot.setVisibility(View.VISIBLE);
                }
            } else {
                // Every non-chat type lets the content run up to three lines.
                content.setMaxLines(3);
            }
        }
    }

    /**
     * PRIVATE and the generic delete carry no product, so productId is passed as 0; PRODUCT calls
     * showDeleteDialog directly with its own product id.
     */
    final void confirmDelete(long targetId, int position) {
        showDeleteDialog(targetId, 0, position);
    }
    /**
     * The first click listener and the dismiss listener are empty; only the second click listener
     * deletes. PRIVATE and PRODUCT each delete one chat, and every other type wraps its single id
     * in a set for the batch endpoint.
     */
    final void showDeleteDialog(final long targetId, long productId, final int position) {
        DialogUtils.showConfirmDialogOnDismiss(context, "", context.getResources().getString(R.string.dialog_notification_delete_content),
                this.context.getResources().getString(R.string.dialog_ok),
                this.context.getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (type == RequestConstants.TYPE_NOTIFICATION.PRIVATE) {
                            deletePrivateMessage(targetId, position);
                        } else if(type == RequestConstants.TYPE_NOTIFICATION.PRODUCT) {
                            deleteProductMessage(targetId, productId, position);
                        }else {
                            Set<Long> ids=new HashSet<>();
                            ids.add(targetId);
                            deleteMessages(ids,position);
                        }
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
    }

    /**
     * position is captured here, but an async delete looks its row up by id when it returns, since
     * an earlier delete may have shifted the rows. Every delete also rebinds all rows.
     */
    @Override public void onBindViewHolder(NotifyViewHolder holder, final int position) {
        // message is final, so the listeners below keep the entry that was bound to this row
        // rather than whatever the position holds later.
        final NotificationMessage message = messages.get(position);
        holder.bind(message, type);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Logs the click before navigating; when action is null or empty the tap only logs.
              reportClickEvent(type,v.getContext());
                if (!TextUtils.isEmpty(message.getAction()))
                    ActivityUtils.handlePushUri(v.getContext(), Uri.parse(message.getAction()));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view) {
                // The menu has a single item, so any choice means delete and which is ignored.
                ArrayList<String> menus = new ArrayList<>();
                menus.add(view.getContext().getString(R.string.delete));
                DialogUtils.createMenuListDialog(view.getContext(), menus).setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
                    @Override
                    public void onClickMenuItem(int which) {
                        // Each type keys its delete by a different id: targetId for private chats,
                        // chatTargetId plus productId for product chats, and the message id
                        // otherwise; indexOfTarget compares the same fields.
                        if (type == RequestConstants.TYPE_NOTIFICATION.PRIVATE) {
                            confirmDelete(message.getTargetId(),position);
                        } else if(type == RequestConstants.TYPE_NOTIFICATION.PRODUCT) {
                            showDeleteDialog(message.getChatTargetId(),message.getProductId(),position);
                        }else {
                            confirmDelete(message.getId(),position);
                        }
                    }
                }).show();
                // Returning true consumes the long press, so the row click does not also fire.
                return true;
            }
        });
        // The avatar opens the same action as the row, but does not log the click event.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(message.getAction()))
                    ActivityUtils.handlePushUri(v.getContext(), Uri.parse(message.getAction()));
            }
        });
    }

    private void reportClickEvent(RequestConstants.TYPE_NOTIFICATION type, Context context) {
      // COMMENT maps to the comment label, LAUD to the vote label, and any other type, null
      // included, to the general notification label.
      String event = RequestConstants.TYPE_NOTIFICATION.COMMENT.equals(type)
          ? context.getString(R.string.comment)
          : (RequestConstants.TYPE_NOTIFICATION.LAUD.equals(type) ? context.getString(R.string.vote) : context.getString(R.string.notification));
      UmOnEvent.logEventWithEntries("message_center_event", new AbstractMap.SimpleEntry<>("点击事件", event));
    }

    /**
     * 删除单条私信消息
     */
    private void deletePrivateMessage(long targetId, int position) {
        // On failure the server's message is shown as a toast and the list is left as it was.
        RemoteModule.deletePrivateChat(targetId, new RemoteModule.OnRequestResultListener2() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                if(isSuccess) {
                    // productId 0 plays no part here, since PRIVATE matching looks only at
                    // targetId.
                    int index = indexOfTarget(targetId, 0);
                    if (index >= 0) {
                        messages.remove(index);
                        NotificationAdapter.this.notifyItemRemoved(index);
                        NotificationAdapter.this.notifyDataSetChanged();
                    }
                }else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Finds the row by the id its delete used, since a captured position goes stale when an
     * earlier delete answers first. -1 when the row is already gone.
     */
    private int indexOfTarget(long targetId, long productId) {
        for (int i = 0; i < messages.size(); i++) {
            NotificationMessage message = messages.get(i);
            // For example, with type PRODUCT, a delete sent for chat 7 and product 3 matches only
            // a row whose chatTargetId is 7 and whose productId is 3.
            if (type == RequestConstants.TYPE_NOTIFICATION.PRIVATE ? message.getTargetId() == targetId
                    : type == RequestConstants.TYPE_NOTIFICATION.PRODUCT
                    ? message.getChatTargetId() == targetId && message.getProductId() == productId
                    : message.getId() == targetId) {
                return i;
            }
        }
        // Reached when no row matches, such as when the same entry was already removed by an
        // earlier callback.
        return -1;
    }

    /**
     * 删除多条消息
     */
    private void deleteMessages(Set<Long> ids, int position) {
        // Exactly one row, the one whose id is in the one-element set built in showDeleteDialog, is
        // removed locally.
        RemoteModule.deleteNotifications(ids, new RemoteModule.OnRequestResultListener2() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                if(isSuccess) {
                    // The set holds exactly one id, so its first element is the message id to look
                    // for.
                    int index = indexOfTarget(ids.iterator().next(), 0);
                    if (index >= 0) {
                        messages.remove(index);
                        NotificationAdapter.this.notifyItemRemoved(index);
                        NotificationAdapter.this.notifyDataSetChanged();
                    }
                }else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    private void deleteProductMessage(long targetId,long productId, int position) {
        // As with the other deletes, the row is found again by both ids when the result arrives,
        // and a failure only shows a toast.
        RemoteModule.deleteProductChat(targetId, productId, new RemoteModule.OnRequestResultListener2() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                if(isSuccess) {
                    int index = indexOfTarget(targetId, productId);
                    if (index >= 0) {
                        messages.remove(index);
                        NotificationAdapter.this.notifyItemRemoved(index);
                        NotificationAdapter.this.notifyDataSetChanged();
                    }
                }else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    @Override public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notify_item, parent, false);
        return new NotifyViewHolder(view);
    }

    @Override public int getItemCount() {
        // Reads the live list size, so removals made by the delete callbacks shrink the count at
        // once.
        return messages.size();
    }
}
