/*
 * Closes the user's account on the server after a confirmation. The user must either pick one of
 * three causes or type one. The confirm dialog calls closeAccount. On success, the account is
 * signed out locally, AccountNumberAndSecurityCloseEvent is posted and the screen finishes; on
 * failure, the button is enabled again. selectCause and onCancelClick share the cause field, and
 * cause 0 means none is picked.
 */
package cn.com.pelnotor.kanyu.presentation.cancelanaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityCancelAnAccountBinding;
import cn.com.pelnotor.kanyu.events.AccountNumberAndSecurityCloseEvent;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import zenvavik.bean.post.UserCloseBodyBean;
import zenvavik.service.Services;

/**
 * 注销账号: the user picks one of three causes or writes one, confirms, and the server closes the
 * account. The account is then signed out here, and AccountNumberAndSecurityCloseEvent closes the
 * account screens (the setting screen goes on to the login screen).
 */
public class CancelAnAccountActivity extends TitledActivityV2 {

    private ActivityCancelAnAccountBinding binding;
    /**
     * 0 while no cause is picked, else 1 to 3.
     */
    private int cause = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CancelAnAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelAnAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("注销账号");

        binding.oneCauseLayout.setOnClickListener(v -> selectCause(1));
        binding.twoCauseLayout.setOnClickListener(v -> selectCause(2));
        binding.threeCauseLayout.setOnClickListener(v -> selectCause(3));
        binding.cancelButton.setOnClickListener(v -> onCancelClick());
    }

    /**
     * One cause at a time; its image shows as selected.
     */
    private void selectCause(int cause) {
        this.cause = cause;
        // The images are listed in cause order, so image index i matches cause i + 1.
        ImageView[] images = {binding.oneCauseImage, binding.twoCauseImage, binding.threeCauseImage};
        for (int i = 0; i < images.length; i++) {
            // For example, cause 2 selects only the second image and clears the other two.
            images[i].setSelected(i == cause - 1);
        }
    }

    private void onCancelClick() {
        // The text is trimmed, so text with only spaces counts as empty.
        String text = binding.cancelEditText.getText().toString().trim();
        // Either a picked cause or typed text is enough to continue.
        if (cause == 0 && TextUtils.isEmpty(text)) {
            ToastUtils.show("请选择或填写注销原因");
            return;
        }
        // closeAccount is wired only to the second listener; the first does nothing apart from
        // whatever DialogUtils does with the dialog.
        DialogUtils.showConfirmDialog(this, "", "注销后账号将无法恢复，确定注销吗？",
                getString(R.string.dialog_ok), getString(R.string.dialog_cancel), R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeAccount();
                    }
                }, true);
    }

    private void closeAccount() {
        // Disabled while the request runs so that repeated taps do not send it again; it is
        // enabled again only on error.
        binding.cancelButton.setEnabled(false);
        Services.userService.userClose(new UserCloseBodyBean()).enqueue(new ListenerCallback<Response>() {
            @Override
            public void onResponse(Response response) {
                // The local sign-out runs before the event is posted and the screen finishes, so
                // listeners already see the account cleared.
                signOut();
                ToastUtils.show("账号已注销");
                EventBus.getDefault().post(new AccountNumberAndSecurityCloseEvent());
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.cancelButton.setEnabled(true);
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * The same sign-out as the setting screen's logout.
     */
    private void signOut() {
        // The user id is read before AccountCenter.clear runs, so this line must stay first.
        MainApplication.getInstance().resetAdState(AccountCenter.getInstance().getUserId());
        AccountCenter.getInstance().clear();
        DataCenter.getInstance().setBindPhone(false);
        DataCenter.getInstance().setBindWX(false);
        DataCenter.getInstance().setBindQQ(false);
    }
}
