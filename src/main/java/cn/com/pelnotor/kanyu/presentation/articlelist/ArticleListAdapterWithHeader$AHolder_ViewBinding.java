/*
 * Binds the title, portrait and time views of an ArticleListAdapterWithHeader.AHolder row into the
 * holder's fields. With no click bindings, unbind only nulls the three fields. Like the header
 * binder, it throws on a second call because target is already null.
 */
package cn.com.pelnotor.kanyu.presentation.articlelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ArticleListAdapterWithHeader$AHolder_ViewBinding implements Unbinder {
  private ArticleListAdapterWithHeader.AHolder target;

  @UiThread
  public ArticleListAdapterWithHeader$AHolder_ViewBinding(ArticleListAdapterWithHeader.AHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or names a view of another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.ia2_title, "field 'title'", TextView.class);
    target.portrait = Utils.findRequiredViewAsType(source, R.id.ia2_portrait, "field 'portrait'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.ia2_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapterWithHeader.AHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.portrait = null;
    target.time = null;
  }
}
