/*
 * Connects CommoditySearchActivity's annotated fields and click handlers to views found under a
 * given root: each required id is looked up and cast to the field's type, and the clear, cancel
 * and feedback views get debouncing click listeners that call back into the activity. Clear and
 * cancel both reach onViewClicked(View), which switches on the id, while feedback reaches the
 * no-argument overload. unbind undoes the field assignments and the listeners and may run only
 * once.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class CommoditySearchActivity_ViewBinding implements Unbinder {
  private CommoditySearchActivity target;

  private View searchClearView;

  private View cancelView;

  private View feedbackView;

  @UiThread
  public CommoditySearchActivity_ViewBinding(CommoditySearchActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditySearchActivity_ViewBinding(final CommoditySearchActivity target, View source) {
    this.target = target;

    target.orgSearchEditText = Utils.findRequiredViewAsType(source, R.id.org_search_editText, "field 'orgSearchEditText'", EditText.class);
    // The clear view is both a field and a click target, so it is found untyped, cast for the
    // field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.org_search_clear, "field 'orgSearchClear' and method 'onViewClicked'");
    target.orgSearchClear = Utils.castView(view, R.id.org_search_clear, "field 'orgSearchClear'", ImageView.class);
    searchClearView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orgKeywordSuggestsResult = Utils.findRequiredViewAsType(source, R.id.org_keyword_suggests_result, "field 'orgKeywordSuggestsResult'", RecyclerView.class);
    target.orgSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.org_search_result_container, "field 'orgSearchResultContainer'", FrameLayout.class);
    target.orgSearchResultEmptyLayout = Utils.findRequiredViewAsType(source, R.id.org_search_result_empty_layout, "field 'orgSearchResultEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.org_search_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Feedback clicks go to the no-argument onViewClicked rather than the id switch.
    view = Utils.findRequiredView(source, R.id.org_search_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw; the listeners are removed below so the
    // views stop calling into the activity.
    this.target = null;

    target.orgSearchEditText = null;
    target.orgSearchClear = null;
    target.orgKeywordSuggestsResult = null;
    target.orgSearchResultContainer = null;
    target.orgSearchResultEmptyLayout = null;

    searchClearView.setOnClickListener(null);
    searchClearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
