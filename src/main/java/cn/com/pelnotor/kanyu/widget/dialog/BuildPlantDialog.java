/*
 * Centered dialog in which the user types a plant name and confirms it. A trimmed, non-blank name
 * is handed to BuildPlantListener; a blank one produces a toast instead. The view fields are
 * filled by ButterKnife inside setupWindow, so they are usable once the constructor has returned.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.DensityUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

public class BuildPlantDialog extends Dialog {

    @BindView(R.id.et_plant_name)
    EditText mEtPlantName;

    private BuildPlantListener listener;

    public BuildPlantDialog(@NonNull Context context, BuildPlantListener listener) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        this.listener = listener;
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        View decor = LayoutInflater.from(context).inflate(R.layout.dialog_add_new_plant, null);
        // The content must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the field and click targets.
        setContentView(decor);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window spans the screen width, and 52dp of side padding on the decor view leaves a
        // margin on each side.
        getWindow().getDecorView().setPadding(DensityUtils.dp2px(52), 0, DensityUtils.dp2px(52), 0);
        this.getWindow().setAttributes(params);

    }

    /**
     * A null or empty name prefills an empty field; any earlier text is replaced on every call.
     */
    public void showWithName(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        mEtPlantName.setText(name);
        this.show();
    }

    /**
     * Input is trimmed first, so whitespace alone counts as empty. The dialog is not dismissed
     * here; closing after a build is left to the listener or the cancel button.
     */
    @OnClick(R.id.tv_build)
    void build() {
        String name = mEtPlantName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // 不能为空
            ToastUtils.showTextRes(R.string.baike_contribute_error_plantname_can_not_null);
            return;
        }
        if (listener != null) {
            listener.onBuild(name);
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancelBuild() {
        this.dismiss();
    }

    public interface BuildPlantListener {
        void onBuild(String plantName);
    }
}
