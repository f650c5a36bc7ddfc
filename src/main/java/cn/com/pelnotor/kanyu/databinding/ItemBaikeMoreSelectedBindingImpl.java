/*
 * Binds a BaikeSelected and a selected flag to one row. Each setter stores its value, sets its bit
 * in mDirtyFlags, notifies the property and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. setVariable lets
 * generic code reach the same setters by numeric id, and the constructor calls invalidateAll so
 * the first pass draws both views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.data.BaikeSelected;

/**
 * Shows item.value in the row's text and the check image only while selectedState is true.
 */
public class ItemBaikeMoreSelectedBindingImpl extends ItemBaikeMoreSelectedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBaikeMoreSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the value text and 2 the check image, all found by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ItemBaikeMoreSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the rebind-everything bit, which both masks in executeBindings include, so
            // the text and the check image are both redrawn.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the id setItem notifies with and 16 the one setSelectedState uses. Any other id
        // returns false, telling the caller this row has no such variable.
        if (20 == variableId) {
            setItem((BaikeSelected) variable);
        }
        else if (16 == variableId) {
            // The Boolean is unboxed here, so passing null for id 16 throws a NullPointerException
            // instead of clearing the flag.
            setSelectedState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BaikeSelected Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSelectedState(boolean SelectedState) {
        this.mSelectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one step, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaikeSelected item = mItem;
        String itemValue = null;
        int selectedStateVisibility = 0;

        // 0x5 is item plus rebind-everything. After setItem alone the flags are 0x1: 0x1 & 0x5 is
        // non-zero so the text updates, while 0x1 & 0x6 is 0 so the check image is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves itemValue null, so the row shows no text.
            if (item != null) {
                // read item.value
                itemValue = item.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read selectedState ? View.VISIBLE : View.GONE
            selectedStateVisibility = mSelectedState ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE, so an unchecked row also gives up the image's space.
            this.mboundView2.setVisibility(selectedStateVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectedState
        flag 2 (0x4L): rebind everything
    flag mapping end*/
}
