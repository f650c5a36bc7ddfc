/*
 * Shows a BaikeAttributeValue as a title label and an editable text field, and writes edits in
 * that field back into the first entry of the value list. setAttributeValue stores the value and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * takes and clears the bits under the lock, copies the title and values.get(0).value into the two
 * views, and installs the text watcher only when bit 0x2 was set. The watcher calls
 * valueInverseListener, which passes the field's text to setValue on the first list entry without
 * touching the dirty bits.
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

public class ItemBaikeEditMoreInputBindingImpl extends ItemBaikeEditMoreInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;

    public ItemBaikeEditMoreInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root LinearLayout, the TextView and the
        // EditText at indexes 0, 1 and 2. Both static tables are null because nothing here is
        // included or found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBaikeEditMoreInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Field initializers have already run, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2. The first executeBindings then both sets the texts and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR. The value 0x2 alone still passes the 0x3 test in
                // executeBindings, so a full invalidation refreshes the texts as well as the
                // watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, 0x1 or 0x2, means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts. Any other id returns false and leaves the
        // binding unchanged.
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
            // ORed so that a pending 0x2 from invalidateAll is kept; a set right after
            // construction leaves 0x3.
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
        // The flags are copied and cleared together under the lock. A setter running during the
        // view updates below therefore raises a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<zenvavik.bean.BaikeAttributeLowest> attributeValueValues = null;
        java.lang.String valuesValue = null;
        java.lang.String attributeValueTitle = null;
        zenvavik.bean.BaikeAttributeValue attributeValue = mAttributeValue;
        // Example: title "Weight" with values [{value "5"}] gives attributeValueTitle "Weight" and
        // valuesValue "5". A null attributeValue or null list leaves both null. A non-null list
        // needs at least one entry for get(0).
        if ((dirtyFlags & 0x3L) != 0) {

                if (attributeValue != null) {
                    // read attributeValue.values
                    attributeValueValues = attributeValue.getValues();
                    // read attributeValue.title
                    attributeValueTitle = attributeValue.getTitle();
                }


                if (attributeValueValues != null) {
                    // read attributeValue.values.get(0)
                    zenvavik.bean.BaikeAttributeLowest attributeValueValuesValue = attributeValueValues.get(0);
                    if (attributeValueValuesValue != null) {
                        // read attributeValue.values.get(0).value
                        valuesValue = attributeValueValuesValue.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attributeValueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, valuesValue);
        }
        // Only a full invalidation installs the watcher. Ordinary setAttributeValue calls (bit
        // 0x1) keep the one already attached to the EditText.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null
            , valueInverseListener
            );
        }
    }
    // callback impls
    private InverseBindingListener valueInverseListener = new InverseBindingListener() {
        // Runs on text changes of the EditText. A null attributeValue, list or first entry ends
        // the method and drops the edit.
        @Override
        public void onChange() {
            // writes the edited text back to attributeValue.getValues().get(0)
            zenvavik.bean.BaikeAttributeValue attributeValue = mAttributeValue;
            // attributeValue != null
            boolean attributeValueJavaLangObjectNull = false;
            // attributeValue.getValues()
            java.util.List<zenvavik.bean.BaikeAttributeLowest> attributeValueValues = null;
            // attributeValue.getValues() != null
            boolean attributeValueValuesJavaLangObjectNull = false;
            // attributeValue.getValues().get(0)
            zenvavik.bean.BaikeAttributeLowest attributeValueValuesValue = null;
            // attributeValue.getValues().get(0) != null
            boolean attributeValueValuesValueJavaLangObjectNull = false;
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);



            attributeValueJavaLangObjectNull = (attributeValue) != (null);
            if (attributeValueJavaLangObjectNull) {


                attributeValueValues = attributeValue.getValues();

                attributeValueValuesJavaLangObjectNull = (attributeValueValues) != (null);
                if (attributeValueValuesJavaLangObjectNull) {



                    // The list is fetched afresh on each edit, so the edit goes to whatever list
                    // the bound object holds at that moment.
                    attributeValueValuesValue = attributeValueValues.get(0);

                    attributeValueValuesValueJavaLangObjectNull = (attributeValueValuesValue) != (null);
                    if (attributeValueValuesValueJavaLangObjectNull) {


                        // Only the entry's setter is called and no dirty bit is raised, so storing
                        // the edit schedules no rebind.
                        attributeValueValuesValue.setValue(callbackArg0);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
