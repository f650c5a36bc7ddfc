/*
 * Connects PlantTreeActivity's views to its fields and its search button to its search method. The
 * constructor looks up the RecyclerView and the FrameLayout by id, failing if either is missing,
 * and wraps the button click in a debouncing listener that calls target.search(). unbind clears
 * both fields and the click listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantTreeActivity_ViewBinding implements Unbinder {
  private PlantTreeActivity target;

  private View buttonSearch;

  @UiThread
  public PlantTreeActivity_ViewBinding(PlantTreeActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantTreeActivity_ViewBinding(final PlantTreeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvPlantTree = Utils.findRequiredViewAsType(source, R.id.rv_plant_tree, "field 'mRvPlantTree'", RecyclerView.class);
    target.baiKeSearchLy = Utils.findRequiredViewAsType(source, R.id.bai_ke_search_ly, "field 'baiKeSearchLy'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.baike_search, "method 'search'");
    buttonSearch = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantTreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlantTree = null;
    target.baiKeSearchLy = null;

    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
  }
}
