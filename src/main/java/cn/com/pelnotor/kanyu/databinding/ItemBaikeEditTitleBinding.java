/*
 * Declares the public delete view and the bindable title for the item_baike_edit_title layout. It
 * also offers static bind and inflate helpers that end in ViewDataBinding's bind or
 * inflateInternal with that layout id. The overloads without a component use DataBindingUtil's
 * default one. The title string is held in mTitle and read by getTitle; setTitle is abstract, so
 * the concrete binding can store it and schedule the text update.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

public abstract class ItemBaikeEditTitleBinding extends ViewDataBinding {
  /**
   * Exposed for callers to use. Neither this class nor its binding pass writes to this view.
   */
  @NonNull
  public final TextView deleteView;

  @Bindable
  protected String mTitle;

  protected ItemBaikeEditTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteView) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteView = deleteView;
  }

  /**
   * @param view The root of the inflated hierarchy.
   *
   * @return The bound value.
   */
  public static ItemBaikeEditTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which layout the view belongs to.
    return (ItemBaikeEditTitleBinding)bind(component, view, R.layout.item_baike_edit_title);
  }

  @NonNull
  public static ItemBaikeEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaikeEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged.
    return (ItemBaikeEditTitleBinding)inflateInternal(inflater, R.layout.item_baike_edit_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBaikeEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return (ItemBaikeEditTitleBinding)inflateInternal(inflater, R.layout.item_baike_edit_title, null, false, component);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Implementations must store the title in mTitle and request a rebind.
   */
  public abstract void setTitle(@Nullable String title);
}
