/*
 * Implements the item_my_need_identify binding, filling a date, a taxonomy line, an image and a
 * title from one NeedIdentify. setIdentify and invalidateAll set bits in mDirtyFlags under a lock
 * and request a rebind. When the data-binding runtime later runs executeBindings, it takes and
 * clears those flags, reads the NeedIdentify fields, formats them with TimeFormatUtils and
 * StatusUtil, and writes the results to the views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.utils.StatusUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.NeedIdentify;
import zenvavik.bean.nest.PictureInfo;

public class ItemMyNeedIdentifyBindingImpl extends ItemMyNeedIdentifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Bit 0: identify changed; bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    public ItemMyNeedIdentifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of five views, which the
        // private constructor hands to the superclass by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMyNeedIdentifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root RelativeLayout, 1 the image, 2 the title, 3 the taxonomy text and 4
        // the date; changing the layout changes this mapping.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (RoundRectImageView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // The layout tags used while mapping are cleared so the views carry no stale tags after
        // binding.
        this.date.setTag(null);
        this.taxonomy.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.root.setTag(null);
        // Here root is the constructor parameter, the inflated View, not the root field, and it is
        // linked to this binding.
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass fills every view even before
        // setIdentify is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than ORing replaces any earlier bits; the mask 3 in
            // executeBindings still treats this as a full update.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is recognised and routed to setIdentify; any other id returns false
        // and leaves the binding untouched.
        if (14 == variableId) {
            setIdentify((NeedIdentify) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIdentify(@Nullable NeedIdentify Identify) {
        this.identify = Identify;
        synchronized (this) {
            // Bit 0 marks the identify value as changed; the rebind request lets the runtime
            // schedule executeBindings.
            mDirtyFlags |= 1;
        }
        // The same id 14 that setVariable accepts is reported as changed to property listeners.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, since the local field count passed to the
        // superclass is 0, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change arriving during
            // this pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeedIdentify identify = this.identify;
        int status = 0;
        String date = null;
        String family = null;
        String genus = null;
        String myNeedIdentifyDate = null;
        String statusText = null;
        String familyAndGenus = null;
        String nameCn = null;
        long creationTime = 0L;
        PictureInfo pictureInfo = null;
        if ((dirtyFlags & 3) != 0) {


            // With a null identify every value keeps its default: creationTime 0, status 0, and
            // null strings and picture.
            if (identify != null) {
                nameCn = identify.getNameCn();
                creationTime = identify.getCreationTime();
                status = identify.getStatus();
                genus = identify.getGenus();
                family = identify.getFamily();
                pictureInfo = identify.getPictureInfo();

            }
            // The title text joins nameCn with the status text, while taxonomy joins family and
            // genus with one space, e.g. family A and genus B give "A B".
            myNeedIdentifyDate = TimeFormatUtils.formatDate(creationTime);
            statusText = StatusUtil.getStatusText(status);
            familyAndGenus = family + " " + genus;
            date = nameCn + statusText;
        }
        // Views are written only when bit 0 or bit 1 was set; with flags of 0 the pass leaves them
        // unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.date, myNeedIdentifyDate);
            TextViewBindingAdapter.setText(this.taxonomy, familyAndGenus);
            // The image is loaded through a static helper on NeedIdentify, which receives the
            // target view and the picture info, possibly null.
            NeedIdentify.preIdentificationImage(this.image, pictureInfo);
            TextViewBindingAdapter.setText(this.title, date);
        }
    }
}
