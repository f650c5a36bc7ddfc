/*
 * Concrete binding for item_similar_more that turns one Similar into up to four item previews, a
 * status icon, the creator and a formatted creation time. setSimilar and invalidateAll mark bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, reads
 * itemList, status, creator and creationTime once, and hands them to helpers on Similar,
 * StatusUtil and TimeFormatUtils and to text setters. All preview views share the same itemList,
 * each pair with a fixed index.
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

import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.StatusUtil;

import java.util.List;

import zenvavik.bean.Similar;
import zenvavik.bean.SimilarItem;

public class ItemSimilarMoreBindingImpl extends ItemSimilarMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map is needed: every view in the 12 slots carries a binding expression, so
        // mapBindings places each one by its binding slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final AppCompatImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final AppCompatImageView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ItemSimilarMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, and slots 1 to 11 are the bound image and text views,
        // in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSimilarMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // A full refresh is scheduled so the previews and texts are drawn once, even before
        // setSimilar runs.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 maps to a variable here; other ids return false.
        if (17 == variableId) {
            setSimilar((Similar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimilar(@Nullable Similar Similar) {
        this.mSimilar = Similar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the Similar is not observed, so changes made inside it after setSimilar do
        // not show until setSimilar or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setter racing with this pass leaves
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        Similar similar = mSimilar;
        List<SimilarItem> similarItemList = null;
        int similarStatus = 0;
        String similarCreator = null;
        String stringFormatsimilarCreator = null;
        long similarCreationTime = 0;
        String timeHutilsCreationTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Similar the list stays null, status 0, creator null and creationTime
                // 0, and these defaults still go to every helper below.
                if (similar != null) {
                    // read similar.itemList
                    similarItemList = similar.getItemList();
                    // read similar.status
                    similarStatus = similar.getStatus();
                    // read similar.creator
                    similarCreator = similar.getCreator();
                    // read similar.creationTime
                    similarCreationTime = similar.getCreationTime();
                }


                // read ("@")+(similar.creator)
                stringFormatsimilarCreator = "@" + similarCreator;
                timeHutilsCreationTime = TimeFormatUtils.formatTime(similarCreationTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Preview pairs take list positions in order: views 1 and 2 get index 0, views 4 and 5
            // index 1, views 6 and 7 index 2, and views 8 and 9 index 3. View 3 gets the status
            // icon, view 10 the creator and view 11 the time.
            Similar.preImageView(this.mboundView1, similarItemList, 0);
            TextViewBindingAdapter.setText(this.mboundView10, stringFormatsimilarCreator);
            TextViewBindingAdapter.setText(this.mboundView11, timeHutilsCreationTime);
            Similar.preTextView(this.mboundView2, similarItemList, 0);
            StatusUtil.setPreStatusIcon(this.mboundView3, similarStatus);
            Similar.preImageView(this.mboundView4, similarItemList, 1);
            Similar.preTextView(this.mboundView5, similarItemList, 1);
            Similar.preImageView(this.mboundView6, similarItemList, 2);
            Similar.preTextView(this.mboundView7, similarItemList, 2);
            Similar.preImageView(this.mboundView8, similarItemList, 3);
            Similar.preTextView(this.mboundView9, similarItemList, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): similar
        flag 1 (0x2L): null
    flag mapping end*/
}
