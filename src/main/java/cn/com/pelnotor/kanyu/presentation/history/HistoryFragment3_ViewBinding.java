/*
 * Fills HistoryFragment3's three view fields from the inflated layout by id. On unbind it clears
 * them and drops its target, so a second unbind throws.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import ptr.ptrview.HFRecyclerView;

public class HistoryFragment3_ViewBinding implements Unbinder {
  private HistoryFragment3 target;

  @UiThread
  public HistoryFragment3_ViewBinding(HistoryFragment3 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fh_recyclerView, "field 'mRecyclerView'", HFRecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTimeHeader = Utils.findRequiredViewAsType(source, R.id.time_header, "field 'mTimeHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment3 target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTime = null;
    target.mTimeHeader = null;
  }
}
