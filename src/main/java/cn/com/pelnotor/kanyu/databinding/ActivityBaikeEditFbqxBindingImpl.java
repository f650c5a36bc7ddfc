/*
 * Binds the activity_baike_edit_fbqx screen to a BaikeEditFbqxViewModel in both directions.
 * executeBindings copies summaryText into the add button, and four strings from the distribution
 * and environment values of fbqxBean into four EditTexts. Four InverseBindingListeners, installed
 * as text watchers on the first full pass, write each edited text back into the same FbqxValue
 * objects. A long bit mask records what changed: observable callbacks and setViewModel set bits
 * under the object's lock, and executeBindings snapshots and clears the mask, then refreshes only
 * the views whose masks intersect that snapshot.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baikeedit.BaikeEditFbqxViewModel;

import zenvavik.bean.FbqxBean;
import zenvavik.bean.FbqxValue;

public class ActivityBaikeEditFbqxBindingImpl extends ActivityBaikeEditFbqxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 hold views known only by id. Slots 1 to 5, the four EditTexts and the add
        // button, carry bound expressions and are filled by mapBindings from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.baike_edit_distribution, 6);
        sViewsWithIds.put(R.id.baike_edit_habitat_layout, 7);
        sViewsWithIds.put(R.id.baike_edit_habitat, 8);
        sViewsWithIds.put(R.id.baike_edit_environment, 9);
        sViewsWithIds.put(R.id.baike_edit_commit, 10);
    }
    // views
    @NonNull
    private final LinearLayout mainLayout;
    /**
     * The EditTexts have no public field and are reached only here, by executeBindings and by the
     * inverse listeners.
     */
    @NonNull
    private final EditText distributionDescriptionEdit;
    @NonNull
    private final EditText environmentDescriptionEdit;
    @NonNull
    private final EditText environmentLinkNameEdit;
    @NonNull
    private final EditText environmentLinkUrlEdit;
    // Inverse Binding Event Handlers
    private InverseBindingListener distributionDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the distribution description text changes after its watcher is installed.
        // It walks viewModel, fbqxBean, its current value and that value's distribution, and
        // writes the text only when every link is non-null; if any link is null, the edit is
        // dropped without error. The write goes into the existing FbqxValue and never calls
        // fbqxBean.set.
        @Override
        public void onChange() {
            // Inverse of viewModel.fbqxBean.distribution.description
            //         is viewModel.fbqxBean.distribution.setDescription(text)
            String text = TextViewBindingAdapter.getTextString(distributionDescriptionEdit);
            // viewModel
            BaikeEditFbqxViewModel viewModel = ActivityBaikeEditFbqxBindingImpl.this.viewModel;
            // viewModel.fbqxBean
            ObservableField<FbqxBean> viewModelFbqxBean = null;
            // viewModel.fbqxBean.distribution
            FbqxValue viewModelFbqxBeanDistribution = null;
            // viewModel.fbqxBean.distribution != null
            boolean viewModelFbqxBeanDistributionJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fbqxBean != null
            boolean viewModelFbqxBeanJavaLangObjectNull = false;
            // viewModel.fbqxBean
            FbqxBean viewModelFbqxBeanGet = null;

            // Example: with a model whose fbqxBean holds a bean whose getDistribution() returns
            // null, the walk stops at the check before setDescription, and the typed text stays
            // only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFbqxBean = viewModel.fbqxBean;

                viewModelFbqxBeanJavaLangObjectNull = (viewModelFbqxBean) != (null);
                if (viewModelFbqxBeanJavaLangObjectNull) {

                    viewModelFbqxBeanGet = viewModelFbqxBean.get();

                    if (viewModelFbqxBeanGet != null) {
                        viewModelFbqxBeanDistribution = viewModelFbqxBeanGet.getDistribution();
                        viewModelFbqxBeanDistributionJavaLangObjectNull = (viewModelFbqxBeanDistribution) != (null);
                        if (viewModelFbqxBeanDistributionJavaLangObjectNull) {

                            viewModelFbqxBeanDistribution.setDescription(text);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener environmentDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Same walk as the distribution listener but ends at getEnvironment(). That object is
        // shared with the link name and link URL listeners, and each of them writes a different
        // property of it.
        @Override
        public void onChange() {
            // Inverse of viewModel.fbqxBean.environment.description
            //         is viewModel.fbqxBean.environment.setDescription(text)
            String text = TextViewBindingAdapter.getTextString(environmentDescriptionEdit);
            // viewModel
            BaikeEditFbqxViewModel viewModel = ActivityBaikeEditFbqxBindingImpl.this.viewModel;
            // viewModel.fbqxBean
            ObservableField<FbqxBean> viewModelFbqxBean = null;
            // viewModel.fbqxBean.environment
            FbqxValue viewModelFbqxBeanEnvironment = null;
            // viewModel.fbqxBean.environment != null
            boolean viewModelFbqxBeanEnvironmentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fbqxBean != null
            boolean viewModelFbqxBeanJavaLangObjectNull = false;
            // viewModel.fbqxBean
            FbqxBean viewModelFbqxBeanGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFbqxBean = viewModel.fbqxBean;

                viewModelFbqxBeanJavaLangObjectNull = (viewModelFbqxBean) != (null);
                if (viewModelFbqxBeanJavaLangObjectNull) {

                    viewModelFbqxBeanGet = viewModelFbqxBean.get();

                    if (viewModelFbqxBeanGet != null) {
                        viewModelFbqxBeanEnvironment = viewModelFbqxBeanGet.getEnvironment();
                        viewModelFbqxBeanEnvironmentJavaLangObjectNull = (viewModelFbqxBeanEnvironment) != (null);
                        if (viewModelFbqxBeanEnvironmentJavaLangObjectNull) {

                            viewModelFbqxBeanEnvironment.setDescription(text);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener environmentLinkNameandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the environment link name; the same null checks apply, so a missing environment
        // value discards the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.fbqxBean.environment.linkName
            //         is viewModel.fbqxBean.environment.setLinkName(text)
            String text = TextViewBindingAdapter.getTextString(environmentLinkNameEdit);
            // viewModel
            BaikeEditFbqxViewModel viewModel = ActivityBaikeEditFbqxBindingImpl.this.viewModel;
            // viewModel.fbqxBean
            ObservableField<FbqxBean> viewModelFbqxBean = null;
            // viewModel.fbqxBean.environment
            FbqxValue viewModelFbqxBeanEnvironment = null;
            // viewModel.fbqxBean.environment != null
            boolean viewModelFbqxBeanEnvironmentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fbqxBean != null
            boolean viewModelFbqxBeanJavaLangObjectNull = false;
            // viewModel.fbqxBean
            FbqxBean viewModelFbqxBeanGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFbqxBean = viewModel.fbqxBean;

                viewModelFbqxBeanJavaLangObjectNull = (viewModelFbqxBean) != (null);
                if (viewModelFbqxBeanJavaLangObjectNull) {

                    viewModelFbqxBeanGet = viewModelFbqxBean.get();

                    if (viewModelFbqxBeanGet != null) {
                        viewModelFbqxBeanEnvironment = viewModelFbqxBeanGet.getEnvironment();
                        viewModelFbqxBeanEnvironmentJavaLangObjectNull = (viewModelFbqxBeanEnvironment) != (null);
                        if (viewModelFbqxBeanEnvironmentJavaLangObjectNull) {

                            viewModelFbqxBeanEnvironment.setLinkName(text);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener environmentLinkUrlandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the environment link URL through the same null-checked walk as the other
        // environment listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.fbqxBean.environment.linkUrl
            //         is viewModel.fbqxBean.environment.setLinkUrl(text)
            String text = TextViewBindingAdapter.getTextString(environmentLinkUrlEdit);
            // viewModel
            BaikeEditFbqxViewModel viewModel = ActivityBaikeEditFbqxBindingImpl.this.viewModel;
            // viewModel.fbqxBean
            ObservableField<FbqxBean> viewModelFbqxBean = null;
            // viewModel.fbqxBean.environment
            FbqxValue viewModelFbqxBeanEnvironment = null;
            // viewModel.fbqxBean.environment != null
            boolean viewModelFbqxBeanEnvironmentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fbqxBean != null
            boolean viewModelFbqxBeanJavaLangObjectNull = false;
            // viewModel.fbqxBean
            FbqxBean viewModelFbqxBeanGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFbqxBean = viewModel.fbqxBean;

                viewModelFbqxBeanJavaLangObjectNull = (viewModelFbqxBean) != (null);
                if (viewModelFbqxBeanJavaLangObjectNull) {

                    viewModelFbqxBeanGet = viewModelFbqxBean.get();

                    if (viewModelFbqxBeanGet != null) {
                        viewModelFbqxBeanEnvironment = viewModelFbqxBeanGet.getEnvironment();
                        viewModelFbqxBeanEnvironmentJavaLangObjectNull = (viewModelFbqxBeanEnvironment) != (null);
                        if (viewModelFbqxBeanEnvironmentJavaLangObjectNull) {

                            viewModelFbqxBeanEnvironment.setLinkUrl(text);
                        }
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaikeEditFbqxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 5 are the bound views, and 6 to 10 are the ids
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBaikeEditFbqxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, slot 0 for summaryText and slot 1 for fbqxBean; these are
        // the indexes passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            );
        // addButton is bindings[2], a bound view, so its tag is cleared like those of the
        // EditTexts below.
        this.addButton.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.distributionDescriptionEdit = (EditText) bindings[1];
        this.distributionDescriptionEdit.setTag(null);
        this.environmentDescriptionEdit = (EditText) bindings[3];
        this.environmentDescriptionEdit.setTag(null);
        this.environmentLinkNameEdit = (EditText) bindings[4];
        this.environmentLinkNameEdit.setTag(null);
        this.environmentLinkUrlEdit = (EditText) bindings[5];
        this.environmentLinkUrlEdit.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with flag 0x8, which falls inside both 0xd and 0xe, so
        // every view is filled and the watchers are installed.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed, which is enough because 0x8 alone makes
                // executeBindings refresh everything.
                mDirtyFlags = 0x8L;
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
        // Only variable id 7 is accepted as the view model; other ids return false.
        if (7 == variableId) {
            setViewModel((BaikeEditFbqxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaikeEditFbqxViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model re-reads summaryText and
            // fbqxBean and moves both registrations. The watchers stay as they are, because 0x8 is
            // not set.
            mDirtyFlags |= 0x4L;
        }
        // Notifies any listener on this binding's property 7 before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots given to updateRegistration: 0 is summaryText and 1 is
        // fbqxBean; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBean((ObservableField<FbqxBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; returning true
        // makes the base class schedule a rebind, which will see bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBean(ObservableField<FbqxBean> ViewModelBean, int fieldId) {
        // Same for fbqxBean with bit 0x2: replacing the bean through set refreshes all four
        // EditTexts, while changes made inside the current bean's FbqxValue objects set no bit
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextGet = null;
        ObservableField<String> viewModelText = null;
        String environmentLinkUrlGet = null;
        FbqxValue viewModelFbqxBeanEnvironment = null;
        ObservableField<FbqxBean> viewModelFbqxBean = null;
        String viewModelFbqxBeanDistributionDescriptionJavaLangStringGet = null;
        String viewModelFbqxBeanEnvironmentDescriptionJavaLangStringGet = null;
        FbqxValue viewModelFbqxBeanDistribution = null;
        String environmentLinkNameGet = null;
        BaikeEditFbqxViewModel viewModel = this.viewModel;
        FbqxBean viewModelFbqxBeanGet = null;

        // 0xf covers all four flags; with none set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: summaryText changed, the model was replaced, or a full
            // rebind is due.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.summaryText
                    viewModelText = viewModel != null ? viewModel.summaryText : null;

                    // Moves the slot-0 listener to the current summaryText field, or removes it
                    // when the model or field is null, so later set calls reach
                    // onChangeViewModelText.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.summaryText.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the bean changed, the model was replaced, or a full rebind
            // is due. Example: a change to summaryText alone gives 0x1, which misses 0xe, so the
            // EditTexts keep their text.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.fbqxBean
                    viewModelFbqxBean = viewModel != null ? viewModel.fbqxBean : null;

                    // Registers slot 1 on the current fbqxBean field, replacing any earlier
                    // registration.
                    updateRegistration(1, viewModelFbqxBean);


                    if (viewModelFbqxBean != null) {
                        // read viewModel.fbqxBean.get()
                        viewModelFbqxBeanGet = viewModelFbqxBean.get();
                    }


                    // A null bean leaves distribution and environment null, so all four strings
                    // below stay null.
                    if (viewModelFbqxBeanGet != null) {
                        // read viewModel.fbqxBean.distribution
                        viewModelFbqxBeanDistribution = viewModelFbqxBeanGet.getDistribution();
                        // read viewModel.fbqxBean.environment
                        viewModelFbqxBeanEnvironment = viewModelFbqxBeanGet.getEnvironment();
                    }


                    if (viewModelFbqxBeanDistribution != null) {
                        // read viewModel.fbqxBean.distribution.description
                        viewModelFbqxBeanDistributionDescriptionJavaLangStringGet = viewModelFbqxBeanDistribution.getDescription();
                    }
                    if (viewModelFbqxBeanEnvironment != null) {
                        // read viewModel.fbqxBean.environment.description
                        viewModelFbqxBeanEnvironmentDescriptionJavaLangStringGet = viewModelFbqxBeanEnvironment.getDescription();
                        // read viewModel.fbqxBean.environment.linkName
                        environmentLinkNameGet = viewModelFbqxBeanEnvironment.getLinkName();
                        // read viewModel.fbqxBean.environment.linkUrl
                        environmentLinkUrlGet = viewModelFbqxBeanEnvironment.getLinkUrl();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for 0x1, 0x4 or 0x8; a null summaryText or a null model passes null here.
            TextViewBindingAdapter.setText(this.addButton, viewModelTextGet);
        }
        // On the first pass these texts are set before any watcher exists, so filling the fields
        // does not echo back into the bean. On later passes a differing text fires the watcher,
        // and the listener writes that same value back.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.distributionDescriptionEdit, viewModelFbqxBeanDistributionDescriptionJavaLangStringGet);
            TextViewBindingAdapter.setText(this.environmentDescriptionEdit, viewModelFbqxBeanEnvironmentDescriptionJavaLangStringGet);
            TextViewBindingAdapter.setText(this.environmentLinkNameEdit, environmentLinkNameGet);
            TextViewBindingAdapter.setText(this.environmentLinkUrlEdit, environmentLinkUrlGet);
        }
        // Only a full rebind reaches here: the first pass after construction or any later
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // The three callbacks are null, so the watcher only relays text changes to the inverse
            // listener. The adapter keeps track of the watcher it installed on each view and swaps
            // the old one out, so repeated invalidateAll calls do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.distributionDescriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, distributionDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.environmentDescriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, environmentDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.environmentLinkNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, environmentLinkNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.environmentLinkUrlEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, environmentLinkUrlandroidTextAttrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.summaryText
        flag 1 (0x2L): viewModel.fbqxBean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): rebind everything
    flag mapping end*/
}
