/*
 * Finds the suggestion row's TextView by id in the item view and assigns it to the holder,
 * throwing an IllegalStateException that names the field when the id is missing; unbind nulls the
 * field again and is allowed only once.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class CommoditySearchActivity$KeywordsItemViewHolder_ViewBinding implements Unbinder {
  private CommoditySearchActivity.KeywordsItemViewHolder target;

  @UiThread
  public CommoditySearchActivity$KeywordsItemViewHolder_ViewBinding(
      CommoditySearchActivity.KeywordsItemViewHolder target, View source) {
    this.target = target;

    target.tvRecommendSearch = Utils.findRequiredViewAsType(source, R.id.tv_recommend_search, "field 'tvRecommendSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchActivity.KeywordsItemViewHolder target = this.target;
    // Because target is nulled here, any repeated unbind reaches the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendSearch = null;
  }
}
