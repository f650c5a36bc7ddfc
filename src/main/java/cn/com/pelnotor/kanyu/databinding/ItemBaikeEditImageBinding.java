/*
 * Declares the data-binding class for the item_baike_edit_image layout. It exposes a NestGridView,
 * a plain placeholder view and a bindable BaikeAttributeValue, whose setter a concrete subclass
 * supplies. Each inflate and bind overload passes this layout id to ViewDataBinding, using the
 * default binding component unless a component is given explicitly.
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
import cn.com.pelnotor.kanyu.widget.NestGridView;

import zenvavik.bean.BaikeAttributeValue;

public abstract class ItemBaikeEditImageBinding extends ViewDataBinding {
  @NonNull
  public final NestGridView nestGridView;

  @NonNull
  public final View placeholderView;

  /**
   * Null until a subclass setter assigns it; getAttributeValue returns whatever it holds.
   */
  @Bindable
  protected BaikeAttributeValue mAttributeValue;

  protected ItemBaikeEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestGridView nestGridView, View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestGridView = nestGridView;
    this.placeholderView = placeholderView;
  }

  public abstract void setAttributeValue(@Nullable BaikeAttributeValue attributeValue);

  @Nullable
  public BaikeAttributeValue getAttributeValue() {
    return mAttributeValue;
  }

  @NonNull
  public static ItemBaikeEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts as the four-argument form with a null root and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_image, null, false, component);
  }

  public static ItemBaikeEditImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; the data-binding library picks the concrete
    // binding class from the layout id.
    return ViewDataBinding.bind(component, view, R.layout.item_baike_edit_image);
  }
}
