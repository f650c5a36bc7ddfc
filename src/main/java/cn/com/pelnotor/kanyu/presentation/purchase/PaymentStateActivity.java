/*
 * Shows whether a payment succeeded and decides where the back button goes. start puts a success
 * flag and an identification id into the Intent. onCreate picks the success or failure image and
 * text, then posts an OrderFormUpdateEvent on the EventBus on every creation, whatever the
 * outcome. With a positive identification id, back opens IdentificationDetailActivity3 with
 * clear-top, posts a OneIdentificationEvent for that id and finishes; otherwise the normal back
 * behaviour applies.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPayStateBinding;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.events.OrderFormUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;

import de.greenrobot.event.EventBus;

public class PaymentStateActivity extends TitledActivityV2 {
    private static final String PAYMENT_STATE_KEY = "payment_state";

    private ActivityPayStateBinding binding;

    /**
     * Stays 0 when no id was passed, which selects the default back behaviour.
     */
    private long identificationId;

    private static final String IDENTIFICATION_ID_KEY = "identification_id";

    /**
     * 开启支付状态的接口
     */
    public static void start(Context context, boolean paymentSuccessfully, long identificationId) {
        Intent it = new Intent(context, PaymentStateActivity.class);
        it.putExtra(PAYMENT_STATE_KEY, paymentSuccessfully);
        it.putExtra(IDENTIFICATION_ID_KEY, identificationId);
        context.startActivity(it);
    }

    @Override
    public void onBackPressed() {
        // Ids of 0 or below, including the 0 from product flows, fall through to super.
        if (identificationId > 0) {
            IdentificationDetailActivity3.startClearTop(this);
            EventBus.getDefault().post(new OneIdentificationEvent(identificationId));
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayStateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing flag reads as false, so an Intent without it shows the failure state.
        boolean state = getIntent().getBooleanExtra(PAYMENT_STATE_KEY, false);
        identificationId = getIntent().getLongExtra(IDENTIFICATION_ID_KEY, 0L);
        if (state) {
            binding.payStateIv.setImageResource(R.mipmap.renzhengchenggong);
            binding.payStateTv.setText("支付成功，可在我买到的页面查看详情");
        } else {
            binding.payStateIv.setImageResource(R.mipmap.renzhengshibai);
            binding.payStateTv.setText("支付失败，请在我买到的-待付款页面\n继续完成支付");
        }
        setTitleText("支付状态");
        EventBus.getDefault().post(new OrderFormUpdateEvent());
    }
}
