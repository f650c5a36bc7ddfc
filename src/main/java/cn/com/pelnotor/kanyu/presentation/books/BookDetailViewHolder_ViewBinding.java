/*
 * Fills BookDetailViewHolder's view fields from its item view by id, and clears them again. The
 * constructor looks up each required view and casts it to the field's type. A missing view or a
 * view of the wrong type fails with a message naming the field. unbind nulls every field and may
 * run only once.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BookDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and also serves as the marker that the bindings have
   * already been cleared.
   */
  private BookDetailViewHolder target;

  @UiThread
  public BookDetailViewHolder_ViewBinding(BookDetailViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.book_detail_name, "field 'mName'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.book_detail_author, "field 'mAuthor'", TextView.class);
    target.mPublisher = Utils.findRequiredViewAsType(source, R.id.book_detail_publisher, "field 'mPublisher'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.book_detail_summary, "field 'mSummary'", TextView.class);
    target.mSwitchTv = Utils.findRequiredViewAsType(source, R.id.detail_switch_tv, "field 'mSwitchTv'", TextView.class);
    target.mSwitchIv = Utils.findRequiredViewAsType(source, R.id.detail_switch_iv, "field 'mSwitchIv'", AppCompatImageView.class);
    target.mSwitchTvLayout = Utils.findRequiredViewAsType(source, R.id.detail_switch, "field 'mSwitchTvLayout'", LinearLayout.class);
    target.mSummaryLayout = Utils.findRequiredViewAsType(source, R.id.book_detail_summary_layout, "field 'mSummaryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAuthor = null;
    target.mPublisher = null;
    target.mSummary = null;
    target.mSwitchTv = null;
    target.mSwitchIv = null;
    target.mSwitchTvLayout = null;
    target.mSummaryLayout = null;
  }
}
