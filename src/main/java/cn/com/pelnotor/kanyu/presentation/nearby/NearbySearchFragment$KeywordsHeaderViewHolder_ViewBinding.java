/*
 * Binds the keywords header holder's one text view from its item view, and clears it again on
 * unbind. The constructor looks the view up once. Unbind may run only once, because it nulls the
 * stored target and throws on a second call.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class NearbySearchFragment$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
  private NearbySearchFragment.KeywordsHeaderViewHolder target;

  @UiThread
  public NearbySearchFragment$KeywordsHeaderViewHolder_ViewBinding(
      NearbySearchFragment.KeywordsHeaderViewHolder target, View source) {
    this.target = target;

    // The view must exist in source and have the given type; the quoted field name appears only in
    // the error report when it does not.
    target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbySearchFragment.KeywordsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBaikeSearchKeywordsText = null;
  }
}
