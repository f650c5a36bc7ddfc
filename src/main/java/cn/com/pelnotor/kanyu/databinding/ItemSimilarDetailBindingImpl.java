/*
 * Concrete binding for item_similar_detail that keeps the root LinearLayout and three TextViews
 * and fills the TextViews from the bound SimilarItem. Changes are recorded as bits in mDirtyFlags
 * under the instance lock and applied later in executeBindings. That method snapshots and resets
 * the bits, reads nameLt, description and nameCn once, and writes them out, with nameLt wrapped in
 * parentheses. The image views come in through the base constructor, and no binding code here
 * touches them.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.SimilarItem;

public class ItemSimilarDetailBindingImpl extends ItemSimilarDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // similar_image and image_default carry ids but no expressions, so they are placed at
        // slots 4 and 5 of the 6-slot array that mapBindings builds.
        sViewsWithIds.put(R.id.similar_image, 4);
        sViewsWithIds.put(R.id.image_default, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemSimilarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSimilarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // Starts with a full refresh so the text views are written once right after construction.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because invalidateAll leaves bit 0x2 set until the
            // first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so a caller can find out that the variable is not part of this
        // layout.
        if (20 == variableId) {
            setSimilarItem((SimilarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimilarItem(@Nullable SimilarItem SimilarItem) {
        this.mSimilarItem = SimilarItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the new item now; the view text follows only in the
        // scheduled pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every call because no observable field is registered, so only the setter and
        // invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimilarItem similarItem = mSimilarItem;
        String similarItemNameCn = null;
        String stringFormatsimilarItemNameLtName = null;
        String similarItemNameLt = null;
        String similarItemDescription = null;
        String stringFormatsimilarItemNameLt = null;

        // Example: after setSimilarItem the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the item
        // is read; after construction the snapshot is 0x2 from invalidateAll, which passes as
        // well.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and the bracket text then comes out
                // as "(null)" from Java string concatenation.
                if (similarItem != null) {
                    // read similarItem.nameLt
                    similarItemNameLt = similarItem.getNameLt();
                    // read similarItem.description
                    similarItemDescription = similarItem.getDescription();
                    // read similarItem.nameCn
                    similarItemNameCn = similarItem.getNameCn();
                }


                // read ("(")+(similarItem.nameLt)
                stringFormatsimilarItemNameLt = "(" + similarItemNameLt;
                // read ("(") + (similarItem.nameLt) + (")")
                stringFormatsimilarItemNameLtName = stringFormatsimilarItemNameLt + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, similarItemNameCn);
            TextViewBindingAdapter.setText(this.mboundView2, stringFormatsimilarItemNameLtName);
            TextViewBindingAdapter.setText(this.mboundView3, similarItemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): similarItem
        flag 1 (0x2L): null
    flag mapping end*/
}
