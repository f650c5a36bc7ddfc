/*
 * Abstract binding for the item_baike_edit_lysx layout that carries a Habitat property and exposes
 * four views directly: a grid, a layout with a text for the selected entry, and a title text.
 * Instances come from the inflate overloads, which inflate that layout resource through the given
 * or default component, or from bind, which wraps a view already inflated from it. setHabitat is
 * left to the subclass, which must store into the protected habitat field so that getHabitat
 * returns it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import zenvavik.bean.Habitat;

public abstract class ItemBaikeEditLysxBinding extends ViewDataBinding {
    @Bindable
    protected Habitat habitat;
    @NonNull
    public final NestGridView gridView;
    @NonNull
    public final LinearLayout selectedLayout;
    @NonNull
    public final TextView selectedText;
    @NonNull
    public final TextView titleText;

    /**
     * The two TextView parameters share a type, so swapping selectedText and titleText would still
     * compile but expose the wrong view behind each public field.
     */
    protected ItemBaikeEditLysxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestGridView gridView, LinearLayout selectedLayout, TextView selectedText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.selectedLayout = selectedLayout;
        this.selectedText = selectedText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemBaikeEditLysxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaikeEditLysxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_lysx, null, false,
                bindingComponent);
    }

    @NonNull
    public static ItemBaikeEditLysxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaikeEditLysxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root, if given,
        // is used only to build layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_baike_edit_lysx, root, attachToRoot,
                bindingComponent);
    }

    public static ItemBaikeEditLysxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBaikeEditLysxBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_baike_edit_lysx);
    }

    public abstract void setHabitat(@Nullable Habitat habitat);

    @Nullable
    public Habitat getHabitat() {
        return this.habitat;
    }
}
