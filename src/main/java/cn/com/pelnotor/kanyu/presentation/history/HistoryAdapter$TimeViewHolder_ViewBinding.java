/*
 * Connects a date header holder to its layout by finding the required time text view, and clears
 * that link on unbind; a second unbind throws.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class HistoryAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.TimeViewHolder target;

  @UiThread
  public HistoryAdapter$TimeViewHolder_ViewBinding(HistoryAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_time is missing under source or is not a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
  }
}
