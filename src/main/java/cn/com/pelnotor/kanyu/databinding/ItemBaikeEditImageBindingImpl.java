/*
 * Binds the title of a BaikeAttributeValue into the one TextView of an image item layout. The grid
 * and bottom view are located here and passed to the superclass, but nothing is bound into them.
 * setAttributeValue stores the value, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the instance lock before writing the title.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import zenvavik.bean.BaikeAttributeValue;

public class ItemBaikeEditImageBindingImpl extends ItemBaikeEditImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baike_edit_gv, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    // 0x1: attribute value changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public ItemBaikeEditImageBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull
                                         final View root) {
        // Four slots are needed: 0 and 1 for the tagged root and title, and 2 and 3 for the
        // id-mapped grid and bottom view from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ItemBaikeEditImageBindingImpl(final DataBindingComponent bindingComponent,
                                          final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (NestGridView) bindings[2],
                (View) bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass writes the title even before any
        // value is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 3 is the same id that setAttributeValue passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setAttributeValue((BaikeAttributeValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttributeValue(@Nullable final BaikeAttributeValue attributeValue) {
        this.mAttributeValue = attributeValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside the lock means a value set while this pass runs keeps
        // 0x1 set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String baikeEditTitle = null;
        BaikeAttributeValue attributeValue = this.mAttributeValue;
        boolean attributeValueJavaLangObjectNull = false;

        attributeValueJavaLangObjectNull = (attributeValue) != (null);
        // Either bit refreshes the title; with a null value getTitle is skipped and null is passed
        // on, so an earlier title is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (attributeValueJavaLangObjectNull) {
                baikeEditTitle = attributeValue.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, baikeEditTitle);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable fields are tracked (local field count 0), so this never triggers a rebind.
        return false;
    }

}
