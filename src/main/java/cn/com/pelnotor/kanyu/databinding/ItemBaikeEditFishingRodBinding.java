/*
 * Declares the data-binding class for the item_baike_edit_fishing_rod layout. It holds three views
 * found by the framework and one bindable BaikeAttributeItem variable, and leaves the setter to a
 * concrete subclass. Every inflate and bind overload ends in a ViewDataBinding call with this
 * layout id, using the default binding component unless the caller supplies one.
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

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.BaikeAttributeItem;

public abstract class ItemBaikeEditFishingRodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baikeEditSelected;

  @NonNull
  public final TextView baikeEditSelectedTv;

  @NonNull
  public final LinearLayout fishingRodLayout;

  /**
   * Starts as null and is read through getAttributeItem; the subclass setter writes it.
   */
  @Bindable
  protected BaikeAttributeItem mAttributeItem;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass shown passes zero.
   */
  protected ItemBaikeEditFishingRodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baikeEditSelected, TextView baikeEditSelectedTv,
      LinearLayout fishingRodLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baikeEditSelected = baikeEditSelected;
    this.baikeEditSelectedTv = baikeEditSelectedTv;
    this.fishingRodLayout = fishingRodLayout;
  }

  public abstract void setAttributeItem(@Nullable BaikeAttributeItem attributeItem);

  @Nullable
  public BaikeAttributeItem getAttributeItem() {
    return mAttributeItem;
  }

  @NonNull
  public static ItemBaikeEditFishingRodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditFishingRodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditFishingRodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the data-binding
    // library, so the object returned is a concrete subclass and not this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_fishing_rod, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditFishingRodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_fishing_rod, null, false, component);
  }

  public static ItemBaikeEditFishingRodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditFishingRodBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the view-binding classes, there are no per-view null checks here; the lookup is
    // handed to ViewDataBinding with this layout id.
    return ViewDataBinding.bind(component, view, R.layout.item_baike_edit_fishing_rod);
  }
}
