/*
 * Concrete data binding for the add-similar layout. The constructor walks the inflated tree once
 * with mapBindings, collecting the root and three id-tagged views into an array whose slots feed
 * the base-class fields. Bits in mDirtyFlags record pending work: invalidateAll sets a bit and
 * requests a rebind, and executeBindings clears the flags without updating any view, since nothing
 * is bound to expressions. The view model can be stored, but changing it never marks the binding
 * dirty.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarAddViewModel;

public class ActivityAddSimilarBindingImpl extends ActivityAddSimilarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 1 to 3 go to these views and
        // slot 0 holds the root, hence the array size of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.add_similar_root, 1);
        sViewsWithIds.put(R.id.baike_edit_add, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAddSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root view; setRootTag then records this binding
        // on that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means executeBindings has not run since the last invalidation.
            // The lock keeps this read consistent with writes made on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is recognized and routed to the view model. Any other id leaves the
        // binding unchanged and returns false.
        if (21 == variableId) {
            setViewModel((SimilarAddViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimilarAddViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, so this call
        // refreshes no views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so executing only clears the flags, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
