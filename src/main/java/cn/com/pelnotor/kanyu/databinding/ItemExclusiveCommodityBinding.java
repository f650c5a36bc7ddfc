/*
 * Declares the data-binding class for item_exclusive_commodity, holding its image view and an
 * ExclusiveProduct variable that the layout can read. The class is abstract, so a concrete
 * subclass implements setProduct. Every inflate or bind overload hands creation to
 * ViewDataBinding, using the default binding component when none is given.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.ExclusiveProduct;

public abstract class ItemExclusiveCommodityBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView image;

  @Bindable
  protected ExclusiveProduct mProduct;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged, and image is supplied by the
   * subclass.
   */
  protected ItemExclusiveCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setProduct(@Nullable ExclusiveProduct product);

  @Nullable
  public ExclusiveProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemExclusiveCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExclusiveCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, so the root gets no parent layout params from
    // this overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_exclusive_commodity, null, false, component);
  }

  @NonNull
  public static ItemExclusiveCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExclusiveCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_exclusive_commodity, parent, attachToParent, component);
  }

  public static ItemExclusiveCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExclusiveCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_exclusive_commodity.
    return (ItemExclusiveCommodityBinding)ViewDataBinding.bind(component, view, R.layout.item_exclusive_commodity);
  }
}
