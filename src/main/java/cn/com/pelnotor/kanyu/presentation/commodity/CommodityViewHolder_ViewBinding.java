/*
 * Connects CommodityViewHolder's view fields to the views of its item layout. The constructor
 * looks up each id in the source view and assigns the result, and unbind sets every field back to
 * null. The holder is kept so unbind knows which object to clear; once cleared, the binding cannot
 * be unbound again.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class CommodityViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private CommodityViewHolder target;

    @UiThread
    public CommodityViewHolder_ViewBinding(CommodityViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException naming the field if the id
        // is missing or the view has another type. A layout that drops any of these twelve ids
        // therefore fails here at construction rather than on later use.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.commodity_iv, "field 'mImageView'", ImageView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.etv_commodity_content, "field 'mContent'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'mPrice'", TextView.class);
        target.mDeductionLayout = Utils.findRequiredViewAsType(source, R.id.commodity_deduction_coin_layout, "field 'mDeductionLayout'", LinearLayout.class);
        target.mDeduction = Utils.findRequiredViewAsType(source, R.id.commodity_deduction_coin, "field 'mDeduction'", TextView.class);
        target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.commodity_user_avatar, "field 'mUserAvatar'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.commodity_user_name, "field 'mUserName'", TextView.class);
        target.mSeeContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_see_count_container, "field 'mSeeContainerLayout'", LinearLayout.class);
        target.mSeeContainerCount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_see_count, "field 'mSeeContainerCount'", TextView.class);
        target.mTheEndLayout = Utils.findRequiredViewAsType(source, R.id.commodity_the_end_layout, "field 'mTheEndLayout'", FrameLayout.class);
        target.mTheEndBtn = Utils.findRequiredViewAsType(source, R.id.commodity_the_end_btn, "field 'mTheEndBtn'", TextView.class);
        target.mTheEndReasons = Utils.findRequiredViewAsType(source, R.id.commodity_the_end_reasons, "field 'mTheEndReasons'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityViewHolder target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks the binding as spent for the check above.
        this.target = null;

        // Nulls each field so the holder no longer references the layout's views.
        target.mImageView = null;
        target.mContent = null;
        target.mPrice = null;
        target.mDeductionLayout = null;
        target.mDeduction = null;
        target.mUserAvatar = null;
        target.mUserName = null;
        target.mSeeContainerLayout = null;
        target.mSeeContainerCount = null;
        target.mTheEndLayout = null;
        target.mTheEndBtn = null;
        target.mTheEndReasons = null;
    }
}
