/*
 * Implements the bottom_select binding with a dirty-flag scheme. Each setter stores its String,
 * sets one bit in mDirtyFlags, notifies listeners with the property's id and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the TextViews
 * whose own bit, or the shared bit 8, is set. invalidateAll sets bit 8, so the constructor's call
 * makes the first pass fill every text view.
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

public class BottomSelectBindingImpl extends BottomSelectBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView text1View;
    @NonNull
    private final TextView text2View;
    @NonNull
    private final TextView text3View;
    /**
     * Bits are 1 for text1, 2 for text2, 4 for text3 and 8 for all; the starting value of -1 has
     * every bit set until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = new SparseIntArray();

    static {
        // The two layouts are found by id and placed in slots 4 and 5 of the bindings array read
        // by the constructor.
        sparseIntArray.put(R.id.item_layout1, 4);
        sparseIntArray.put(R.id.item_layout2, 5);
    }

    public BottomSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root, slots 1 to 3 the text views and
        // slots 4 and 5 the layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseIntArray));
    }

    private BottomSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured into its field.
        this.rootLayout.setTag(null);
        this.text1View = (TextView) bindings[1];
        this.text1View.setTag(null);
        this.text2View = (TextView) bindings[2];
        this.text2View.setTag(null);
        this.text3View = (TextView) bindings[3];
        this.text3View.setTag(null);
        setRootTag(root);
        // Invalidating last, after every field is assigned, ensures the first binding pass can
        // reach all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any single bits with 8, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the initial -1, and false only after
            // executeBindings has cleared the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 5, 9 and 10 route to the three setters; any other id returns false to signal it was
        // not handled, and a non-String value fails the cast with ClassCastException.
        if (5 == variableId) {
            setText1((String) variable);
        } else if (9 == variableId) {
            setText2((String) variable);
        } else if (10 != variableId) {
            return false;
        } else {
            setText3((String) variable);
        }
        return true;
    }

    @Override
    public void setText1(@Nullable String Text1) {
        // The field is assigned before the flag is set, so the pass that the flag triggers reads
        // the new value.
        this.text1 = Text1;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id, 5, that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setText2(@Nullable String Text2) {
        this.text2 = Text2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies with 9, the id setVariable routes to setText2.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setText3(@Nullable String Text3) {
        this.text3 = Text3;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies with 10, the id setVariable routes to setText3.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset to 0 together under the lock, so a setter call made during
        // the update sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so each view gets the value read at the start of
        // this pass.
        String text1 = this.text1;
        String text2 = this.text2;
        String text3 = this.text3;
        // Mask 9 is bits 1 and 8: after only setText1, dirtyFlags is 1, so only text1View changes;
        // after invalidateAll it is 8, and all three blocks run.
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.text1View, text1);
        }
        // Mask 10 is bits 2 and 8, so an update to text1 alone (flag 1) skips this view.
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.text2View, text2);
        }
        // Mask 12 is bits 4 and 8; after setText3 alone, dirtyFlags is 4 and only this block runs.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.text3View, text3);
        }
    }
}
