/*
 * Finds the cell's views by id, passes them to the base class and keeps only the root for itself.
 * Because the layout binds nothing, the dirty flag only records that a pass is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * Keeps only the root view as its own field; every other view lives in the base class's public
 * fields.
 */
public class ItemClaimantBindingImpl extends ItemClaimantBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 holds the root; the seven views the adapter fills are found by id.
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.top_image, 2);
    sViewsWithIds.put(R.id.bottom_image, 3);
    sViewsWithIds.put(R.id.name_text, 4);
    sViewsWithIds.put(R.id.view_count_text, 5);
    sViewsWithIds.put(R.id.author_text, 6);
    sViewsWithIds.put(R.id.date_text, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 has every bit set. The constructor's invalidateAll then resets it to 0x1, and it stays
   * pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemClaimantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids above at 1 to 7. The count must grow if an id
    // is added to the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemClaimantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
        (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // No variables or expressions are bound, so running bindings only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }
}
