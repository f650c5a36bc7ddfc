/*
 * Binds the keyword item row of the search result list by finding its required text view in the
 * row and storing it in the holder; unbind clears that field and the stored holder.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class SearchResultFragment$KeywordsItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultFragment.KeywordsItemViewHolder target;

  @UiThread
  public SearchResultFragment$KeywordsItemViewHolder_ViewBinding(
      SearchResultFragment.KeywordsItemViewHolder target, View source) {
    this.target = target;

    target.tvRecommendSearch = Utils.findRequiredViewAsType(source, R.id.tv_recommend_search, "field 'tvRecommendSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment.KeywordsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind hit the check above.
    this.target = null;

    target.tvRecommendSearch = null;
  }
}
