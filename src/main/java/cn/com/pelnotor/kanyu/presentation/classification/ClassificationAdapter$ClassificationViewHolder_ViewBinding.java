/*
 * Binds the five views of one classification list row into a ClassificationViewHolder, using
 * ButterKnife's Unbinder pattern. The constructor looks up each view by id within the row's own
 * view and fails if an id is missing or has the wrong type. unbind nulls the same five fields and
 * throws on a second call.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public class ClassificationAdapter$ClassificationViewHolder_ViewBinding implements Unbinder {
  private ClassificationAdapter.ClassificationViewHolder target;

  @UiThread
  public ClassificationAdapter$ClassificationViewHolder_ViewBinding(
      ClassificationAdapter.ClassificationViewHolder target, View source) {
    // Kept so unbind can reach the holder; unbind sets it back to null.
    this.target = target;

    // Each lookup is scoped to this row's source view, so rows never share views.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.classification_iv, "field 'mIv'", RoundRectImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.classification_name, "field 'mName'", TextView.class);
    target.mLtName = Utils.findRequiredViewAsType(source, R.id.classification_ltname, "field 'mLtName'", TextView.class);
    target.mArrows = Utils.findRequiredViewAsType(source, R.id.classification_arrows, "field 'mArrows'", AppCompatImageView.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.classification_cb, "field 'mCb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationAdapter.ClassificationViewHolder target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mName = null;
    target.mLtName = null;
    target.mArrows = null;
    target.mCb = null;
  }
}
