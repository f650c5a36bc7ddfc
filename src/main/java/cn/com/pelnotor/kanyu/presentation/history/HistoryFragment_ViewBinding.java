/*
 * Fills HistoryFragment's six view fields from the inflated layout by id and clears them on
 * unbind. After unbind these fields are null, which is why clear and restoreNextFlower in the
 * fragment check for null before using them.
 */
package cn.com.pelnotor.kanyu.presentation.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.HistoryOnekeyRestoreView;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // The empty and loading views are bound as plain View with no type check; the remaining four
    // are cast to their declared types and fail if the layout differs.
    target.mEmptyView = Utils.findRequiredView(source, R.id.fh_emptyView, "field 'mEmptyView'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.fh_loadingView, "field 'mLoadingView'");
    target.mTimeHeader = Utils.findRequiredViewAsType(source, R.id.time_header, "field 'mTimeHeader'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fh_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRestoreView = Utils.findRequiredViewAsType(source, R.id.restore_view, "field 'mRestoreView'", HistoryOnekeyRestoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mLoadingView = null;
    target.mTimeHeader = null;
    target.mTvTime = null;
    target.mRecyclerView = null;
    target.mRestoreView = null;
  }
}
