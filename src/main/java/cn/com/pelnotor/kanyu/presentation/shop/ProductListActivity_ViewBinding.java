/*
 * Binds the elasticRecyclerView view of a ProductListActivity into its mRecyclerView field and
 * clears it again on unbind. The one-argument constructor searches the whole decor view of the
 * activity's window.
 */
package cn.com.pelnotor.kanyu.presentation.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.dorrenex.widget.ElasticRecyclerView.ElasticRecyclerView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // Throws, naming mRecyclerView, if the layout lacks that id or the view is not an
    // ElasticRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.elasticRecyclerView, "field 'mRecyclerView'", ElasticRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
