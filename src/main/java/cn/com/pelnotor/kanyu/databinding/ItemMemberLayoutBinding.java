/*
 * Declares the data-binding contract for the item_member_layout layout: five public child views
 * and a bindable TeamUser variable whose setter a subclass implements. The static inflate and bind
 * methods pass the layout id and the default component to the data binding library, which returns
 * a binding for that layout typed as this class. Callers set the user, and the implementing
 * subclass turns that into view updates.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.TeamUser;

public abstract class ItemMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView concernImage;

  @NonNull
  public final LinearLayout concernLayout;

  @NonNull
  public final TextView concernText;

  @NonNull
  public final AppCompatImageView honorImage;

  @NonNull
  public final TextView levelText;

  /**
   * Holds the last user passed to setUser. getUser returns this same reference, and it stays null
   * until a user is set.
   */
  @Bindable
  protected TeamUser mUser;

  protected ItemMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView concernImage, LinearLayout concernLayout, TextView concernText,
      AppCompatImageView honorImage, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concernImage = concernImage;
    this.concernLayout = concernLayout;
    this.concernText = concernText;
    this.honorImage = honorImage;
    this.levelText = levelText;
  }

  /**
   * The implementation in this document stores the user, marks it dirty and requests a rebind. A
   * null user is accepted and leads to empty avatar and name values and a hidden role view.
   */
  public abstract void setUser(@Nullable TeamUser user);

  @Nullable
  public TeamUser getUser() {
    return mUser;
  }

  @NonNull
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload that takes a component, using the default component,
    // with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_member_layout and returns the binding for it. The component
    // argument is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_layout, null, false, component);
  }

  public static ItemMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_member_layout, since ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ItemMemberLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_member_layout);
  }
}
