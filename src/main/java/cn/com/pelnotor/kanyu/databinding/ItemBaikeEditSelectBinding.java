/*
 * Abstract binding for item_baike_edit_select that exposes a LinearLayout and the valueText
 * TextView as public fields and holds the bound BaikeAttributeValue.
 * ItemBaikeEditSelectBindingImpl implements the setter and fills the views. Factory overloads
 * without a binding component supply DataBindingUtil.getDefaultComponent() and forward to those
 * that take one, which inflate or bind against the same layout id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zenvavik.bean.BaikeAttributeValue;

public abstract class ItemBaikeEditSelectBinding extends ViewDataBinding {
  /**
   * Located by id only; this binding writes no data to it.
   */
  @NonNull
  public final LinearLayout baikeEditSelected;

  /**
   * Set by the subclass's setAttributeValue and returned unchanged by getAttributeValue. The
   * inverse listeners read it on every edit.
   */
  @Bindable
  protected BaikeAttributeValue mAttributeValue;

  /**
   * The subclass passes the views it found in the layout, so both public fields are set before any
   * rebind.
   */
  protected ItemBaikeEditSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baikeEditSelected, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baikeEditSelected = baikeEditSelected;
    this.valueText = valueText;
  }

  /**
   * Shows the first entry's value. Through its text watcher, any change to its text is written
   * back to that entry.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Implementations keep the value and request a rebind. The views are updated on the next
   * executeBindings, not during this call.
   */
  public abstract void setAttributeValue(@Nullable BaikeAttributeValue attributeValue);

  @Nullable
  public BaikeAttributeValue getAttributeValue() {
    return mAttributeValue;
  }

  @NonNull
  public static ItemBaikeEditSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemBaikeEditSelectBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_select, root, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, leaving the root unattached.
    return (ItemBaikeEditSelectBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_select, null, false, bindingComponent);
  }

  public static ItemBaikeEditSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBaikeEditSelectBinding)bind(bindingComponent, view, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_select);
  }
}
