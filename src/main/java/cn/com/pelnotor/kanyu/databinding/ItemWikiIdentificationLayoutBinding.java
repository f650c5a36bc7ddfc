/*
 * Gives typed access to the wiki identification list item layout. It exposes the layout's image
 * view and a bindable NeedIdentify value, and offers static factories that inflate the layout or
 * bind an existing view through the data binding library. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass the layout resource id to ViewDataBinding. The concrete subclass implements
 * setIdentify and pushes the value into the views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.NeedIdentify;

public abstract class ItemWikiIdentificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Held here so getIdentify can return it; setIdentify in the subclass writes it, and it stays
   * null until a value is set.
   */
  @Bindable
  protected NeedIdentify identify;

  protected ItemWikiIdentificationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind, so the
   * views update later rather than inside this call.
   */
  public abstract void setIdentify(@Nullable NeedIdentify identify);

  @Nullable
  public NeedIdentify getIdentify() {
    return identify;
  }

  @NonNull
  public static ItemWikiIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWikiIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wiki_identification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWikiIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWikiIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wiki_identification_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_wiki_identification_layout, using the default
   * component.
   */
  public static ItemWikiIdentificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWikiIdentificationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.item_wiki_identification_layout);
  }
}
