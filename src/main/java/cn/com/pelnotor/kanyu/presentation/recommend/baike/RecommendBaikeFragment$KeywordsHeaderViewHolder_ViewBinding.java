/*
 * Binds the single keyword text view of RecommendBaikeFragment.KeywordsHeaderViewHolder when
 * constructed and nulls it on unbind; unbind works once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.baike;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class RecommendBaikeFragment$KeywordsHeaderViewHolder_ViewBinding implements Unbinder {
    private RecommendBaikeFragment.KeywordsHeaderViewHolder target;

    @UiThread
    public RecommendBaikeFragment$KeywordsHeaderViewHolder_ViewBinding(RecommendBaikeFragment.KeywordsHeaderViewHolder target, View source) {
        this.target = target;

        target.itemBaikeSearchKeywordsText = Utils.findRequiredViewAsType(source, R.id.item_baike_search_keywords_text, "field 'itemBaikeSearchKeywordsText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendBaikeFragment.KeywordsHeaderViewHolder target = this.target;
        // A repeated unbind finds target already null and throws instead of clearing the field
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBaikeSearchKeywordsText = null;
    }
}
