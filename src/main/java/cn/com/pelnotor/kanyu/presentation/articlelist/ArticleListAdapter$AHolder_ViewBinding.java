/*
 * Wires the views of an ArticleListAdapter.AHolder row into the holder's fields, and routes clicks
 * on the user layout to the holder's launchSepcialColumn method. The constructor fills every field
 * and registers the listener. unbind clears all of them and may run only once: a second call finds
 * target null and throws.
 */
package cn.com.pelnotor.kanyu.presentation.articlelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ArticleListAdapter$AHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.AHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View userLayoutView;

  @UiThread
  public ArticleListAdapter$AHolder_ViewBinding(final ArticleListAdapter.AHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the row or the view
    // is of another type.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.ia_head_portrait, "field 'headPortrait'", ImageView.class);
    target.summaryImg = Utils.findRequiredViewAsType(source, R.id.ia_summary_img, "field 'summaryImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ia_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.ia_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.ia_time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ia_user_layout, "method 'launchSepcialColumn'");
    userLayoutView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not open the
    // column screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchSepcialColumn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.AHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPortrait = null;
    target.summaryImg = null;
    target.title = null;
    target.name = null;
    target.time = null;

    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
