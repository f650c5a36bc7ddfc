/*
 * Wires the three views of a category row holder to their layout ids, failing fast if any id is
 * absent, and clears them again on unbind. unbind nulls its own reference before clearing the
 * fields, so a second call finds null and throws instead of silently succeeding.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ExclusiveCategoryAdapter$ThemeCategoryViewHolder_ViewBinding implements Unbinder {
  private ExclusiveCategoryAdapter.ThemeCategoryViewHolder target;

  @UiThread
  public ExclusiveCategoryAdapter$ThemeCategoryViewHolder_ViewBinding(
      ExclusiveCategoryAdapter.ThemeCategoryViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.exclusive_category_layout, "field 'mLayout'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.exclusive_category_view, "field 'mView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exclusive_category_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveCategoryAdapter.ThemeCategoryViewHolder target = this.target;
    // A second unbind on the same binding lands here, because the reference is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mView = null;
    target.mTitle = null;
  }
}
