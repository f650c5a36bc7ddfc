/*
 * Shows and edits the user's payout bank details. On creation it inflates the binding, fetches the
 * saved record through Services.yProductsService and fills the fields when that record has a user
 * name. The account-type field is chosen from a two-entry wheel dialog. Saving checks the required
 * fields, maps the type text back to 0 or 1, sends the update and closes the screen on success.
 * Network errors in both calls go to NetWorkErrorUtils.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.databinding.CollectionMoneyLayoutBinding;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.listener.OnCacheUserDetailListener;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.blankj.utilcode.util.ClickUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.Banks;
import zenvavik.service.Services;

public class BanksActivity extends TitledActivityV2 {
    private CollectionMoneyLayoutBinding binding;
    /**
     * Order matters: index 0 stands for account type 0 and index 1 for type 1 in both fillBankInfo
     * and submitBankInfo, and the picker works with indexes into this list.
     */
    private final List<String> accountTypes = Arrays.asList("企业", "个人");

    private void loadUserBanks() {
        Services.yProductsService.getUserBanks().enqueue(new ListenerCallback<Response<Banks>>() {
            @Override
            public void onResponse(Response<Banks> response) {
                Banks banks = response.getPayload();
                // The payload may be null, and fillBankInfo returns early in that case.
                fillBankInfo(banks);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void fillBankInfo(Banks banks) {
        // A record with an empty user name counts as no saved details, so every field keeps its
        // layout value.
        if (banks == null || TextUtils.isEmpty(banks.getUserName()))
            return;
        // Only code 0 shows the first entry; any other code, such as 1 or 2, shows the second.
        binding.banksAccountType.setText(banks.getAccountType() == 0 ? "企业" : "个人");
        binding.banksUserName.setText(banks.getUserName());
        binding.banksCard.setText(banks.getBankCard());
        binding.banksName.setText(banks.getBankNo());
        binding.banksFullName.setText(banks.getBankFullName());
    }

    private void bindListeners() {
        binding.banksAccountType.setOnClickListener(v -> {
            showAccountTypePicker(v);
        });
        // Debouncing drops repeated taps in quick succession, so one press sends one update
        // request.
        ClickUtils.applySingleDebouncing(binding.addAddressSave,v->{
            onSaveClick(v);
        });
    }

    private void showAccountTypePicker(View v) {
        String selectedAccount = binding.banksAccountType.getText().toString();
        // Text that matches neither entry, such as an empty field, opens the wheel at index 0;
        // otherwise the wheel opens on the current choice.
        int selectedIndex = !accountTypes.contains(selectedAccount) ? 0 : accountTypes.indexOf(selectedAccount);
        new BottomWheelDialog(this, accountTypes, selectedIndex, select -> setAccountType(select)).showDialog();
    }

    private void onSaveClick(View v) {
        submitBankInfo();;
    }

    private void setAccountType(String select) {
        // An empty selection leaves the current text unchanged.
        if (!TextUtils.isEmpty(select)) {
            binding.banksAccountType.setText(select);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BanksActivity.class);
        context.startActivity(intent);
    }

    private void submitBankInfo() {
        String accountTypeStr = binding.banksAccountType.getText().toString();
        String userName = binding.banksUserName.getText().toString();
        String card = binding.banksCard.getText().toString();
        String bankNo = binding.banksName.getText().toString();
        String fullName = binding.banksFullName.getText().toString();
        // The checks run in order and stop at the first empty field, so only one error toast
        // appears. Bank number and full name may be left empty.
        if (TextUtils.isEmpty(accountTypeStr)) {
            ToastUtils.showError("收款人类型不能为空");
            return;
        } else if (TextUtils.isEmpty(userName)) {
            ToastUtils.showError("收款人名称不能为空");
            return;
        } else if (TextUtils.isEmpty(card)) {
            ToastUtils.showError("收款账号不能为空");
            return;
        }
        Banks banks = new Banks();
        // Any text other than the first entry becomes 1, which matches how fillBankInfo reads the
        // codes back.
        banks.setAccountType(accountTypeStr.equals(accountTypes.get(0)) ? 0 : 1);
        banks.setUserName(userName);
        banks.setBankCard(card);
        banks.setBankNo(bankNo);
        banks.setBankFullName(fullName);
        Services.yProductsService.updateUserBanks(banks).enqueue(new ListenerCallback<Response<Banks>>() {
            @Override
            public void onResponse(Response<Banks> response) {
                // The returned payload is not read; the screen shows a toast and closes.
                ToastUtils.showSuccess("收款信息保存成功");
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void refreshCachedUser() {
        RemoteModule.refreshUserDetail(new OnCacheUserDetailListener() {
            @Override
            public void onError(InvocationError error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before loadUserBanks runs, because its callback writes into
        // these views.
        binding = CollectionMoneyLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadUserBanks();
        refreshCachedUser();
        bindListeners();
        setTitleText("收款信息");
    }
}
