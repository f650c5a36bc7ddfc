/*
 * Wires a ScenicListFragment.ScenicViewHolder to its item layout. The constructor looks up six
 * child views by id, checks each against its widget type and stores it in the holder's fields. It
 * then routes clicks on the root view to the holder's onClick. unbind undoes both steps and may
 * run only once for each binding.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ScenicListFragment$ScenicViewHolder_ViewBinding implements Unbinder {
  private ScenicListFragment.ScenicViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same root view it was set on.
   */
  private View itemScenicRootView;

  @UiThread
  public ScenicListFragment$ScenicViewHolder_ViewBinding(
      final ScenicListFragment.ScenicViewHolder target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout or has another view type, the lookup throws an exception
    // that names the field, so holder creation fails instead of leaving a null field.
    target.itemScenicImage = Utils.findRequiredViewAsType(source, R.id.item_scenic_image, "field 'itemScenicImage'", ImageView.class);
    target.itemScenicName = Utils.findRequiredViewAsType(source, R.id.item_scenic_name, "field 'itemScenicName'", TextView.class);
    target.itemScenicHot = Utils.findRequiredViewAsType(source, R.id.item_scenic_hot, "field 'itemScenicHot'", RatingBar.class);
    target.itemScenicImageCount = Utils.findRequiredViewAsType(source, R.id.item_scenic_image_count, "field 'itemScenicImageCount'", TextView.class);
    target.itemScenicCommentsCount = Utils.findRequiredViewAsType(source, R.id.item_scenic_comments_count, "field 'itemScenicCommentsCount'", TextView.class);
    target.itemScenicDistance = Utils.findRequiredViewAsType(source, R.id.item_scenic_distance, "field 'itemScenicDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_scenic_root, "method 'onClick'");
    itemScenicRootView = view;
    // The listener captures the final constructor parameter rather than the field, so it keeps
    // calling the holder's onClick until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ScenicListFragment.ScenicViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScenicImage = null;
    target.itemScenicName = null;
    target.itemScenicHot = null;
    target.itemScenicImageCount = null;
    target.itemScenicCommentsCount = null;
    target.itemScenicDistance = null;

    // Removing the listener drops the root view's last path back to the holder through this
    // binding.
    itemScenicRootView.setOnClickListener(null);
    itemScenicRootView = null;
  }
}
