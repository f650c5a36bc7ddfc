/*
 * Binds the time-header holder's single text field to the tv_time view of its row and clears it on
 * unbind, which throws if it has already run.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class HistoryAdapter2$TimeViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter2.TimeViewHolder target;

  @UiThread
  public HistoryAdapter2$TimeViewHolder_ViewBinding(HistoryAdapter2.TimeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_time view or that view is not a TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter2.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
  }
}
