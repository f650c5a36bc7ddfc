/*
 * Binds a BaikeAttributeValue to a row in both directions: a title TextView and an EditText.
 * executeBindings copies the title and the first entry's value into the views, and inputListener
 * copies edited text back into that first entry. setAttributeValue, or setVariable with id 3, sets
 * dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2, which also attaches the text
 * watcher. mDirtyFlags is read and cleared under the instance lock, so bits set after a pass has
 * taken its snapshot are kept for the next pass.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import zenvavik.bean.BaikeAttributeLowest;
import zenvavik.bean.BaikeAttributeValue;

public class ItemBaikeEditSingleInputBindingImpl extends ItemBaikeEditSingleInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new attribute value and bit 0x2 marks a full rebind. Starting at -1L sets
     * every bit, so hasPendingBindings reports true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final EditText mboundView2;

    public ItemBaikeEditSingleInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array; the private constructor reads indices 0 to 2 from
        // it: the root, the title view and the input view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBaikeEditSingleInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view's tag is reset to null once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1L with 0x2 and requests the first pass, so the
        // first executeBindings both fills the text and attaches the watcher.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes both tests in executeBindings: 0x2 & 0x3 = 0x2 rewrites the text,
            // and 0x2 & 0x2 = 0x2 reattaches the watcher.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (3 == variableId) {
            // The cast throws ClassCastException if an object that is not a BaikeAttributeValue is
            // passed with id 3.
            setAttributeValue((BaikeAttributeValue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttributeValue(@Nullable BaikeAttributeValue AttributeValue) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new object.
        this.mAttributeValue = AttributeValue;
        synchronized(this) {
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
            // The flags are copied and zeroed together under the lock, so a setter running
            // concurrently either lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read attributeValue
        BaikeAttributeValue attributeValue = mAttributeValue;
        // read attributeValue.values
        List<BaikeAttributeLowest> attributeValueValues = null;
        // read attributeValue.values.get(0)
        BaikeAttributeLowest attributeValueValuesGet0 = null;
        // read attributeValue.values.get(0).value
        String attributeValueValuesGet0Value = null;
        // read attributeValue.title
        String attributeValueTitle = null;

        // Either a new value or a full rebind triggers the reads. For example, after
        // setAttributeValue alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null attributeValue leaves both the title and the value null, so both views
                // are set to null text.
                if (attributeValue != null) {
                    // read attributeValue.values
                    attributeValueValues = attributeValue.getValues();
                    // read attributeValue.title
                    attributeValueTitle = attributeValue.getTitle();
                }

                if (attributeValueValues != null) {
                    // read attributeValue.values.get(0)
                    attributeValueValuesGet0 = attributeValueValues.get(0);
                }

                if (attributeValueValuesGet0 != null) {
                    // read attributeValue.values.get(0).value
                    attributeValueValuesGet0Value = attributeValueValuesGet0.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, attributeValueTitle);
            TextViewBindingAdapter.setText(this.mboundView2, attributeValueValuesGet0Value);
        }
        // The watcher is attached only on a full rebind. A plain value change (0x1) does not
        // register it again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the final slot, the InverseBindingListener, is filled, so each text change
            // calls inputListener.onChange.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }
    // Writes the edited text back into the first value of the bound attribute
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read on every change. The null checks below mirror
            // executeBindings, so a missing attribute, list or first entry drops the edit without
            // error.
            String attributeValueValuesGet0Value = TextViewBindingAdapter.getTextString(mboundView2);
            // attributeValue
            BaikeAttributeValue attributeValue = mAttributeValue;
            // attributeValue != null
            boolean attributeValueJavaLangObjectNull = false;
            // attributeValue.values
            List<BaikeAttributeLowest> attributeValueValues = null;
            // attributeValue.values != null
            boolean attributeValueValuesJavaLangObjectNull = false;
            // attributeValue.values.get(0)
            BaikeAttributeLowest attributeValueValuesGet0 = null;
            // attributeValue.values.get(0) != null
            boolean attributeValueValuesGet0JavaLangObjectNull = false;

            attributeValueJavaLangObjectNull = (attributeValue) != (null);
            if (attributeValueJavaLangObjectNull) {

                attributeValueValues = attributeValue.getValues();

                attributeValueValuesJavaLangObjectNull = (attributeValueValues) != (null);
                if (attributeValueValuesJavaLangObjectNull) {

                    // As in executeBindings, an empty values list throws IndexOutOfBoundsException
                    // here.
                    attributeValueValuesGet0 = attributeValueValues.get(0);

                    attributeValueValuesGet0JavaLangObjectNull = (attributeValueValuesGet0) != (null);
                    if (attributeValueValuesGet0JavaLangObjectNull) {

                        // The first entry is changed in place, and no dirty bit is set, so this
                        // write does not trigger another binding pass.
                        attributeValueValuesGet0.setValue(((String) (attributeValueValuesGet0Value)));
                    }
                }
            }
        }
    };
}
