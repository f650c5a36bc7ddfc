/*
 * Attaches the title row's text, arrow and root views to a PlantTreeTitleViewHolder and detaches
 * them again on unbind.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantTreeTitleAdadpter$PlantTreeTitleViewHolder_ViewBinding implements Unbinder {
  private PlantTreeTitleAdadpter.PlantTreeTitleViewHolder target;

  @UiThread
  public PlantTreeTitleAdadpter$PlantTreeTitleViewHolder_ViewBinding(PlantTreeTitleAdadpter.PlantTreeTitleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or, for the typed ones, holds a
    // view of another class, so a layout change shows up here rather than as a later null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.ll_root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantTreeTitleAdadpter.PlantTreeTitleViewHolder target = this.target;
    // A second unbind throws; target is cleared first so the holder can no longer be reached
    // through this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvArrow = null;
    target.mRoot = null;
  }
}
