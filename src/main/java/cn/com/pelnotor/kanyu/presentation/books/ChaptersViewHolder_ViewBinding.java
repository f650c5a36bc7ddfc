/*
 * Assigns ChaptersViewHolder's mName and mIv from the item view by id, and fails with the field's
 * name if a view is missing or of another type. unbind nulls both fields and throws
 * IllegalStateException if it is called again.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class ChaptersViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, and also marks whether the bindings have already been cleared.
   */
  private ChaptersViewHolder target;

  @UiThread
  public ChaptersViewHolder_ViewBinding(ChaptersViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.chapters_name, "field 'mName'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.chapters_iv, "field 'mIv'", RoundRectImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaptersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIv = null;
  }
}
