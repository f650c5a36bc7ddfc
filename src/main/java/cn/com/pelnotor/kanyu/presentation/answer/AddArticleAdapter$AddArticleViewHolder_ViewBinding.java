/*
 * Binds and unbinds the two views of an AddArticleViewHolder. The constructor looks up the title
 * TextView and the delete ImageView in the row view by id and assigns them to the holder's fields,
 * and unbind sets both fields back to null.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class AddArticleAdapter$AddArticleViewHolder_ViewBinding implements Unbinder {
  private AddArticleAdapter.AddArticleViewHolder target;

  @UiThread
  public AddArticleAdapter$AddArticleViewHolder_ViewBinding(AddArticleAdapter.AddArticleViewHolder target,
      View source) {
    this.target = target;

    target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.add_article_title_tv, "field 'mArticleTitleTv'", TextView.class);
    target.mArticleDeleteIv = Utils.findRequiredViewAsType(source, R.id.add_article_delete_iv, "field 'mArticleDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArticleAdapter.AddArticleViewHolder target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleTitleTv = null;
    target.mArticleDeleteIv = null;
  }
}
