/*
 * Hosts a ProductAddressFragment that lists either receive or send addresses, and decides what
 * tapping an address means. Launched by startForResult it runs in select mode, and the tapped
 * address goes back to the caller as RESULT_OK under RESULT_ADDRESS_KEY. Launched by start, a tap
 * opens the editor instead. Adding and editing both go through AddAddressActivity with
 * REQUEST_ADD_ADDRESS, and a RESULT_OK from it makes the fragment reload. The right text in the
 * title bar toggles a manage mode that is passed on to the fragment.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityProductAddressBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import zenvavik.bean.ProductAddress;

public class ProductAddressActivity extends TitledActivityV2 {
    private ActivityProductAddressBinding binding;

    public static final String RESULT_ADDRESS_KEY = "product_address_result";
    private static final String SELECTED_KEY = "product_address_selected";
    /**
     * These values are stored under TYPE_KEY; any value other than TYPE_RECEIVE gets the
     * send-address labels in onCreate.
     */
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_SEND = 2;
    private static final String TYPE_KEY = "product_address_type";

    private int addressType;
    /**
     * True only when launched by startForResult; onAddressChosen uses it to decide whether a tap
     * returns the address or edits it.
     */
    private boolean selectMode;
    /**
     * Shared by adding and editing, so either result triggers the same refresh.
     */
    private static final int REQUEST_ADD_ADDRESS = 1;
    private ProductAddressFragment addressFragment;

    /**
     * 点击地址的回调
     */
    public interface OnAddressSelectedListener {
        /**
         * The adapter calls this with the tapped row's address; the activity registers
         * onAddressChosen through the fragment's setAddressSelectedListener.
         */
        void onAddressSelected(ProductAddress address);
    }

    /**
     * 选择了地址
     */
    private void onAddressChosen(ProductAddress address) {
        // In list mode the tap opens the editor and the activity stays open.
        if (!selectMode) {
            openAddressEditor(address);
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_ADDRESS_KEY, address);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onAddAddressClick(View v) {
        AddAddressActivity.start(this, REQUEST_ADD_ADDRESS, addressType);
    }

    public static void startForResult(Activity context, int request, int addressType) {
        Intent it = new Intent(context, ProductAddressActivity.class);
        it.putExtra(SELECTED_KEY, true);
        it.putExtra(TYPE_KEY, addressType);
        context.startActivityForResult(it, request);
    }

    public static void start(Context context, int addressType) {
        Intent it = new Intent(context, ProductAddressActivity.class);
        it.putExtra(SELECTED_KEY, false);
        it.putExtra(TYPE_KEY, addressType);
        context.startActivity(it);
    }

    protected void showFragment(final Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction action = fm.beginTransaction();
        // replace removes any fragment already in the container, and the transaction is not added
        // to the back stack.
        action.replace(R.id.product_address_content, fragment);
        action.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectMode = getIntent().getBooleanExtra(SELECTED_KEY, false);
        // Missing extras default to list mode and receive addresses.
        addressType = getIntent().getIntExtra(TYPE_KEY, TYPE_RECEIVE);

        addressFragment = ProductAddressFragment.newInstance(addressType);
        addressFragment.setAddressSelectedListener(this::onAddressChosen);
        showFragment(addressFragment);

        binding.addProductAddress.setOnClickListener(this::onAddAddressClick);
        if (addressType == TYPE_RECEIVE) {
            binding.addProductAddress.setText("添加收货地址");
            setTitleText("收货地址");
        } else {
            binding.addProductAddress.setText("添加发货地址");
            setTitleText("发货地址");
        }
        getRightTextView().setText("管理");
    }

    public void openAddressEditor(ProductAddress address) {
        AddAddressActivity.startForEdit(this,
                REQUEST_ADD_ADDRESS,
                addressType,
                address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit leaves the list as it is.
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == RESULT_OK) {
            if (addressFragment != null) {
                addressFragment.startRefreshing();
            }
        }
    }

    /**
     * Starts false, matching the initial right text set in onCreate.
     */
    private boolean manageMode = false;

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Flips on each tap and relabels the right text; the new value is passed to the fragment's
        // setAdapterLoading.
        manageMode = !manageMode;
        getRightTextView().setText(manageMode ? "完成" : "管理");
        if (addressFragment != null) {
            addressFragment.setAdapterLoading(manageMode);
        }
    }
}
