/*
 * Builds a top-gravity custom toast that shows the current account's nickname, level badge and
 * medal above a message. The constructor reads the user detail info from the account center
 * singleton once, so later account changes do not show in an existing instance. show displays the
 * toast and schedules its own cancel after about one second.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import zenvavik.bean.UserDetailInfo;

public class TopToast {

    Toast toast;

    public TopToast(Context context, String content) {

        toast = new Toast(context);
        LinearLayout layout
                = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.top_dialog_layout, null);
        TextView top_dialog_tv = layout.findViewById(R.id.top_dialog_tv);
        TextView top_dialog_name = layout.findViewById(R.id.top_dialog_name);
        TextView top_dialog_level = layout.findViewById(R.id.top_dialog_level);
        AppCompatImageView top_dialog_medal = layout.findViewById(R.id.top_dialog_medal);
        TextView top_dialog_content = layout.findViewById(R.id.top_dialog_content);

        UserDetailInfo userDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
        // With no detail info, the name, badge and medal views keep their layout defaults and only
        // the content is set.
        if (userDetailInfo != null) {
            top_dialog_name.setText(userDetailInfo.getNickname());
            UserUtils.setLevelBadge(top_dialog_level, userDetailInfo.getScoreName(), userDetailInfo.getScoreLevel());
            UserUtils.setHonorMedal(top_dialog_medal, userDetailInfo.getMedalLevel());
        }
        top_dialog_content.setText(content);
        // Sets top_dialog_tv's width to the full screen width in pixels, taken from the system
        // resources rather than the context, so the toast spans the screen.
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lp
                = new LinearLayout.LayoutParams(widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
        top_dialog_tv.setLayoutParams(lp);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
    }

    private void cancelToast() {
        if (toast != null) toast.cancel();
    }

    public void show() {
        toast.show();
        // LENGTH_SHORT alone lasts longer, so a cancel posted 1000 ms later cuts the toast short.
        // new Handler() binds to the calling thread's looper, so show must run on a looper thread
        // such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(this::cancelToast, 1000);
    }
}
