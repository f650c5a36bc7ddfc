/*
 * Declares the data-binding contract for item_river_layout: a title bar made of a layout and an
 * image, a grid of items, and one bindable text value. Callers obtain an instance through the
 * inflate or bind factories, which resolve the layout through the data-binding library and return
 * a concrete subclass. Text is then pushed with setText, which a subclass implements to store the
 * value and schedule a rebind of the views. Each convenience overload supplies the library's
 * default component and delegates to the deprecated variant that takes it explicitly.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public abstract class ItemRiverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NestGridView gridView;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Last value passed to setText. getText returns it as is, including null, without reading
   * anything from the views.
   */
  @Bindable
  protected String mText;

  protected ItemRiverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestGridView gridView, AppCompatImageView titleImage, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemRiverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to item_river_layout. root is used for layout parameters, and
    // attachToRoot decides whether the inflated view is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_river_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_river_layout, null, false, component);
  }

  public static ItemRiverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRiverLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return ViewDataBinding.bind(component, view, R.layout.item_river_layout);
  }
}
