/*
 * Assigns the counter text and progress bar of HistoryOnekeyRestoreView by resource id from a
 * source view, and nulls them again on unbind. HistoryOnekeyRestoreView.initView supplies its
 * inflated layout as the source. A missing or wrongly typed view makes the constructor throw, and
 * calling unbind twice throws IllegalStateException.
 */
package cn.com.pelnotor.kanyu.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class HistoryOnekeyRestoreView_ViewBinding implements Unbinder {
  private HistoryOnekeyRestoreView boundView;

  @UiThread
  public HistoryOnekeyRestoreView_ViewBinding(HistoryOnekeyRestoreView view) {
    this(view, view);
  }

  @UiThread
  public HistoryOnekeyRestoreView_ViewBinding(HistoryOnekeyRestoreView target, View source) {
    this.boundView = target;

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mPbRestore = Utils.findRequiredViewAsType(source, R.id.pb_restore, "field 'mPbRestore'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOnekeyRestoreView target = this.boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundView = null;
    target.mTvCount = null;
    target.mPbRestore = null;
  }
}
