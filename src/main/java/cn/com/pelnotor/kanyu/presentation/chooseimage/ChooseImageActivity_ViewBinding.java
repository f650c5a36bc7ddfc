/*
 * Binds the grid view and one text view of the older image chooser layout into the activity's
 * fields with ButterKnife's Unbinder pattern. The one-argument constructor binds against the
 * window's decor view, and unbind nulls both fields and may be called only once.
 */
package cn.com.pelnotor.kanyu.presentation.chooseimage;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ChooseImageActivity_ViewBinding implements Unbinder {
  private ChooseImageActivity target;

  @UiThread
  public ChooseImageActivity_ViewBinding(ChooseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseImageActivity_ViewBinding(ChooseImageActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.aci_imgGridView, "field 'mGridView'", GridView.class);
    // The mChooseImageBackTv field is filled from the aci_loadingTextView id, not from a back
    // button id.
    target.mChooseImageBackTv = Utils.findRequiredViewAsType(source, R.id.aci_loadingTextView, "field 'mChooseImageBackTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseImageActivity target = this.target;
    // Guards against a second unbind; target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mChooseImageBackTv = null;
  }
}
