/*
 * Concrete binding for item_add_similar that keeps the name text and the description input in
 * two-way sync with a SimilarEditItem. Setting the item raises a dirty bit and requests a rebind.
 * executeBindings later copies nameCn and description into the views, and the inverse listeners
 * copy each user edit back into whichever item is current then. mDirtyFlags is the state shared by
 * the setters and the binding pass, and it is read and changed only inside synchronized(this).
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

import zenvavik.bean.SimilarEditItem;

public class ItemAddSimilarBindingImpl extends ItemAddSimilarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.top_view, 3);
    sViewsWithIds.put(R.id.similar_title_layout, 4);
    sViewsWithIds.put(R.id.similar_title, 5);
    sViewsWithIds.put(R.id.delete_layout, 6);
    sViewsWithIds.put(R.id.similar_selected_layout, 7);
    sViewsWithIds.put(R.id.image_count, 8);
    sViewsWithIds.put(R.id.baike_edit_gv, 9);
    sViewsWithIds.put(R.id.similar_input_layout, 10);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final EditText descriptionInput;

  public ItemAddSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover indices 0 through 10: the root, the two tagged views and the eight ids
    // mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemAddSimilarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (NestGridView) bindings[9]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[4]
        , (View) bindings[3]
        );
    // The tags on these views served only to let mapBindings find them, so they are cleared;
    // setRootTag then marks the root so the binding can be found from it.
    this.nameCnView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionInput = (EditText) bindings[2];
    this.descriptionInput.setTag(null);
    setRootTag(root);
    // Sets only the 0x2 bit, so the first pass both fills in the text and installs the text
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit still waits for executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 20, telling the caller that this binding has no such
    // variable.
    boolean variableSet = true;
    // 20 is the id of the item variable
    if (20 == variableId) {
      setItem((SimilarEditItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SimilarEditItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Raises only bit 0x1, so the next pass refreshes the text but does not reinstall the
      // watchers.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the constructor passes a count of 0, so no
    // field change starts a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setItem that arrives during the pass
    // raises its bit again and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemNameCn = null;
    String itemDescription = null;
    SimilarEditItem item = mItem;

    // Mask 0x3 matches either bit: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so
    // the text is refreshed; with a null item both views are given null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
            // read item.description
            itemDescription = item.getDescription();
            // read item.nameCn
            itemNameCn = item.getNameCn();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.nameCnView, itemNameCn);
        TextViewBindingAdapter.setText(this.descriptionInput, itemDescription);
    }
    // Watchers are attached only on a pass that follows invalidateAll, so a plain item change does
    // not install them again.
    if ((dirtyFlags & 0x2L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.nameCnView, null, null, null, nameCnTextChanged);
        TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionTextChanged);
    }
  }
  /**
   * Called after each text change in nameCnView, and pushes the view's text into nameCn; edits
   * made while no item is set are dropped.
   */
  private InverseBindingListener nameCnTextChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of item.nameCn
      String text = TextViewBindingAdapter.getTextString(nameCnView);
      // localize variables for thread safety
      SimilarEditItem item = mItem;

      if ((item != null) ) {
        item.setNameCn(text);
      }
    }
  };
  /**
   * Does the same for the description input, writing into description.
   */
  private InverseBindingListener descriptionTextChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of item.description
      String text = TextViewBindingAdapter.getTextString(descriptionInput);
      // localize variables for thread safety
      SimilarEditItem item = mItem;

      if ((item != null) ) {
        item.setDescription(text);
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x2
   * before any pass reads it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
