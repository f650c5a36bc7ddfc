/*
 * Connects SearchPoiViewHolder's four view fields to the views of one item row, failing with an
 * exception if a required id is missing, and clears them again on unbind. A second unbind throws
 * because target is already null.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class SearchPoiAdapter$SearchPoiViewHolder_ViewBinding implements Unbinder {
  private SearchPoiAdapter.SearchPoiViewHolder target;

  @UiThread
  public SearchPoiAdapter$SearchPoiViewHolder_ViewBinding(SearchPoiAdapter.SearchPoiViewHolder target,
      View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
    // contentView is found by the genus id, so the snippet text set by the holder appears in that
    // view.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'contentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiAdapter.SearchPoiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.imageView = null;
    target.nameView = null;
    target.contentView = null;
  }
}
