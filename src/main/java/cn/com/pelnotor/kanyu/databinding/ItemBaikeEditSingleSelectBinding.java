/*
 * Declares the typed view fields and the bindable value for the item_baike_edit_single_select
 * layout. It also offers static bind and inflate entry points, which all end in ViewDataBinding's
 * bind or inflateInternal with that layout id. The overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. The value is held in
 * mValue and read through getValue; setValue is abstract, so the concrete binding stores the value
 * and schedules the view update.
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

import zenvavik.bean.BaikeAttributeValue;

public abstract class ItemBaikeEditSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baikeEditSelected;

  @NonNull
  public final TextView baikeEditSelectedTv;

  @NonNull
  public final View bottomView;

  @Bindable
  protected BaikeAttributeValue mValue;

  protected ItemBaikeEditSingleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baikeEditSelected, TextView baikeEditSelectedTv,
      View bottomView) {
    // The three views come from the subclass's mapped bindings array instead of being looked up
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.baikeEditSelected = baikeEditSelected;
    this.baikeEditSelectedTv = baikeEditSelectedTv;
    this.bottomView = bottomView;
  }

  /**
   * @param view The root of the inflated hierarchy.
   *
   * @return The bound value.
   */
  public static ItemBaikeEditSingleSelectBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null if none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditSingleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells DataBindingUtil which layout the view belongs to when it builds the
    // binding.
    return (ItemBaikeEditSingleSelectBinding)bind(component, view, R.layout.item_baike_edit_single_select);
  }

  @NonNull
  public static ItemBaikeEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaikeEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // inflated row is added to root.
    return (ItemBaikeEditSingleSelectBinding)inflateInternal(inflater, R.layout.item_baike_edit_single_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBaikeEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the row is inflated detached and gets no layout params from a
    // parent.
    return (ItemBaikeEditSingleSelectBinding)inflateInternal(inflater, R.layout.item_baike_edit_single_select, null, false, component);
  }

  @Nullable
  public BaikeAttributeValue getValue() {
    return mValue;
  }

  /**
   * Implementations must store the value in mValue and request a rebind so the title view
   * refreshes.
   */
  public abstract void setValue(@Nullable BaikeAttributeValue value);
}
