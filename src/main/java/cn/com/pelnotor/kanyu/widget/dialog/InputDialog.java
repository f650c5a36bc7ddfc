/*
 * Shows a full-width text input dialog at the bottom of the screen, with an emoji panel that can
 * be toggled on and off. The constructor inflates the layout, sets the window's animation and
 * position, and registers the dialog as its own show and dismiss listener before it binds the
 * views. When the dialog is shown, the input takes focus and the soft keyboard is asked for on the
 * next handler turn. Callers then learn of show and dismiss through the two small interfaces.
 * Callers can also store a target name and id for later reads, and they read the input back
 * trimmed through getInputText.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.utils.StringUtils;

import emoji.fragment.OnHostCallBack;

public class InputDialog extends AppCompatDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, OnHostCallBack, View.OnClickListener {
    public EditText input;
    public TextView sendButton;
    private Context context;
    private InputDialogDismissListener dismissListener;
    private InputDialogShowListener showListener;
    private FrameLayout emojiContainer;
    private ImageView emojiButton;
    private FragmentManager fragmentManager;
    private long targetId;
    private String targetName;
    /**
     * Created in onShow and cleared when the window detaches.
     */
    private Handler handler;


    @Override
    public void onEmojiPicked(String emoji) {
    }


    public InputDialog(Context context) {
        this(context, R.style.InputDialogAnimTheme);
    }

    /**
     * setContentView must come before bindViews, because the findViewById calls only find views
     * once the layout is in the window.
     */
    public InputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_input);
        setWindowAnimation(R.style.InputDialogAnim);
        applyBottomLayout(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnShowListener(this);
        setOnDismissListener(this);
        bindViews();
    }

    /**
     * Sizes the emoji panel to the keyboard height, so the panel fills the same space the keyboard
     * would.
     */
    private void updateEmojiHeight() {
        ViewGroup.LayoutParams params = emojiContainer.getLayoutParams();
        params.height = getKeyboardHeight();
        emojiContainer.setLayoutParams(params);
    }

    private void bindViews() {
        input = findViewById(R.id.et_input_dialog);
        sendButton = findViewById(R.id.tv_send);
        emojiContainer = findViewById(R.id.fl_emoji_container);
        emojiButton = findViewById(R.id.iv_emoji);
        emojiButton.setOnClickListener(this);
        // Marks the input row as selected, which lets its layout use a selected-state drawable.
        findViewById(R.id.ll_input).setSelected(true);
    }

    private void setEmojiVisible(boolean visible) {
        emojiContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The button's selected state doubles as the record of whether the panel is showing, and
        // onClick reads it back.
        emojiButton.setSelected(visible);
    }

    public void clearInput() {
        input.setText("");
    }

    public String getTargetName() {
        return targetName;
    }

    public String getInputText() {
        String text = input.getText().toString();
        // The raw text goes through StringUtils.trimSpaces, so callers get the trimmed text rather
        // than exactly what was typed.
        return StringUtils.trimSpaces(text);
    }

    /**
     * Uses the stored keyboard height when one exists, and a value of 0 falls back to the
     * default_keyboard_height dimension.
     */
    public int getKeyboardHeight() {
        int height = DataCenter.getInstance().getKeyboardHeight();
        if (height == 0) {
            height = (int) context.getResources().getDimension(R.dimen.default_keyboard_height);
        }
        return height;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setWindowAnimation(int animationResId) {
        getWindow().setWindowAnimations(animationResId);
    }

    public void setTarget(String targetName, long targetId) {
        this.targetName = targetName;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_emoji) {
            // Flips the panel: if the button is selected the panel is hidden, and otherwise it is
            // shown.
            setEmojiVisible(!emojiButton.isSelected());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        input.requestFocus();
        handler = new Handler();
        // Posting with a 0 delay defers the showSoftInput call until the current message, which is
        // handling the show, has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(input, 0);
            }
        }, 0);

        if (showListener != null) {
            showListener.onInputShown();
        }
    }

    /**
     * Lays the window out at full width and at the height of its content, placed by the given
     * gravity, which the constructor passes as BOTTOM.
     */
    public void applyBottomLayout(int gravity) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setHintText(String hint) {
        // A null or empty hint leaves the current hint from the layout in place.
        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        }
    }

    public void setInputDismissListener(InputDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setInputShowListener(InputDialogShowListener showListener) {
        this.showListener = showListener;
    }

    public void setSendClickListener(View.OnClickListener onClickListener) {
        sendButton.setOnClickListener(onClickListener);
    }

    public interface InputDialogDismissListener {
        void onDismiss();
    }

    public interface InputDialogShowListener {
        void onInputShown();
    }

}
