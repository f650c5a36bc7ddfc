/*
 * Fills one row of an order list from an OrderForm and turns the row's three buttons into order
 * actions. bind stores the order and the viewer flag, fills the user and product views, attaches
 * click listeners and then calls updateStatus. updateStatus picks a show method by the order's
 * show status, and each show method sets the state text, its color and the buttons' labels and
 * visibility. Click handlers later read those labels back to choose a screen or a confirm dialog,
 * and confirmed actions send a request and post EventBus events on success. A pending-payment
 * order also runs a countdown timer, kept in a field so a later fill can cancel it.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.BountyEvent;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.events.OrderFormUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.presentation.privatemessage.PrivateProductMessageActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.FillInPostNumberActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.PaymentMethodActivity;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import zenvavik.bean.OrderForm;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

/**
 * 订单项视图持有者
 */
public class OrderFormViewHolder extends HFRecyclerView.HFViewHolder {
    /**
     * The views below are assigned by ButterKnife.bind in the constructor, so they are set only
     * after it runs.
     */
    @BindView(R.id.commodity_top_iv)
    AppCompatImageView mProductIv;
    @BindView(R.id.commodity_top_detail)
    TextView mDetail;
    @BindView(R.id.commodity_top_price)
    TextView mPrice;
    @BindView(R.id.commodity_top_coin)
    TextView mCoin;
    @BindView(R.id.commodity_top_quantity)
    TextView mQuantity;
    @BindView(R.id.order_form_state)
    TextView mState;
    @BindView(R.id.payment_countdown_time)
    TextView mCountDownTime;
    @BindView(R.id.order_form_user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.order_form_user_name)
    TextView mUserName;
    @BindView(R.id.order_form_identification)
    TextView mIdentification;
    @BindView(R.id.order_form_btn1)
    TextView mBtn1;
    @BindView(R.id.order_form_btn2)
    TextView mBtn2;
    @BindView(R.id.order_form_btn3)
    TextView mBtn3;

    /**
     * The order last passed to bind, null until the first bind, which updateStatus checks before
     * touching any view. Click handlers and request callbacks read this field when they run, so
     * after a rebind they act on the newer order.
     */
    private OrderForm orderForm;
    /**
     * When true, the row shows the buyer and labels button 1 for contacting the buyer, and the
     * show methods offer shipping and refund decisions. When false, it shows the product's user
     * and offers payment, cancel, receipt and refund-request actions.
     */
    private boolean buyerView;
    /**
     * Read by bindUser during bind and by onItemClick at click time, so it should be set before
     * bind for the user views to match.
     */
    private boolean productMode = false;
    private Context context;
    /**
     * The countdown started by showPendingPayment, kept so the next pending-payment fill of this
     * holder can cancel it before starting another.
     */
    private CountDownTimer countDownTimer;

    public void setProductMode(boolean productMode) {
        this.productMode = productMode;
    }

    /**
     * 构造函数
     *
     * @param itemView 列表项视图
     */
    public OrderFormViewHolder(View itemView) {
        super(itemView);
        // Every fill method writes to the bound fields, so this binding must happen before any
        // bind call; the context is taken from the item view for image loading and starting
        // screens.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * 绑定订单数据
     *
     * @param item    订单数据
     * @param isBuyer 为true时以卖家身份查看（显示买家信息、联系买家）
     */
    public void bind(OrderForm item, boolean isBuyer) {
        // The order and flag are stored first because each fill step reads them from the fields;
        // updateStatus runs last and sets the labels that the listeners attached just before
        // compare against when clicked.
        orderForm = item;
        buyerView = isBuyer;
        bindUser();
        bindProduct();
        bindClickListeners();
        updateStatus();
    }

    /**
     * 绑定用户信息
     */
    private void bindUser() {
        User user = null;
        // In product mode the product's user is shown whatever the viewer flag is; otherwise the
        // flag picks the buyer (true) or the product's user (false). Example: productMode false
        // and buyerView true give orderForm.getBuyer().
        if(productMode==false) {
            if (buyerView) {
                user = orderForm.getBuyer();
            } else {
                user = orderForm.getProduct().getUserInfo();
            }
        }else{
            user = orderForm.getProduct().getUserInfo();
        }

        // A missing user falls back to the default avatar and a "--" name, so a recycled row does
        // not keep the previous order's user.
        if (user != null) {
            UserUtils.bindAvatarAndUserId(mUserAvatar, user.getAvatar(), user.getId());
            UserUtils.bindNicknameAndUserId(mUserName, user.getNickname(), user.getId());
        } else {
            mUserAvatar.setImageResource(R.drawable.avatar);
            mUserName.setText("--");
        }
    }

    /**
     * 绑定商品信息
     */
    private void bindProduct() {
        // When the order has no product, this method writes none of the product views and not the
        // quantity either.
        ProductsInfo productsInfo = orderForm.getProduct();
        if (productsInfo != null) {
            mDetail.setText(productsInfo.getBrand());
            mPrice.setText("¥" + productsInfo.getPrice());

            // The coin line is shown only for a non-null, non-zero discount, so both null and 0
            // hide it. The value goes through DecimalFormatUtils.truncateTwoDecimals before it is
            // put into the template.
            if (productsInfo.getCoinDiscount() != null && productsInfo.getCoinDiscount() != 0) {
                mCoin.setVisibility(View.VISIBLE);
                mCoin.setText(String.format("鱼币抵%s元",
                        DecimalFormatUtils.truncateTwoDecimals(productsInfo.getCoinDiscount())));
            } else {
                mCoin.setVisibility(View.GONE);
            }

            List<PictureProduct> pictureProductList = productsInfo.getBigPictureList();
            // Only the first big picture is loaded, using its medium URL, and NbzGlide.clear runs
            // on the view before the new load starts. With a null or empty list, no load is
            // started.
            if (pictureProductList != null && pictureProductList.size() != 0) {
                PictureProduct pictureProduct = pictureProductList.get(0);
                NbzGlide.clear(mProductIv);
                NbzGlide.with(context)
                        .load(pictureProduct.getMediumUrl())
                        .clearOnDetach()
                        .into(mProductIv);
            }
            // The quantity gets an "x" prefix, so a quantity of 2 shows as "x2".
            mQuantity.setText("x" + orderForm.getQuantity());
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Listeners are reattached on every bind. Each reads the current fields and button labels
        // when clicked, so nothing from bind time is captured.
        mBtn1.setOnClickListener(this::onContactClick);
        mBtn2.setOnClickListener(this::onPrimaryActionClick);
        mBtn3.setOnClickListener(this::onTertiaryActionClick);
        mIdentification.setOnClickListener(this::onIdentificationClick);
        itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * 联系按钮点击处理
     */
    private void onContactClick(View view) {
        contactUser();
    }

    /**
     * 主要操作按钮点击处理
     */
    private void onPrimaryActionClick(View view) {
        handlePrimaryAction();
    }

    /**
     * 次要操作按钮点击处理
     */
    private void onTertiaryActionClick(View view) {
        handleTertiaryAction();
    }

    /**
     * 鉴定按钮点击处理
     */
    private void onIdentificationClick(View view) {
        // Only a positive identification id opens the detail screen; updateStatus hides this view
        // for any other id.
        if (orderForm.getIdentificationId() > 0) {
            IdentificationDetailActivity3.startNewTask(context, orderForm.getIdentificationId());
        }
    }

    /**
     * 订单项点击处理
     */
    private void onItemClick(View view) {
        // In product mode the row opens the product's detail by product id; otherwise it opens the
        // order detail with the order id and the same viewer flag.
        if(productMode) {
            CommodityDetailActivity.start(context, orderForm.getProductId());
        }else{
            OrderFormDetailActivity.start(context, orderForm.getId(), buyerView);
        }
    }

    /**
     * Sets the identification link, state, color, countdown and buttons for the current order, and
     * does nothing before the first bind. It can be called again to refresh the row from orderForm
     * without refilling the user and product views.
     */
    public void updateStatus() {
        if(orderForm==null){
            return;
        }
        if(orderForm.getIdentificationId()>0){
            mIdentification.setVisibility(View.VISIBLE);
        }else{
            mIdentification.setVisibility(View.GONE);
        }

        // 101 and any code outside 100–110 fall to the default case, which clears the state text
        // and hides the countdown line and the action buttons.
        int status = orderForm.getShowStatus();
        // Every show method sets the visibility of both mBtn2 and mBtn3 and shows mBtn1 before any
        // category check. The default case leaves mBtn1 and the state color as they were.
        switch (status) {
            case 100:
                showPendingPayment();
                break;
            case 102:
                showPendingShipment();
                break;
            case 103:
                showPendingReceipt();
                break;
            case 104:
                showCompleted();
                break;
            case 105:
                showClosedState();
                break;
            case 106:
                showRefundApplied();
                break;
            case 107:
                showRefunding();
                break;
            case 108:
                showRefundCompleted();
                break;
            case 109:
                showRefundRejected();
                break;
            case 110:
                showRefundFailed();
                break;
            default:
                mState.setText("");
                mCountDownTime.setVisibility(View.GONE);
                mBtn2.setVisibility(View.GONE);
                mBtn3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取当前状态文本
     */
    public String getStateText() {
        // Returns whatever mState last displayed, including text written by the countdown's finish
        // handler and the empty text of the default case, rather than a value derived from the
        // order.
        return mState.getText().toString();
    }

    /**
     * 联系用户（买家找卖家或卖家找买家）
     */
    private void contactUser() {
        // The action is chosen by the button's current label, so these strings must match the ones
        // set in the show methods exactly; any other label does nothing. The seller branch shows
        // no message when the product or its user is missing.
        String buttonText = mBtn1.getText().toString();

        if (buttonText.equals("联系买家")) {
            User user = orderForm.getBuyer();
            if (user != null) {
                PrivateProductMessageActivity.startProductChat(context, user.getId(), orderForm.getProduct().getId());
            } else {
                ToastUtils.showWarning("无法获取买家信息");
            }
        } else if (buttonText.equals("联系卖家")) {
            ProductsInfo productsInfo = orderForm.getProduct();
            if (productsInfo != null) {
                User user = productsInfo.getUserInfo();
                if (user != null) {
                    PrivateProductMessageActivity.startProductChat(context, user.getId(), productsInfo.getId());
                }
            }
        }
    }

    /**
     * 处理主要操作（btn2）
     */
    private void handlePrimaryAction() {
        String buttonText = mBtn2.getText().toString();

        // Dispatches on mBtn2's label, so each label a show method gives mBtn2 must appear here,
        // or the button does nothing when clicked. Payment, shipping and review open screens at
        // once; refund, accept-refund and confirm-receipt only pass the request method to
        // DialogUtils.showAlertFragment as its callback.
        switch (buttonText) {
            case "去付款":
                // 买家去付款
                PaymentMethodActivity.startForProduct(context, orderForm.getProduct(), orderForm.getPurchase());
                break;

            case "去发货":
                // 卖家去发货
                FillInPostNumberActivity.start(context, orderForm.getId(), orderForm.getOrderAddress());
                break;

            case "去评价":
                // 去评价
                EvaluationActivity.start(context, orderForm, buyerView);
                break;

            case "查看评价":
                // 查看评价详情
                EvaluationDetailActivity.start(context, orderForm.getId());
                break;

            // "申请退款" is handled in both switches because showPendingShipment puts it on mBtn2,
            // while showPendingReceipt and showCompleted put it on mBtn3.
            case "申请退款":
                // 申请退款
                DialogUtils.showAlertFragment(
                        "申请退款",
                        "是否申请退款？",
                        this::applyRefund
                );
                break;

            case "同意退款":
                // 卖家同意退款
                DialogUtils.showAlertFragment(
                        "同意退款",
                        "是否同意退款？",
                        this::acceptRefund
                );
                break;

            case "确认收货":
                // 买家确认收货
                DialogUtils.showAlertFragment(
                        "确认收货",
                        "请确认物品完好后收货，是否继续？",
                        this::confirmReceive
                );
                break;
        }
    }

    /**
     * 处理次要操作（btn3）
     */
    private void handleTertiaryAction() {
        String buttonText = mBtn3.getText().toString();

        // Uses the same label-based dispatch for mBtn3; cancelling, requesting a refund and
        // rejecting a refund all go through a confirm dialog before any request.
        switch (buttonText) {
            case "取消订单":
                // 取消订单
                DialogUtils.showAlertFragment(
                        "取消订单",
                        "是否取消订单？",
                        this::cancelOrder
                );
                break;

            case "申请退款":
                // 申请退款
                DialogUtils.showAlertFragment(
                        "申请退款",
                        "是否申请退款？",
                        this::applyRefund
                );
                break;

            case "拒绝退款":
                // 卖家拒绝退款
                DialogUtils.showAlertFragment(
                        "拒绝退款",
                        "是否拒绝退款？",
                        this::rejectRefund
                );
                break;
        }
    }

    /**
     * 待付款状态
     */
    private void showPendingPayment() {
        // Shows the pending-payment state with a 30-minute payment window counted from the order's
        // creation time. With buyerView false the row offers payment and cancel; with true it
        // offers only contact.
        mState.setText("待付款");
        mState.setTextColor(Color.parseColor("#F58B15"));
        mCountDownTime.setVisibility(View.VISIBLE);

        String creationTime = orderForm.getCreationTime();
        ProductsInfo productsInfo = orderForm.getProduct();

        // 按钮设置
        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            // 卖家视图
            mBtn1.setText("联系买家");
            mBtn2.setVisibility(View.GONE);
            mBtn3.setVisibility(View.GONE);
        } else {
            // 买家视图
            mBtn1.setText("联系卖家");
            mBtn2.setVisibility(View.VISIBLE);
            mBtn2.setText("去付款");
            mBtn3.setVisibility(View.VISIBLE);
            mBtn3.setText("取消订单");

            // 分类12特殊处理
            if (productsInfo.getCategoryId() == 12) {
                // For category id 12 the contact button is hidden on this side.
                mBtn1.setVisibility(View.GONE);
            }
        }

        // 倒计时
        if (!TextUtils.isEmpty(creationTime)) {
            // The creation time must be ISO offset date-time text, since ZonedDateTime.parse
            // throws DateTimeParseException for any other form. A null or empty time starts no
            // countdown and writes no countdown text.
            DateTimeFormatter from = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
            ZonedDateTime zdt = ZonedDateTime.parse(creationTime, from);

            Instant instant = zdt.toInstant();
            Instant instant1 = ZonedDateTime.now().toInstant();

            // Counts the whole seconds elapsed between creation and now; getSeconds drops the
            // fraction, so 10 minutes and 0.7 seconds counts as 600.
            Duration duration = Duration.between(instant, instant1);
            long seconds = duration.getSeconds();

            // Any timer from an earlier fill of this recycled holder is stopped first, so two
            // timers never write to the same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // 下单超过30分钟视为过期
            if (seconds > (30 * 60)) {
                // Past 1800 seconds the order is shown as expired, and payment and cancel are
                // hidden without starting a timer.
                mCountDownTime.setText("订单已过期");
                mBtn2.setVisibility(View.GONE);
                mBtn3.setVisibility(View.GONE);
            } else {
                // 对剩余时间倒计时
                countDownTimer = new CountDownTimer(((30 * 60) - seconds) * 1000, 1000) {
                    // The timer runs for what is left of the window and ticks every second. For an
                    // order created 600 seconds ago it lasts (1800 - 600) * 1000 = 1,200,000 ms,
                    // and the first tick shows about 00:20:00. The milliseconds are floored to
                    // whole seconds, then split into hours, minutes modulo 60 and seconds modulo
                    // 60.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Duration duration = Duration.ofSeconds(millisUntilFinished / 1000);
                        int hours = (int) duration.toHours();
                        int minutes = (int) (duration.toMinutes() % 60);
                        int seconds = (int) (duration.getSeconds() % 60);

                        String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        mCountDownTime.setText(formattedTime + "后交易将自动关闭");
                    }

                    @Override
                    public void onFinish() {
                        // When the window runs out, the row is marked expired and its state text
                        // becomes "已取消". The order's show status is not changed here, so a later
                        // updateStatus with a status still at 100 goes through showPendingPayment
                        // again.
                        mCountDownTime.setText("订单已过期");
                        mBtn2.setVisibility(View.GONE);
                        mBtn3.setVisibility(View.GONE);
                        mState.setText("已取消");
                    }
                }.start();
            }
        }
    }

    /**
     * 待发货状态
     */
    private void showPendingShipment() {
        // For pending shipment, with buyerView true the row offers shipping; with false it offers
        // a refund request unless the refund window has passed.
        mState.setText("待发货");
        mState.setTextColor(Color.parseColor("#D0021B"));
        mCountDownTime.setVisibility(View.GONE);

        ProductsInfo productsInfo = orderForm.getProduct();

        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            // 卖家视图
            mBtn1.setText("联系买家");
            mBtn2.setVisibility(View.VISIBLE);
            mBtn2.setText("去发货");
            mBtn3.setVisibility(View.GONE);

            // 分类特殊处理
            if (productsInfo.getCategoryId() == 12) {
                // Category id 12 hides the shipping button on this side.
                mBtn2.setVisibility(View.GONE);
            }
        } else {
            // 买家视图
            mBtn1.setText("联系卖家");

            // When isApplyRefundOverTime returns true, no refund request is offered.
            if (orderForm.isApplyRefundOverTime()) {
                mBtn2.setVisibility(View.GONE);
            } else {
                mBtn2.setVisibility(View.VISIBLE);
                mBtn2.setText("申请退款");
            }

            mBtn3.setVisibility(View.GONE);

            // 分类特殊处理
            if (productsInfo.getCategoryId() == 12) {
                User user = orderForm.getProduct().getUserInfo();
                // For category id 12, the contact button is hidden when the product's user is
                // missing or has id 0.
                if (user == null || user.getId() == 0) {
                    mBtn1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 待收货状态
     */
    private void showPendingReceipt() {
        // For pending receipt, with buyerView false the row offers confirming receipt and, inside
        // the refund window, a refund request on mBtn3; with true it offers only contact.
        mState.setText("待收货");
        mState.setTextColor(Color.parseColor("#00C1F2"));
        mCountDownTime.setVisibility(View.GONE);

        ProductsInfo productsInfo = orderForm.getProduct();

        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            // 卖家视图
            mBtn1.setText("联系买家");
            mBtn2.setVisibility(View.GONE);
            mBtn3.setVisibility(View.GONE);
        } else {
            // 买家视图
            mBtn1.setText("联系卖家");
            mBtn2.setVisibility(View.VISIBLE);
            mBtn2.setText("确认收货");

            if (orderForm.isApplyRefundOverTime()) {
                mBtn3.setVisibility(View.GONE);
            } else {
                mBtn3.setVisibility(View.VISIBLE);
                mBtn3.setText("申请退款");
            }
        }
    }

    /**
     * 已完成状态
     */
    private void showCompleted() {
        // 设置文本
        if (orderForm.isCommented()) {
            // A reviewed order reads "交易完成" with a link to view the review; an unreviewed one
            // reads "已完成" with the review action. Both labels go on mBtn2, which is shown for
            // either viewer at the end.
            mState.setText("交易完成");
            mBtn2.setText("查看评价");
        } else {
            mState.setText("已完成");
            mBtn2.setText("去评价");
        }

        mState.setTextColor(Color.parseColor("#92948E"));
        mCountDownTime.setVisibility(View.GONE);
        mBtn1.setVisibility(View.VISIBLE);

        ProductsInfo productsInfo = orderForm.getProduct();

        if (buyerView) {
            // 卖家视图
            mBtn1.setText("联系买家");
            mBtn3.setVisibility(View.GONE);
        } else {
            // 买家视图
            mBtn1.setText("联系卖家");
            if (orderForm.isApplyRefundOverTime()) {
                mBtn3.setVisibility(View.GONE);
            } else {
                mBtn3.setVisibility(View.VISIBLE);
                mBtn3.setText("申请退款");
            }
        }

        mBtn2.setVisibility(View.VISIBLE);
    }

    /**
     * 已关闭状态
     */
    private void showClosedState() {
        mState.setText("交易关闭");
        mState.setTextColor(Color.parseColor("#92948E"));
        mCountDownTime.setVisibility(View.GONE);

        ProductsInfo productsInfo = orderForm.getProduct();

        // Closed orders offer only contact. With buyerView false and category id 12, even contact
        // is hidden when the product's user is missing or has id 0.
        mBtn1.setVisibility(View.VISIBLE);
        if (buyerView) {
            mBtn1.setText("联系买家");
        } else {
            mBtn1.setText("联系卖家");
            // 分类12特殊处理
            User user = orderForm.getProduct().getUserInfo();
            if (productsInfo.getCategoryId() == 12) {

                if (user == null || user.getId() == 0) {
                    mBtn1.setVisibility(View.GONE);
                }
            }
        }

        mBtn2.setVisibility(View.GONE);
        mBtn3.setVisibility(View.GONE);
    }

    /**
     * 已申请退款
     */
    private void showRefundApplied() {
        // Only here is a decision asked for. With buyerView true the row offers accepting on mBtn2
        // and rejecting on mBtn3, both confirmed by dialog; with false it shows contact only.
        mState.setTextColor(Color.parseColor("#ff0000"));
        mCountDownTime.setVisibility(View.GONE);
        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            // 卖家视图
            mState.setText("申请退款");
            mBtn1.setText("联系买家");
            mBtn2.setVisibility(View.VISIBLE);
            mBtn3.setVisibility(View.VISIBLE);
            mBtn2.setText("同意退款");
            mBtn3.setText("拒绝退款");
        } else {
            // 买家视图
            mState.setText("申请退款");
            mBtn1.setText("联系卖家");
            mBtn2.setVisibility(View.GONE);
            mBtn3.setVisibility(View.GONE);
        }
    }

    /**
     * 退款中
     */
    private void showRefunding() {
        // Refunding, refund completed, refund rejected and refund failed differ only in state text
        // and color, and each leaves contact as the sole action.
        mState.setText("退款中");
        mState.setTextColor(Color.parseColor("#ff0000"));
        mCountDownTime.setVisibility(View.GONE);
        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            mBtn1.setText("联系买家");
        } else {
            mBtn1.setText("联系卖家");
        }

        mBtn2.setVisibility(View.GONE);
        mBtn3.setVisibility(View.GONE);
    }

    /**
     * 退款完成
     */
    private void showRefundCompleted() {
        mState.setText("退款完成");
        mState.setTextColor(Color.parseColor("#92948E"));
        mCountDownTime.setVisibility(View.GONE);
        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            mBtn1.setText("联系买家");
        } else {
            mBtn1.setText("联系卖家");
        }

        mBtn2.setVisibility(View.GONE);
        mBtn3.setVisibility(View.GONE);
    }

    /**
     * 拒绝退款
     */
    private void showRefundRejected() {
        mState.setText("拒绝退款");
        mState.setTextColor(Color.parseColor("#ff0000"));
        mCountDownTime.setVisibility(View.GONE);
        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            mBtn1.setText("联系买家");
        } else {
            mBtn1.setText("联系卖家");
        }

        mBtn2.setVisibility(View.GONE);
        mBtn3.setVisibility(View.GONE);
    }

    /**
     * 退款失败
     */
    private void showRefundFailed() {
        mState.setText("退款失败");
        mState.setTextColor(Color.parseColor("#ff0000"));
        mCountDownTime.setVisibility(View.GONE);
        mBtn1.setVisibility(View.VISIBLE);

        if (buyerView) {
            mBtn1.setText("联系买家");
        } else {
            mBtn1.setText("联系卖家");
        }

        mBtn2.setVisibility(View.GONE);
        mBtn3.setVisibility(View.GONE);
    }

    // ==================== API 操作方法 ====================

    /**
     * 确认收货
     */
    private void confirmReceive() {
        // Each request below is queued with enqueue and reports through a ListenerCallback. On
        // success it shows a toast and posts OrderFormUpdateEvent for subscribers instead of
        // changing this row; on error it passes the error to NetWorkErrorUtils.handleError.
        Services.productsService.orderFormReceivePost(orderForm.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        ToastUtils.show("已收货");
                        EventBus.getDefault().post(new OrderFormUpdateEvent());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * 同意退款
     */
    private void acceptRefund() {
        Services.productsService.acceptRefundOrderForm(orderForm.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        // A non-empty msg in the response is shown as the toast, and no update
                        // event is posted. Only a null or empty msg is treated as accepted and
                        // triggers the refresh event.
                        String msg = response.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg);
                        } else {
                            ToastUtils.show("已同意退款");
                            EventBus.getDefault().post(new OrderFormUpdateEvent());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * 申请退款
     */
    private void applyRefund() {
        // Unlike acceptRefund, success here does not look at response.getMsg(); any successful
        // response shows the toast and posts the update event.
        Services.productsService.applyRefundOrderForm(orderForm.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        ToastUtils.show("已申请退款");
                        EventBus.getDefault().post(new OrderFormUpdateEvent());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Services.productsService.cancelOrderForm(orderForm.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        ToastUtils.show("已取消");
                        EventBus.getDefault().post(new OrderFormUpdateEvent());

                        // 如果有鉴定ID，通知鉴定和悬赏更新
                        if (orderForm.getIdentificationId() > 0) {
                            // With a positive identification id, cancelling also posts an
                            // identification event carrying that id and a BountyEvent. The id is
                            // read from the field when the response arrives, so it belongs to the
                            // order bound at that moment.
                            EventBus.getDefault().post(new OneIdentificationEvent(orderForm.getIdentificationId()));
                            EventBus.getDefault().post(new BountyEvent());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * 拒绝退款
     */
    private void rejectRefund() {
        // Rejecting follows applyRefund: the toast and update event follow any successful response
        // without checking its message.
        Services.productsService.rejectRefundOrderForm(orderForm.getId())
                .enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> response) {
                        ToastUtils.show("已拒绝退款");
                        EventBus.getDefault().post(new OrderFormUpdateEvent());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }
}
