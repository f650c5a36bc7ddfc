/*
 * Declares the typed handle for the activity_baike_edit_base layout: three views picked out by id
 * plus a bindable BaikeEditBaseViewModel, with setViewModel left to a subclass. Every factory
 * method goes through ViewDataBinding, which inflates or binds the layout and returns the subclass
 * instance registered for it, so the casts depend on that registration.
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
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditBaseViewModel;

public abstract class ActivityBaikeEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected BaikeEditBaseViewModel viewModel;

  /**
   * The subclass passes views taken from its mapped bindings array, and this constructor only
   * stores them.
   */
  protected ActivityBaikeEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, TextView commitButton, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.commitButton = commitButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable BaikeEditBaseViewModel viewModel);

  @Nullable
  public BaikeEditBaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBaikeEditBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaikeEditBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaikeEditBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaikeEditBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baike_edit_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaikeEditBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBaikeEditBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_baike_edit_base, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityBaikeEditBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaikeEditBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaikeEditBaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_baike_edit_base);
  }
}
