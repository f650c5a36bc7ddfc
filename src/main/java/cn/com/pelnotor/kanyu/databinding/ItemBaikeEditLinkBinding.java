/*
 * Abstract binding for the item_baike_edit_link layout that holds the attributeValue property and
 * builds bindings, either by inflating that layout or by wrapping a view already inflated from it.
 * No views are exposed as fields, so a subclass finds and drives all of them itself.
 * setAttributeValue is left to that subclass, which stores the value and schedules a rebind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.BaikeAttributeValue;

public abstract class ItemBaikeEditLinkBinding extends ViewDataBinding {
    @Bindable
    protected BaikeAttributeValue attributeValue;

    protected ItemBaikeEditLinkBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemBaikeEditLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component; the deprecated overload below takes an
        // explicit one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaikeEditLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the inflated root is attached nowhere and gets no layout parameters from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_link, null, false,
                bindingComponent);
    }

    @NonNull
    public static ItemBaikeEditLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaikeEditLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_link, root, attachToRoot,
                bindingComponent);
    }

    public static ItemBaikeEditLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBaikeEditLinkBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_baike_edit_link);
    }

    public abstract void setAttributeValue(@Nullable BaikeAttributeValue attributeValue);

    @Nullable
    public BaikeAttributeValue getAttributeValue() {
        // Returns whatever the subclass last stored, which stays null until a value is set.
        return this.attributeValue;
    }
}
