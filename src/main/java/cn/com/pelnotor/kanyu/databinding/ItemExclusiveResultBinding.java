/*
 * Declares the abstract binding for the item_exclusive_result layout: nine id-bearing views as
 * public final fields, plus the bindable ExclusiveResult that a subclass renders. Every static
 * bind and inflate method goes through ViewDataBinding.bind or inflateInternal with that layout id
 * and casts the result to this type. The overloads without a component fetch the default component
 * and delegate to the overloads that take one. setResult is abstract, so the concrete subclass
 * decides how a new result marks bindings dirty; getResult only reads the protected field.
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
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import zenvavik.bean.ExclusiveResult;

public abstract class ItemExclusiveResultBinding extends ViewDataBinding {

    @NonNull
    public final LinkTouchTextView answerContent;

    @NonNull
    public final AppCompatImageView titleIcon;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView orderFormText;

    @NonNull
    public final PhotosWidget photosWidget;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final TextView statusText;

    @Bindable
    protected ExclusiveResult result;

    /**
     * localFieldCount goes to ViewDataBinding; each view argument is stored unchanged in the field
     * of the same name.
     */
    protected ItemExclusiveResultBinding(Object bindingComponent, View root, int localFieldCount, LinkTouchTextView answerContent, AppCompatImageView titleIcon, LinearLayout titleLayout, TextView titleText, TextView orderFormText, PhotosWidget photosWidget, TextView priceText, LinearLayout productLayout, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.answerContent = answerContent;
        this.titleIcon = titleIcon;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.orderFormText = orderFormText;
        this.photosWidget = photosWidget;
        this.priceText = priceText;
        this.productLayout = productLayout;
        this.statusText = statusText;
    }

    public static ItemExclusiveResultBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExclusiveResultBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is created for the view; the cast assumes that
        // class is this type or a subclass.
        return (ItemExclusiveResultBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_exclusive_result);
    }

    @NonNull
    public static ItemExclusiveResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExclusiveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExclusiveResultBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root gets no layout params from a parent and
        // is not attached anywhere.
        return (ItemExclusiveResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exclusive_result, null, false, component);
    }


    @Deprecated
    @NonNull
    public static ItemExclusiveResultBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (ItemExclusiveResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exclusive_result, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public ExclusiveResult getResult() {
        return result;
    }

    /**
     * Implementations store the value in result and request a rebind.
     */
    public abstract void setResult(@Nullable ExclusiveResult result);
}
