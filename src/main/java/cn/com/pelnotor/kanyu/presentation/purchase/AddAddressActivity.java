/*
 * Lets the user create or edit an address of a given type and save it through the products
 * service. onCreate reads an optional existing address and the type from the intent extras. With
 * an existing address it prefills the form, and submit updates that record by id; without one,
 * submit adds a new record. The region fields provice, city, county and street are set by fillForm
 * or by the bottom address dialog through onAddressSelected, and submit reads them. A successful
 * save returns RESULT_OK and finishes, while errors go to NetWorkErrorUtils and leave the screen
 * open.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityAddProductAddressBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.BottomAddressDialog;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.ProductAddress;
import zenvavik.service.Services;

import retrofit.Call;

public class AddAddressActivity extends TitledActivityV2 implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    /**
     * These extra keys are shared by start, startForEdit and onCreate. Changing a key on one side
     * only would make onCreate fall back to its defaults.
     */
    private static final String EXTRA_PRODUCT_ADDRESS = "product_address";
    private static final String EXTRA_PRODUCT_ADDRESS_TYPE = "product_address_type";
    private BottomAddressDialog addressDialog;
    private ActivityAddProductAddressBinding binding;
    private ProductAddress productAddress;
    private int productAddressType;
    /**
     * Region parts sent with the address. submit checks only the shown region text, not these
     * fields, so they are sent exactly as the last fillForm or onAddressSelected left them.
     */
    private String provice;
    private String city;
    private String county;
    private String street;

    private void onSaveClick(View view) {
        submit();
    }

    private void initListeners() {
        this.binding.addressCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row toggles the checkbox, so a tap anywhere in it flips the
                // default-address flag.
                AddAddressActivity.this.binding.addressCheckBox.setChecked(!AddAddressActivity.this.binding.addressCheckBox.isChecked());
            }
        });
        this.binding.addressSave.setOnClickListener(view -> onSaveClick(view));
        this.binding.addressContent.setOnClickListener(view -> showAddressDialog(view));
    }

    private void showAddressDialog(View view) {
        // A new dialog is built on every tap. This field keeps the latest one so the selection and
        // close callbacks can dismiss it.
        this.addressDialog = new BottomAddressDialog(this);
        this.addressDialog.setOnAddressSelectedListener(this);
        this.addressDialog.setOnDialogCloseListener(this);
        this.addressDialog.setOnSelectorAreaPositionListener(this);
        this.addressDialog.show();
    }

    /**
     * requestCode is the request code for startActivityForResult and addressType is the address
     * type. With no address extra, the screen is in add mode.
     */
    public static void start(final Activity activity, int requestCode, int addressType) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ADDRESS_TYPE, addressType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The address is passed as a serializable extra. Its presence switches onCreate and submit
     * into edit mode.
     */
    public static void startForEdit(final Activity activity, int requestCode, int addressType, ProductAddress productAddress) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ADDRESS, productAddress);
        intent.putExtra(EXTRA_PRODUCT_ADDRESS_TYPE, addressType);
        activity.startActivityForResult(intent, requestCode);
    }

    private void submit() {
        String name = this.binding.addressName.getText().toString();
        String mobile = this.binding.addressMobile.getText().toString();
        String region = this.binding.addressContent.getText().toString();
        String detail = this.binding.addressDetail.getText().toString();
        // Fields are checked in order, and only the first empty one is reported. Nothing is sent
        // until all four are filled.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("联系人不能为空");
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("手机号码不能为空");
        } else if (TextUtils.isEmpty(region)) {
            ToastUtils.show("所在地区不能为空");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("详细地址不能为空");
        } else {
            // A fresh object is built from the form even when editing, so only the fields set here
            // are sent.
            ProductAddress productAddress = new ProductAddress();
            productAddress.setName(name);
            productAddress.setMobile(mobile);
            productAddress.setProvince(this.provice);
            productAddress.setCity(this.city);
            productAddress.setDistrict(this.county);
            productAddress.setStreet(this.street);
            productAddress.setDetail(detail);
            productAddress.setType(this.productAddressType);
            productAddress.setDefaultAddress(this.binding.addressCheckBox.isChecked());
            Call<Response<ProductAddress>> call;
            if (this.productAddress == null) {
                call = Services.productsService.addProductAddress(productAddress);
            } else {
                // The old id goes both into the body and into the service call's id argument.
                productAddress.setId(this.productAddress.getId());
                call = Services.productsService.updateProductAddress(this.productAddress.getId(), productAddress);
            }
            call.enqueue(new ListenerCallback<Response<ProductAddress>>() {
                @Override
                public void onResponse(Response<ProductAddress> response) {
                    // Reads the activity's field, not the local object built in submit, to choose
                    // between the added and the updated message.
                    if (AddAddressActivity.this.productAddress == null) {
                        ToastUtils.show("添加成功");
                    } else {
                        ToastUtils.show("修改成功");
                    }
                    // RESULT_OK tells the caller the save succeeded.
                    AddAddressActivity.this.setResult(RESULT_OK);
                    AddAddressActivity.this.finish();
                }

                @Override
                public void onErrorResponse(InvocationError invocationError) {
                    // On failure the activity stays open with the form intact, so the user can
                    // submit again.
                    NetWorkErrorUtils.handleError(invocationError);
                }
            });
        }
    }

    // Called by the address selector with the chosen region.
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Missing levels become empty strings, and the parts are joined with single spaces. For
        // example, province A and city B with no county or street give the text "A B" followed by
        // two spaces.
        this.provice = province == null ? "" : province.name;
        this.city = city == null ? "" : city.name;
        this.county = county == null ? "" : county.name;
        this.street = street == null ? "" : street.name;
        String regionText = this.provice + " " + this.city + " " + this.county + " " + this.street;
        this.binding.addressContent.setText(regionText);
        // Guarded against a null dialog. The dialog is closed only after the form shows the chosen
        // region.
        if (this.addressDialog != null) {
            this.addressDialog.dismiss();
        }
    }

    // Selected area positions are not used.
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
    }

    // Called when the address selector asks to close.
    @Override
    public void dialogClose() {
        if (this.addressDialog != null) {
            this.addressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityAddProductAddressBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Null when the screen is launched through start, which keeps it in add mode.
        this.productAddress = (ProductAddress) getIntent().getSerializableExtra(EXTRA_PRODUCT_ADDRESS);
        // Defaults to 1 when the extra is missing. Type 1 picks the receiving-address title, and
        // any other value picks the sending-address title.
        this.productAddressType = getIntent().getIntExtra(EXTRA_PRODUCT_ADDRESS_TYPE, 1);
        if (this.productAddress != null) {
            fillForm();
        }
        if (this.productAddressType == 1) {
            setTitleText("添加收货地址");
        } else {
            setTitleText("添加发货地址");
        }
        initListeners();
    }

    private void fillForm() {
        this.binding.addressName.setText(this.productAddress.getName());
        this.binding.addressMobile.setText(this.productAddress.getMobile());
        this.provice = this.productAddress.getProvince();
        this.city = this.productAddress.getCity();
        this.county = this.productAddress.getDistrict();
        this.street = this.productAddress.getStreet();
        // Joins the stored parts with no separator and skips empty ones, unlike onAddressSelected,
        // which joins with spaces. For example, a stored province and city with empty district and
        // street show just those two names run together.
        this.binding.addressContent.setText((TextUtils.isEmpty(this.productAddress.getProvince()) ? "" : this.productAddress.getProvince()) + (TextUtils.isEmpty(this.productAddress.getCity()) ? "" : this.productAddress.getCity()) + (TextUtils.isEmpty(this.productAddress.getDistrict()) ? "" : this.productAddress.getDistrict()) + (TextUtils.isEmpty(this.productAddress.getStreet()) ? "" : this.productAddress.getStreet()));
        this.binding.addressDetail.setText(this.productAddress.getDetail());
        this.binding.addressCheckBox.setChecked(this.productAddress.isDefaultAddress());
    }
}
