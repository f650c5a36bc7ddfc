/*
 * Shows the full detail of one order, identified by the id in the launching intent. onCreate wraps
 * the embedded order row layout in an OrderFormViewHolder and starts loadOrderForm. When the
 * response arrives, the order is stored and bindOrderForm fills the row and each detail section,
 * hiding optional sections whose data is absent. An OrderFormUpdateEvent, received while the
 * activity is registered on EventBus between onCreate and onDestroy, fetches and rebinds the same
 * order. Tapping or long-pressing either address block copies that address to the clipboard.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityOrderFormDetailLayoutBinding;
import cn.com.pelnotor.kanyu.events.OrderFormUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.blankj.utilcode.util.ClipboardUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import zenvavik.bean.OrderForm;
import zenvavik.bean.ProductAddress;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

public class OrderFormDetailActivity extends TitledActivityV2 {

    /**
     * Intent extra keys written by start and startInNewTask and read back in onCreate.
     */
    private static final String EXTRA_ORDER_FORM_ID = "order_form_id";
    private static final String EXTRA_ORDER_FORM_IS_SELL = "order_form_is_sell";

    private ActivityOrderFormDetailLayoutBinding binding;
    private OrderFormViewHolder viewHolder;
    private long orderFormId;
    /**
     * Starts as the intent extra and is replaced after each load by comparing the order's user id
     * with the signed-in account.
     */
    private boolean isSell;
    /**
     * Null until the first load succeeds, which is why each address handler checks it before
     * copying.
     */
    private OrderForm orderForm;

    /**
     * Joins the name, mobile and address parts with no separator, so parts A, 1 and B become A1B.
     * TextUtils.isEmpty also returns true for null, so a missing part adds nothing instead of the
     * text null.
     */
    private void copyAddress(ProductAddress address) {
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(address.getName()) ? "" : address.getName())
                .append(TextUtils.isEmpty(address.getMobile()) ? "" : address.getMobile())
                .append(TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince())
                .append(TextUtils.isEmpty(address.getCity()) ? "" : address.getCity())
                .append(TextUtils.isEmpty(address.getDistrict()) ? "" : address.getDistrict())
                .append(TextUtils.isEmpty(address.getStreet()) ? "" : address.getStreet())
                .append(TextUtils.isEmpty(address.getDetail()) ? "" : address.getDetail());
        ClipboardUtils.copyText(builder.toString());
        ToastUtils.show("已添加到粘贴板");
    }

    private void loadOrderForm() {
        Services.productsService.getOrderFormsDetail(orderFormId).enqueue(new ListenerCallback<Response<OrderForm>>() {
            @Override
            public void onResponse(Response<OrderForm> response) {
                orderForm = response.getPayload();
                // isSell becomes true whenever the order's user id differs from the signed-in
                // account's id, so the flag from the intent only matters until this response
                // arrives.
                isSell = orderForm.getUserId() != AccountCenter.getInstance().getUserId();
                bindOrderForm();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Runs after each successful load. Every optional section except the buyer block sets its
     * visibility in both branches, so a rebind after an update event hides sections that no longer
     * have data.
     */
    private void bindOrderForm() {
        //订单信息初始化
        viewHolder.setProductMode(true);
        viewHolder.bind(orderForm, isSell);
        ProductsInfo product = orderForm.getProduct();
        binding.orderFormTotalPrice.setText("¥" + DecimalFormatUtils.formatTwoDecimals(orderForm.getTotalFee()));
        binding.orderFormPostFee.setText("¥" + DecimalFormatUtils.formatTwoDecimals(orderForm.getPostFee()));
        String payment = "¥" + DecimalFormatUtils.formatTwoDecimals(orderForm.getPayment());
        // Coins come from getCostCoins only for category id 12 with a positive cost; otherwise
        // getPointUsed is appended when positive. For example, category 12 with costCoins 0 and
        // pointUsed 5 falls through to the second branch and appends the formatted 5. Any category
        // with both values at 0 shows the payment alone.
        if (product != null && product.getCategoryId() == 12 && orderForm.getCostCoins() > 0) {
            //分类为12的产品单独处理，当鱼币消费大于0时显示
            payment += ",鱼币"+DecimalFormatUtils.formatTwoDecimals(orderForm.getCostCoins());
        } else if (orderForm.getPointUsed() > 0){
            payment += ",鱼币"+DecimalFormatUtils.formatTwoDecimals(orderForm.getPointUsed());
        }
        binding.orderFormPayment.setText(payment);
        // Read from the holder after bind has just received this order.
        binding.orderFormDetailState.setText(viewHolder.getStateText());
        binding.orderFormNumber.setText(orderForm.getNumber());

        if (!TextUtils.isEmpty(orderForm.getPostProvideName())) {
            binding.orderFormPostNameLayout.setVisibility(View.VISIBLE);
            binding.orderFormPostName.setText(orderForm.getPostProvideName());
        } else {
            binding.orderFormPostNameLayout.setVisibility(View.GONE);
        }
        //是否有物流信息
        if (product != null
                && (product.getCategoryId() == 11 || product.getCategoryId() ==12)
                && (orderForm.getShowStatus() == 103 || orderForm.getShowStatus() == 104)) {
            binding.orderFormPostNumberLayout.setVisibility(View.VISIBLE);
            binding.orderFormPostNumber.setText("已完成物种鉴定，相当于已发货");
        } else if (!TextUtils.isEmpty(orderForm.getPostNumber())) {
            binding.orderFormPostNumberLayout.setVisibility(View.VISIBLE);
            binding.orderFormPostNumber.setText(orderForm.getPostNumber());
        } else {
            binding.orderFormPostNumberLayout.setVisibility(View.GONE);
        }
        ProductAddress address = orderForm.getOrderAddress();
        //收货地址
        if (address != null) {
            binding.orderFormAddressLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince())
                    .append(TextUtils.isEmpty(address.getCity()) ? "" : address.getCity())
                    .append(TextUtils.isEmpty(address.getDistrict()) ? "" : address.getDistrict())
                    .append(TextUtils.isEmpty(address.getStreet()) ? "" : address.getStreet())
                    .append(TextUtils.isEmpty(address.getDetail()) ? "" : address.getDetail());
            binding.orderFormAddress.setText(builder.toString());
        } else {
            binding.orderFormAddressLayout.setVisibility(View.GONE);
        }
        //买家信息
        User buyer = orderForm.getBuyer();
        // This block has no else branch; with no buyer, the avatar and name views are not changed.
        if (buyer != null) {
            UserUtils.bindAvatarAndUserId(binding.orderFormDetailUserAvatar, buyer.getAvatar(), buyer.getId());
            UserUtils.bindNicknameAndUserId(binding.orderFormDetailUserName, buyer.getNickname(), buyer.getId());
        }
        //创建时间
        binding.orderFormCreateTime.setText(TimeFormatUtils.formatTime(orderForm.getCreationTime()));
        //付款时间
        if (!TextUtils.isEmpty(orderForm.getPayTime())) {
            binding.orderFormPayTimeLayout.setVisibility(View.VISIBLE);
            binding.orderFormPayTime.setText(TimeFormatUtils.formatTime(orderForm.getPayTime()));
        } else {
            binding.orderFormPayTimeLayout.setVisibility(View.GONE);
        }
        //发货时间
        if (!TextUtils.isEmpty(orderForm.getConsignTime())) {
            binding.orderFormConsignTimeLayout.setVisibility(View.VISIBLE);
            binding.orderFormConsignTime.setText(TimeFormatUtils.formatTime(orderForm.getConsignTime()));
        } else {
            binding.orderFormConsignTimeLayout.setVisibility(View.GONE);
        }
        //完成时间
        if (!TextUtils.isEmpty(orderForm.getEndTime())) {
            binding.orderFormEndTimeLayout.setVisibility(View.VISIBLE);
            binding.orderFormEndTime.setText(TimeFormatUtils.formatTime(orderForm.getEndTime()));
        } else {
            binding.orderFormEndTimeLayout.setVisibility(View.GONE);
        }
        //发布退款时间
        if (!TextUtils.isEmpty(orderForm.getRefundTime())) {
            binding.orderFormRefundTimeLayout.setVisibility(View.VISIBLE);
            binding.orderFormRefundTime.setText(TimeFormatUtils.formatTime(orderForm.getRefundTime()));
        } else {
            binding.orderFormRefundTimeLayout.setVisibility(View.GONE);
        }
        //退款完成时间
        if (!TextUtils.isEmpty(orderForm.getRefundCompletedTime())) {
            binding.orderFormRefundCompletedTimeLayout.setVisibility(View.VISIBLE);
            binding.orderFormRefundCompletedTime.setText(TimeFormatUtils.formatTime(orderForm.getRefundCompletedTime()));
        } else {
            binding.orderFormRefundCompletedTimeLayout.setVisibility(View.GONE);
        }
        //拒绝退款时间
        if (!TextUtils.isEmpty(orderForm.getRejectRefundTime())) {
            binding.orderFormRejectRefundTimeLayout.setVisibility(View.VISIBLE);
            binding.orderFormRejectRefundTime.setText(TimeFormatUtils.formatTime(orderForm.getRejectRefundTime()));
        } else {
            binding.orderFormRejectRefundTimeLayout.setVisibility(View.GONE);
        }
        //支付号
        if (!TextUtils.isEmpty(orderForm.getPaymentNumber())) {
            binding.paymentMethodNumberLayout.setVisibility(View.VISIBLE);
            binding.paymentMethodType.setText(
                    orderForm.getPaymentMethod() == 2 ? "支付宝交易号" : "微信交易号"
            );
            binding.paymentMethodNumber.setText(orderForm.getPaymentNumber());
        } else {
            binding.paymentMethodNumberLayout.setVisibility(View.GONE);
        }
        // Show status 100 hides the send address even when one is present. Any other status shows
        // it only if the order has one.
        if (orderForm.getShowStatus() == 100) {
            binding.orderFormSendAddressLayout.setVisibility(View.GONE);
        } else {
            //发货地址
            if (orderForm.getSendAddress() != null) {
                binding.orderFormSendAddressLayout.setVisibility(View.VISIBLE);
                ProductAddress sendAddress = orderForm.getSendAddress();
                StringBuilder builder = new StringBuilder();
                builder.append(TextUtils.isEmpty(sendAddress.getProvince()) ? "" : sendAddress.getProvince())
                        .append(TextUtils.isEmpty(sendAddress.getCity()) ? "" : sendAddress.getCity())
                        .append(TextUtils.isEmpty(sendAddress.getDistrict()) ? "" : sendAddress.getDistrict())
                        .append(TextUtils.isEmpty(sendAddress.getStreet()) ? "" : sendAddress.getStreet())
                        .append(TextUtils.isEmpty(sendAddress.getDetail()) ? "" : sendAddress.getDetail());
                binding.orderFormSendAddress.setText(builder.toString());
            } else {
                binding.orderFormSendAddressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Short and long presses on each address block do the same copy. The long-press handlers
     * return true only when they copied, so an unhandled long press is not consumed.
     */
    private void initListeners() {
        binding.orderFormAddressLayout.setOnClickListener(this::onOrderAddressClick);
        binding.orderFormSendAddressLayout.setOnClickListener(this::onSendAddressClick);
        binding.orderFormAddressLayout.setOnLongClickListener(this::onOrderAddressLongClick);
        binding.orderFormSendAddressLayout.setOnLongClickListener(this::onSendAddressLongClick);
    }

    private void onOrderAddressClick(View view) {
        if (orderForm != null && orderForm.getOrderAddress() != null) {
            copyAddress(orderForm.getOrderAddress());
        }
    }

    private void onSendAddressClick(View view) {
        if (orderForm != null && orderForm.getSendAddress() != null) {
            copyAddress(orderForm.getSendAddress());
        }
    }

    private boolean onOrderAddressLongClick(View view) {
        if(orderForm != null && orderForm.getOrderAddress() != null){
            copyAddress(orderForm.getOrderAddress());
            return true;
        }
        return false;
    }

    private boolean onSendAddressLongClick(View view) {
        if (orderForm != null && orderForm.getSendAddress() != null) {
            copyAddress(orderForm.getSendAddress());
            return true;
        }
        return false;
    }

    /**
     * Opens the detail from an activity context; isSell is only the initial value until the order
     * loads.
     */
    public static void start(Context context, long orderId, boolean isSell) {
        Intent intent = new Intent(context, OrderFormDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_FORM_ID, orderId);
        intent.putExtra(EXTRA_ORDER_FORM_IS_SELL, isSell);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a context
     * that is not an activity, such as an application or service context.
     */
    public static void startInNewTask(Context context, long orderId, boolean isSell) {
        Intent intent = new Intent(context, OrderFormDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_FORM_ID, orderId);
        intent.putExtra(EXTRA_ORDER_FORM_IS_SELL, isSell);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because the view holder below wraps its embedded order row
        // layout.
        binding = ActivityOrderFormDetailLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // A missing id extra falls back to 0, and that value is still sent with the detail
        // request.
        orderFormId = getIntent().getLongExtra(EXTRA_ORDER_FORM_ID, 0);
        isSell = getIntent().getBooleanExtra(EXTRA_ORDER_FORM_IS_SELL, false);
        viewHolder = new OrderFormViewHolder(binding.itemOrderFormLayout.getRoot());
        loadOrderForm();
        setTitleText("订单详情");
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering update events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Each event sends a fresh detail request for the same id, and
     * the response rebinds every section.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateEvent(OrderFormUpdateEvent event) {
        loadOrderForm();
    }
}
