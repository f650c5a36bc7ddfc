/*
 * Concrete binding for item_image_detail, declaring no variables and no observable fields.
 * mapBindings fills a two-slot array from the root, where slot 0 is the root LinearLayout and slot
 * 1 is the EditText registered in sparseIntArray. The only mutable state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

public class ItemImageDetailBindingImpl extends ItemImageDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps R.id.detail to slot 1 of the bindings array that mapBindings fills, and this index is
   * what the constructor reads back.
   */
  @Nullable
  private static final SparseIntArray sparseIntArray = new SparseIntArray();

  static {
    sparseIntArray.put(R.id.detail, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * Starts as -1 with all bits set, so hasPendingBindings reports true before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long dirtyFlags = -1L;
  public ItemImageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the array size: slot 0 for the root layout and slot 1 for the detail EditText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
  }

  private ItemImageDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag and then registers this binding on the root view, so later bind
    // calls on the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable as handled without storing it, and nothing reads a value back.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets bit 0 to mark a pending rebind. requestRebind then schedules executeBindings, which
        // clears the flag.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // No views depend on variables, so clearing the flags is all this does, and
        // hasPendingBindings turns false.
        dirtyFlags = 0x0L;
    }
  }

}
