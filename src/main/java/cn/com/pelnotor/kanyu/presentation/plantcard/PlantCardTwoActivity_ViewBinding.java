/*
 * Connects PlantCardTwoActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by ID and casts it into the
 * activity's field. For the three clickable views it installs a debouncing listener that calls the
 * matching activity method, and keeps each of those views so unbind can detach its listener.
 * unbind may run once; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantCardTwoActivity_ViewBinding implements Unbinder {
  private PlantCardTwoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View searchLyClickView;

  private View chooseClickView;

  private View spotBatchInspectorClickView;

  @UiThread
  public PlantCardTwoActivity_ViewBinding(PlantCardTwoActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantCardTwoActivity_ViewBinding(final PlantCardTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field and method if the ID is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.activity_plant_card_two_search_ly, "field 'activityPlantCardTwoSearchLy' and method 'goToSearchLy'");
    target.activityPlantCardTwoSearchLy = Utils.castView(view, R.id.activity_plant_card_two_search_ly, "field 'activityPlantCardTwoSearchLy'", LinearLayout.class);
    searchLyClickView = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, so a double
    // tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearchLy();
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_plant_card_choose, "field 'jumpPlantCardChoose' and method 'goChoosePlant'");
    target.jumpPlantCardChoose = Utils.castView(view, R.id.jump_plant_card_choose, "field 'jumpPlantCardChoose'", TextView.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChoosePlant();
      }
    });
    target.activityPlantCardTwoShiBie = Utils.findRequiredViewAsType(source, R.id.activity_plant_card_two_shi_bie, "field 'activityPlantCardTwoShiBie'", TextView.class);
    target.activityPlantCardTwoRcy = Utils.findRequiredViewAsType(source, R.id.activity_plant_card_two_rcy, "field 'activityPlantCardTwoRcy'", RecyclerView.class);
    target.activityPlantCardTwoShiBieLy = Utils.findRequiredViewAsType(source, R.id.activity_plant_card_two_shi_bie_ly, "field 'activityPlantCardTwoShiBieLy'", LinearLayout.class);
    // This view has no field in the activity; it is looked up only to attach the goEidt click
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_plant_card_two_paste_edit_gone, "method 'goEidt'");
    spotBatchInspectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEidt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCardTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPlantCardTwoSearchLy = null;
    target.jumpPlantCardChoose = null;
    target.activityPlantCardTwoShiBie = null;
    target.activityPlantCardTwoRcy = null;
    target.activityPlantCardTwoShiBieLy = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    searchLyClickView.setOnClickListener(null);
    searchLyClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    spotBatchInspectorClickView.setOnClickListener(null);
    spotBatchInspectorClickView = null;
  }
}
