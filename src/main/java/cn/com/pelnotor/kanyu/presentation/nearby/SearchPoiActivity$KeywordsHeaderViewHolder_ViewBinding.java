/*
 * Connects the keyword header row of SearchPoiActivity to its layout: the constructor looks up the
 * required text view inside the row's view and stores it on the holder, and unbind later releases
 * that reference.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class SearchPoiActivity$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchPoiActivity.KeywordsHeaderViewHolder target;

  @UiThread
  public SearchPoiActivity$KeywordsHeaderViewHolder_ViewBinding(SearchPoiActivity.KeywordsHeaderViewHolder target,
      View source) {
    this.target = target;

    target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiActivity.KeywordsHeaderViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBaikeSearchKeywordsText = null;
  }
}
