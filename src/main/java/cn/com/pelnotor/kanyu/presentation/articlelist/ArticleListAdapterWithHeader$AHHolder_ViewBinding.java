/*
 * Binds the three header views of ArticleListAdapterWithHeader.AHHolder from its
 * item_article_header layout into the holder's fields, failing at construction if any id is
 * absent. unbind nulls those fields. It throws if called a second time, because target is cleared
 * on the first call.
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

public class ArticleListAdapterWithHeader$AHHolder_ViewBinding implements Unbinder {
  private ArticleListAdapterWithHeader.AHHolder target;

  @UiThread
  public ArticleListAdapterWithHeader$AHHolder_ViewBinding(ArticleListAdapterWithHeader.AHHolder target,
      View source) {
    this.target = target;

    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.iah_portrait, "field 'portraitImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.iah_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.iah_summary, "field 'summary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapterWithHeader.AHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above catch a repeated unbind.
    this.target = null;

    target.portraitImageView = null;
    target.title = null;
    target.summary = null;
  }
}
