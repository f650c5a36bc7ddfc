/*
 * Abstract binding for the item_baike_edit_more_input layout: it holds the bound
 * BaikeAttributeValue and offers static factories that inflate the layout or attach to an existing
 * view, while ItemBaikeEditMoreInputBindingImpl implements the setter and pushes the value into
 * the views. Each factory overload without a binding component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. As a result,
 * inflation ends in inflateInternal and attaching ends in bind, both with the same layout id.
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

import zenvavik.bean.BaikeAttributeValue;

public abstract class ItemBaikeEditMoreInputBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setAttributeValue, which also flags the change and requests a rebind.
   * Read back unchanged by getAttributeValue.
   */
  @Bindable
  protected BaikeAttributeValue mAttributeValue;

  protected ItemBaikeEditMoreInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind. The views change on the next
   * executeBindings, not during this call.
   */
  public abstract void setAttributeValue(@Nullable BaikeAttributeValue attributeValue);

  @Nullable
  public BaikeAttributeValue getAttributeValue() {
    return mAttributeValue;
  }

  @NonNull
  public static ItemBaikeEditMoreInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditMoreInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditMoreInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemBaikeEditMoreInputBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_more_input, root, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditMoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a container itself.
    return (ItemBaikeEditMoreInputBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_more_input, null, false, bindingComponent);
  }

  public static ItemBaikeEditMoreInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditMoreInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemBaikeEditMoreInputBinding)bind(bindingComponent, view, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_more_input);
  }
}
