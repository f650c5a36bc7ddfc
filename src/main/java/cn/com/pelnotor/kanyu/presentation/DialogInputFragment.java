/*
 * Shows a full-width, bottom-anchored input dialog with an emoji edit text, a send button and an
 * emoji panel that takes the soft keyboard's place. Callers store hint and initial text first, and
 * onViewCreated applies them once the views exist. onViewCreated also mounts an EmojiFragment
 * whose picks come back through onEmojiPicked. Sending hands the raw text to the listener and
 * clears the field. Dismissing restores the default hint, hides the panel and notifies the dismiss
 * listener.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.StringUtils;

import emoji.fragment.EmojiFragment;
import emoji.fragment.OnHostCallBack;
import emoji.widget.EmojiEditText;

/**
 * 共用 dialog
 */
public class DialogInputFragment extends DialogFragment implements View.OnClickListener, OnHostCallBack {

    /**
     * Captured in onAttach and used by configureWindow to measure the screen.
     */
    private Context context;

    /**
     * Inflated once and kept; later onCreateView calls detach it from its old parent and return
     * the same view tree.
     */
    private View contentView;
    private RelativeLayout rootLayout;

    private ImageView emojiButton;
    public EmojiEditText inputEditText;
    public TextView sendButton;
    private boolean showCommentArea;
    private OnDismissListener dismissListener;
    private OnSendClickListener sendClickListener;
    private FrameLayout emojiContainer;
    private String hintText;
    private String initialText;
    private boolean openEmojiOnResume;

    private long targetId;
    private String targetName;
    private Handler handler = new Handler();

    public interface OnDismissListener {
        public void onDismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Restores the default comment hint and closes the panel before the listener runs.
        setHint(getResources().getString(R.string.comment));
        emojiContainer.setVisibility(View.GONE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface OnSendClickListener {
        public void onSendClick(String text);
    }

    /**
     * Opening hides the keyboard first and shows the panel 50 ms later, so the panel does not
     * appear while the keyboard is still up. Closing reverses this at once: it deselects the
     * button, brings back the keyboard and hides the panel.
     */
    private void toggleEmojiPanel() {
        if (emojiContainer.getVisibility() == View.GONE) {
            SoftKeyboardUtils.hideSoftKeyboard(inputEditText);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiContainer.setVisibility(View.VISIBLE);
                    emojiButton.setSelected(true);
                }
            }, 50);
        } else {
            emojiButton.setSelected(false);
            SoftKeyboardUtils.showSoftKeyboard(inputEditText);
            emojiContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click that reaches the root layout, not taken by a child, closes the dialog.
            case R.id.input_layout:
                dismiss();
                break;
            case R.id.iv_emoji:
                toggleEmojiPanel();
                break;
            case R.id.tv_send:
                // With no send listener the click does nothing and the text stays. With one, the
                // untrimmed text is delivered, then the field is cleared and the panel closed.
                if (sendClickListener != null) {
                    sendClickListener.onSendClick(inputEditText.getText().toString());
                    clearInput();
                    emojiContainer.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InputDialogAnim);
    }

    private void configureWindow() {
        // Needs the Dialog that DialogFragment has already built by the time onCreateView runs,
        // plus the context stored in onAttach.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // MATCH_PARENT width. The height is the screen height minus the status bar.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusBarHeight(getActivity()));
        WindowManager.LayoutParams params = window.getAttributes();
        //dim 值为0到1之间，设置成0表示无阴影，设置成1就是全阴影
        params.dimAmount = 0.f;
        window.setAttributes(params);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        configureWindow();
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_input, container, false);
        } else {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }

        return contentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = contentView.findViewById(R.id.input_layout);
        inputEditText = contentView.findViewById(R.id.et_input_dialog);
        sendButton = contentView.findViewById(R.id.tv_send);
        emojiContainer = contentView.findViewById(R.id.fl_emoji_container);
        emojiButton = contentView.findViewById(R.id.iv_emoji);
        emojiButton.setOnClickListener(this);

        rootLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        contentView.findViewById(R.id.ll_input).setSelected(true);
        // The comment area is only ever switched on here; false leaves the layout's own
        // visibility.
        if (showCommentArea) {
            contentView.findViewById(R.id.ll_comment).setVisibility(View.VISIBLE);
        }

        emojiButton.setSelected(false);
        emojiContainer.setVisibility(View.GONE);
        inputEditText.requestFocus();

        // Registers this dialog as the fragment's host, so its picks arrive in onEmojiPicked.
        EmojiFragment emojiFragment = new EmojiFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_emoji_container, emojiFragment).commit();
        emojiFragment.setHostCallBack(this);

        setHint(hintText);
        setInputText(initialText);
        // Tapping the text field closes the emoji panel and deselects its button.
        inputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiContainer.setVisibility(View.GONE);
                emojiButton.setSelected(false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTarget(String targetName, long targetId) {
        this.targetName = targetName;
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setSendClickListener(OnSendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    public void setInputText(String text) {
        // Null or empty text is ignored, so this cannot empty the field; clearInput does that.
        if (!TextUtils.isEmpty(text)) {
            inputEditText.setText(text);
        }
    }

    public String getInputText() {
        // Returns the text with spaces trimmed by StringUtils, whereas a send delivers it
        // untrimmed.
        return StringUtils.trimSpaces(inputEditText.getText().toString());
    }

    public void setShowCommentArea(boolean showCommentArea) {
        this.showCommentArea = showCommentArea;
    }

    public void clearInput() {
        inputEditText.setText("");
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setHint(String hint) {
        // Null or empty hints are ignored, so the previous hint stays.
        if (!TextUtils.isEmpty(hint)) {
            inputEditText.setHint(hint);
        }
    }

    public void setOpenEmojiOnResume(boolean openEmojiOnResume) {
        this.openEmojiOnResume = openEmojiOnResume;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onViewCreated the panel is hidden, so the delayed toggle opens
        // it. Without the flag, focus goes to the text field.
        if (openEmojiOnResume) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleEmojiPanel();
                }
            }, 50);
        } else {
            inputEditText.requestFocus();
        }
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onEmojiPicked(String code) {
        // Picks apply only while the field has focus. An empty code deletes backward, and any
        // other code is inserted.
        if (inputEditText != null && inputEditText.isFocused()) {
            if (TextUtils.isEmpty(code)) {
                inputEditText.deleteBackward();
            } else {
                inputEditText.insertText(code);
            }
        }
    }
}
