/*
 * Builds a full-width popup from the second top dialog layout, fills its title and content, and
 * shows it at the top of the screen straight away, so creating an instance displays it. The popup
 * has no animation and a transparent background, and dismiss closes it only while it is still
 * showing.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;

public class TopPopupWindow {

    PopupWindow popupWindow;


    public TopPopupWindow(Context context, String content, String title) {

        popupWindow = new PopupWindow(context);
        LinearLayout layout
                = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.top_dialog_layout2, null);
        TextView top_dialog_title = layout.findViewById(R.id.top_dialog_title);
        TextView top_dialog_content = layout.findViewById(R.id.top_dialog_content);
        top_dialog_title.setText(title);
        top_dialog_content.setText(content);
        popupWindow.setContentView(layout);
        // Outside touches do not close the popup, so it goes away only through dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(0);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(layout, Gravity.TOP, 0, 0);
    }

    public void dismiss() {
        // The isShowing guard makes repeated dismiss calls harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
