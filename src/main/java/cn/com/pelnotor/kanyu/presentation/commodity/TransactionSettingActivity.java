/*
 * Shows a settings menu whose rows each open another screen. The two address rows open
 * ProductAddressActivity with codes 1 and 2, and the two notes rows open UserProtocolURLActivity
 * with codes 3 and 4. The real-name and banks rows depend on AccountCenter's real-name flag.
 * Without real-name status, the banks row shows an alert whose callback opens RealNameActivity;
 * with it, the real-name row only shows a toast.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityTransactionSettingLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.login.UserProtocolURLActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.ProductAddressActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

public class TransactionSettingActivity extends TitledActivityV2 {

    private ActivityTransactionSettingLayoutBinding binding;

    /**
     * Passed as the callback to DialogUtils.showAlertFragment in onBanksClick; it is kept as a
     * no-argument method so it matches that callback rather than a click listener.
     */
    private void openRealNameActivity() {
        RealNameActivity.start(this);
    }

    private void onShippingAddressClick(View view) {
        ProductAddressActivity.start(this, 1);
    }

    private void onReturnAddressClick(View view) {
        ProductAddressActivity.start(this, 2);
    }

    /**
     * The flag is read on every tap, so a status gained after this screen opened takes effect on
     * the next click without recreating the activity.
     */
    private void onRealNameClick(View view) {
        if (AccountCenter.getInstance().isRealNamed()) {
            ToastUtils.show("您已经通过实名认证");
        } else {
            RealNameActivity.start(this);
        }
    }

    private void onBanksClick(View view) {
        if (AccountCenter.getInstance().isRealNamed()) {
            BanksActivity.start(this);
        } else {
            DialogUtils.showAlertFragment("当前未实名", "未实名用户无法编辑收款信息，是否前往实名", this::openRealNameActivity);
        }
    }

    private void onUserAgreementClick(View view) {
        UserProtocolURLActivity.start(this, 3);
    }

    private void onPrivacyPolicyClick(View view) {
        UserProtocolURLActivity.start(this, 4);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionSettingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Binding names do not match their handlers: addressDelivery is wired to the shipping
        // handler (code 1), shippingAddress to the return handler (code 2), settingSellNotes to
        // code 3 and settingBuyNotes to code 4.
        binding.addressDelivery.setOnClickListener(this::onShippingAddressClick);
        binding.shippingAddress.setOnClickListener(this::onReturnAddressClick);
        binding.settingRealName.setOnClickListener(this::onRealNameClick);
        binding.settingBanks.setOnClickListener(this::onBanksClick);
        binding.settingSellNotes.setOnClickListener(this::onUserAgreementClick);
        binding.settingBuyNotes.setOnClickListener(this::onPrivacyPolicyClick);
        setTitleText("交易设置");
    }
}
