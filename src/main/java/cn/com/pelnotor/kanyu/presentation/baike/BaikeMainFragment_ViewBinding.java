/*
 * Connects a BaikeMainFragment to its inflated layout. The constructor looks up thirteen views by
 * id and stores them in the fragment's fields, then attaches click handlers to three more views
 * that call fragment methods. unbind() undoes both steps, so the two must be called in that order,
 * once each. The fragment's view fields are only usable between those two calls.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeMainFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the fragment's fields; null marks the bindings as already cleared.
   */
  private BaikeMainFragment target;

  /**
   * The three clickable views are kept here, not on the fragment, so unbind() can remove their
   * listeners afterwards.
   */
  private View searchView;

  private View plantTreeView;

  private View contributeView;

  @UiThread
  public BaikeMainFragment_ViewBinding(final BaikeMainFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is absent or the view
    // has another type. A layout change therefore fails at bind time rather than as a later null
    // access in the fragment.
    target.mRootHistory = Utils.findRequiredViewAsType(source, R.id.root_history, "field 'mRootHistory'", LinearLayout.class);
    target.baikeHistoryItem1 = Utils.findRequiredViewAsType(source, R.id.baike_history_item1, "field 'baikeHistoryItem1'", TextView.class);
    target.baikeHistoryItem2 = Utils.findRequiredViewAsType(source, R.id.baike_history_item2, "field 'baikeHistoryItem2'", TextView.class);
    target.baikeHistoryItem3 = Utils.findRequiredViewAsType(source, R.id.baike_history_item3, "field 'baikeHistoryItem3'", TextView.class);
    target.baikeHistoryItem4 = Utils.findRequiredViewAsType(source, R.id.baike_history_item4, "field 'baikeHistoryItem4'", TextView.class);
    target.baikeHistoryItem5 = Utils.findRequiredViewAsType(source, R.id.baike_history_item5, "field 'baikeHistoryItem5'", TextView.class);
    target.baikeHistoryItem6 = Utils.findRequiredViewAsType(source, R.id.baike_history_item6, "field 'baikeHistoryItem6'", TextView.class);
    target.baikeHotItem1 = Utils.findRequiredViewAsType(source, R.id.baike_hot_item1, "field 'baikeHotItem1'", TextView.class);
    target.baikeHotItem2 = Utils.findRequiredViewAsType(source, R.id.baike_hot_item2, "field 'baikeHotItem2'", TextView.class);
    target.baikeHotItem3 = Utils.findRequiredViewAsType(source, R.id.baike_hot_item3, "field 'baikeHotItem3'", TextView.class);
    target.baikeHotItem4 = Utils.findRequiredViewAsType(source, R.id.baike_hot_item4, "field 'baikeHotItem4'", TextView.class);
    target.baikeHotItem5 = Utils.findRequiredViewAsType(source, R.id.baike_hot_item5, "field 'baikeHotItem5'", TextView.class);
    target.baikeHotItem6 = Utils.findRequiredViewAsType(source, R.id.baike_hot_item6, "field 'baikeHotItem6'", TextView.class);
    searchView = Utils.findRequiredView(source, R.id.baike_search, "method 'onSearchClicked'");
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not run
    // onSearchClicked twice.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    plantTreeView = Utils.findRequiredView(source, R.id.rl_planttree, "method 'gotoPlantTree'");
    plantTreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPlantTree();
      }
    });
    contributeView = Utils.findRequiredView(source, R.id.rl_contribute, "method 'gotoContribute'");
    contributeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoContribute();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeMainFragment target = this.target;
    // Checking target and then nulling it makes a second unbind() fail loudly instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootHistory = null;
    target.baikeHistoryItem1 = null;
    target.baikeHistoryItem2 = null;
    target.baikeHistoryItem3 = null;
    target.baikeHistoryItem4 = null;
    target.baikeHistoryItem5 = null;
    target.baikeHistoryItem6 = null;
    target.baikeHotItem1 = null;
    target.baikeHotItem2 = null;
    target.baikeHotItem3 = null;
    target.baikeHotItem4 = null;
    target.baikeHotItem5 = null;
    target.baikeHotItem6 = null;

    // Removing each listener drops the anonymous class that captures target, so views that outlive
    // the fragment no longer keep it reachable.
    searchView.setOnClickListener(null);
    searchView = null;
    plantTreeView.setOnClickListener(null);
    plantTreeView = null;
    contributeView.setOnClickListener(null);
    contributeView = null;
  }
}
