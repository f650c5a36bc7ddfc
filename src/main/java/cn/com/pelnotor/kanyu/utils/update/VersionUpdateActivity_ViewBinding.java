/*
 * Binds VersionUpdateActivity's view fields by resource ID and wires the ok, cancel and install
 * views to toLoad, toFinish and toInstall through debouncing click listeners. The constructor does
 * all the binding at once; unbind reverses it by nulling the fields and detaching the listeners,
 * and can run only once per binding.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class VersionUpdateActivity_ViewBinding implements Unbinder {
  private VersionUpdateActivity target;

  private View okView;

  private View cancelView;

  private View installView;

  @UiThread
  public VersionUpdateActivity_ViewBinding(VersionUpdateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before initWithIntent binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateActivity_ViewBinding(final VersionUpdateActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type fails with an error naming the field given in the
    // description string.
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.update_code_value, "field 'mCodeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.update_content_value, "field 'mContentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_ok, "field 'mOkTv' and method 'toLoad'");
    target.mOkTv = Utils.castView(view, R.id.update_ok, "field 'mOkTv'", TextView.class);
    // The clicked views are kept so that unbind can remove their listeners.
    okView = view;
    // The debouncing listener filters rapid repeat clicks, so one double tap does not run toLoad
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_cancel, "field 'mCancelTv' and method 'toFinish'");
    target.mCancelTv = Utils.castView(view, R.id.update_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish();
      }
    });
    target.mUpdateLl = Utils.findRequiredViewAsType(source, R.id.update_select_ll, "field 'mUpdateLl'", LinearLayout.class);
    target.mDownLoadingLl = Utils.findRequiredViewAsType(source, R.id.update_loading_ll, "field 'mDownLoadingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_install, "field 'mInstallTv' and method 'toInstall'");
    target.mInstallTv = Utils.castView(view, R.id.update_install, "field 'mInstallTv'", TextView.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInstall();
      }
    });
    target.mTvForceMsg = Utils.findRequiredViewAsType(source, R.id.update_force_msg, "field 'mTvForceMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateActivity target = this.target;
    // The first unbind clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeTv = null;
    target.mContentTv = null;
    target.mOkTv = null;
    target.mCancelTv = null;
    target.mUpdateLl = null;
    target.mDownLoadingLl = null;
    target.mInstallTv = null;
    target.mTvForceMsg = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    installView.setOnClickListener(null);
    installView = null;
  }
}
