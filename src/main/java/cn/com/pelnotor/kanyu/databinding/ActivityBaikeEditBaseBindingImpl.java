/*
 * Concrete binding for activity_baike_edit_base in which no view reads the model: executeBindings
 * only clears the dirty flags, and setViewModel only stores the reference. The constructor maps
 * the root and three id-tagged views into slots of a bindings array, hands slots 1 to 3 to the
 * parent constructor, and schedules the first, empty binding pass.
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

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditBaseViewModel;

public class ActivityBaikeEditBaseBindingImpl extends ActivityBaikeEditBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baike_edit_root, 1);
        sViewsWithIds.put(R.id.baike_edit_add, 2);
        sViewsWithIds.put(R.id.baike_edit_commit, 3);
    }
    // views
    @NonNull
    private final LinearLayout mainLayout;
    // flag 1 (0x2L): rebind everything
    private long mDirtyFlags = -1L;

    public ActivityBaikeEditBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBaikeEditBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are ever registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        // setRootTag records this binding on the root view so that a later bind on the same view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is taken as the view model; any other id returns false, so the caller
        // knows it was not applied.
        if (1 == variableId) {
            setViewModel((BaikeEditBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaikeEditBaseViewModel ViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind, since nothing in
        // executeBindings reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings report false
            // until invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
        }
    }
}
