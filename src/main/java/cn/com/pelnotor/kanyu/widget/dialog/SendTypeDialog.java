/*
 * Lets the user choose one of three publish types in a bottom sheet dialog, and a postage fee is
 * required for type 1. Each type row sets sendType and calls refreshSelection. That call updates
 * the check boxes, shows the fee input only for type 1, and resizes the window to fit the new
 * content. On confirm, the fee is checked and parsed for type 1; the listener then gets the type
 * and fee, and the dialog closes.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 发布类型选择弹窗
 */

public class SendTypeDialog {

    // 选择发布类型
    private int sendType = 1;

    private Context context;
    private LinearLayout contentView;

    private Dialog dialog;

    /**
     * The three boxes act as a single-choice group, and refreshSelection keeps exactly one of them
     * checked to match sendType.
     */
    private SmoothCheckBox checkBoxType1, checkBoxType2, checkBoxType3;

    private EditText postFeeInput;

    // 创建弹窗
    public SendTypeDialog(Context context, final OnSendTypeListener listener) {
        this.context = context;

        dialog = new Dialog(context, R.style.BottomDialog);
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.send_type_bottom_layout, null);

        checkBoxType1 = contentView.findViewById(R.id.send_type_cb1);
        checkBoxType2 = contentView.findViewById(R.id.send_type_cb2);
        checkBoxType3 = contentView.findViewById(R.id.send_type_cb3);

        postFeeInput = contentView.findViewById(R.id.send_type_post_fee);

        contentView.findViewById(R.id.send_type_cb1_layout).setOnClickListener(this::onType1Click);
        contentView.findViewById(R.id.send_type_cb2_layout).setOnClickListener(this::onType2Click);
        contentView.findViewById(R.id.send_type_cb3_layout).setOnClickListener(this::onType3Click);

        contentView.findViewById(R.id.send_type_close).setOnClickListener(this::onCloseClick);

        // The lambda keeps the listener passed to the constructor, which is the only listener this
        // dialog reports to.
        contentView.findViewById(R.id.send_type_ok).setOnClickListener(v -> onOkClick(listener, v));

        dialog.setContentView(contentView);

        // Runs once at the end of construction, so the initial checks, the fee field's visibility
        // and the window size all match the default type 1.
        refreshSelection();
    }

    private void onType1Click(View v) {
        sendType = 1;
        refreshSelection();
    }

    private void onType2Click(View v) {
        sendType = 2;
        refreshSelection();
    }

    private void onType3Click(View v) {
        sendType = 3;
        refreshSelection();
    }

    // 点击了取消
    private void onCloseClick(View v) {
        dialog.dismiss();
    }

    // 点击了确定
    private void onOkClick(OnSendTypeListener listener, View v) {
        // Closes the keyboard before any checks, so it is already down when a toast appears or the
        // dialog dismisses.
        KeyboardUtils.hideSoftInput(postFeeInput);

        float postFee = 0;

        // Types 2 and 3 skip the fee entirely and report a fee of 0. For type 1, an input of 12.5
        // reports 12.5f.
        if (sendType == 1) {
            String feeStr = postFeeInput.getText().toString();
            if (TextUtils.isEmpty(feeStr)) {
                ToastUtils.showToast("邮费不能为空");
                return;
            }
            // Text that is not a number, such as ".", shows a toast and keeps the dialog open.
            try {
                postFee = Float.parseFloat(feeStr);
            } catch (NumberFormatException e) {
                ToastUtils.showToast("邮费格式不正确");
                return;
            }
        }

        // The listener is called only after validation passes, and the dialog is dismissed after
        // the callback returns.
        listener.onSendType(sendType, postFee);

        dialog.dismiss();
    }

    private void applyWindowLayout() {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        // A MeasureSpec of 0 is UNSPECIFIED for both axes, so the measured height is the content's
        // natural height. This value changes when the fee field is hidden.
        contentView.measure(0, 0);
        layoutParams.height = contentView.getMeasuredHeight();

        layoutParams.alpha = 9f;

        dialogWindow.setAttributes(layoutParams);
    }

    // 刷新选择类型
    private void refreshSelection() {
        checkBoxType1.setChecked(sendType == 1);
        checkBoxType2.setChecked(sendType == 2);
        checkBoxType3.setChecked(sendType == 3);

        if (sendType == 1) {
            postFeeInput.setVisibility(View.VISIBLE);
        } else {
            postFeeInput.setVisibility(View.GONE);
        }

        // Resizing on each selection change matters because hiding or showing the fee input
        // changes the content height measured above.
        applyWindowLayout();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface OnSendTypeListener {
        void onSendType(int type, float fee);
    }
}
