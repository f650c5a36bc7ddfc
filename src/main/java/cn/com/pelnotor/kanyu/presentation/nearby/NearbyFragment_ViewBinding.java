/*
 * Wires NearbyFragment's views and click handlers in the constructor and tears them down in
 * unbind. Each required view is looked up in the source view; views that also have a handler are
 * kept in private fields here so unbind can remove the listener, and typed fields are cast through
 * Utils before being stored on the fragment. Every click handler is a DebouncingOnClickListener
 * that only calls the named fragment method. After unbind, target is null and a second unbind
 * throws.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binds NearbyFragment's map overlay, tip and scenic panel views, and routes its clickable views to
 * their handlers. The clickable views are held so unbind can detach their listeners.
 */
public class NearbyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it both as the guard and as the object
   * whose fields it clears.
   */
  private NearbyFragment target;

  /**
   * This and the following views are held only so unbind can detach their listeners; refresh and
   * leaderboard have no field on the fragment at all.
   */
  private View mylocationView;

  private View tipCloseView;

  private View addIdentificationView;

  private View refreshView;

  private View leaderboardView;

  private View scenicTabImageLayoutView;

  private View scenicTabPlantsLayoutView;

  private View searchTextView;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that message.
    view = Utils.findRequiredView(source, R.id.nearby_mylocation, "field 'myLocationView' and method 'onNearbyMylocationClicked'");
    target.myLocationView = view;
    mylocationView = view;
    // ButterKnife's debouncer ignores clicks on all debounced views until its posted re-enable
    // runs on the main thread, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbyMylocationClicked();
      }
    });
    target.hotPlantsContainerView = Utils.findRequiredView(source, R.id.nearby_hot_plants_container, "field 'hotPlantsContainerView'");
    target.nearbySearchContainerStub = Utils.findRequiredViewAsType(source, R.id.nearby_search_container_stub, "field 'nearbySearchContainerStub'", ViewStub.class);
    target.nearbyTip = Utils.findRequiredViewAsType(source, R.id.nearby_tip, "field 'nearbyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nearby_tip_close, "field 'nearbyTipClose' and method 'onTipClose'");
    // The raw view is kept for the listener while the fragment gets it cast to its declared type;
    // a view of another type fails here with the description.
    target.nearbyTipClose = Utils.castView(view, R.id.nearby_tip_close, "field 'nearbyTipClose'", AppCompatImageView.class);
    tipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipClose();
      }
    });
    target.mapTabLayout = Utils.findRequiredViewAsType(source, R.id.nearby_map_tabLayout, "field 'mapTabLayout'", XTabLayout.class);
    target.identificationLayout = Utils.findRequiredViewAsType(source, R.id.nearby_identification_fragment, "field 'identificationLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.nearby_add_identification, "field 'addIdentificationLayout' and method 'toPublish'");
    target.addIdentificationLayout = Utils.castView(view, R.id.nearby_add_identification, "field 'addIdentificationLayout'", FrameLayout.class);
    addIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPublish();
      }
    });
    target.scenicTitle = Utils.findRequiredView(source, R.id.scenic_title, "field 'scenicTitle'");
    target.nearbyScenicTabPlants = Utils.findRequiredViewAsType(source, R.id.nearby_scenic_tab_plants, "field 'nearbyScenicTabPlants'", TextView.class);
    target.nearbyScenicTabImage = Utils.findRequiredViewAsType(source, R.id.nearby_scenic_tab_image, "field 'nearbyScenicTabImage'", TextView.class);
    target.nearbyViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_nearby_viewPager, "field 'nearbyViewPager'", ViewPager.class);
    // Views without a handler are stored straight on the fragment and are nulled again in unbind.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.nearby_slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.scenicTitleTitleView = Utils.findRequiredViewAsType(source, R.id.scenic_title_titleView, "field 'scenicTitleTitleView'", TextView.class);
    target.scenicDistance = Utils.findRequiredViewAsType(source, R.id.scenic_distance, "field 'scenicDistance'", TextView.class);
    target.scenicAddress = Utils.findRequiredViewAsType(source, R.id.scenic_address, "field 'scenicAddress'", TextView.class);
    target.scenicLine = Utils.findRequiredView(source, R.id.scenic_line, "field 'scenicLine'");
    target.scenicStar = Utils.findRequiredViewAsType(source, R.id.scenic_star, "field 'scenicStar'", TextView.class);
    // Only the method is bound: this view is not exposed as a fragment field.
    view = Utils.findRequiredView(source, R.id.nearby_refresh, "method 'onNearbyRefreshClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbyRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard_iv, "method 'toLeaderboard'");
    leaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLeaderboard();
      }
    });
    // Both scenic tabs go to the one handler, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.nearby_scenic_tab_image_layout, "method 'onViewClicked'");
    scenicTabImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_scenic_tab_plants_layout, "method 'onViewClicked'");
    scenicTabPlantsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_search_text, "method 'onSearching'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearching();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second call finds null and throws before touching
    // any field.
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment view fields are nulled so the fragment holds no views after unbind; its code must
    // not use them afterwards.
    target.myLocationView = null;
    target.hotPlantsContainerView = null;
    target.nearbySearchContainerStub = null;
    target.nearbyTip = null;
    target.nearbyTipClose = null;
    target.mapTabLayout = null;
    target.identificationLayout = null;
    target.addIdentificationLayout = null;
    target.scenicTitle = null;
    target.nearbyScenicTabPlants = null;
    target.nearbyScenicTabImage = null;
    target.nearbyViewPager = null;
    target.slidingUpPanelLayout = null;
    target.scenicTitleTitleView = null;
    target.scenicDistance = null;
    target.scenicAddress = null;
    target.scenicLine = null;
    target.scenicStar = null;

    // Removing each listener drops the anonymous listener that captured the fragment, so the views
    // no longer reference it.
    mylocationView.setOnClickListener(null);
    mylocationView = null;
    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
    addIdentificationView.setOnClickListener(null);
    addIdentificationView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    leaderboardView.setOnClickListener(null);
    leaderboardView = null;
    scenicTabImageLayoutView.setOnClickListener(null);
    scenicTabImageLayoutView = null;
    scenicTabPlantsLayoutView.setOnClickListener(null);
    scenicTabPlantsLayoutView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
