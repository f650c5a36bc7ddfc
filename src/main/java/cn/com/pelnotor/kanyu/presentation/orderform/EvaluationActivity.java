/*
 * Lets a user pick a rating level, write a review of an order and submit it to the products
 * service. onCreate reads the OrderForm and the seller flag from the intent built by start, fills
 * the product header and wires the level and submit buttons. The level comes from a bottom wheel
 * dialog and is stored as 1 to 3. Submission checks the level and the text, then calls the seller
 * or buyer endpoint by isSeller. On success it posts an OrderFormUpdateEvent and closes.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityEvaluationLayoutBinding;
import cn.com.pelnotor.kanyu.events.OrderFormUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.OrderForm;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductEvaluation;
import zenvavik.bean.ProductsInfo;
import zenvavik.service.Services;

/**
 * 评价界面
 */
public class EvaluationActivity extends TitledActivityV2 {

    private static final String EXTRA_ORDER_FORM = "order_form";
    private static final String EXTRA_IS_SELLER = "evaluation_is_seller";
    /**
     * Order matters: a label's position plus one becomes the level sent to the server, so index 0
     * maps to 1 and index 2 maps to 3.
     */
    private List<String> levelStrings = Arrays.asList("差评", "一般", "好评");
    private ActivityEvaluationLayoutBinding binding;
    private OrderForm orderForm;
    private boolean isSeller;

    /**
     * Zero means no level has been chosen yet; submitEvaluation rejects it.
     */
    private int level;

    private void bindListeners() {
        binding.evaluationLevel.setOnClickListener(v -> onLevelClick(v));
        binding.evaluationSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    private void populateOrderForm() {
        // With no order form or no product, the header keeps the values set in the layout.
        if (orderForm != null) {
            ProductsInfo product = orderForm.getProduct();
            if (product != null) {
                binding.commodityTopDetail.setText(product.getBrand());
                // For example, price 20 with 5 coins gives the currency sign, 20, a comma, 5 and
                // the coin suffix. With coins only, the coin amount starts the text, and with
                // neither the text is empty.
                StringBuilder priceBuilder = new StringBuilder();
                if (product.getPrice() > 0) {
                    priceBuilder.append("￥");
                    priceBuilder.append(product.getPrice());
                    if (orderForm.getCostCoins() > 0) {
                        priceBuilder.append("，");
                    }
                }
                if (orderForm.getCostCoins() > 0) {
                    priceBuilder.append(orderForm.getCostCoins());
                    priceBuilder.append("鱼币");
                }
                binding.commodityTopPrice.setText(priceBuilder.toString());
                // The discount line is hidden when the value is null or zero; the null test runs
                // first, so the zero comparison never unboxes null.
                if (product.getCoinDiscount() == null || product.getCoinDiscount() == 0) {
                    binding.commodityTopCoin.setVisibility(View.GONE);
                } else {
                    binding.commodityTopCoin.setVisibility(View.VISIBLE);
                    binding.commodityTopCoin.setText(String.format("鱼币抵%s元", DecimalFormatUtils.truncateTwoDecimals(product.getCoinDiscount())));
                }
                List<PictureProduct> pictureProductList = product.getBigPictureList();
                // Only the first big picture is loaded; an empty list or a null first entry leaves
                // the image unset.
                if (pictureProductList != null && pictureProductList.size() > 0) {
                    PictureProduct pictureProduct = pictureProductList.get(0);
                    if (pictureProduct != null) {
                        NbzGlide.with(this).load(pictureProduct.getMediumUrl()).clearOnDetach().into(binding.commodityTopIv);
                    }
                }
            }
        }
    }

    private void onLevelClick(View v) {
        showLevelDialog();
    }

    private void onSubmitClick(View v) {
        submitEvaluation();
    }

    private void onLevelSelected(String level) {
        // indexOf gives -1 for a label not in levelStrings, which yields level 0, the same as no
        // choice.
        this.level = levelStrings.indexOf(level) + 1;
        binding.evaluationLevel.setText(level);
    }


    /**
     * The form is read back in onCreate with getSerializableExtra, and isSeller later picks the
     * endpoint used on submit.
     */
    public static void start(Context context, OrderForm orderForm, boolean isSeller) {
        Intent starter = new Intent(context, EvaluationActivity.class);
        starter.putExtra(EXTRA_ORDER_FORM, orderForm);
        starter.putExtra(EXTRA_IS_SELLER, isSeller);
        context.startActivity(starter);
    }


    private void showLevelDialog() {
        // The wheel opens at index 0, and a choice takes effect only through this callback.
        BottomWheelDialog wheelDialog =new BottomWheelDialog(EvaluationActivity.this, levelStrings, 0, (BottomWheelDialog.OnSelectedListener) levelString -> {
            onLevelSelected(levelString);
        });
        wheelDialog.showDialog();
    }


    private void submitEvaluation() {
        String content = binding.evaluationEt.getText().toString();
        // The level is checked before the text, so when both are missing only the level message
        // shows.
        if (level == 0) {
            ToastUtils.show("评价级别不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("评价不能为空");
            return;
        }
        ProductEvaluation productEvaluation = new ProductEvaluation();
        productEvaluation.setContents(content);
        productEvaluation.setLevel(level);
        // Needs the OrderForm from the intent to be non-null, or this line throws.
        productEvaluation.setOrderId(orderForm.getId());
        (isSeller? Services.productsService.sellerProductEvaluate(productEvaluation):Services.productsService.productEvaluate(productEvaluation))
                .enqueue(new ListenerCallback<Response<ProductEvaluation>>() {
            @Override
            public void onResponse(Response<ProductEvaluation> input) {
                ToastUtils.show("评价成功");
                //发送EventBus 更新订单信息
                EventBus.getDefault().post(new OrderFormUpdateEvent());
               // The screen closes only on success; on error it stays open after handleError runs,
               // so the user can submit again.
               finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
               NetWorkErrorUtils.handleError(error);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEvaluationLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before populateOrderForm, which depends on it. A missing flag defaults to false,
        // which selects the buyer endpoint.
        orderForm = (OrderForm) getIntent().getSerializableExtra(EXTRA_ORDER_FORM);
        isSeller = getIntent().getBooleanExtra(EXTRA_IS_SELLER, false);
        setTitleText("评价");
        populateOrderForm();
        bindListeners();
    }
}
