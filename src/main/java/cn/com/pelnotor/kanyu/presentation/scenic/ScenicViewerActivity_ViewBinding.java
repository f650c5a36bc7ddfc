/*
 * Binds a ScenicViewerActivity's view fields and click handlers from a view tree, and undoes that
 * binding later. The one-argument constructor uses the window's decor view as the root and hands
 * off to the two-argument one. The two-argument constructor looks up each view by id, stores it in
 * the activity's field, and gives the previous, next and favorite-layout views debouncing click
 * listeners. All three listeners forward to onViewClicked with the clicked view. Those three views
 * are also kept here so that unbind, which may run only once, can detach their listeners.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ScenicViewerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a second call.
   */
  private ScenicViewerActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached to this view.
   */
  private View preView;

  private View nextView;

  private View favoriteLayoutView;

  @UiThread
  public ScenicViewerActivity_ViewBinding(ScenicViewerActivity target) {
    // The decor view holds the whole window's content, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicViewerActivity_ViewBinding(final ScenicViewerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is absent or the view has
    // another type, so a layout mismatch fails here, at bind time.
    target.scenicViewerContainer = Utils.findRequiredViewAsType(source, R.id.scenic_viewer_container, "field 'scenicViewerContainer'", FrameLayout.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.scenic_viewer_pre, "field 'scenicViewerPre' and method 'onViewClicked'");
    target.scenicViewerPre = Utils.castView(view, R.id.scenic_viewer_pre, "field 'scenicViewerPre'", ImageView.class);
    preView = view;
    // The debouncing base class drops a click that follows another too quickly, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this handler; it receives the clicked view so the
        // activity can tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.scenicViewerFavorite = Utils.findRequiredViewAsType(source, R.id.scenic_viewer_favorite, "field 'scenicViewerFavorite'", ImageView.class);
    target.scenicViewerFavoriteText = Utils.findRequiredViewAsType(source, R.id.scenic_viewer_favorite_text, "field 'scenicViewerFavoriteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scenic_viewer_next, "field 'scenicViewerNext' and method 'onViewClicked'");
    target.scenicViewerNext = Utils.castView(view, R.id.scenic_viewer_next, "field 'scenicViewerNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The favorite layout is bound only for its click; the favorite image and text above get
    // fields but no listener.
    view = Utils.findRequiredView(source, R.id.scenic_viewer_favorite_layout, "method 'onViewClicked'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicViewerActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scenicViewerContainer = null;
    target.scenicViewerPre = null;
    target.scenicViewerFavorite = null;
    target.scenicViewerFavoriteText = null;
    target.scenicViewerNext = null;

    // Removing the listeners drops the anonymous classes' references to the activity, in addition
    // to clearing the fields.
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
  }
}
