/*
 * Binds the three views of a special-column row into a holder's fields and clears them again. The
 * constructor looks up each view by id under the row view, and unbind sets the fields back to
 * null.
 */
package cn.com.pelnotor.kanyu.presentation.specialcolumn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class SpecialColumnAdapter$SCHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter.SCHolder target;

  @UiThread
  public SpecialColumnAdapter$SCHolder_ViewBinding(SpecialColumnAdapter.SCHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.isc_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.isc_summary, "field 'summary'", TextView.class);
    target.headerPortrait = Utils.findRequiredViewAsType(source, R.id.isc_head_portrait, "field 'headerPortrait'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnAdapter.SCHolder target = this.target;
    // A second call to unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.summary = null;
    target.headerPortrait = null;
  }
}
