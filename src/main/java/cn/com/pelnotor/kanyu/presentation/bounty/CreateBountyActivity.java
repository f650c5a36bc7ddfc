/*
 * Collects a bounty for one identification: a time limit picked from a fixed wheel, a description,
 * a cash amount and an extra coin amount. submitBounty validates these in order. When the cash
 * amount is zero, it creates the bounty and immediately orders it through productsService,
 * finishing the screen on success. When the amount is non-zero, it hands the bounty to the payment
 * screen instead. A progress dialog is shown before the create call and dismissed in each callback
 * of both requests.
 */
package cn.com.pelnotor.kanyu.presentation.bounty;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityCreateBountyBinding;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.purchase.PaymentMethodActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.BountyOrder;
import zenvavik.bean.CreateBounty;
import zenvavik.bean.Purchase;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class CreateBountyActivity extends TitledActivityV2 {
    public static final String EXTRA_IDENTIFICATION_ID = "identification_id";
    public static final String EXTRA_IDENTIFY_TYPE = "identify_type";
    private long identificationId;
    /**
     * dayLabels and dayValues are parallel lists: a label's index selects its day count, so "7 天"
     * maps to 7. Both lists must keep the same order and length.
     */
    private List<String> dayLabels = Arrays.asList("3 天", "7 天", "20 天");
    private List<Integer> dayValues = Arrays.asList(3, 7, 20);
    /**
     * Zero means no limit has been picked yet, and submitBounty rejects that.
     */
    private int expireDays;
    private ActivityCreateBountyBinding binding;
    private Dialog progressDialog;

    /**
     * identifyType is stored as a long and only read back at submit time, with 0 as the default.
     */
    public static void launch(Context context, long identificationId, long identifyType) {
        Intent intent = new Intent(context, CreateBountyActivity.class);
        intent.putExtra(EXTRA_IDENTIFICATION_ID, identificationId);
        intent.putExtra(EXTRA_IDENTIFY_TYPE, identifyType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateBountyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showRightImage(R.mipmap.wenhao, R.mipmap.wenhao);
        identificationId = getIntent().getLongExtra(EXTRA_IDENTIFICATION_ID, 0);
        bindListeners();
        setTitleText("悬赏鉴定");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        WebActivity.startWithUrl(this, BusinessConstants.REWARD_URL);
    }

    private void bindListeners() {
        binding.createBountyTimeLimit.setOnClickListener(this::onExpireClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onExpireClick(View view) {
        showExpirePicker();
    }

    private void onSubmitClick(View view) {
        submitBounty();
    }

    private void onExpireSelected(String days) {
        binding.createBountyTimeLimit.setText(days);
        // The label always comes from dayLabels through the wheel, so indexOf finds it and the
        // lookup stays in range.
        expireDays = dayValues.get(dayLabels.indexOf(days));
    }

    private void submitBounty() {
        String detail = binding.createBountyDetail.getText().toString().trim();
        String bountyAmountString = binding.createBountyPrice.getText().toString().trim();
        String bountyfisCoin = binding.createBountyCoin.getText().toString().trim();
        // Checks run in order: time limit, then description, then at least one of amount or coin.
        // The first failure shows a toast and stops.
        if (expireDays == 0) {
            ToastUtils.show("任务时限不能为空");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("悬赏要求不能为空");
        } else if (TextUtils.isEmpty(bountyAmountString) && TextUtils.isEmpty(bountyfisCoin)) {
            ToastUtils.show("悬赏金额和鱼币不能同时为空");
        } else {
            // A blank amount stays 0, so entering only a coin value such as "5" takes the
            // zero-amount path below.
            float bountyAmountFloat = 0;
            if (!TextUtils.isEmpty(bountyAmountString)) {
                try {
                    bountyAmountFloat = Float.parseFloat(bountyAmountString);
                } catch (NumberFormatException e) {
                    ToastUtils.show("悬赏金额格式不正确");
                    return;
                }
            }
            CreateBounty bounty = new CreateBounty();
            bounty.setIdentificationId(identificationId);
            bounty.setIdentifyType(getIntent().getLongExtra(EXTRA_IDENTIFY_TYPE, 0));
            bounty.setBountyAmount(bountyAmountFloat);
            if (!TextUtils.isEmpty(bountyfisCoin)) {
                // The coin is set only when entered; when it is blank the setter is never called.
                bounty.setExtraCoin(Float.parseFloat(bountyfisCoin));
            }
            bounty.setDescription(detail);
            bounty.setAnswerExpireDays(expireDays);
            // A zero cash amount is created and ordered in-app. Any non-zero amount, such as
            // "0.5", goes to PaymentMethodActivity, and this screen closes.
            if (bounty.getBountyAmount() == 0) {
                showProgress("正在提交请稍等");
                createBounty(bounty);
            } else {
                PaymentMethodActivity.startForBounty(this, bounty, identificationId);
                finish();
            }
        }
    }

    /**
     * The response dismisses the progress dialog before payBounty, so the dismiss calls in
     * payBounty find no dialog showing.
     */
    private void createBounty(CreateBounty bounty) {
        Services.questionService.creteBounty(bounty)
                .enqueue(new ListenerCallback<Response<BountyOrder>>() {
                    @Override
                    public void onResponse(Response<BountyOrder> response) {
                        dismissProgress();
                        BountyOrder order = response.getPayload();
                        payBounty(order.getOrderId());
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(e);

                    }
                });
    }

    private void dismissProgress() {
        // The guard makes repeated dismissals, or a dismissal before showProgress, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * On success it posts OneIdentificationEvent carrying this identification id and closes the
     * screen; on failure it stays open and reports the error.
     */
    private void payBounty(long orderId) {
        Services.productsService.orderBounty(orderId)
                .enqueue(new ListenerCallback<Response<Purchase>>() {
                    @Override
                    public void onResponse(Response<Purchase> response) {
                        dismissProgress();
                        ToastUtils.show("支付成功");
                        EventBus.getDefault().post(new OneIdentificationEvent(identificationId));
                        finish();
                    }

                    @Override
                    public void onErrorResponse(InvocationError e) {
                        dismissProgress();
                        NetWorkErrorUtils.handleError(e);

                    }
                });
    }

    private void showProgress(String title) {
        // Each call creates a new dialog and overwrites the field, so dismissProgress only reaches
        // the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    private void showExpirePicker() {
        // The wheel opens on the current label's position; the initial text or any unknown text
        // opens it on the first entry, 3 days.
        String selectLabel = binding.createBountyTimeLimit.getText().toString();
        int position;
        if (!dayLabels.contains(selectLabel)) {
            position = 0;
        } else {
            position = dayLabels.indexOf(selectLabel);
        }
        // The chosen label is passed to onExpireSelected, which updates both the text and
        // expireDays.
        BottomWheelDialog dialog = new BottomWheelDialog(this, dayLabels, position, it -> onExpireSelected(it));
        dialog.showDialog();
    }
}
