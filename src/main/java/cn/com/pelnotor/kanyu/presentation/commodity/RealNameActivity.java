/*
 * Collects a name, mobile number and ID number, checks that none is empty, and posts them as a
 * RealName through Services.yProductsService while a progress dialog is shown. Either callback
 * first hides the dialog and then reveals the result layout. A payload whose verify flag is true
 * opens BanksActivity and closes this screen. A false or null flag, or a failed call, shows the
 * failure icon and text with a button that hides the result layout again, so the user can edit the
 * form and resubmit.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityRealNameBinding;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.RealName;
import zenvavik.service.Services;

public class RealNameActivity extends TitledActivityV2 {

    /**
     * Inflated in onCreate, which is also where the click listeners are set, so every handler that
     * reads inputs or shows results through it runs after the binding exists.
     */
    private ActivityRealNameBinding binding;
    /**
     * Holds the dialog from the latest submit and is null until the first one, which is why
     * dismissProgressDialog checks for null.
     */
    private ProgressDialog progressDialog;

    /**
     * Does nothing when no dialog was created or it is already hidden, so both callbacks can call
     * it unconditionally.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onResultDismissClick(View view) {
        binding.resultLayout.setVisibility(View.GONE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RealNameActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks run in the order name, mobile, ID and stop at the first empty field with that field's
     * own toast, so only one message shows at a time. TextUtils.isEmpty only rejects zero-length
     * text, so input made only of spaces passes.
     */
    private void submit() {
        String name = binding.nameInput.getText().toString();
        String mobile = binding.mobileInput.getText().toString();
        String identifyNumber = binding.identifyNumberInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("用户名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(identifyNumber)) {
            ToastUtils.show("身份证号不能为空");
            return;
        }

        showProgressDialog();
        Services.yProductsService.postRealName(new RealName(name, mobile, identifyNumber)).enqueue(new ListenerCallback<Response<RealName>>() {
            @Override
            public void onResponse(Response<RealName> response) {
                dismissProgressDialog();
                RealName result = response.getPayload();
                binding.resultLayout.setVisibility(View.VISIBLE);
                // getVerify is compared with null before unboxing, so a null flag counts as a
                // failure instead of throwing.
                if (result.getVerify() != null && result.getVerify()) {
                    binding.resultIcon.setImageResource(R.mipmap.renzhengchenggong);
                    binding.resultText.setText("认证成功");
                    binding.resultButton.setVisibility(View.GONE);
                    // 实名认证通过后，跳转到收款账号页面
                    BanksActivity.start(RealNameActivity.this);
                    finish();
                } else {
                    binding.resultIcon.setImageResource(R.mipmap.renzhengshibai);
                    binding.resultText.setText("认证失败");
                    binding.resultButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                dismissProgressDialog();
                NetWorkErrorUtils.handleError(e);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.resultIcon.setImageResource(R.mipmap.renzhengshibai);
                binding.resultText.setText("认证失败");
                binding.resultButton.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提交中");
        progressDialog.show();
    }

    /**
     * The result button only hides the result layout and leaves the inputs as typed, so a resubmit
     * sends the same values unless the user edits them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRealNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.saveButton.setOnClickListener(this::onSubmitClick);
        binding.resultButton.setOnClickListener(this::onResultDismissClick);
        setTitleText("实名认证");
    }


}
