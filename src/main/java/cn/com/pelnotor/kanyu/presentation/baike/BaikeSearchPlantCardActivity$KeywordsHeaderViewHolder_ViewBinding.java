/*
 * Attaches the keyword header holder's text field to the matching TextView inside its row and
 * detaches it on unbind. findRequiredViewAsType fails, naming the field in its message, if the row
 * lacks that view or the view is not a TextView.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeSearchPlantCardActivity$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
  private BaikeSearchPlantCardActivity.KeywordsHeaderViewHolder target;

  @UiThread
  public BaikeSearchPlantCardActivity$KeywordsHeaderViewHolder_ViewBinding(BaikeSearchPlantCardActivity.KeywordsHeaderViewHolder target,
      View source) {
    this.target = target;

    target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeSearchPlantCardActivity.KeywordsHeaderViewHolder target = this.target;
    // Clearing target before the field means a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBaikeSearchKeywordsText = null;
  }
}
