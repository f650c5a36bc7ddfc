/*
 * Bottom-anchored dialog that inflates the video comment layout when it is created. It cancels on
 * outside touch, slides in with the bottom animation, and sizes its content to the display width.
 * The video passed in is kept for the dialog's lifetime.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment;

import zenvavik.bean.MineVideoBottomBean;

public class VideoCommentBottomDialog extends AppCompatDialog  {
    private View contentView;
    private View inputBar;
    private FrameLayout container;
    private static final int DEFAULT_HEIGHT = 447;
    public static final String EXTRA_VIDEO = "extra_video";
    private VideoCommentListFragment listFragment;
    private MineVideoBottomBean video;
    private TextView commentCountView;
    private EditText inputEdit;
    protected DialogInputFragment inputFragment;

    private int offset = 0;

    public  VideoCommentBottomDialog(Context context, MineVideoBottomBean video) {
        super(context, R.style.custom_dialog);
        this.video=video;

    }

    /**
     * Gravity, animation and content are set before the width is computed. The width is read from
     * the default display and written into the view's layout params, or into fresh MATCH_PARENT ×
     * WRAP_CONTENT params when the view has none.
     */
    private void setupContentView(View view) {
        this.setCanceledOnTouchOutside(true); // 外部点击取消

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);// 添加动画
        this.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 设置 dialog 宽度
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();

    }



@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupContentView(LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_video_comment, null));
}

}
