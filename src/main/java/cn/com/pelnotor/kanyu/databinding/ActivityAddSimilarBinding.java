/*
 * Declares the data-binding contract for the add-similar layout: three public views plus a
 * SimilarAddViewModel variable that subclasses set through setViewModel. Every static factory ends
 * in the data-binding library. The library either inflates R.layout.activity_add_similar or binds
 * an existing view, and returns the concrete binding generated for that layout. The shorter forms
 * supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking forms.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarAddViewModel;

public abstract class ActivityAddSimilarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addSimilarRoot;

  @NonNull
  public final TextView baikeEditAdd;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected SimilarAddViewModel mViewModel;

  /**
   * The three views are final and fixed for the binding's life; the component, root and field
   * count go straight to the base class.
   */
  protected ActivityAddSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addSimilarRoot, TextView baikeEditAdd, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSimilarRoot = addSimilarRoot;
    this.baikeEditAdd = baikeEditAdd;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable SimilarAddViewModel viewModel);

  @Nullable
  public SimilarAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding built for it; the type argument fixes the result type.
    return ViewDataBinding.<ActivityAddSimilarBinding>inflateInternal(inflater, R.layout.activity_add_similar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSimilarBinding>inflateInternal(inflater, R.layout.activity_add_similar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by layout id, so this cast holds only for a view
    // inflated from activity_add_similar.
    return (ActivityAddSimilarBinding)bind(component, view, R.layout.activity_add_similar);
  }
}
