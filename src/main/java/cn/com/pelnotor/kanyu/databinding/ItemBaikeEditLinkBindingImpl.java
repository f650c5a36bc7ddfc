/*
 * Two-way binds a BaikeAttributeValue to a link item. Its title goes into a TextView and the first
 * two entries of its values list go into two EditTexts, and text typed into those EditTexts is
 * written back into the same entries. Setting the value marks a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, refreshes the three texts and, on a full rebind,
 * attaches the text watchers. Both listeners read the attributeValue field at the moment of each
 * edit, so they follow the most recently set value without being reattached.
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

public class ItemBaikeEditLinkBindingImpl extends ItemBaikeEditLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four views are tagged in the layout, so mapBindings fills slots 0 to 3 from the tags
     * alone and no id map is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final EditText firstValueView;
    @NonNull
    private final EditText secondValueView;
    // 0x1: attribute value changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public ItemBaikeEditLinkBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                        @NonNull
                                        final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ItemBaikeEditLinkBindingImpl(final DataBindingComponent bindingComponent,
                                         final View root, final Object[] bindings) {
        // The superclass exposes no views, so all four are held privately here.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.firstValueView = (EditText) bindings[2];
        this.firstValueView.setTag(null);
        this.secondValueView = (EditText) bindings[3];
        this.secondValueView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the initial -1, so the first executeBindings both
        // fills the texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 3 is the attribute value's property id, the same one notifyPropertyChanged receives;
        // other ids are rejected with false.
        if (3 == variableId) {
            setAttributeValue((BaikeAttributeValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttributeValue(@Nullable final BaikeAttributeValue attributeValue) {
        this.attributeValue = attributeValue;
        synchronized (this) {
            // Locking only the flag update keeps it from racing with executeBindings, which reads
            // and zeroes the flags under the same monitor.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing inside the lock means a value set while this pass runs leaves 0x1 set for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaikeAttributeValue attributeValue = this.attributeValue;
        java.lang.String javaLangStringAttributeValueTitle = null;
        java.lang.String attributeValueValuesSecondValue = null;
        java.lang.String attributeValueValuesFirstValue = null;
        boolean attributeValueJavaLangObjectNull = false;
        List<BaikeAttributeLowest> attributeValueValues = null;
        BaikeAttributeLowest attributeValueValuesSecond = null;
        BaikeAttributeLowest attributeValueValuesFirst = null;

        attributeValueJavaLangObjectNull = (attributeValue) != (null);
        // Example: title T with entries holding a and b puts T, a and b into the three views. A
        // single-entry list gives a and null. A null attributeValue leaves all three strings null,
        // so every view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (attributeValueJavaLangObjectNull) {
                attributeValueValues = attributeValue.getValues();

                javaLangStringAttributeValueTitle = attributeValue.getTitle();
            }
            // An entry missing from a shorter values list leaves its edit text empty.
            if (attributeValueValues != null && attributeValueValues.size() > 1) {
                attributeValueValuesSecond = attributeValueValues.get(1);
            }
            if (attributeValueValues != null && attributeValueValues.size() > 0) {
                attributeValueValuesFirst = attributeValueValues.get(0);
            }


            if (attributeValueValuesSecond != null) {
                attributeValueValuesSecondValue = attributeValueValuesSecond.getValue();
            }
            if (attributeValueValuesFirst != null) {
                attributeValueValuesFirstValue = attributeValueValuesFirst.getValue();
            }
        }
        // TextViewBindingAdapter.setText skips the write when the view already holds equal text,
        // so a refresh after the user's own edit leaves that field as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, javaLangStringAttributeValueTitle);
            TextViewBindingAdapter.setText(this.firstValueView, attributeValueValuesFirstValue);
            TextViewBindingAdapter.setText(this.secondValueView, attributeValueValuesSecondValue);
        }
        // Watchers are attached only on a full rebind (0x2). A plain value change (0x1) keeps the
        // ones already attached, and the after-change slot is the only one given a listener.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstValueView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    firstValueListener);
            TextViewBindingAdapter.setTextWatcher(this.secondValueView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    secondValueListener);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind from here.
        return false;
    }

    // Writes the first edit text back into values[0]
    private InverseBindingListener firstValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The typed text reaches the model only if the value, its list and entry 0 are all
            // present; otherwise it stays in the view alone. No dirty bit is set, so an edit does
            // not refresh the other views.
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(firstValueView);
            BaikeAttributeValue attributeValueJavaLangObjectNull =
                    attributeValue;

            boolean attributeValueJavaLangObjectNullJavaLangObjectNull = false;
            attributeValueJavaLangObjectNullJavaLangObjectNull = (attributeValueJavaLangObjectNull) != (null);
            if (attributeValueJavaLangObjectNullJavaLangObjectNull) {
                List<BaikeAttributeLowest> attributeValueValues = attributeValueJavaLangObjectNull.getValues();

                boolean valuesJavaLangObjectNullValJavaLangObjectNull = false;
                // The size check keeps get(0) from throwing on an empty list.
                valuesJavaLangObjectNullValJavaLangObjectNull = (attributeValueValues) != (null) && attributeValueValues.size() > 0;
                if (valuesJavaLangObjectNullValJavaLangObjectNull) {
                    BaikeAttributeLowest valuesJavaLangObjectNullVal = attributeValueValues.get(0);

                    boolean valuesJavaLangObjectNullValJavaLangObjectNullJavaLangObjectNull = false;
                    valuesJavaLangObjectNullValJavaLangObjectNullJavaLangObjectNull = (valuesJavaLangObjectNullVal) != (null);
                    if (valuesJavaLangObjectNullValJavaLangObjectNullJavaLangObjectNull) {

                        valuesJavaLangObjectNullVal.setValue(callbackArg);
                    }
                }
            }
        }
    };
    // Writes the second edit text back into values[1]
    private InverseBindingListener secondValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(secondValueView);
            // Same chain as the first listener, but for index 1. A list without a second entry
            // makes the edit a no-op.
            BaikeAttributeValue attributeValueJavaLangObjectNull =
                    attributeValue;
            boolean attributeValueJavaLangObjectNullJavaLangObjectNull = false;
            attributeValueJavaLangObjectNullJavaLangObjectNull = (attributeValueJavaLangObjectNull) != (null);
            if (attributeValueJavaLangObjectNullJavaLangObjectNull) {
                List<BaikeAttributeLowest> attributeValueValues =
                        attributeValueJavaLangObjectNull.getValues();
                boolean valuesJavaLangObjectNullValJavaLangObjectNull = false;
                valuesJavaLangObjectNullValJavaLangObjectNull = (attributeValueValues) != (null) && attributeValueValues.size() > 1;
                if (valuesJavaLangObjectNullValJavaLangObjectNull) {
                    BaikeAttributeLowest valuesJavaLangObjectNullVal =
                            attributeValueValues.get(1);
                    boolean valuesJavaLangObjectNullValJavaLangObjectNullJavaLangObjectNull = false;
                    valuesJavaLangObjectNullValJavaLangObjectNullJavaLangObjectNull = (valuesJavaLangObjectNullVal) != (null);
                    if (valuesJavaLangObjectNullValJavaLangObjectNullJavaLangObjectNull) {
                        // Changes the entry returned by get(1) in place and requests no rebind, so
                        // the edit does not come back through executeBindings.
                        valuesJavaLangObjectNullVal.setValue(callbackArg);
                    }
                }
            }
        }
    };
}
