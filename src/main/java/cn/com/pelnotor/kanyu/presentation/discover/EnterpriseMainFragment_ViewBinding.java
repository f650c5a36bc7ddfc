/*
 * Connects EnterpriseMainFragment's fields to views found under a given root view, and routes
 * clicks on the search bar and the publish icon to its onViewClicked. The constructor looks up
 * each view, failing if an id is missing or has the wrong type. It keeps the two clickable views
 * so unbind can remove their listeners. unbind nulls every bound field and may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widget.LoadStateView;

public class EnterpriseMainFragment_ViewBinding implements Unbinder {
  private EnterpriseMainFragment target;

  /**
   * Kept only so unbind can detach the click listener after the target's field has been cleared.
   */
  private View llRecommendSearchView;

  private View ivPublishView;

  @UiThread
  public EnterpriseMainFragment_ViewBinding(final EnterpriseMainFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, and it goes into the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.ll_recommend_search, "field 'llRecommendSearch' and method 'onViewClicked'");
    target.llRecommendSearch = Utils.castView(view, R.id.ll_recommend_search, "field 'llRecommendSearch'", LinearLayout.class);
    llRecommendSearchView = view;
    // Clicks pass through a debouncing listener, so a tap arriving right after another is ignored
    // instead of reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only lookup and cast are needed.
    target.lsvEnterprise = Utils.findRequiredViewAsType(source, R.id.lsv_enterprise, "field 'lsvEnterprise'", LoadStateView.class);
    target.enterpriseFrag = Utils.findRequiredViewAsType(source, R.id.enterprise_frag, "field 'enterpriseFrag'", FrameLayout.class);
    target.fab_publish = Utils.findRequiredViewAsType(source, R.id.fab_publish, "field 'fab_publish'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMainFragment target = this.target;
    // Clearing the target first makes any later call fail here, before it can touch fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecommendSearch = null;
    target.ivPublish = null;
    target.lsvEnterprise = null;
    target.enterpriseFrag = null;
    target.fab_publish = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    llRecommendSearchView.setOnClickListener(null);
    llRecommendSearchView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
