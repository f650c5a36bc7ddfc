/*
 * Abstract data-binding base for the item_image_detail layout, exposing its EditText as the detail
 * field. Each inflate overload falls through to ViewDataBinding.inflateInternal with this layout's
 * ID, and the default component from DataBindingUtil fills in when none is supplied. The data
 * binding library chooses the concrete subclass it returns, and both bind overloads cast the
 * library's result to this type.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

public abstract class ItemImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText detail;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the subclass in this package passes 0.
   */
  protected ItemImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
  }

  @NonNull
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with DataBindingUtil's default component, so both
    // paths end in inflateInternal.
    return ItemImageDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemImageDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding the library maps to item_image_detail, which is expected to be a
    // subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_detail, null, false, component);
  }

  public static ItemImageDetailBinding bind(@NonNull View view) {
    return ItemImageDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps this view's layout to a subclass of this type, and
    // otherwise it throws ClassCastException.
    return (ItemImageDetailBinding)ViewDataBinding.bind(component, view, R.layout.item_image_detail);
  }
}
