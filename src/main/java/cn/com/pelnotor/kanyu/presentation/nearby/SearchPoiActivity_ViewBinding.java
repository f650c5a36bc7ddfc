/*
 * Connects SearchPoiActivity's annotated fields to views in its layout and routes taps on the
 * clear and cancel views to onViewClicked. The one-argument constructor searches the window's
 * decor view. unbind nulls the four fields and detaches both click listeners, and may run only
 * once.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class SearchPoiActivity_ViewBinding implements Unbinder {
  private SearchPoiActivity target;

  /**
   * Held so unbind can still detach the clear view's listener after the activity's field has been
   * nulled.
   */
  private View clearView;

  /**
   * The cancel view is bound only for clicks and has no field on the activity, so this is the only
   * reference unbind has to it.
   */
  private View cancelView;

  @UiThread
  public SearchPoiActivity_ViewBinding(SearchPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPoiActivity_ViewBinding(final SearchPoiActivity target, View source) {
    this.target = target;

    View view;
    target.baikeSearchEditText = Utils.findRequiredViewAsType(source, R.id.baike_search_editText, "field 'baikeSearchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baike_search_clear, "field 'baikeSearchClear' and method 'onViewClicked'");
    target.baikeSearchClear = Utils.castView(view, R.id.baike_search_clear, "field 'baikeSearchClear'", ImageView.class);
    clearView = view;
    // Taps pass through ButterKnife's debouncing listener, which drops a tap arriving right after
    // another, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baikeKeywordSuggestsResult = Utils.findRequiredViewAsType(source, R.id.baike_keyword_suggests_result, "field 'baikeKeywordSuggestsResult'", RecyclerView.class);
    target.baikeSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.baike_search_result_container, "field 'baikeSearchResultContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.baike_search_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baikeSearchEditText = null;
    target.baikeSearchClear = null;
    target.baikeKeywordSuggestsResult = null;
    target.baikeSearchResultContainer = null;

    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
