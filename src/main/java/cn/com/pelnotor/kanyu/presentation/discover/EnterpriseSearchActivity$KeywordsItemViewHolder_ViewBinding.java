/*
 * Attaches a KeywordsItemViewHolder to its row view by storing the suggestion TextView on the
 * holder. unbind detaches it again and works only once per instance.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class EnterpriseSearchActivity$KeywordsItemViewHolder_ViewBinding implements Unbinder {
  private EnterpriseSearchActivity.KeywordsItemViewHolder target;

  @UiThread
  public EnterpriseSearchActivity$KeywordsItemViewHolder_ViewBinding(EnterpriseSearchActivity.KeywordsItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws at once if the row layout lacks this id or holds another view type there.
    target.tvRecommendSearch = Utils.findRequiredViewAsType(source, R.id.tv_recommend_search, "field 'tvRecommendSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSearchActivity.KeywordsItemViewHolder target = this.target;
    // A null target means unbind already ran, so the repeated call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendSearch = null;
  }
}
