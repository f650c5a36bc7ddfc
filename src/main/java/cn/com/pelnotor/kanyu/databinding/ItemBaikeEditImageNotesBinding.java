/*
 * Declares the views and the attributeValue property of the item_baike_edit_image_notes layout,
 * along with factories that create a binding for it. The inflate overloads without a component
 * fall back to DataBindingUtil's default component, and each one ends in inflateInternal on that
 * layout resource. bind wraps a view already inflated from the layout. A subclass supplies
 * setAttributeValue, which must store into the protected field that getAttributeValue reads.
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
import cn.com.pelnotor.kanyu.widget.NestGridView;

import zenvavik.bean.BaikeAttributeValue;

public abstract class ItemBaikeEditImageNotesBinding extends ViewDataBinding {
    @NonNull
    public final NestGridView gridView;
    @NonNull
    public final LinearLayout inputLayout;
    @Bindable
    protected BaikeAttributeValue attributeValue;
    @NonNull
    public final View bottomView;

    /**
     * The subclass resolves these views from the layout and hands them in; _localFieldCount is how
     * many observable fields the binding tracks.
     */
    protected ItemBaikeEditImageNotesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, NestGridView gridView, LinearLayout inputLayout, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.inputLayout = inputLayout;
        this.bottomView = bottomView;
    }

    @NonNull
    public static ItemBaikeEditImageNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaikeEditImageNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout comes back detached and its root
        // gets no layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_image_notes, null, false,
                bindingComponent);
    }

    @NonNull
    public static ItemBaikeEditImageNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaikeEditImageNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_image_notes, root,
                attachToRoot, bindingComponent);
    }

    public static ItemBaikeEditImageNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBaikeEditImageNotesBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Expects a view inflated from this layout resource; the binding for that view is looked
        // up or created.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_baike_edit_image_notes);
    }

    public abstract void setAttributeValue(@Nullable BaikeAttributeValue attributeValue);

    @Nullable
    public BaikeAttributeValue getAttributeValue() {
        return this.attributeValue;
    }
}
