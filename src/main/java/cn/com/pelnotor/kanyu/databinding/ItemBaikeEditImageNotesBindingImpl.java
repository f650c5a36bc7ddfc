/*
 * Binds the title of a BaikeAttributeValue into the one TextView of the image-notes item layout.
 * The grid, input layout and bottom view are found here and passed to the superclass, but nothing
 * is bound into them. Setting the value marks bit 0x1 and requests a rebind, while invalidateAll,
 * which the constructor runs once, marks 0x2. executeBindings takes and clears those bits under
 * the instance lock, then writes the title whenever either bit was set.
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

public class ItemBaikeEditImageNotesBindingImpl extends ItemBaikeEditImageNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id-only view gets a fixed slot: 2 for the grid, 3 for the input layout and 4 for
        // the bottom view. Slots 0 and 1 hold the tagged root and title, so mapBindings is asked
        // for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baike_edit_gv, 2);
        sViewsWithIds.put(R.id.baike_edit_input_layout, 3);
        sViewsWithIds.put(R.id.bottom_view, 4);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    // 0x1: attribute value changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public ItemBaikeEditImageNotesBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                              @NonNull
                                              final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private ItemBaikeEditImageNotesBindingImpl(final DataBindingComponent bindingComponent,
                                               final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (NestGridView) bindings[2],
                (LinearLayout) bindings[3], (View) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass runs even with no value set and
        // leaves the title null.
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
        // Id 3 matches the id passed to notifyPropertyChanged below; other ids return false
        // without touching state.
        if (3 == variableId) {
            setAttributeValue((BaikeAttributeValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttributeValue(@Nullable final BaikeAttributeValue attributeValue) {
        // Only the flag update is synchronized, guarding it against executeBindings reading and
        // zeroing the flags at the same time.
        this.attributeValue = attributeValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String baikeEditTitle = null;
        BaikeAttributeValue attributeValue = this.attributeValue;
        boolean attributeValueJavaLangObjectNull = false;

        attributeValueJavaLangObjectNull = (attributeValue) != (null);
        // Example: after setAttributeValue with a value titled X, the flags are 0x1, so 0x1 & 0x3
        // is nonzero and the title view gets X. A later null value passes null and clears it.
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
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

}
