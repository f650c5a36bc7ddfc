/*
 * Builds an input bar from view_input_panel with a text field, an emoji button, a send button and
 * an emoji pane hosting an EmojiFragment, and switches between the system keyboard and that pane.
 * Each constructor runs initViews, which finds the views, attaches the fragment, collapses the
 * pane and only then installs listeners. Taps on the container or the emoji button cycle between
 * hiding the system keyboard, showing it, and expanding the pane, using SystemKeyBoardCallBack for
 * the keyboard state. Expansion changes go to both listeners, and picked emoji are forwarded to
 * OnEmojiListener.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.utils.controller.InputMethodBaseController;

import emoji.fragment.EmojiFragment;
import emoji.fragment.OnEmojiListener;
import emoji.fragment.OnHostCallBack;
import emoji.widget.EmojiEditText;

public class KeyboardView extends LinearLayout implements OnHostCallBack {
    /**
     * 输入框(EmojiEditText)
     */
    private EmojiEditText editText;
    private TextView sendButton;
    private View inputPanel;
    private ImageView emojiButton;
    private View coverView;
    private LinearLayout container;
    /**
     * The emoji pane: setKeyboardExpanded sets its height and visibility, and the EmojiFragment is
     * placed in it.
     */
    private LinearLayout emojiPane;
    private FrameLayout keyboardPanel;
    private SystemKeyBoardCallBack systemKeyBoardCallBack;
    private OnKeyBoardExpandListener keyBoardExpandListener;
    private OnEmojiListener emojiListener;
    private OnKeyboardStateListener keyboardStateListener;

    /**
     * true:editText显示光标;false:不显示光标
     */
    private boolean showCursor;

    /**
     * 输入面板类型
     */
    public enum LATER_TYPE {
        ONLY_EMOJI,//只有表情
        DEFAULT;
    }

    public KeyboardView(Context context) {
        super(context);
        initViews();
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void clearInput() {
        editText.setText("");
    }

    public boolean isEmojiPaneVisible() {
        return emojiPane.getVisibility() == VISIBLE;
    }

    public void setEmojiButtonSelected(boolean selected) {
        if (emojiButton != null) {
            emojiButton.setSelected(selected);
        }
    }

    public int getBarHeight() {
        return (int) getResources().getDimension(R.dimen.input_send_bar);
    }

    public View getCover() {
        return coverView;
    }

    public EmojiEditText getEmojiEt() {
        return editText;
    }

    public int getKeyBoardHeight() {
        // A stored height of 0 is treated as not yet recorded and replaced by the
        // default_keyboard_height dimension.
        int keyboardHeight = DataCenter.getInstance().getKeyboardHeight();
        if (keyboardHeight == 0) {
            keyboardHeight = (int) getResources().getDimension(R.dimen.default_keyboard_height);
        }
        return keyboardHeight;
    }

    public TextView getSendTv() {
        return sendButton;
    }

    public void setInputMode(LATER_TYPE mode) {
        // ONLY_EMOJI hides the text field and send button, leaving only the emoji button; any
        // other mode shows all three and focuses the field. mode must not be null, since equals is
        // called on it.
        if (mode.equals(LATER_TYPE.ONLY_EMOJI)) {
            editText.setVisibility(GONE);
            emojiButton.setVisibility(VISIBLE);
            sendButton.setVisibility(GONE);
        } else {
            editText.setVisibility(VISIBLE);
            emojiButton.setVisibility(VISIBLE);
            sendButton.setVisibility(VISIBLE);
            editText.requestFocus();

        }
    }

    public void requestSystemKeyboard() {
        if (systemKeyBoardCallBack != null) {
            systemKeyBoardCallBack.showSystemKeyboard();
        }
    }

    /**
     * Sets one expansion state: cursor visibility, the keyboard panel's selected state, and the
     * pane's height and visibility. Both listeners are notified on every call, even when the state
     * is unchanged.
     */
    public void setKeyboardExpanded(int height, boolean expanded) {
        if (emojiPane == null) {
            return;
        }
        editText.setCursorVisible(expanded);
        keyboardPanel.setSelected(expanded);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiPane.getLayoutParams();
        params.height = height;
        emojiPane.setLayoutParams(params);
        emojiPane.setVisibility(expanded ? VISIBLE : GONE);
        if (keyBoardExpandListener != null) {
            keyBoardExpandListener.onKeyboardExpandChanged(expanded);
        }
        if (keyboardStateListener != null) {
            keyboardStateListener.onKeyboardStateChanged(expanded);
        }
    }

    public void setCoverVisible(boolean visible) {
        coverView.setVisibility(visible ? VISIBLE : View.GONE);
    }

    public void setEmojiIvVisible(boolean visible) {
        emojiButton.setVisibility(visible ? VISIBLE : GONE);
        // Disabling the container also stops its click handler from running, so hiding the emoji
        // button removes both toggles.
        container.setEnabled(visible);
    }

    public void setEmojiPanelVisible(boolean visible) {
        emojiPane.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnEmojiListener(OnEmojiListener listener) {
        emojiListener = listener;
    }

    public void setOnKeyBoardExpandListener(OnKeyBoardExpandListener onKeyBoardExpandListener) {
        keyBoardExpandListener = onKeyBoardExpandListener;
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener keyboardStateListener) {
        this.keyboardStateListener = keyboardStateListener;
    }

    public void setSendBackground(int background) {
        // -1 means no background, and the button then wraps its text; any other value is used as a
        // drawable resource id.
        if (background == -1) {
            sendButton.setBackground(null);
            sendButton.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        } else {
            sendButton.setBackgroundResource(background);
        }
    }

    public void setSendText(String text) {
        sendButton.setText(text);
    }

    public void setSendTextColor(int color) {
        sendButton.setTextColor(color);
    }

    public void setSendTextSize(int size) {
        sendButton.setTextSize(size);
    }

    public void setShowCurcor(boolean show) {
        // setKeyboardExpanded also sets cursor visibility, so this setting lasts only until the
        // next expand or collapse.
        showCursor = show;
        editText.setCursorVisible(showCursor);
    }

    public void setSystemKeyBoardCallBack(SystemKeyBoardCallBack systemKeyBoardCallBack) {
        this.systemKeyBoardCallBack = systemKeyBoardCallBack;
    }

    /**
     * 设置事件
     */
    private void setListeners() {

        container.setOnClickListener(new OnClickListener() {

            @Override public void onClick(View v) {
                // Without a callback the keyboard state is unknown, so the tap does nothing.
                if (systemKeyBoardCallBack == null) {
                    return;
                }
                int height = getKeyBoardHeight();
                int barHeight = getBarHeight();
                // Three-way toggle: a showing system keyboard is only hidden on this tap; a
                // visible emoji pane gives way to the system keyboard; otherwise the pane opens at
                // the keyboard height with the emoji button selected.
                if (systemKeyBoardCallBack.isKeyboardShowing()) {
                    systemKeyBoardCallBack.hideKeyboard();
                } else if (isEmojiPaneVisible()) {
                    systemKeyBoardCallBack.showSystemKeyboard();
                } else {
                    setKeyboardExpanded(height, true);
                    setEmojiButtonSelected(true);
                    View parent = (View) getParent();
                    // The layout adjustment applies only when the direct parent is a
                    // KeyBoardFrameLayout; in any other parent the pane opens without it.
                    if (parent instanceof KeyBoardFrameLayout) {
                        KeyBoardFrameLayout keyBoardParent = (KeyBoardFrameLayout) parent;
                        InputMethodBaseController.adjustKeyboardLayoutWithState(keyBoardParent, height, barHeight, false,
                            true, true);
                    }
                }
            }
        });

        // 表情按钮事件
        emojiButton.setOnClickListener(new OnClickListener() {

            // Runs the same three-way toggle as the container click, so a tap on either behaves
            // the same.
            @Override public void onClick(View v) {
                if (systemKeyBoardCallBack == null) {
                    return;
                }
                int height = getKeyBoardHeight();
                int barHeight = getBarHeight();
                if (systemKeyBoardCallBack.isKeyboardShowing()) {
                    systemKeyBoardCallBack.hideKeyboard();
                } else if (isEmojiPaneVisible()) {
                    systemKeyBoardCallBack.showSystemKeyboard();
                } else {
                    setKeyboardExpanded(height, true);
                    setEmojiButtonSelected(true);
                    View parent = (View) getParent();
                    if (parent instanceof KeyBoardFrameLayout) {
                        KeyBoardFrameLayout keyBoardParent = (KeyBoardFrameLayout) parent;
                        InputMethodBaseController.adjustKeyboardLayoutWithState(keyBoardParent, height, barHeight, false,
                            true, true);
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text leaves the send button disabled and unselected: "  " trims
                // to empty, while " hi " enables it.
                sendButton.setSelected(!TextUtils.isEmpty(s.toString().trim()));
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        inputPanel = inflate(getContext(), R.layout.view_input_panel, this);
        editText = inputPanel.findViewById(R.id.input_panel_editText);
        emojiButton = inputPanel.findViewById(R.id.input_panel_emoji);
        sendButton = inputPanel.findViewById(R.id.input_panel_sendBtn);
        container = inputPanel.findViewById(R.id.input_penalContainer);
        emojiPane = inputPanel.findViewById(R.id.emoji_pane_ll);
        keyboardPanel = inputPanel.findViewById(R.id.fl_keybord_panel);
        coverView = inputPanel.findViewById(R.id.view_cover);
        Context mContext = getContext();
        // Below API 19 the field gets an explicit white background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            editText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The fragment is looked up in the pane's container first. An existing EmojiFragment gets
        // this view as its host again, an empty container gets a new one, and any other fragment
        // there is left alone. Contexts that are not a FragmentActivity get no emoji fragment.
        if (mContext instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mContext;
            Fragment existingFragment = activity.getSupportFragmentManager().findFragmentById(R.id.emoji_pane_ll);
            if (existingFragment instanceof EmojiFragment) {
                ((EmojiFragment) existingFragment).setHostCallBack(this);
            } else if (existingFragment == null) {
                EmojiFragment emojiFragment = new EmojiFragment();
                emojiFragment.setHostCallBack(this);
                activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.emoji_pane_ll, emojiFragment)
                    .commit();
            }
        }

        // 初始时收起表情面板
        setKeyboardExpanded(0, false);
        // Listeners are attached after the initial collapse, and the expand and state listeners
        // are still null at that point, so the collapse notifies nobody.
        setListeners();
    }

    /**
     * OnHostCallBack entry point: the picked emoji is forwarded to emojiListener, or dropped when
     * none is set.
     */
    @Override public void onEmojiPicked(String emoji) {
        if (emojiListener != null) {
            emojiListener.onEmojiSelected(emoji);
        }
    }

    /**
     * Supplied by the host to report and control the system keyboard; without it, the container
     * and emoji button clicks do nothing.
     */
    public interface SystemKeyBoardCallBack {

        boolean isKeyboardShowing();

        void hideKeyboard();

        void showSystemKeyboard();
    }

    public interface OnKeyboardStateListener {

        void onKeyboardStateChanged(boolean expanded);
    }

    public interface OnKeyBoardExpandListener {

        void onKeyboardExpandChanged(boolean expanded);
    }
}
