/*
 * Order confirmation screen for one product, showing the product summary, a quantity stepper, a
 * delivery address, a coin-deduction checkbox and the price, then placing the order. onCreate
 * reads the ProductsInfo extra and the optional identification_id. It then draws the product,
 * wires listeners, fetches the default address and runs preOrderProduct twice. Each change of
 * quantity or checkbox runs the pre-order again to refresh the price, and the address can be
 * replaced through ProductAddressActivity's result. submitOrder sends the order and, on success,
 * hands off to PaymentMethodActivity and finishes.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityPurchaseLayoutBinding;
import cn.com.pelnotor.kanyu.events.ProductDetailUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

import com.blankj.utilcode.util.ClickUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.List;

import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductAddress;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Purchase;
import zenvavik.service.Services;

public class PurchaseActivity extends TitledActivityV2 {
    private ActivityPurchaseLayoutBinding binding;
    private static final String PRODUCT_EXTRA_KEY = "purchase_product";
    private ProductsInfo productsInfo;
    /**
     * Starts at 1; the stepper buttons are disabled when it equals 1 or equals the product's
     * inventory.
     */
    private int quantity = 1;
    /**
     * Latest pre-order result, replaced on every response and null when the server sent no
     * payload.
     */
    private Purchase purchase;
    /**
     * Null until the default address loads or one is picked; submitOrder refuses to send while it
     * is null.
     */
    private ProductAddress address;
    /**
     * Must match the check in onActivityResult, or the picked address is ignored.
     */
    private static final int REQUEST_CODE_ADDRESS = 35;
    /**
     * 0 when the extra is absent; only positive values are attached to the order.
     */
    private long identificationId;

    private void loadDefaultAddress() {
        Services.productsService.getDefaultAddresses(1).enqueue(new ListenerCallback<Response<ProductAddress>>() {
            @Override
            public void onResponse(Response<ProductAddress> response) {
                // With a null payload the "not selected" layout stays visible and address stays
                // null, which blocks submitting.
                address = response.getPayload();
                if (address != null) {
                    binding.purchaseNotSelectAddressLayout.setVisibility(View.GONE);
                    binding.purchaseSelectAddressLayout.setVisibility(View.VISIBLE);
                    binding.purchaseSelectAddressName.setText(address.getName() + " " + address.getMobile());
                    // Same joining rule as the list row: no separator, null or empty parts
                    // skipped.
                    binding.purchaseSelectAddressContent.setText((TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince())
                            + (TextUtils.isEmpty(address.getCity()) ? "" : address.getCity())
                            + (TextUtils.isEmpty(address.getDistrict()) ? "" : address.getDistrict())
                            + (TextUtils.isEmpty(address.getStreet()) ? "" : address.getStreet())
                            + (TextUtils.isEmpty(address.getDetail()) ? "" : address.getDetail()));
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void bindListeners() {
        // Sets the initial enable state for quantity 1; with inventory 1 both buttons start
        // disabled. refreshQuantity repeats this after each change.
        binding.productCountJian.setEnabled(quantity != 1);
        binding.productCountJia.setEnabled(quantity != productsInfo.getInventory());
        binding.productCountJian.setOnClickListener(this::onDecreaseClick);
        binding.productCountJia.setOnClickListener(this::onIncreaseClick);
        binding.purchaseAddressLayout.setOnClickListener(this::onSelectAddressClick);
        // Each toggle, by tapping the box or via onCoinLayoutClick, triggers a fresh pre-order.
        binding.purchaseCb.setOnCheckedChangeListener(this::onCoinCheckedChange);
        binding.purchaseCoinDiscountLayout.setOnClickListener(this::onCoinLayoutClick);
        ClickUtils.applySingleDebouncing(binding.purchaseConfirmation, this::onSubmitClick);
    }

    private void onDecreaseClick(View v) {
        --quantity;
        refreshQuantity();
    }

    private void onIncreaseClick(View v) {
        ++quantity;
        refreshQuantity();
    }

    private void onSelectAddressClick(View v) {
        // The chosen address comes back through onActivityResult under REQUEST_CODE_ADDRESS.
        ProductAddressActivity.startForResult(this, REQUEST_CODE_ADDRESS, 1);
    }

    private void onCoinCheckedChange(SmoothCheckBox checkBox, boolean isChecked) {
        requestPreOrder(false);
    }

    private void onCoinLayoutClick(View v) {
        // Tapping the whole row flips the checkbox, which in turn fires onCoinCheckedChange and a
        // new pre-order.
        binding.purchaseCb.setChecked(!binding.purchaseCb.isChecked());
    }

    private void onSubmitClick(View v) {
        submitOrder();
    }

    public static void start(Context context, ProductsInfo productsInfo) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra(PRODUCT_EXTRA_KEY, productsInfo);
        context.startActivity(intent);
    }

    /**
     * Uses the same "identification_id" key that onCreate reads.
     */
    public static void startWithIdentification(Context context, ProductsInfo productsInfo, long identificationId) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra(PRODUCT_EXTRA_KEY, productsInfo);
        intent.putExtra("identification_id", identificationId);
        context.startActivity(intent);
    }

    private void submitOrder() {
        if (address == null) {
            ToastUtils.show("收货地址不能为空");
            return;
        }
        // Sends product id, current quantity, the coin checkbox state and the address id; the
        // identification id is added only when positive.
        Purchase purchase = new Purchase(productsInfo.getId(), quantity, binding.purchaseCb.isChecked(), address.getId());
        if (identificationId > 0) {
            purchase.setIdentificationId(identificationId);
        }
        Services.productsService.orderProduct(purchase).enqueue(new ListenerCallback<Response<Purchase>>() {
            @Override
            public void onResponse(Response<Purchase> response) {
                // A null payload with a message counts as rejection: the message is shown and the
                // screen stays open.
                if (response.getPayload() == null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.show(response.getMsg());
                    return;
                }
                Purchase purchase = response.getPayload();
                PaymentMethodActivity.startForPurchase(PurchaseActivity.this, productsInfo, purchase, identificationId);
                // After the payment screen starts, listeners are told the product detail changed,
                // and this screen finishes.
                EventBus.getDefault().post(new ProductDetailUpdateEvent());
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * firstEnter forces coin use on, so the first response reports the coin deduction whatever the
     * checkbox shows.
     */
    private void requestPreOrder(boolean firstEnter) {
        //非第一次进入页面时，checkbox勾与不勾的情况都去请求
        boolean coinsChecked = binding.purchaseCb.isChecked();
        coinsChecked = firstEnter ? true : coinsChecked;
        Purchase purchase = new Purchase(productsInfo.getId(), quantity, coinsChecked);
        Services.productsService.preOrderProduct(purchase).enqueue(new ListenerCallback<Response<Purchase>>() {
            @Override
            public void onResponse(Response<Purchase> response) {
                PurchaseActivity.this.purchase = response.getPayload();
                if (PurchaseActivity.this.purchase == null) {
                    ToastUtils.show(response.getMsg());
                    return;
                }
                // When coins apply, the first call only sets the discount label and later calls
                // also set the total. For payment 12.5 and coins 30 the total is "¥", the
                // formatted 12.5, ",鱼币" and the formatted 30. When no coins apply, the first call
                // also hides the checkbox, and every call shows the payment alone.
                if (PurchaseActivity.this.purchase.getCostCoins() != null && PurchaseActivity.this.purchase.getCostCoins() > 0) {
                    if (firstEnter) {
                        binding.purchaseCoinDiscount.setText(String.format("用%s鱼币抵扣%s元", DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getCostCoins()), DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getPointUsed())));
                    } else {
                        binding.purchaseCoinDiscount.setText(String.format("用%s鱼币抵扣%s元", DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getCostCoins()), DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getPointUsed())));
                        binding.purchaseTotalPrice.setText("¥" + DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getPayment()) +",鱼币"+DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getCostCoins()));
                    }
                } else {
                    if (firstEnter) {
                        binding.purchaseCoinDiscount.setText("不支持使用鱼币抵扣");
                        binding.purchaseCb.setVisibility(View.GONE);
                    }
                    binding.purchaseTotalPrice.setText("¥" + DecimalFormatUtils.formatTwoDecimals(PurchaseActivity.this.purchase.getPayment()));
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void showProductInfo() {
        if (productsInfo != null) {
            binding.commodityTopDetail.setText(productsInfo.getBrand());
            binding.commodityTopPrice.setText("¥" + productsInfo.getPrice());
            // The coin badge is hidden when coinDiscount is null or 0.
            if (productsInfo.getCoinDiscount() == null || productsInfo.getCoinDiscount() == 0) {
                binding.commodityTopCoin.setVisibility(View.GONE);
            } else {
                binding.commodityTopCoin.setVisibility(View.VISIBLE);
                binding.commodityTopCoin.setText(String.format("鱼币抵%s元", DecimalFormatUtils.formatTwoDecimals(productsInfo.getCoinDiscount())));
            }
            List<PictureProduct> bigPictureList = productsInfo.getBigPictureList();
            // Uses only the first large picture; skipped when the list is null or empty, or the
            // first entry is null.
            if (bigPictureList != null && bigPictureList.size() > 0) {
                PictureProduct product = bigPictureList.get(0);
                if (product != null) {
                    NbzGlide.with(this)
                            .load(product.getMediumUrl())
                            .clearOnDetach().into(binding.commodityTopIv);
                }
            }
            // Object because it holds either a label string or the postFee value. sendType 1 shows
            // postFee, or "包邮" when null; 2 and 3 show fixed labels. Any other type shows postFee
            // only when it is non-null and non-zero.
            Object force = "包邮";
            if(productsInfo.getSendType() == 1){
                force = productsInfo.getPostFee()==null?"包邮":productsInfo.getPostFee();
            }else if(productsInfo.getSendType() == 2){
                force = "自提";
            }else if(productsInfo.getSendType() == 3){
                force = "包邮";
            }else if (productsInfo.getPostFee()!=null && productsInfo.getPostFee().floatValue()!=0f){
                force = productsInfo.getPostFee();
            }
            binding.purchasePostFee.setText(String.valueOf(force));
        }
    }

    private void refreshQuantity() {
        binding.productCountJian.setEnabled(quantity != 1);
        // Reapplies the stepper bounds after each click; e.g. reaching inventory disables the
        // productCountJia button, then the price is requested again.
        binding.productCountJia.setEnabled(quantity != productsInfo.getInventory());
        binding.productCount.setText(String.valueOf(quantity));
        requestPreOrder(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and a RESULT_OK without the extra keeps the current
        // address.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            ProductAddress productAddress = (ProductAddress) data.getSerializableExtra("product_address_result");
            if (productAddress != null) {
                address = productAddress;
                binding.purchaseNotSelectAddressLayout.setVisibility(View.GONE);
                binding.purchaseSelectAddressLayout.setVisibility(View.VISIBLE);
                binding.purchaseSelectAddressName.setText(productAddress.getName() + " " + productAddress.getMobile());
                binding.purchaseSelectAddressContent.setText((TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince())
                        + (TextUtils.isEmpty(address.getCity()) ? "" : address.getCity())
                        + (TextUtils.isEmpty(address.getDistrict()) ? "" : address.getDistrict())
                        + (TextUtils.isEmpty(address.getStreet()) ? "" : address.getStreet())
                        + (TextUtils.isEmpty(address.getDetail()) ? "" : address.getDetail()));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be read before showProductInfo and bindListeners, which use productsInfo, e.g. its
        // inventory.
        productsInfo = (ProductsInfo) getIntent().getSerializableExtra(PRODUCT_EXTRA_KEY);
        identificationId = getIntent().getLongExtra("identification_id", 0L);
        setTitleText("确认购买");
        showProductInfo();
        bindListeners();
        loadDefaultAddress();
        // The forced-coins call fills the discount label. When coins apply, only the second call,
        // using the real checkbox state, sets the total price.
        requestPreOrder(true);
        requestPreOrder(false);
    }
}
