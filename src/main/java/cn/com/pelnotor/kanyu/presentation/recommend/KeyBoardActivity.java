/*
 * Base activity that stacks a subclass-supplied content fragment above a custom input bar with an
 * emoji pane, and keeps the layout in step with the system soft keyboard. onCreate inflates the
 * shell and wires the bar. It then starts an InputMethodController, whose state callbacks resize
 * the root, toggle the emoji button and show a holder view while the system keyboard is up.
 * Subclasses must set keyboardVisible and adjustEnabled through their setters before this onCreate
 * runs, because both are read there. Emoji picks, taps on the holder and the root's hide callback
 * all route back to the controller and the bar.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.InputMethodBaseController;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;

import emoji.fragment.OnEmojiListener;
import emoji.widget.EmojiEditText;

public abstract class KeyBoardActivity extends TitledActivity implements OnEmojiListener, KeyboardView.SystemKeyBoardCallBack, KeyBoardFrameLayout.OnHideListener {
    /**
     * Read once, in initInputMethod, when the root's hide listener is registered.
     */
    private boolean adjustEnabled;
    protected InputMethodController inputMethodController;
    protected KeyboardView keyboardView;
    /**
     * Decides the bar's initial visibility in onCreate and whether the bar stays shown when the
     * keyboard hides.
     */
    private boolean keyboardVisible;

    protected LinearLayout contentContainer2;
    protected KeyBoardFrameLayout keyboardRoot;
    /**
     * Needs holderView already assigned, so onCreate calls this after its findViewById.
     */
    private void setupHolderClick() {
        holderView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                keyboardView.setKeyboardExpanded(0, false);
                holderView.setVisibility(View.GONE);
            }
        });
    }
/**
 * Visible while the system keyboard is up; tapping it collapses the bar and hides the holder
 * again.
 */
private View holderView;

    protected void hideInput() {
        if (inputMethodController != null && keyboardView != null && inputMethodController
                .isKeyboardShowing())
            this.inputMethodController.hideSoftInput(keyboardView.getEmojiEt());
    }

    private void initInputMethod() {
        inputMethodController = new InputMethodController();
        inputMethodController.attach(this);
        inputMethodController.setOnKeyBoardChangeListener(new InputMethodController.OnKeyBoardChangeListener() {
            @Override
            public void onKeyBoardChange(InputMethodController.KEY_BOARD_STATE key_board_state, int inputStatusBarHeadHeight, boolean createCustomKeyBoard) {
                // Only a positive height is stored, so a zero reported on hide does not overwrite
                // the last known keyboard height.
                if (inputStatusBarHeadHeight > 0)
                    DataCenter.getInstance().setKeyboardHeight(inputStatusBarHeadHeight);
                if (keyboardView == null)
                    return;
                switch (key_board_state) {
                    case SYSTEM_SHOWED:
                        InputMethodBaseController.adjustKeyboardLayoutWithState(keyboardRoot, inputStatusBarHeadHeight, keyboardView.getBarHeight(), true, true, true);
                        keyboardView.setEmojiButtonSelected(false);
                        keyboardView.setKeyboardExpanded(inputStatusBarHeadHeight, true);
                        holderView.setVisibility(View.VISIBLE);
                        break;
                    case SYSTEM_HIDED:
                    case INITIATIVE_CUSTOM_HIDING:
                        int i;
                        // The bar stays shown if the subclass keeps it visible or the custom
                        // keyboard is replacing the system one. The emoji button is selected and
                        // the area expanded only in that custom case.
                        if (keyboardVisible || createCustomKeyBoard) {
                            i = View.VISIBLE;
                        } else {
                            i = View.GONE;
                        }
                        InputMethodBaseController.adjustKeyboardLayoutWithState(keyboardRoot, inputStatusBarHeadHeight, keyboardView.getBarHeight(), !createCustomKeyBoard, createCustomKeyBoard, (i == View.VISIBLE));
                        keyboardView.setEmojiButtonSelected(createCustomKeyBoard);
                        keyboardView.setKeyboardExpanded(inputStatusBarHeadHeight, createCustomKeyBoard);
                        holderView.setVisibility(View.GONE);
                        break;
                }
            }

        });
        keyboardView.setInputMode(KeyboardView.LATER_TYPE.DEFAULT);
        this.keyboardView.setSystemKeyBoardCallBack(this);
        keyboardRoot.setHideListener(adjustEnabled, this);
    }

    /**
     * Returns whatever fragment sits in the content container, which may be one restored by the
     * system rather than one built by createContentFragment.
     */
    protected Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.keyboard_contentContainerLl);
    }

    protected void setKeyboardVisible(boolean visible) {
        keyboardVisible = visible;
    }

    public void setAdjustEnabled(boolean enableAdjust) {
        adjustEnabled = enableAdjust;
    }

    public void setEmojiIconVisible(boolean visbility) {
        keyboardView.setEmojiIvVisible(visbility);
    }

    public void setSendBackground2(final int color) {
        keyboardView.setSendBackground(color);
    }

    public void setSendText2(String text) {
        keyboardView.setSendText(text);
    }

    public void setSendTextColor2(int textColor) {
        keyboardView.setSendTextColor(textColor);
    }

    public void setSendTextSize2(int textSize) {
        this.keyboardView.setSendTextSize(textSize);
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // An empty emoji string deletes backward instead of inserting. Input goes only to the
        // bar's edit text, and only while it has focus.
        if (keyboardView != null) {
            EmojiEditText emojiEt = keyboardView.getEmojiEt();
            if (emojiEt != null && emojiEt.isFocused())
                if (TextUtils.isEmpty(emoji)) {
                    emojiEt.deleteBackward();
                } else {
                    emojiEt.insertText(emoji);
                }
        }
    }

    @Override
    public boolean isKeyboardShowing() {
        return inputMethodController != null && inputMethodController.isKeyboardShowing();
    }

    @Override
    public void hideKeyboard() {
        if (inputMethodController != null && keyboardView != null)
            inputMethodController.hideSoftInput(keyboardView.getEmojiEt(), true);
    }

    @Override
    public void showSystemKeyboard() {
        if (inputMethodController != null && keyboardView != null) {
            inputMethodController.showSoftInput(keyboardView.getEmojiEt());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard);
        this.keyboardRoot = (KeyBoardFrameLayout) findViewById(R.id.keyboard_root);
        this.contentContainer2 = (LinearLayout) findViewById(R.id.keyboard_contentContainerLl);
        this.keyboardView = (KeyboardView) findViewById(R.id.keyboard_keyBoardView);
        this.holderView = findViewById(R.id.view_holder);
        this.keyboardView.setVisibility(keyboardVisible ? View.VISIBLE : View.GONE);
        this.keyboardView.setOnEmojiListener(this);
        initInputMethod();
        setupHolderClick();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the content fragment, so a
        // new one is created only on first launch.
        if (fragmentManager.findFragmentById(R.id.keyboard_contentContainerLl) == null) {
            Fragment fragment = createContentFragment();
            fragmentManager.beginTransaction().replace(R.id.keyboard_contentContainerLl, fragment).commit();
        }
        // When the bar starts visible, the root is adjusted once its layout is ready, with zero
        // keyboard height and the bar shown.
        if (keyboardVisible)
            this.keyboardRoot.setOnLayoutListener(new KeyBoardFrameLayout.OnLayoutListener() {
                @Override
                public void onLayoutReady() {
                    InputMethodBaseController.adjustKeyboardLayoutWithState(keyboardRoot, 0, keyboardView.getBarHeight(), false, false, true);
                }
            });
        // onResume shows the bar's cover while the stored flag is off; a tap on the cover opens
        // the login-required dialog instead of reaching the input.
        keyboardView.getCover().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showLoginNecessaryDialog(KeyBoardActivity.this);
            }
        });

    }

    /**
     * Called only when the container holds no fragment, which means on first creation and not
     * after a restore.
     */
    public abstract Fragment createContentFragment();

    protected void onDestroy() {
        // Releases the controller attached in initInputMethod.
        if (inputMethodController != null)
            inputMethodController.release();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        hideInput();
    }

    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so a flag change made on another screen takes effect when the
        // user returns.
        boolean b = UserUtils.isStoredFlagEnabled();
        keyboardView.getCover().setVisibility(b ? View.GONE : View.VISIBLE);
    }

    /**
     * Called through the root's hide listener. If the system keyboard is showing, it is dismissed
     * first. Only otherwise is an open emoji pane collapsed, by laying out the root again and
     * deselecting the emoji button.
     */
    @Override
    public void onHide() {
        holderView.setVisibility(View.GONE);
        if (inputMethodController != null && inputMethodController.isKeyboardShowing()) {
            hideInput();
        } else if (keyboardView.isEmojiPaneVisible()) {
            InputMethodBaseController.adjustKeyboardLayout(keyboardRoot, keyboardView.getKeyBoardHeight(), keyboardView.getBarHeight(), keyboardVisible);
            keyboardView.setEmojiButtonSelected(false);
            keyboardView.setKeyboardExpanded(0, false);
        }
    }

}
