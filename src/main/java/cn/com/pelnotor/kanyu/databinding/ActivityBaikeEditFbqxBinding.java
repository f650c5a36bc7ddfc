/*
 * Declares the typed handle for the activity_baike_edit_fbqx layout: an add button, a commit
 * button and four layout containers, plus a bindable BaikeEditFbqxViewModel that is set through
 * the subclass. The factory methods inflate or bind through ViewDataBinding and cast the result,
 * relying on the subclass registered for this layout.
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
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditFbqxViewModel;

public abstract class ActivityBaikeEditFbqxBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout distributionLayout;

  @NonNull
  public final LinearLayout environmentLayout;

  @NonNull
  public final LinearLayout habitatLayout;

  @NonNull
  public final LinearLayout habitatContainer;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; it is null until set.
   */
  @Bindable
  protected BaikeEditFbqxViewModel viewModel;

  /**
   * The parameter order differs from the field order, with addButton last. The subclass passes
   * bindings slots 10, 6, 9, 8, 7 and 2 in exactly this order, so reordering either side binds the
   * wrong views without any compile error wherever the types match.
   */
  protected ActivityBaikeEditFbqxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commitButton, LinearLayout distributionLayout,
      LinearLayout environmentLayout, LinearLayout habitatLayout, LinearLayout habitatContainer,
      TextView addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.commitButton = commitButton;
    this.distributionLayout = distributionLayout;
    this.environmentLayout = environmentLayout;
    this.habitatLayout = habitatLayout;
    this.habitatContainer = habitatContainer;
  }

  public abstract void setViewModel(@Nullable BaikeEditFbqxViewModel viewModel);

  @Nullable
  public BaikeEditFbqxViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBaikeEditFbqxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaikeEditFbqxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaikeEditFbqxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast from ViewDataBinding, and the cast holds only while this layout maps to a
    // subclass of this type.
    return (ActivityBaikeEditFbqxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baike_edit_fbqx, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaikeEditFbqxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBaikeEditFbqxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baike_edit_fbqx, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityBaikeEditFbqxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaikeEditFbqxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaikeEditFbqxBinding)ViewDataBinding.bind(component, view, R.layout.activity_baike_edit_fbqx);
  }
}
