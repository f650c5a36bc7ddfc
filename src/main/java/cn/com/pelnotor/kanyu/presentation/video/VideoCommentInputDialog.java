/*
 * Full-width, bottom-anchored dialog that shows the comment input layout. Its constructor applies
 * the slide animation, sets the content, focuses the text field, and asks for the soft keyboard to
 * appear with the dialog.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import cn.com.pelnotor.kanyu.R;

public class VideoCommentInputDialog extends AppCompatDialog {
    private final Context context;
    public VideoCommentInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // 应用自定义样式
        this.getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        // Content is set before the window is configured, and findViewById in initContentView
        // needs that content to be present.
        initContentView();
        initWindow();
    }

    //初始化内容
    private void initContentView(){
        setContentView(R.layout.video_input_dialog);
        EditText inputComment = findViewById(R.id.input_comment);
        inputComment.requestFocus();
    }

    private void initWindow(){
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置在底部显示
        Display defaultDisplay = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the input bar span the screen and only
        // as tall as its layout.
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
        dialogWindow.setAttributes(params);
        setCancelable(true); // 可以被用户手动取消
        //显示时弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
