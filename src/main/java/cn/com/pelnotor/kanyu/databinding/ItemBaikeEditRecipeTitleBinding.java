/*
 * Abstract binding for item_baike_edit_recipe_title that exposes its delete and title TextViews as
 * public fields and holds a title string. ItemBaikeEditRecipeTitleBindingImpl implements setTitle
 * and copies the string into titleText. The static inflate and bind overloads that take no binding
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that do, and those hand
 * the layout id to inflateInternal or bind.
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

public abstract class ItemBaikeEditRecipeTitleBinding extends ViewDataBinding {
  /**
   * Reachable only through this field; the binding itself writes no data to this view.
   */
  @NonNull
  public final TextView deleteTv;

  /**
   * Receives mTitle each time a pending change is bound.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Stored by the subclass's setTitle and returned by getTitle. Null is accepted and reaches the
   * TextView as null text.
   */
  @Bindable
  protected String mTitle;

  /**
   * Takes the two TextViews the subclass has already located, so both final fields are set before
   * any rebind.
   */
  protected ItemBaikeEditRecipeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteTv, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemBaikeEditRecipeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaikeEditRecipeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditRecipeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemBaikeEditRecipeTitleBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_recipe_title, root, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemBaikeEditRecipeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the views detached from any parent; the caller adds the returned root itself.
    return (ItemBaikeEditRecipeTitleBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_recipe_title, null, false, bindingComponent);
  }

  public static ItemBaikeEditRecipeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaikeEditRecipeTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBaikeEditRecipeTitleBinding)bind(bindingComponent, view, cn.com.pelnotor.kanyu.R.layout.item_baike_edit_recipe_title);
  }
}
