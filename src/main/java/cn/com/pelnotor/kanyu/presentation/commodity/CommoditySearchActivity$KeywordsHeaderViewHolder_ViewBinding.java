/*
 * Finds the header holder's keyword TextView by its id in the row view and casts it, failing with
 * an IllegalStateException that names the field if the id is absent; unbind clears that field
 * again and may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class CommoditySearchActivity$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
  private CommoditySearchActivity.KeywordsHeaderViewHolder target;

  @UiThread
  public CommoditySearchActivity$KeywordsHeaderViewHolder_ViewBinding(
      CommoditySearchActivity.KeywordsHeaderViewHolder target, View source) {
    this.target = target;

    target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchActivity.KeywordsHeaderViewHolder target = this.target;
    // Clearing target before the field means a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBaikeSearchKeywordsText = null;
  }
}
