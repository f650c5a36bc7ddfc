/*
 * Wires a PrivateMessageActivity's views through ButterKnife. The constructor looks up the message
 * list, input field, emoji icon, send button and emotion layout by id and assigns them to the
 * activity's fields. It also routes clicks on the three interactive views to the activity's single
 * onViewClicked handler. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import emoji.widget.EmojiEditText;

public class PrivateMessageActivity_ViewBinding implements Unbinder {
  private PrivateMessageActivity target;

  private View etInputDialogView;

  private View ivEmojiView;

  private View tvSendView;

  @UiThread
  public PrivateMessageActivity_ViewBinding(PrivateMessageActivity target) {
    // The one-argument form searches the activity's whole window, so it only finds the views once
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateMessageActivity_ViewBinding(final PrivateMessageActivity target, View source) {
    this.target = target;

    View view;
    target.privateMessageRv = Utils.findRequiredViewAsType(source, R.id.private_message_rv, "field 'privateMessageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_input_dialog, "field 'etInputDialog' and method 'onViewClicked'");
    target.etInputDialog = Utils.castView(view, R.id.et_input_dialog, "field 'etInputDialog'", EmojiEditText.class);
    // The raw view is kept in this binding so unbind can still clear its listener after the
    // activity's field has been nulled.
    etInputDialogView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, and the activity tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateMessageActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail fast here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateMessageRv = null;
    target.etInputDialog = null;
    target.ivEmoji = null;
    target.tvSend = null;
    target.mEmotionLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    etInputDialogView.setOnClickListener(null);
    etInputDialogView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
