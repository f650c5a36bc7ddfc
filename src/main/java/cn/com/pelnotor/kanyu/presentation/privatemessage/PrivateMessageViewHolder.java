/*
 * Fills one chat row. bindMessage stores the message, then bindSender loads the sender's avatar,
 * and bindContent sets the relative time and text and installs a long-press menu. The menu always
 * offers copy, and it adds report for messages of type VIEW_TYPE_OTHERS. Choosing an item either
 * copies the text to the clipboard or opens a report for the message id. The long-press listener
 * reads the holder's message field when it fires, not when it is installed.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;

import common.tool.SystemTools;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PrivateMessage;

import ptr.ptrview.HFRecyclerView;

public class PrivateMessageViewHolder extends HFRecyclerView.HFViewHolder {

  @BindView(R.id.private_message_user_avatar)
  CircleImageView UserAvatar;
  @BindView(R.id.private_message_date)
  TextView MessageDate;
  @BindView(R.id.private_message_tv)
  TextView MessageTv;
  @BindView(R.id.private_message_text_container)
  LinearLayout textContainer;

  private Context context;
  private PrivateMessage message;


  public PrivateMessageViewHolder(View view) {
    super(view);
    // The context is kept for string lookups and for showing the menu dialog.
    context = view.getContext();
    ButterKnife.bind(this, view);

  }


  private void bindContent() {
    // The time is computed relative to the moment of binding, so it stays the same until the row
    // is bound again.
    MessageDate.setText(
        TimeFormatUtils.formatRelativeTime(message.getCreationTime(), System.currentTimeMillis()));
    MessageTv.setText(message.getText());
    // Each bind installs a new listener that reads the message field, so a recycled holder acts on
    // the message it currently shows.
    textContainer.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        int messageType = PrivateMessageAdapter.getMessageType(message);
        // The menu is rebuilt on every press, so it always matches the current message's type.
        final List<String> menuItems = new ArrayList<>();
        menuItems.add(context.getString(R.string.copy));
        if (messageType == PrivateMessageAdapter.VIEW_TYPE_OTHERS) {
          menuItems.add(context.getString(R.string.report));
        }
        DialogUtils.createMenuListDialog(context, menuItems).setOnClickMenuItemListener(
            new MenuListDialog.OnClickMenuItemListener() {
              @Override
              public void onClickMenuItem(int position) {

                // Items are matched by label rather than by position, because report is present
                // only for other people's messages.
                if (menuItems.get(position).equals(context.getString(R.string.report))) {
                  RemoteModule
                      .openReport(context, 10, message.getId());
                } else if (menuItems.get(position).equals(context.getString(R.string.copy))) {
                  SystemTools.copyToClipboard(
                      MainApplication.getInstance(), message.getText());
                }

              }
            }).show();
        // Returning true marks the long press as consumed.
        return true;
      }
    });


  }

  /**
   * 设置发言人信息 和 默认头像。
   */
  private void bindSender() {
    PrivateMessage.SendUserBean user = message.getSendUser();
    UserUtils.loadDefaultAvatarAndUserId(UserAvatar, user.getAvatar(), user.getId());
  }

  /**
   * 绑定数据。
   */
  public void bindMessage(PrivateMessage message) {
    // The message must be stored before the two bind steps, because both of them read it.
    this.message = message;
    bindSender();
    bindContent();
  }


}
