/*
 * Looks up the chat screen's views by id, stores them in the activity's fields and sends clicks on
 * the input, emoji button and send button to onViewClicked. The one-argument constructor uses the
 * window's decor view as the search root. unbind reverses everything, clearing the fields and the
 * click listeners, and throws if it is called a second time.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import emoji.widget.EmojiEditText;

public class PrivateProductMessageActivity_ViewBinding implements Unbinder {
  private PrivateProductMessageActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View viewEtInputDialog;
  private View viewIvEmoji;
  private View viewTvSend;

  @UiThread
  public PrivateProductMessageActivity_ViewBinding(PrivateProductMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateProductMessageActivity_ViewBinding(final PrivateProductMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has a different type;
    // the quoted text names the field in that error.
    target.privateMessageRv = Utils.findRequiredViewAsType(source, R.id.private_message_rv, "field 'privateMessageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_input_dialog, "field 'etInputDialog' and method 'onViewClicked'");
    target.etInputDialog = Utils.castView(view, R.id.et_input_dialog, "field 'etInputDialog'", EmojiEditText.class);
    viewEtInputDialog = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap on send does not post the message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    viewIvEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEmotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'mEmotionLayout'", FrameLayout.class);
    target.mCommodityLayout = Utils.findRequiredViewAsType(source, R.id.commodity_top_layout, "field 'mCommodityLayout'", FrameLayout.class);
    target.mCommodityIv = Utils.findRequiredViewAsType(source, R.id.commodity_top_iv, "field 'mCommodityIv'", AppCompatImageView.class);
    target.mCommodityDetail = Utils.findRequiredViewAsType(source, R.id.commodity_top_detail, "field 'mCommodityDetail'", TextView.class);
    target.mCommodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_top_price, "field 'mCommodityPrice'", TextView.class);
    target.mCommodityPostFee = Utils.findRequiredViewAsType(source, R.id.commodity_top_post_fee, "field 'mCommodityPostFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateProductMessageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.privateMessageRv = null;
    target.etInputDialog = null;
    target.ivEmoji = null;
    target.tvSend = null;
    target.mEmotionLayout = null;
    target.mCommodityLayout = null;
    target.mCommodityIv = null;
    target.mCommodityDetail = null;
    target.mCommodityPrice = null;
    target.mCommodityPostFee = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    viewEtInputDialog.setOnClickListener(null);
    viewEtInputDialog = null;
    viewIvEmoji.setOnClickListener(null);
    viewIvEmoji = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
