/*
 * Shows a BaikeAttributeValue as a title, the first entry's value in valueText and the second
 * entry's value in an EditText, and copies edits in those two views back into the entries.
 * setAttributeValue sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock, writes all three texts when either bit is set, and attaches the
 * two text watchers only on 0x2. Each watcher invokes its inverse listener, which reads the view's
 * text and stores it in entry 0 or entry 1 of the live value list without touching the dirty bits.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import zenvavik.bean.BaikeAttributeValue;

public class ItemBaikeEditSelectBindingImpl extends ItemBaikeEditSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the selected-area LinearLayout is found by id, in slot 4. The constructor reads the
        // others as 0 root, 1 title, 2 valueText and 3 EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.pelnotor.kanyu.R.id.baike_edit_selected, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView3;

    public ItemBaikeEditSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four views that show bound data plus the LinearLayout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaikeEditSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes baikeEditSelected and slot 2 becomes valueText, in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // valueText is held in the inherited field, but its tag is cleared like those of the
        // private views.
        this.valueText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2, so the first rebind fills the texts
        // and attaches both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment. The value 0x2 alone still passes the 0x3 test, so a full
                // invalidation rewrites the texts too.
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
        // Shares id 3 with the notifyPropertyChanged call in setAttributeValue; any other id
        // returns false.
        if (3 == variableId) {
            setAttributeValue((BaikeAttributeValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttributeValue(@Nullable BaikeAttributeValue AttributeValue) {
        this.mAttributeValue = AttributeValue;
        synchronized(this) {
            // ORed so a pending full invalidation is kept; setting a value on a fresh binding
            // leaves 0x3.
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
        // The flags are snapshotted and cleared together under the lock. A set arriving during the
        // view updates below raises a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<zenvavik.bean.BaikeAttributeLowest> attributeValueValues = null;
        java.lang.String valuesValue = null;
        java.lang.String attributeValueTitle = null;
        zenvavik.bean.BaikeAttributeLowest attributeValueValuesValue = null;
        java.lang.String valuesValue1 = null;
        zenvavik.bean.BaikeAttributeLowest attributeValueValuesValue1 = null;
        zenvavik.bean.BaikeAttributeValue attributeValue = mAttributeValue;
        // Trace: title "Size" with values [{value "S"}, {value "M"}] gives mboundView1 "Size",
        // valueText "S" and the EditText "M". A non-null list needs at least two entries because
        // both get(1) and get(0) are read. A null attributeValue or null list leaves all three
        // texts null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (attributeValue != null) {
                    // read attributeValue.values
                    attributeValueValues = attributeValue.getValues();
                    // read attributeValue.title
                    attributeValueTitle = attributeValue.getTitle();
                }


                if (attributeValueValues != null) {
                    // read attributeValue.values.get(1)
                    attributeValueValuesValue = attributeValueValues.get(1);
                    // read attributeValue.values.get(0)
                    attributeValueValuesValue1 = attributeValueValues.get(0);
                }


                // Each entry is null-checked on its own. A null second entry leaves only the
                // EditText's text null while the first value is still shown.
                if (attributeValueValuesValue != null) {
                    // read attributeValue.values.get(1).value
                    valuesValue1 = attributeValueValuesValue.getValue();
                }
                if (attributeValueValuesValue1 != null) {
                    // read attributeValue.values.get(0).value
                    valuesValue = attributeValueValuesValue1.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attributeValueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valuesValue1);
            // On later passes the watchers are already attached, so these setText calls can run
            // the inverse listeners, which store the shown strings back into entries 0 and 1. On
            // the first pass the watchers are attached only afterwards.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valuesValue);
        }
        // Runs only when bit 0x2 is set, so value updates alone leave the attached watchers in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null
            , secondValueInverseListener
            );
            // valueText is a plain TextView, but it still gets a watcher. Any change to its text,
            // including one from executeBindings, is copied into entry 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null
            , firstValueInverseListener
            );
        }
    }
    // callback impls
    private InverseBindingListener secondValueInverseListener = new InverseBindingListener() {
        // Called for text changes of the EditText. It stops without storing if attributeValue, its
        // list or entry 1 is null.
        @Override
        public void onChange() {
            // writes the edited text of mboundView3 back to attributeValue.getValues().get(1)
            zenvavik.bean.BaikeAttributeValue attributeValue = mAttributeValue;
            // attributeValue != null
            boolean attributeValueJavaLangObjectNull = false;
            // attributeValue.getValues()
            java.util.List<zenvavik.bean.BaikeAttributeLowest> attributeValueValues = null;
            // attributeValue.getValues() != null
            boolean attributeValueValuesJavaLangObjectNull = false;
            // attributeValue.getValues().get(1)
            zenvavik.bean.BaikeAttributeLowest attributeValueValuesValue = null;
            // attributeValue.getValues().get(1) != null
            boolean attributeValueValuesValueJavaLangObjectNull = false;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);



            attributeValueJavaLangObjectNull = (attributeValue) != (null);
            if (attributeValueJavaLangObjectNull) {


                attributeValueValues = attributeValue.getValues();

                attributeValueValuesJavaLangObjectNull = (attributeValueValues) != (null);
                if (attributeValueValuesJavaLangObjectNull) {



                    // Reads the list afresh on each edit, so the edit targets the list the bound
                    // object holds at that moment. That list needs at least two entries here.
                    attributeValueValuesValue = attributeValueValues.get(1);

                    attributeValueValuesValueJavaLangObjectNull = (attributeValueValuesValue) != (null);
                    if (attributeValueValuesValueJavaLangObjectNull) {


                        // Only the entry's setter is called and no dirty bit is raised, so the
                        // edit does not trigger a rebind.
                        attributeValueValuesValue.setValue(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Works like secondValueInverseListener, but reads valueText and writes to entry 0.
     */
    private InverseBindingListener firstValueInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text of valueText back to attributeValue.getValues().get(0)
            zenvavik.bean.BaikeAttributeValue attributeValue = mAttributeValue;
            // attributeValue != null
            boolean attributeValueJavaLangObjectNull = false;
            // attributeValue.getValues()
            java.util.List<zenvavik.bean.BaikeAttributeLowest> attributeValueValues = null;
            // attributeValue.getValues() != null
            boolean attributeValueValuesJavaLangObjectNull = false;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueText);
            // attributeValue.getValues().get(0)
            zenvavik.bean.BaikeAttributeLowest attributeValueValuesValue = null;
            // attributeValue.getValues().get(0) != null
            boolean attributeValueValuesValueJavaLangObjectNull = false;



            attributeValueJavaLangObjectNull = (attributeValue) != (null);
            if (attributeValueJavaLangObjectNull) {


                attributeValueValues = attributeValue.getValues();

                attributeValueValuesJavaLangObjectNull = (attributeValueValues) != (null);
                if (attributeValueValuesJavaLangObjectNull) {



                    attributeValueValuesValue = attributeValueValues.get(0);

                    attributeValueValuesValueJavaLangObjectNull = (attributeValueValuesValue) != (null);
                    if (attributeValueValuesValueJavaLangObjectNull) {


                        // Like the second listener, this leaves mDirtyFlags alone, so storing the
                        // value does not push it back into valueText.
                        attributeValueValuesValue.setValue(callbackArg0);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
