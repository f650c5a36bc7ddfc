/*
 * Binds one address row: it shows name, mobile, a default badge and the joined address text, and
 * wires the checkbox, delete and edit-icon clicks. Delete goes through a confirmation dialog and
 * then deleteProductAddress; the checkbox area calls updateDefaultProductAddress. On success each
 * posts a ProductAddressEvent with the address id, type 1 for delete and 2 for default, which
 * ProductAddressFragment handles by editing its list. bind must run before any click, since every
 * handler reads the address and defaultStatus it stores.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.ProductAddressEvent;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

import com.blankj.utilcode.util.ClickUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import zenvavik.bean.ProductAddress;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class ProductAddressViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.purchase_address_user_name)
    TextView mUserName;
    @BindView(R.id.purchase_address_user_mobile)
    TextView mMobile;
    @BindView(R.id.purchase_address_default)
    TextView mDefault;
    @BindView(R.id.purchase_address_content)
    TextView mContent;
    @BindView(R.id.purchase_address_iv)
    AppCompatImageView mAddressIv;
    @BindView(R.id.purchase_address_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.purchase_address_cb_layout)
    LinearLayout mCbLayout;
    @BindView(R.id.purchase_address_cb)
    SmoothCheckBox mAddressCb;
    @BindView(R.id.purchase_address_delete)
    TextView mDelete;

    /**
     * Set by bind and read later by the click handlers and the network callbacks.
     */
    private ProductAddress address;
    /**
     * Value sent in the set-default request body; supplied by the caller of bind.
     */
    private int defaultStatus;

    public ProductAddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void showDeleteDialog() {
        // The lambda runs only when the user confirms, so cancelling sends no request.
        DialogUtils.showAlertFragment("确认删除", "确定删除该地址，是否继续？", () -> deleteAddress());
    }

    private void deleteAddress() {
        Services.productsService.deleteProductAddress(address.getId()).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                // Type 1 tells the fragment's subscriber to remove this address from its list.
                EventBus.getDefault().post(new ProductAddressEvent(address.getId(), 1));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }

    private void onAddressIconClick(Activity activity, View v) {
        if (activity instanceof ProductAddressActivity) {
            ((ProductAddressActivity) activity).openAddressEditor(address);
        }
    }

    private void setAsDefault() {
        // The body is a new ProductAddress holding this id and defaultStatus; on success type 2
        // makes the fragment clear every other row's default flag.
        Services.productsService.updateDefaultProductAddress(address.getId(), new ProductAddress(address.getId(), defaultStatus)).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                EventBus.getDefault().post(new ProductAddressEvent(address.getId(), 2));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    public void bind(ProductAddress address, int defaultStatus) {
        this.address = address;
        this.defaultStatus = defaultStatus;
        mUserName.setText(this.address.getName());
        mMobile.setText(this.address.getMobile());
        mDefault.setVisibility(this.address.isDefaultAddress() ? View.VISIBLE : View.GONE);
        // Joins province, city, district, street and detail with no separator, turning null or
        // empty parts into "" so "null" never appears: province "A", city null, detail "B" gives
        // "AB".
        mContent.setText((TextUtils.isEmpty(this.address.getProvince()) ? "" : this.address.getProvince())
                + (TextUtils.isEmpty(this.address.getCity()) ? "" : this.address.getCity())
                + (TextUtils.isEmpty(this.address.getDistrict()) ? "" : this.address.getDistrict())
                + (TextUtils.isEmpty(this.address.getStreet()) ? "" : this.address.getStreet())
                + (TextUtils.isEmpty(this.address.getDetail()) ? "" : this.address.getDetail()));
        mAddressCb.setChecked(this.address.isDefaultAddress());

        // A debounced click on an already checked box returns early, so the default cannot be
        // unset here. An unchecked box is checked at once and then setAsDefault sends the request.
        ClickUtils.applySingleDebouncing(mCbLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddressCb.isChecked()) {
                    return;
                }
                mAddressCb.setChecked(!mAddressCb.isChecked());
                if (mAddressCb.isChecked()) {
                    setAsDefault();
                }
            }
        });

        // Debounced so a quick double tap opens one confirmation dialog, not two.
        ClickUtils.applySingleDebouncing(mDelete, view -> {
            onDeleteClick(view);
        });
    }

    public void setBottomVisible(boolean visible) {
        mBottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The edit action only works when the given activity is a ProductAddressActivity; otherwise
     * the click does nothing.
     */
    public void setAddressIconListener(Activity activity) {
        mAddressIv.setOnClickListener(view -> {
            onAddressIconClick(activity, view);
        });
    }
}
