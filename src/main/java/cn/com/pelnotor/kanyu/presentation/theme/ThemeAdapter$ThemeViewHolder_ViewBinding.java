/*
 * Finds the four views of a ThemeAdapter row by id and stores them in the holder's fields.
 * findRequiredViewAsType fails when a view is missing or has another type, and names the field in
 * its message. unbind clears the fields.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public class ThemeAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ThemeViewHolder target;

  @UiThread
  public ThemeAdapter$ThemeViewHolder_ViewBinding(ThemeAdapter.ThemeViewHolder target, View view) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(view, R.id.theme_iv, "field 'mIv'", RoundRectImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(view, R.id.theme_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(view, R.id.theme_number, "field 'mNumber'", TextView.class);
    target.mCb = Utils.findRequiredViewAsType(view, R.id.theme_cb, "field 'mCb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter.ThemeViewHolder target = this.target;
    // target is set to null just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mCb = null;
  }
}
