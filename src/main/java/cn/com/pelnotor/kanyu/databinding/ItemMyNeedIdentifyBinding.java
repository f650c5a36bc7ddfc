/*
 * Declares the data-binding contract for the item_my_need_identify layout: four typed child views,
 * a RelativeLayout named root, and a bindable NeedIdentify variable. The abstract setIdentify
 * leaves storing the value and scheduling a rebind to the generated implementation class. Each
 * inflate and bind overload funnels into ViewDataBinding, using DataBindingUtil's default
 * component when none is given, and the layout id selects which implementation is created.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.NeedIdentify;

/**
 * 我的需要识别的Item
 */
public abstract class ItemMyNeedIdentifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    @NonNull
    public final TextView taxonomy;

    @NonNull
    public final RoundRectImageView image;

    @NonNull
    public final TextView title;

    /**
     * This field is a RelativeLayout from the layout, separate from the View the base class
     * returns from getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * The value last passed to setIdentify; the implementation reads it when executing bindings,
     * and getIdentify returns it unchanged, which may be null.
     */
    @Bindable
    protected NeedIdentify identify;

    protected ItemMyNeedIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView date, TextView taxonomy, RoundRectImageView image,
                                        TextView title, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.taxonomy = taxonomy;
        this.image = image;
        this.title = title;
        this.root = root;
    }

    /**
     * Implementations store the value and mark the binding dirty so the views refresh on the next
     * binding pass.
     */
    public abstract void setIdentify(@Nullable NeedIdentify identify);

    @Nullable
    public NeedIdentify getIdentify() {
        return identify;
    }

    @NonNull
    public static ItemMyNeedIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Both inflate shortcuts fill in the default component, so inflation without a parent ends
        // in the four-argument overload with a null root and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyNeedIdentifyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyNeedIdentifyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_my_need_identify and creates the binding for it; the
        // generic type argument fixes the returned type.
        return ViewDataBinding.<ItemMyNeedIdentifyBinding>inflateInternal(inflater, R.layout.item_my_need_identify, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMyNeedIdentifyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ItemMyNeedIdentifyBinding>inflateInternal(inflater, R.layout.item_my_need_identify, null, false, component);
    }

    public static ItemMyNeedIdentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyNeedIdentifyBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The base bind matches the view against item_my_need_identify and returns a general
        // ViewDataBinding, which is cast to this abstract type.
        return (ItemMyNeedIdentifyBinding) bind(component, view, R.layout.item_my_need_identify);
    }
}
