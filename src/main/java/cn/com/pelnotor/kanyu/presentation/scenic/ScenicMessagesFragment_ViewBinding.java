/*
 * Binds ScenicMessagesFragment's recyclerView field to the view with id recycler_view, checked by
 * type, and sets it back to null on unbind. A second unbind throws IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ScenicMessagesFragment_ViewBinding implements Unbinder {
  private ScenicMessagesFragment target;

  @UiThread
  public ScenicMessagesFragment_ViewBinding(ScenicMessagesFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScenicMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
