/*
 * Looks up the RecyclerView by id in the fragment's inflated view and assigns it to the fragment's
 * recyclerView field. unbind sets the field back to null and throws IllegalStateException if it is
 * called again after the binding was cleared.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ScenicPicturesFragment_ViewBinding implements Unbinder {
  private ScenicPicturesFragment target;

  @UiThread
  public ScenicPicturesFragment_ViewBinding(ScenicPicturesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicPicturesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
