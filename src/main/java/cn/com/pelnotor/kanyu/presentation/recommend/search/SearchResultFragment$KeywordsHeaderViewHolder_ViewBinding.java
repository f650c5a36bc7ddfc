/*
 * Binds the keywords header row of the search result list by finding its required text view in the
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

public class SearchResultFragment$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchResultFragment.KeywordsHeaderViewHolder target;

  @UiThread
  public SearchResultFragment$KeywordsHeaderViewHolder_ViewBinding(
      SearchResultFragment.KeywordsHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming this field if the id is absent from the source view or
    // is not a TextView.
    target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment.KeywordsHeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBaikeSearchKeywordsText = null;
  }
}
