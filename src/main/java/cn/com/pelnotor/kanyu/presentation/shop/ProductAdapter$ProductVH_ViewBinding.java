/*
 * Wires the four views of a product grid cell into a ProductAdapter.ProductVH and clears them
 * again. The constructor looks up each view by id inside the item view and stores it on the
 * holder, and unbind nulls the same four fields.
 */
package cn.com.pelnotor.kanyu.presentation.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ProductAdapter$ProductVH_ViewBinding implements Unbinder {
  private ProductAdapter.ProductVH target;

  @UiThread
  public ProductAdapter$ProductVH_ViewBinding(ProductAdapter.ProductVH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the item layout or the view
    // found has a different type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.productTitleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.productPriceTextView, "field 'priceTextView'", TextView.class);
    target.volumeTextView = Utils.findRequiredViewAsType(source, R.id.productVolumeTextView, "field 'volumeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.ProductVH target = this.target;
    // Unbinding works once per binding: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.volumeTextView = null;
  }
}
