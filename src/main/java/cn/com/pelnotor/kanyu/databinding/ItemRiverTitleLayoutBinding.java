/*
 * Declares the data-binding contract for item_river_title_layout: a title layout with an image, a
 * RecyclerView below it, and one bindable text value. The factories inflate or bind that layout
 * through the data-binding library and hand back a concrete subclass. That subclass implements
 * setText to store the value in mText and refresh the views. The overloads without a component
 * fill in the library default and forward to the deprecated overloads that accept one, so all
 * creation paths converge on inflateInternal or ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

public abstract class ItemRiverTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Holds whatever setText last received. getText returns this field directly, so it reflects the
   * requested text even before the views are rebound.
   */
  @Bindable
  protected String mText;

  protected ItemRiverTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView titleImage, LinearLayout titleLayout, RecyclerView titleRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleRecyclerView = titleRecyclerView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemRiverTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is inflated without container layout parameters and is
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRiverTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRiverTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.item_river_title_layout as the layout to inflate. With attachToRoot true the
    // new view is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_river_title_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRiverTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_river_title_layout, null, false, component);
  }

  public static ItemRiverTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRiverTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout, so no new views are created.
    return ViewDataBinding.bind(component, view, R.layout.item_river_title_layout);
  }
}
