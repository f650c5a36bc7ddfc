/*
 * Wires EnterpriseSearchActivity to its layout. It looks up five views into the activity's fields
 * and attaches debounced click listeners to the clear, cancel and feedback views, which forward to
 * the matching onViewClicked overload. The three clickable views are kept so unbind can detach
 * their listeners and null the fields, and unbind works once per instance.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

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

public class EnterpriseSearchActivity_ViewBinding implements Unbinder {
  private EnterpriseSearchActivity target;

  private View clearView;

  private View cancelView;

  private View feedbackView;

  @UiThread
  public EnterpriseSearchActivity_ViewBinding(EnterpriseSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseSearchActivity_ViewBinding(final EnterpriseSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.orgSearchEditText = Utils.findRequiredViewAsType(source, R.id.org_search_editText, "field 'orgSearchEditText'", EditText.class);
    // The clear button is both a field and a click target. It is found once as a plain View and
    // then cast, and the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.org_search_clear, "field 'orgSearchClear' and method 'onViewClicked'");
    target.orgSearchClear = Utils.castView(view, R.id.org_search_clear, "field 'orgSearchClear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets the activity choose between clear and cancel by switching
        // on its id.
        target.onViewClicked(clicked);
      }
    });
    target.orgKeywordSuggestsResult = Utils.findRequiredViewAsType(source, R.id.org_keyword_suggests_result, "field 'orgKeywordSuggestsResult'", RecyclerView.class);
    target.orgSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.org_search_result_container, "field 'orgSearchResultContainer'", FrameLayout.class);
    target.orgSearchResultEmptyLayout = Utils.findRequiredViewAsType(source, R.id.org_search_result_empty_layout, "field 'orgSearchResultEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.org_search_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_search_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The feedback view calls the no-argument overload, not the one that switches on the view
        // id.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSearchActivity target = this.target;
    // A null target means unbind already ran, and the repeat is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgSearchEditText = null;
    target.orgSearchClear = null;
    target.orgKeywordSuggestsResult = null;
    target.orgSearchResultContainer = null;
    target.orgSearchResultEmptyLayout = null;

    // Removing the listeners cuts the references from these views back to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
