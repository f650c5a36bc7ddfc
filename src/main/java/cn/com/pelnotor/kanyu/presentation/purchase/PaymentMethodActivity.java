/*
 * Lets the user pick WeChat Pay or Alipay and pay for either an existing product purchase or a new
 * bounty, then reports the outcome through PaymentStateActivity. The static start methods put a
 * Purchase, ProductsInfo, CreateBounty and identification id into the Intent, and onCreate reads
 * them back to fill the header, the price button and the countdown. A pay tap may first create the
 * bounty order, then asks the server for the order parameters and launches the matching SDK.
 * Alipay results come back through resultHandler, and WeChat payments are checked in onResume.
 * Both paths ask the server for the trade state, are gated by the paying flag, and finish the
 * screen.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.ActivityPaymentMethodBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ClickUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import zenvavik.bean.ALResult;
import zenvavik.bean.AlPayState;
import zenvavik.bean.BountyOrder;
import zenvavik.bean.CreateBounty;
import zenvavik.bean.PayResult;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Purchase;
import zenvavik.bean.WXPayState;
import zenvavik.bean.WXPost;
import zenvavik.bean.WXResult;
import zenvavik.service.Services;

public class PaymentMethodActivity extends TitledActivityV2 {

    private ActivityPaymentMethodBinding binding;
    private static final String PURCHASE_INFO_KEY = "purchase_info";
    private static final String PRODUCT_INFO_KEY = "product_info";
    private static final String CREATE_BOUNTY_INFO_KEY = "create_bounty_info";
    private static final String IDENTIFICATION_ID_KEY = "identification_id";
    /**
     * purchase is set in product flows and bountyRequest in bounty flows; every order-id and
     * trade-number lookup below prefers purchase and falls back to bountyOrder.
     */
    private Purchase purchase;
    private ProductsInfo productsInfo;
    private CreateBounty bountyRequest;

    /**
     * 1：支付宝，0：微信
     */
    private int payType = 0;
    /**
     * Filled from submitBounty's response; while it is null in the bounty flow, a pay tap creates
     * the bounty instead of paying.
     */
    private BountyOrder bountyOrder;
    /**
     * Holds the dialog from the most recent showProgress call, which dismissProgress closes if it
     * is still showing.
     */
    private Dialog progressDialog;
    /**
     * Set only once an SDK payment is actually launched; both state queries return at once while
     * it is false, so onResume before any payment sends no request.
     */
    private boolean paying = false;
    /**
     * Passed through to PaymentStateActivity; it is 0 when the Intent carries none, as with
     * startForProduct.
     */
    private long identificationId;


    /**
     * The what value that tags the Alipay result message posted from the worker thread.
     */
    private static final int PAY_RESULT_MESSAGE = 1;

    /**
     * Created on the main thread with no explicit Looper, so messages from runAlipaySdk's worker
     * thread are handled on the UI thread, where queryAlipayState can show dialogs and start
     * activities. The outcome shown to the user comes from the server query, not from the SDK's
     * result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_MESSAGE:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    queryAlipayState();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void startAlipayPayment(ALResult alResult) {
        // A null payload starts nothing and leaves paying false. Otherwise the blocking SDK call
        // runs on a new thread so the UI thread stays free while the Alipay screen is up.
        if (alResult == null) {
            return;
        }
        paying = true;
        Runnable payRunnable = () -> runAlipaySdk(alResult);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 提交悬赏下单请求
     */
    private void submitBounty() {
        // The progress dialog closed here was opened by onPayButtonClick. On success the order is
        // stored and the payment for the currently selected method is prepared at once, so one tap
        // covers both steps; a network error finishes the activity.
        Services.questionService.creteBounty(bountyRequest)
                .enqueue(new ListenerCallback<Response<BountyOrder>>() {
                    @Override
                    public void onResponse(Response<BountyOrder> response) {
                        dismissProgress();
                        bountyOrder = response.getPayload();
                        if (payType == 0) {
                            requestWxPayOrder();
                            return;
                        }
                        requestAlipayOrder();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(error);
                        finish();
                    }
                });
    }

    private void dismissProgress() {
        // Does nothing when no dialog has been shown yet or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 请求支付宝的下单参数
     */
    private void requestAlipayOrder() {
        showProgress("正在获取支付请求");
        // The order id stays 0 if neither purchase nor bountyOrder exists.
        long orderId = 0;
        if (purchase != null) {
            orderId = purchase.getId();
        } else if (bountyOrder != null) {
            orderId = bountyOrder.getOrderId();
        }
        Services.productsService.prepareALPay(new WXPost(orderId))
                .enqueue(new ListenerCallback<Response<ALResult>>() {
                    /**
                     * 后台返回支付宝的下单参数
                     */
                    @Override
                    public void onResponse(Response<ALResult> response) {
                        dismissProgress();
                        // A non-empty msg counts as a refusal from the server: it is shown as a
                        // toast and the SDK is not started, even when a payload came back.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToast(response.getMsg());
                            return;
                        }
                        startAlipayPayment(response.getPayload());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }


    /**
     * Builds a new dialog on each call; the title is its only content.
     */
    private void showProgress(String tips) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(tips);
        progressDialog.show();
    }

    /**
     * Queries by order number rather than id: the purchase number first, then the bounty order
     * number, and an empty string if neither exists. Any response opens PaymentStateActivity and
     * finishes this screen, while a network error only shows the error and leaves the screen open.
     */
    private void queryAlipayState() {
        if (!paying) {
            return;
        }
        String outTradeNo = "";
        if (purchase != null) {
            outTradeNo = purchase.getNumber();
        } else if (bountyOrder != null) {
            outTradeNo = bountyOrder.getOrderNumber();
        }
        showProgress("正在获取支付状态");
        Services.productsService.getALPayState(outTradeNo)
                .enqueue(new ListenerCallback<Response<AlPayState>>() {

                    @Override
                    public void onResponse(Response<AlPayState> response) {
                        dismissProgress();
                        // A message without a payload is shown and reported as a failed payment.
                        if (response.getPayload() == null && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToast(response.getMsg());

                            PaymentStateActivity.start(PaymentMethodActivity.this,
                                    false, identificationId);
                            finish();
                            return;
                        }
                        AlPayState result = response.getPayload();
                        PaymentStateActivity.start(PaymentMethodActivity.this,
                                result != null && Objects.equals(result.getTradeStatus(), "TRADE_SUCCESS"), identificationId);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }


    /**
     * 请求微信支付的统一下单，获取下单参数
     */
    private void requestWxPayOrder() {
        // Picks the order id the same way as requestAlipayOrder; here the dialog is shown after
        // the id is chosen.
        long orderId = 0;
        if (purchase != null) {
            orderId = purchase.getId();
        } else if (bountyOrder != null) {
            orderId = bountyOrder.getOrderId();
        }
        showProgress("正在获取支付请求");
        Services.productsService.prepareWxPay(new WXPost(orderId))
                .enqueue(new ListenerCallback<Response<WXResult>>() {
                    @Override
                    public void onResponse(Response<WXResult> response) {
                        dismissProgress();
                        // A non-empty msg blocks launchWxPay even when a payload is present.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToast(response.getMsg());
                            return;
                        }
                        launchWxPay(response.getPayload());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * 向服务端询问微信支付状态
     */
    private void queryWxPayState() {
        // Because onResume calls this on first display and after every return, this check stops
        // any request until launchWxPay has run.
        if (!paying) {
            return;
        }
        String outTradeNo = "";
        if (purchase != null) {
            outTradeNo = purchase.getNumber();
        } else if (bountyOrder != null) {
            outTradeNo = bountyOrder.getOrderNumber();
        }
        showProgress("正在获取支付状态");
        Services.productsService.getWxPayState(outTradeNo)
                .enqueue(new ListenerCallback<Response<WXPayState>>() {

                    @Override
                    public void onResponse(Response<WXPayState> response) {
                        dismissProgress();
                        if (response.getPayload() == null && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToast(response.getMsg());
                            PaymentStateActivity.start(PaymentMethodActivity.this,
                                    false, identificationId);
                            finish();
                            return;
                        }
                        WXPayState result = response.getPayload();
                        PaymentStateActivity.start(PaymentMethodActivity.this,
                                result != null && Objects.equals(result.getTradeState(), "SUCCESS"), identificationId);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }


    private void bindProductInfo() {
        // Product flows show the commodity card and hide the plain price line; bounty flows do the
        // reverse and show the bounty amount. With neither extra, both views keep their layout
        // defaults.
        if (productsInfo != null) {
            binding.commodityLayout.setVisibility(View.VISIBLE);
            binding.paymentPrice.setVisibility(View.GONE);
            binding.commodityTopDetail.setText(productsInfo.getBrand());
            binding.commodityTopPrice.setText("¥" + productsInfo.getPrice());

            // A coin discount that is null or exactly 0 hides the coin label; a value such as 5 is
            // passed through formatTwoDecimals into the label text.
            if (productsInfo.getCoinDiscount() == null
                    || productsInfo.getCoinDiscount().floatValue() == 0) {
                binding.commodityTopCoin.setVisibility(View.GONE);
            } else {
                binding.commodityTopCoin.setVisibility(View.VISIBLE);
                binding.commodityTopCoin.setText(String.format("鱼币抵%s元", DecimalFormatUtils.formatTwoDecimals(productsInfo.getCoinDiscount().floatValue())));
            }

            List<PictureProduct> picList = productsInfo.getBigPictureList();
            // Only the first large picture is loaded; an empty list or a null first entry leaves
            // the image unset.
            if (picList != null && picList.size() > 0) {
                PictureProduct picture = picList.get(0);
                if (picture != null) {
                    NbzGlide.with(this).load(picture.getMediumUrl())
                            .clearOnDetach()
                            .into(binding.commodityTopIv);
                }
            }
            return;
        } else if (bountyRequest != null) {
            binding.commodityLayout.setVisibility(View.GONE);
            binding.paymentPrice.setVisibility(View.VISIBLE);
            binding.paymentPrice.setText("¥" + bountyRequest.getBountyAmount());
        }

    }

    private void bindClickListeners() {
        binding.paymentMethodWeixinLayout.setOnClickListener(this::onWechatSelected);
        binding.paymentMethodZhifubaoLayout.setOnClickListener(this::onAlipaySelected);
        // Debouncing drops quick repeat taps on the pay button, so a double tap does not send two
        // order requests.
        ClickUtils.applySingleDebouncing(binding.paymentMethodPrice, this::onPayButtonClick);
    }

    /**
     * 支付宝支付业务
     */
    private void runAlipaySdk(ALResult data) {
        PayTask alipay = new PayTask(this);
        // payV2 blocks this worker thread until the Alipay flow ends; the second argument asks the
        // SDK to show its loading indicator.
        Map<String, String> result = alipay.payV2(data.getOrderStr(), true);
        Log.i("msp", result.toString());

        // The result map goes to the main thread through resultHandler because the follow-up query
        // updates views.
        Message msg = new Message();
        msg.what = PAY_RESULT_MESSAGE;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    /**
     * Only changes the selection and the button text; no request is made until the pay button is
     * tapped.
     */
    private void onWechatSelected(View v) {
        payType = 0;
        refreshPayView();
    }

    private void onAlipaySelected(View v) {
        payType = 1;
        refreshPayView();
    }

    private void onPayButtonClick(View v) {
        // In the bounty flow a tap submits bountyRequest before preparing payment, whichever
        // method is selected, until a bountyOrder has been created; later taps reuse it.
        if (bountyRequest != null && bountyOrder == null) {
            showProgress("正在创建悬赏");
            submitBounty();
            return;
        }
        // Reached in product flows, or once the bounty order exists, so retrying after a failed
        // prepare step does not create a second bounty.
        if (payType == 0) {
            requestWxPayOrder();
            return;
        }
        requestAlipayOrder();
    }

    /**
     * 为悬赏支付启动PaymentMethodActivity
     */
    public static void startForBounty(Context context, CreateBounty createBounty, long identificationId) {
        // No purchase or product extras are added, so onCreate leaves purchase and productsInfo
        // null and the bounty branches run.
        Intent it = new Intent(context, PaymentMethodActivity.class);
        it.putExtra(CREATE_BOUNTY_INFO_KEY, createBounty);
        it.putExtra(IDENTIFICATION_ID_KEY, identificationId);
        context.startActivity(it);
    }

    public static void startForProduct(Context context, ProductsInfo info, Purchase purchase) {
        // Carries no identification id, so it reads as 0 and PaymentStateActivity's back press
        // falls back to the normal behaviour.
        Intent it = new Intent(context, PaymentMethodActivity.class);
        it.putExtra(PRODUCT_INFO_KEY, info);
        it.putExtra(PURCHASE_INFO_KEY, purchase);
        context.startActivity(it);
    }

    public static void startForPurchase(Context context, ProductsInfo productsInfo, Purchase purchase, long identificationId) {
        // Same extras as startForProduct plus the identification id, which is handed on to
        // PaymentStateActivity.
        Intent it = new Intent(context, PaymentMethodActivity.class);
        it.putExtra(PRODUCT_INFO_KEY, productsInfo);
        it.putExtra(PURCHASE_INFO_KEY, purchase);
        it.putExtra(IDENTIFICATION_ID_KEY, identificationId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentMethodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any of these extras may be absent; which ones are non-null decides between product and
        // bounty behaviour in every method below.
        purchase = (Purchase) getIntent().getSerializableExtra(PURCHASE_INFO_KEY);
        productsInfo = (ProductsInfo) getIntent().getSerializableExtra(PRODUCT_INFO_KEY);
        bountyRequest = (CreateBounty) getIntent().getSerializableExtra(CREATE_BOUNTY_INFO_KEY);
        identificationId = getIntent().getLongExtra(IDENTIFICATION_ID_KEY, 0);
        setTitleText("确认购买");
        // Order matters: the binding must exist before these view updates, and startCountdown runs
        // after refreshPayView so its expired label replaces the default button text.
        bindProductInfo();
        refreshPayView();
        bindClickListeners();
        startCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well, where paying is still false. Once the WeChat app hands
        // control back, the WeChat result is checked here, while Alipay results arrive through
        // resultHandler.
        if (payType == 0) {
            queryWxPayState();
        }
    }

    private void startCountdown() {
        // Only product purchases with a creation time get a countdown. The time must be in ISO
        // offset format or parse throws.
        if (purchase != null) {
            String time = purchase.getCreationTime();
            if (TextUtils.isEmpty(time)) {
                return;
            }
            Duration duration = Duration.between(
                    ZonedDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                    ZonedDateTime.now()
            );
            // More than 900 seconds (15 × 60) since creation disables the pay button and labels it
            // expired, and no timer is started.
            if (duration.getSeconds() > 15 * 60) {
                binding.paymentMethodPrice.setEnabled(false);
                binding.paymentMethodPrice.setText("订单已过期");
                return;
            }
            // Counts down 30 minutes in one-second ticks.
            CountDownTimer countDownTimer = new CountDownTimer(30 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, a millisUntilFinished of 1,799,000 gives 1799 s, which is 0 h,
                    // 29 min and 59 s and is shown as 00:29:59.
                    Duration duration = Duration.ofSeconds(millisUntilFinished / 1000);
                    int hour = (int) duration.toHours();
                    int minute = (int) (duration.toMinutes() % 60);
                    int second = (int) (duration.getSeconds() % 60);

                    String timeString = String.format("%02d:%02d:%02d", hour, minute, second);
                    binding.paymentCountdownTime.setText(timeString + "后交易将自动关闭");
                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the button gets the same disabled, expired state as
                    // the early exit above.
                    binding.paymentMethodPrice.setEnabled(false);
                    binding.paymentMethodPrice.setText("订单已过期");
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 更新流程页支付相关的视图
     */
    private void refreshPayView() {
        // The price comes from purchase.payment or the bounty amount; with neither, the button
        // shows an empty amount.
        String price = "";
        if (purchase != null) {
            price = DecimalFormatUtils.formatTwoDecimals(purchase.getPayment());
        } else if (bountyRequest != null) {
            price = DecimalFormatUtils.formatTwoDecimals(bountyRequest.getBountyAmount());
        }

        // Both checkboxes are set from payType, so exactly one of them is checked.
        binding.paymentMethodWeixinCb.setChecked(payType == 0);
        binding.paymentMethodZhifubaoCb.setChecked(payType == 1);

        String priceButtonText = payType == 0 ? String.format("微信支付%s元", price)
                : String.format("支付宝支付%s元", price);
        binding.paymentMethodPrice.setText(priceButtonText);
    }


    /**
     * 通过下单参数，启动微信支付
     */
    private void launchWxPay(WXResult wxPost) {
        // A null payload starts nothing and leaves paying false.
        if (wxPost == null) {
            return;
        }
        // paying is set before sendReq so that the next onResume queries the trade state.
        paying = true;
        // The app id comes from the server response and is used to create and register the API
        // before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPost.getAppid());
        api.registerApp(wxPost.getAppid());
        // Every field is copied unchanged from the server's prepay response.
        PayReq request = new PayReq();
        request.appId = wxPost.getAppid();
        request.partnerId = wxPost.getPartnerId();
        request.prepayId = wxPost.getPrepayId();
        request.packageValue = wxPost.getPackageVal();
        request.nonceStr = wxPost.getNonceStr();
        request.timeStamp = wxPost.getTimestamp();
        request.sign = wxPost.getSign();
        api.sendReq(request);
    }
}
