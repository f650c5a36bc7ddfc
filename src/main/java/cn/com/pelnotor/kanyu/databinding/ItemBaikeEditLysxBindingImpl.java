/*
 * Two-way binds a Habitat to three EditTexts for its description, link name and link URL. The
 * title, selected-entry views and grid are only located and handed to the superclass. setHabitat
 * stores the value, marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * bits, fills the three texts and, on a full rebind, attaches one inverse listener per EditText,
 * each of which writes the edited text into the Habitat held at that moment.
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

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import zenvavik.bean.Habitat;

public class ItemBaikeEditLysxBindingImpl extends ItemBaikeEditLysxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 4 to 7, while the tagged root and three EditTexts take 0 to 3,
        // so mapBindings is asked for eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.habitat_title, 4);
        sViewsWithIds.put(R.id.baike_edit_selected, 5);
        sViewsWithIds.put(R.id.baike_edit_selected_tv, 6);
        sViewsWithIds.put(R.id.baike_edit_gv, 7);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EditText descriptionView;
    @NonNull
    private final EditText linkNameView;
    @NonNull
    private final EditText linkUrlView;
    // 0x1: habitat changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public ItemBaikeEditLysxBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                        @NonNull
                                        final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ItemBaikeEditLysxBindingImpl(final DataBindingComponent bindingComponent,
                                         final View root, final Object[] bindings) {
        // Slot order differs from parameter order: the superclass takes the grid (7), selected
        // layout (5), selected text (6) and title (4).
        super(bindingComponent, root, 0, (NestGridView) bindings[7],
                (LinearLayout) bindings[5], (TextView) bindings[6],
                (TextView) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionView = (EditText) bindings[1];
        this.descriptionView.setTag(null);
        this.linkNameView = (EditText) bindings[2];
        this.linkNameView.setTag(null);
        this.linkUrlView = (EditText) bindings[3];
        this.linkUrlView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass fills the texts and attaches the
        // watchers.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 11 is the Habitat property id, which setHabitat also passes to notifyPropertyChanged;
        // any other id returns false.
        if (11 == variableId) {
            setHabitat((Habitat) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHabitat(@Nullable final Habitat habitat) {
        this.habitat = habitat;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Habitat habitat = this.habitat;
        java.lang.String habitatLinkUrl = null;
        java.lang.String habitatDescription = null;
        java.lang.String habitatLinkName = null;

        // Example: a Habitat with description D, link name N and URL U puts D, N and U into the
        // three views. A null habitat leaves all three strings null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (habitat != null) {
                habitatLinkUrl = habitat.getLinkUrl();
                habitatLinkName = habitat.getLinkName();
                habitatDescription = habitat.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, habitatDescription);
            TextViewBindingAdapter.setText(this.linkNameView, habitatLinkName);
            TextViewBindingAdapter.setText(this.linkUrlView, habitatLinkUrl);
        }
        // setHabitat alone sets only 0x1, so the listeners already attached stay in place, and
        // they still reach the new Habitat because they read the field on every change.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.descriptionView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    descriptionViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.linkNameView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    linkNameViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.linkUrlView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    linkUrlViewandroidTextAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable fields are tracked, so this always declines the change.
        return false;
    }

    private InverseBindingListener descriptionViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Runs after each text change in the description view. The write goes straight into
            // the Habitat and sets no dirty bit, so no rebind follows; with no Habitat set, the
            // text stays only in the view.
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(descriptionView);
            Habitat habitatJavaLangObjectNull = habitat;
            boolean habitatJavaLangObjectNullJavaLangObjectNull = false;
            habitatJavaLangObjectNullJavaLangObjectNull = (habitatJavaLangObjectNull) != (null);
            if (habitatJavaLangObjectNullJavaLangObjectNull) {


                habitatJavaLangObjectNull.setDescription(callbackArg);
            }
        }
    };
    private InverseBindingListener linkNameViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Same write-back as the description listener, but into the link name.
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(linkNameView);
            Habitat habitatJavaLangObjectNull = habitat;
            boolean habitatJavaLangObjectNullJavaLangObjectNull = false;
            habitatJavaLangObjectNullJavaLangObjectNull = (habitatJavaLangObjectNull) != (null);
            if (habitatJavaLangObjectNullJavaLangObjectNull) {


                habitatJavaLangObjectNull.setLinkName(callbackArg);
            }
        }
    };
    private InverseBindingListener linkUrlViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Mirrors the link-name listener for the URL, ending in setLinkUrl.
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(linkUrlView);
            Habitat habitatJavaLangObjectNull = habitat;
            boolean habitatJavaLangObjectNullJavaLangObjectNull = false;
            habitatJavaLangObjectNullJavaLangObjectNull = (habitatJavaLangObjectNull) != (null);
            if (habitatJavaLangObjectNullJavaLangObjectNull) {


                habitatJavaLangObjectNull.setLinkUrl(callbackArg);
            }
        }
    };

}
