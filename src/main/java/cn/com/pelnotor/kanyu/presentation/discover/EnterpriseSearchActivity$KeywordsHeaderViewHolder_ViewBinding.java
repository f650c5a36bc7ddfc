/*
 * Connects a KeywordsHeaderViewHolder to its inflated row. The constructor finds the header
 * TextView in the source view and stores it on the holder, and unbind later drops that reference.
 * Each instance can be unbound only once.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class EnterpriseSearchActivity$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
  private EnterpriseSearchActivity.KeywordsHeaderViewHolder target;

  @UiThread
  public EnterpriseSearchActivity$KeywordsHeaderViewHolder_ViewBinding(EnterpriseSearchActivity.KeywordsHeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch fails when the row is bound.
    target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSearchActivity.KeywordsHeaderViewHolder target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind call throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBaikeSearchKeywordsText = null;
  }
}
