/*
 * Declares the data-binding contract for the bottom_select layout: three bindable String values
 * and two LinearLayout fields. The setters are abstract and implemented in
 * BottomSelectBindingImpl, which pushes values into views; the getters here just return the stored
 * fields. The static factories route to ViewDataBinding, either with DataBindingUtil's default
 * component or with one passed in explicitly.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

public abstract class BottomSelectBinding extends ViewDataBinding {
    /**
     * Written by the subclass setters and read by the getters below; being protected lets the
     * subclass assign them directly.
     */
    @Bindable
    protected String text1;
    @Bindable
    protected String text2;
    @Bindable
    protected String text3;

    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged; BottomSelectBindingImpl
     * supplies 0, and the two layouts are stored in the final fields declared at the end of the
     * class.
     */
    protected BottomSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout1, LinearLayout itemLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1Layout = itemLayout1;
        this.item2Layout = itemLayout2;
    }

    /**
     * In BottomSelectBindingImpl, calling this stores the value and marks only the first text view
     * for update on the next binding pass.
     */
    public abstract void setText1(@Nullable String text1);

    public abstract void setText2(@Nullable String text2);

    public abstract void setText3(@Nullable String text3);

    /**
     * Returns the last value stored, which may be null; it reflects the field, not the text
     * currently shown in the view.
     */
    @Nullable
    public String getText1() {
        return this.text1;
    }

    @Nullable
    public String getText2() {
        return this.text2;
    }

    @Nullable
    public String getText3() {
        return this.text3;
    }

    @NonNull
    public static BottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object componet) {
        // The component argument, named componet, is handed through unchanged; null is allowed by
        // the annotation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_select, null, false, componet);
    }

    @NonNull
    public static BottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, attachToRoot decides whether inflateInternal attaches the new root
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object componet) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_select, root, attachToRoot, componet);
    }

    public static BottomSelectBinding bind(@NonNull View view) {
        // Unlike the inflate methods, these bind forms carry no @NonNull on their return type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSelectBinding bind(@NonNull View view, @Nullable Object componet) {
        // The cast assumes the binding returned for R.layout.bottom_select is of this type.
        return (BottomSelectBinding) ViewDataBinding.bind(componet, view, R.layout.bottom_select);
    }

    /**
     * Set once in the constructor from the views the subclass mapped under item_layout1 and
     * item_layout2.
     */
    @NonNull
    public final LinearLayout item1Layout;
    @NonNull
    public final LinearLayout item2Layout;
}
