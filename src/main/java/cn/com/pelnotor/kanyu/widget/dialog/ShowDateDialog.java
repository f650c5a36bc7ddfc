/*
 * Shows a date wheel in a full-width dialog at the bottom of the screen, starting on today's date.
 * Confirm parses the chosen date as yyyy-MM-dd and accepts it only if it lies after the current
 * moment, and then passes the string to the listener. Each of the three constructors applies its
 * theme or cancel settings and then calls initView.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.datepicker.WheelDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间的dialog
 */
public class ShowDateDialog extends Dialog {

    private ShowDateListener dateListener;

    public ShowDateDialog(@NonNull Context context, ShowDateListener dateListener) {
        super(context, R.style.custom_dialog);
        initView(context, dateListener);
    }

    public ShowDateDialog(@NonNull Context context, @StyleRes int themeResId, ShowDateListener dateListener) {
        super(context, themeResId);
        initView(context, dateListener);
    }

    protected ShowDateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, ShowDateListener dateListener) {
        super(context, cancelable, cancelListener);
        initView(context, dateListener);
    }

    /**
     * Builds the content view, places the window at full width at the bottom, sets up the wheel,
     * and wires the two buttons.
     */
    private void initView(Context context, ShowDateListener dateListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_date, null);

        setContentView(contentView);

        this.dateListener = dateListener;

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomMenuAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        WheelDate wheelDate = new WheelDate(context, contentView);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Calendar.MONTH is zero-based, and it is passed to the wheel as it is.
        wheelDate.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        Button btnSubmit = contentView.findViewById(R.id.btnSubmit);
        Button btnCancel = contentView.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断时间是否过去
                String dateStr = wheelDate.getDateString();
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = dateFormat.parse(dateStr);
                    // The parsed date is midnight at the start of the chosen day, so today's date
                    // is always in the past here; tomorrow is the first date accepted. For
                    // example, picking today at 15:00 gives a negative difference and shows the
                    // toast.
                    if (date.getTime() - System.currentTimeMillis() <= 0) { // 时间已经过去
                        ToastUtils.showToast("不能设置过去的时间");
                        return;
                    }

                    if (ShowDateDialog.this.dateListener != null) {
                        ShowDateDialog.this.dateListener.onDateSelected(dateStr);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                ShowDateDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDateDialog.this.dismiss();
            }
        });
    }

    public interface ShowDateListener {
        void onDateSelected(String selected);
    }
}
