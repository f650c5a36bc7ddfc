/*
 * Lets the user enter a courier company and tracking number for an order and send them to the
 * products service. onCreate reads the order id and an optional address from the intent, shows the
 * address, wires the clicks and starts loading the courier list. The loaded companies and a
 * parallel list of their names are shared state. The picker shows the names, and the chosen name's
 * index maps back to a company id stored in postProviderId. Submitting needs a chosen company and
 * a non-empty number; on success the screen closes and an OrderFormUpdateEvent is posted on the
 * default EventBus.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityFillInOrderBinding;
import cn.com.pelnotor.kanyu.events.OrderFormUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.blankj.utilcode.util.ClipboardUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.ExpressCompanies;
import zenvavik.bean.ProductAddress;
import zenvavik.bean.Purchase;
import zenvavik.service.Services;

public class FillInPostNumberActivity extends TitledActivityV2 {
    private static final String EXTRA_ORDER_ADDRESS = "orderAddress";
    private static final String EXTRA_ORDER_FORM_ID = "orderFormId";
    private ProductAddress address;
    private ActivityFillInOrderBinding binding;
    private List<ExpressCompanies> expressCompanies;
    /**
     * Kept in the same order as expressCompanies, so an index in one list names the same company
     * in the other.
     */
    private List<String> expressCompaniesName;
    private long orderFormId;
    /**
     * Zero means no company has been chosen yet, and submitPostNumber relies on that.
     */
    private long postProviderId;

    private void bindListeners() {
        this.binding.fillInOrderPostProvider.setOnClickListener(view -> onCompanyClick(view));
        this.binding.fillInOrderSubmit.setOnClickListener(view -> onSubmitClick(view));
        this.binding.addressLayout.setOnClickListener(view -> copyAddress(view));
    }

    private void loadExpressCompanies() {
        Services.productsService.getExpressCompaniesList().enqueue(new ListenerCallback<Response<List<ExpressCompanies>>>() {
            @Override
            public void onResponse(Response<List<ExpressCompanies>> response) {
                // Until this callback runs, both lists are null, and onCompanyClick shows a toast
                // instead of the picker.
                FillInPostNumberActivity.this.expressCompanies = response.getPayload();
                FillInPostNumberActivity.this.expressCompaniesName = FillInPostNumberActivity.this.expressCompanies.stream().map(ExpressCompanies::getName).collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    private void fillAddress() {
        if (this.address == null) {
            return;
        }
        this.binding.addressName.setText(this.address.getName());
        this.binding.addressMobile.setText(this.address.getMobile());
        // Region parts and detail are run together with no separators, and empty parts are
        // skipped.
        this.binding.addressDetail.setText((TextUtils.isEmpty(this.address.getProvince()) ? "" : this.address.getProvince()) + (TextUtils.isEmpty(this.address.getCity()) ? "" : this.address.getCity()) + (TextUtils.isEmpty(this.address.getDistrict()) ? "" : this.address.getDistrict()) + (TextUtils.isEmpty(this.address.getStreet()) ? "" : this.address.getStreet()) + (TextUtils.isEmpty(this.address.getDetail()) ? "" : this.address.getDetail()));
    }

    private void onCompanyClick(final View view) {
        List<ExpressCompanies> list = this.expressCompanies;
        if (list != null && list.size() != 0) {
            String shownCompany = this.binding.fillInOrderPostProvider.getText().toString();
            // Preselects the company already shown. If the shown text is not a loaded name, such
            // as the initial label before any choice, the picker starts at index 0.
            new BottomWheelDialog(this, this.expressCompaniesName, !this.expressCompaniesName.contains(shownCompany) ? 0 : this.expressCompaniesName.indexOf(shownCompany), (BottomWheelDialog.OnSelectedListener) companyName -> onCompanySelected(companyName)).showDialog();
        } else {
            ToastUtils.show("未获取到快递公司");
        }
    }

    private void onSubmitClick(View view) {
        submitPostNumber();
    }

    private void copyAddress(View view) {
        if (this.address != null) {
            // Copies the name, mobile and full address as one string with no separators.
            ClipboardUtils.copyText((TextUtils.isEmpty(this.address.getName()) ? "" : this.address.getName()) + (TextUtils.isEmpty(this.address.getMobile()) ? "" : this.address.getMobile()) + (TextUtils.isEmpty(this.address.getProvince()) ? "" : this.address.getProvince()) + (TextUtils.isEmpty(this.address.getCity()) ? "" : this.address.getCity()) + (TextUtils.isEmpty(this.address.getDistrict()) ? "" : this.address.getDistrict()) + (TextUtils.isEmpty(this.address.getStreet()) ? "" : this.address.getStreet()) + (TextUtils.isEmpty(this.address.getDetail()) ? "" : this.address.getDetail()));
            ToastUtils.show("已添加到粘贴板");
        }
    }

    private void onCompanySelected(String companyName) {
        if (this.expressCompanies != null) {
            // Maps the chosen name back through its index in the parallel names list. With
            // duplicate names, indexOf finds the first one, so the first matching company's id is
            // used.
            this.postProviderId = this.expressCompanies.get(this.expressCompaniesName.indexOf(companyName)).getId();
            this.binding.fillInOrderPostProvider.setText(companyName);
        }
    }

    public static void start(final Context context, long orderFormId, ProductAddress productAddress) {
        Intent intent = new Intent(context, FillInPostNumberActivity.class);
        intent.putExtra(EXTRA_ORDER_FORM_ID, orderFormId);
        intent.putExtra(EXTRA_ORDER_ADDRESS, productAddress);
        context.startActivity(intent);
    }

    private void submitPostNumber() {
        if (this.postProviderId == 0) {
            ToastUtils.show("快递公司不能为空");
            return;
        }
        String postNumber = this.binding.fillInOrderPostNumber.getText().toString();
        if (TextUtils.isEmpty(postNumber)) {
            ToastUtils.show("快递单号不能为空");
            return;
        }
        Purchase purchase = new Purchase();
        purchase.setId(this.orderFormId);
        purchase.setPostNumber(postNumber);
        purchase.setPostProviderId(this.postProviderId);
        // The order id is sent both as the call's id argument and in the body.
        Services.productsService.fillPostNumber(this.orderFormId, purchase).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                ToastUtils.show("填写完成");
                // The event lets screens listening for order updates refresh after this one
                // closes.
                FillInPostNumberActivity.this.finish();
                EventBus.getDefault().post(new OrderFormUpdateEvent());
            }

            @Override
            public void onErrorResponse(InvocationError invocationError) {
                NetWorkErrorUtils.handleError(invocationError);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityFillInOrderBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Defaults to 0 when the extra is missing.
        this.orderFormId = getIntent().getLongExtra(EXTRA_ORDER_FORM_ID, 0L);
        this.address = (ProductAddress) getIntent().getSerializableExtra(EXTRA_ORDER_ADDRESS);
        fillAddress();
        bindListeners();
        // The list loads asynchronously, so a tap on the company field right after opening may
        // find it not yet loaded.
        loadExpressCompanies();
        setTitleText("物流信息");
    }
}
