/*
 * Abstract binding for item_baike_edit_single_input that holds the bound BaikeAttributeValue and
 * exposes no views as fields. Its setter is left abstract for a subclass, which receives the value
 * and updates the views. The inflate and bind overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those hand the layout
 * id to inflateInternal or bind.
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

public abstract class ItemBaikeEditSingleInputBinding extends ViewDataBinding {
  /**
   * Returned as it stands by getAttributeValue; it stays null until a subclass stores a value.
   */
  @Bindable
  protected BaikeAttributeValue mAttributeValue;

  protected ItemBaikeEditSingleInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the value and request a rebind, as the setters of the
   * sibling bindings do.
   */
  public abstract void setAttributeValue(@Nullable BaikeAttributeValue attributeValue);

  @Nullable
  public BaikeAttributeValue getAttributeValue() {
    return mAttributeValue;
  }

  @NonNull
  public static ItemBaikeEditSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemBaikeEditSingleInputBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_single_input, root, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the views with no parent and attachToParent false, so the returned root is not added
    // to any container.
    return (ItemBaikeEditSingleInputBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_single_input, null, false, bindingComponent);
  }

  public static ItemBaikeEditSingleInputBinding bind(@NonNull View view) {
    // Uses the default component, so this is the form to call unless a specific binding component
    // is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditSingleInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBaikeEditSingleInputBinding)bind(bindingComponent, view, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_single_input);
  }
}
