/*
 * Declares the data-binding holder for the item_add_similar layout: nine child views plus one
 * bindable SimilarEditItem that ItemAddSimilarBindingImpl shows as text and updates from edits.
 * Every inflate and bind path hands the layout id to ViewDataBinding, which builds the concrete
 * binding, so callers receive only this abstract type. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent, which is null unless a default has been
 * installed.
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
import cn.com.pelnotor.kanyu.widget.NestGridView;

import zenvavik.bean.SimilarEditItem;

public abstract class ItemAddSimilarBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameCnView;

  @NonNull
  public final NestGridView baikeEditGrid;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView imageCountView;

  @NonNull
  public final LinearLayout similarInputLayout;

  @NonNull
  public final LinearLayout similarSelectedLayout;

  @NonNull
  public final TextView similarTitleView;

  @NonNull
  public final LinearLayout similarTitleLayout;

  @NonNull
  public final View topView;

  @Bindable
  protected SimilarEditItem mItem;

  /**
   * Used by {@link ItemAddSimilarBindingImpl}.
   *
   * @param bindingComponent The binding component, passed as an Object.
   * @param root The root view this binding is associated with.
   * @param localFieldCount The number of local observable fields.
   */
  protected ItemAddSimilarBinding(Object bindingComponent, View root, int localFieldCount,
      TextView nameCnView, NestGridView baikeEditGrid, LinearLayout deleteLayout,
      TextView imageCountView, LinearLayout similarInputLayout, LinearLayout similarSelectedLayout,
      TextView similarTitleView, LinearLayout similarTitleLayout, View topView) {
    // localFieldCount tells the base how many observable fields to track; the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.nameCnView = nameCnView;
    this.baikeEditGrid = baikeEditGrid;
    this.deleteLayout = deleteLayout;
    this.imageCountView = imageCountView;
    this.similarInputLayout = similarInputLayout;
    this.similarSelectedLayout = similarSelectedLayout;
    this.similarTitleView = similarTitleView;
    this.similarTitleLayout = similarTitleLayout;
    this.topView = topView;
  }

  /**
   * The subclass also raises a dirty bit and schedules a rebind here, so assigning mItem directly
   * would leave the views showing stale text.
   */
  public abstract void setItem(@Nullable SimilarEditItem item);

  @Nullable
  public SimilarEditItem getItem() {
    // Null until setItem has been given a non-null item.
    return mItem;
  }

  @NonNull
  public static ItemAddSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so these views get the same binding adapters as bindings built
    // elsewhere with the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemAddSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_add_similar and returns the binding the library creates for
    // that layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_similar, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemAddSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_similar, null, false, component);
  }

  public static ItemAddSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ItemAddSimilarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind creates the binding for an already inflated view from its
    // layout id; the cast narrows the library's result to this type.
    return (ItemAddSimilarBinding)bind(component, view, R.layout.item_add_similar);
  }
}
