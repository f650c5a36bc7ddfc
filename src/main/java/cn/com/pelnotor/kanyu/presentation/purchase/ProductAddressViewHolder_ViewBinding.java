/*
 * Fills the nine view fields of ProductAddressViewHolder from a row view and clears them again.
 * The constructor looks up each view by id under the source view with findRequiredViewAsType. That
 * lookup fails if a view is missing or of another type, and the quoted label names the field in
 * the failure. unbind nulls its own target first, so a second call throws IllegalStateException,
 * and then clears every field. After unbind the holder's views must not be used.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public class ProductAddressViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and serves as the marker that the bindings were already cleared.
     */
    private ProductAddressViewHolder target;

    @UiThread
    public ProductAddressViewHolder_ViewBinding(ProductAddressViewHolder target, View source) {
        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source, R.id.purchase_address_user_name, "field 'mUserName'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.purchase_address_user_mobile, "field 'mMobile'", TextView.class);
        target.mDefault = Utils.findRequiredViewAsType(source, R.id.purchase_address_default, "field 'mDefault'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.purchase_address_content, "field 'mContent'", TextView.class);
        target.mAddressIv = Utils.findRequiredViewAsType(source, R.id.purchase_address_iv, "field 'mAddressIv'", AppCompatImageView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.purchase_address_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mCbLayout = Utils.findRequiredViewAsType(source, R.id.purchase_address_cb_layout, "field 'mCbLayout'", LinearLayout.class);
        target.mAddressCb = Utils.findRequiredViewAsType(source, R.id.purchase_address_cb, "field 'mAddressCb'", SmoothCheckBox.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.purchase_address_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductAddressViewHolder target = this.target;
        // Reading into a local before clearing lets the nulling below run on the old holder while
        // the field already marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserName = null;
        target.mMobile = null;
        target.mDefault = null;
        target.mContent = null;
        target.mAddressIv = null;
        target.mBottomLayout = null;
        target.mCbLayout = null;
        target.mAddressCb = null;
        target.mDelete = null;
    }
}
