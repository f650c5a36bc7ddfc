/*
 * Binds a BaikeAttributeValue's title into a row's TextView in one direction only. setValue, or
 * setVariable with id 3, stores the object, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll, called from the constructor, sets 0x2. executeBindings takes and clears
 * mDirtyFlags under the lock, then writes the title if either bit was set. The views registered in
 * sViewsWithIds are located by id and handed to the base class as public fields; this class binds
 * only the root and the first TextView.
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

import zenvavik.bean.BaikeAttributeValue;

public class ItemBaikeEditSingleSelectBindingImpl extends ItemBaikeEditSingleSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.baike_edit_selected, 2);
        sViewsWithIds.put(R.id.baike_edit_selected_tv, 3);
        sViewsWithIds.put(R.id.bottom_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBaikeEditSingleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: two bound views plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaikeEditSingleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 still matches the 0x3 mask in executeBindings, so a full invalidation rewrites
            // the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; the cast below throws ClassCastException if the object is not a
        // BaikeAttributeValue.
        if (3 == variableId) {
            setValue((BaikeAttributeValue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(@Nullable BaikeAttributeValue Value) {
        this.mValue = Value;
        synchronized(this) {
            // The bit is set after the field write, so the requested pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock means a setValue that arrives after the snapshot keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // read value.title
        String valueTitle = null;
        // read value
        BaikeAttributeValue value = mValue;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null value leaves valueTitle null, which clears the TextView.
                if (value != null) {
                    // read value.title
                    valueTitle = value.getTitle();
                }
        }
        // Both mask tests read the same snapshot, so the title is written exactly when it was
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, valueTitle);
        }
    }
}
