/*
 * Centered dialog with a title and a text field whose trimmed text goes to EditCommentListener on
 * submit. Mode 0 is the default, and the three-argument constructor leaves it unchanged; it
 * rejects blank input with a toast. Any other mode lets an empty string through. Submit and cancel
 * both close the dialog, except when blank input is rejected.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

public class EditCommentDialog extends Dialog {

    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_plant_name_title)
    TextView mTitle;

    private EditCommentListener listener;
    private String title;
    private int mode = 0; // 为 0 时内容不能为空

    public EditCommentDialog(@NonNull Context context, EditCommentListener listener, String title, int mode) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        this.listener = listener;
        this.title = title;
        this.mode = mode;
        // setupWindow runs last because it writes the already-assigned title into the bound title
        // view.
        setupWindow(context);
    }

    public EditCommentDialog(@NonNull Context context, EditCommentListener listener, String title) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        this.listener = listener;
        this.title = title;
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        View decor = LayoutInflater.from(context).inflate(R.layout.dialog_edit_comment_layout, null);
        setContentView(decor);
        // Binding fills mEtComment and mTitle from the decor view, so it must follow
        // setContentView and precede mTitle.setText.
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(DensityUtils.dp2px(52), 0, DensityUtils.dp2px(52), 0);
        this.getWindow().setAttributes(params);
        mTitle.setText(title);

    }


    @OnClick(R.id.tv_build)
    void build() {
        // Example: input "  ok " becomes "ok". In mode 1, an input of only spaces becomes "" and
        // is still submitted.
        String text = mEtComment.getText().toString().trim();
        if (mode == 0 && TextUtils.isEmpty(text)) {
            // 不能为空
            ToastUtils.showTextRes(R.string.dialog_identify_cannot_empty);
            return;
        }
        if (listener != null) {
            listener.onSubmit(text);
        }
        // The dialog closes after the listener has run.
        this.dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void cancelBuild() {
        this.dismiss();
    }

    public interface EditCommentListener {
        void onSubmit(String value);
    }
}
