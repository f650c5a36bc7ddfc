/*
 * Finds the fragment's views by id, assigns them to its annotated fields and routes the two button
 * clicks to its handler methods through debouncing listeners. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class WikiNearbyFragment_ViewBinding implements Unbinder {
  private WikiNearbyFragment target;

  private View mylocationView;

  private View refreshView;

  @UiThread
  public WikiNearbyFragment_ViewBinding(final WikiNearbyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.nearby_mylocation, "field 'myLocationView' and method 'onNearbyMylocationClicked'");
    target.myLocationView = view;
    mylocationView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNearbyMylocationClicked();
      }
    });
    target.nearbyTip = Utils.findRequiredViewAsType(source, R.id.nearby_tip, "field 'nearbyTip'", TextView.class);
    // The refresh view has no field on the fragment and is kept here only so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.nearby_refresh, "method 'onNearbyRefreshClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNearbyRefreshClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiNearbyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocationView = null;
    target.nearbyTip = null;

    mylocationView.setOnClickListener(null);
    mylocationView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
