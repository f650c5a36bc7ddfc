/*
 * Shows a dialog at the top of the screen with the current user's nickname, level badge, medal,
 * and a message passed in. The constructor builds everything up front: it reads the user details
 * from AccountCenter, fills the views, and sizes the window to the screen width and the content's
 * natural height. show only displays the dialog.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import zenvavik.bean.UserDetailInfo;

public class TopDialog {

    private Dialog dialog;

    public TopDialog(Context context, String content) {
        dialog = new Dialog(context, R.style.TopDialog);

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.top_dialog_layout, null);

        TextView nameView = contentView.findViewById(R.id.top_dialog_name);
        TextView levelView = contentView.findViewById(R.id.top_dialog_level);
        AppCompatImageView medalView = contentView.findViewById(R.id.top_dialog_medal);
        TextView contentTv = contentView.findViewById(R.id.top_dialog_content);

        // The user details must be present, because their getters are called without any check.
        UserDetailInfo userInfo = AccountCenter.getInstance().getUserDetailInfo();

        nameView.setText(userInfo.getNickname());


        // The level badge is drawn from the score name and score level, and the medal from the
        // medal level, all through UserUtils.
        UserUtils.setLevelBadge(levelView, userInfo.getScoreName(), userInfo.getScoreLevel());
        UserUtils.setHonorMedal(medalView,  userInfo.getMedalLevel());

        contentTv.setText(content);


        // 拒绝点击外部取消
        dialog.setCanceledOnTouchOutside(false);

        // 设置填充
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        // Full screen width in pixels, taken from the display metrics rather than from a
        // MATCH_PARENT layout.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        // UNSPECIFIED measure specs (0) give the content's natural height, which then becomes the
        // window height.
        contentView.measure(0, 0);
        layoutParams.height = contentView.getMeasuredHeight();

        layoutParams.alpha = 9f;

        dialogWindow.setAttributes(layoutParams);
    }

    public void show() {
        dialog.show();
    }
}
