/*
 * Binds the share panel's background and main views into the activity's fields. Background clicks
 * are routed to performBackgroundClick through a debouncing listener. unbind nulls both fields,
 * removes that listener, and throws if it is called a second time.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class SharePanelActivity_ViewBinding implements Unbinder {
  private SharePanelActivity target;

  /**
   * The background view is kept here so that unbind can remove its click listener after the
   * activity's field is nulled.
   */
  private View backgroundView;

  @UiThread
  public SharePanelActivity_ViewBinding(SharePanelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePanelActivity_ViewBinding(final SharePanelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sp_backgroundView, "field 'mBackgroundView' and method 'performBackgroundClick'");
    target.mBackgroundView = view;
    backgroundView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.performBackgroundClick();
      }
    });
    target.mMainView = Utils.findRequiredView(source, R.id.sp_mainView, "field 'mMainView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePanelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundView = null;
    target.mMainView = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
