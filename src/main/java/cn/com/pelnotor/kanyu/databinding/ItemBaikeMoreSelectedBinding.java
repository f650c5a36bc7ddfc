/*
 * Declares the two bindable values of the checkable row, item and selectedState. The implementing
 * class keeps them in mItem and mSelectedState and applies them to the views. Calling either
 * abstract setter schedules a rebind of the row.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.data.BaikeSelected;

/**
 * Data-binding base for item_baike_more_selected: one checkable row showing a BaikeSelected value
 * and whether it is checked.
 */
public abstract class ItemBaikeMoreSelectedBinding extends ViewDataBinding {
  @Bindable
  protected BaikeSelected mItem;

  @Bindable
  protected boolean mSelectedState;

  protected ItemBaikeMoreSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BaikeSelected item);

  public abstract void setSelectedState(boolean selectedState);
}
