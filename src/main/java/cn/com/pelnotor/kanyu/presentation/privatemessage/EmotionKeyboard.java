/*
 * Coordinates the chat input's soft keyboard and emoji panel. with() makes the instance, the bind
 * calls and setEmotionView attach views and listeners, and build() sets the window mode. The click
 * and touch listeners read emotionLayout directly, so setEmotionView must run before the user can
 * tap. Each switch between keyboard and panel runs lockContentHeight, then the show or hide, then
 * unlockContentHeightDelayed. The keyboard height is measured from the window's visible frame, and
 * every measurement above zero is kept for opening the panel while the keyboard is closed.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.pelnotor.kanyu.utils.ScreenUtil;

/**
 * Switches the chat input between the soft keyboard and the emoji panel. The panel takes the
 * keyboard's height, and the content above is held at its height while one replaces the other,
 * so the messages don't jump.
 */
public class EmotionKeyboard {

    /**
     * Panel height used when no keyboard height has ever been measured.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 260;

    private Activity activity;
    private InputMethodManager inputManager;
    private View emotionLayout;
    private EditText editText;
    private View contentView;
    /**
     * Height of the soft keyboard last seen open; the panel opens at this height.
     */
    private int softInputHeight;
    /**
     * The content's layout height, kept while it is locked.
     */
    private int contentHeight;

    /**
     * Instances come only from with(), which sets the activity and the input manager that the
     * other methods use.
     */
    private EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.activity = activity;
        emotionKeyboard.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return emotionKeyboard;
    }

    /**
     * The view above the input bar (the message list).
     */
    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Touching the input while the panel is open closes the panel and brings up the keyboard.
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        // Focus is taken at once so that the keyboard later opens on this field.
        editText.requestFocus();
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on the finger lift while the panel is shown. Returning false lets the
                // EditText handle the touch itself, so the cursor still moves.
                if (event.getAction() == MotionEvent.ACTION_UP && emotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        return this;
    }

    /**
     * The emoji button opens the panel in place of the keyboard, or closes it and brings the
     * keyboard back.
     */
    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        this.emotionLayout = emotionView;
        return this;
    }

    public EmotionKeyboard build() {
        // The window resizes for the keyboard and starts with it hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Closes the keyboard only if bindToEditText ran before build(), because hideSoftInput
        // needs editText's window token.
        hideSoftInput();
        return this;
    }

    /**
     * Back closes an open panel first.
     */
    public boolean interceptBackPress() {
        // Returns true when it closed the panel, telling the caller to skip its own back handling.
        // The keyboard stays closed.
        if (emotionLayout != null && emotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void showEmotionLayout() {
        // Measuring first also refreshes softInputHeight. With the keyboard closed, the last
        // measured height is used, and 260 dp before any measurement.
        int height = getSupportSoftInputHeight();
        if (height == 0) {
            height = softInputHeight > 0 ? softInputHeight
                    : ScreenUtil.dp2px(activity, DEFAULT_PANEL_HEIGHT_DP);
        }
        // The keyboard is sent away before the panel is made visible, so the two are not meant to
        // show together.
        hideSoftInput();
        emotionLayout.getLayoutParams().height = height;
        emotionLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        if (emotionLayout != null && emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void lockContentHeight() {
        if (contentView == null) {
            return;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The old params height, which may be a special value such as MATCH_PARENT, is saved. The
        // current pixel height is then pinned, so the content neither grows while the keyboard
        // leaves nor shrinks while the panel arrives.
        contentHeight = params.height;
        params.height = contentView.getHeight();
        contentView.setLayoutParams(params);
    }

    /**
     * Gives the content its own height back once the keyboard or panel has settled.
     */
    private void unlockContentHeightDelayed() {
        if (editText == null || contentView == null) {
            return;
        }
        // The 200 ms give the keyboard or panel time to take its place. Lock and unlock must pair,
        // since the next lock overwrites contentHeight.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                params.height = contentHeight;
                contentView.setLayoutParams(params);
            }
        }, 200L);
    }

    private void showSoftInput() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        // Posted so the show request runs after the focus change has been handled.
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(editText, 0);
            }
        });
    }

    public void hideSoftInput() {
        if (editText != null) {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public boolean isSoftInputShown() {
        // When the keyboard is open, this also updates softInputHeight as a side effect.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * What the keyboard covers: the window's height less the bottom of its visible frame and
     * the navigation bar.
     */
    private int getSupportSoftInputHeight() {
        Rect rect = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: root 2400 px, visible bottom 1300 and a 120 px navigation bar give 980. With
        // the keyboard closed the bottom can be 2280, and subtracting the bar then gives 0;
        // negative results are clamped to 0.
        int height = decorView.getRootView().getHeight() - rect.bottom;
        height -= getSoftButtonsBarHeight();
        if (height < 0) {
            height = 0;
        }
        if (height > 0) {
            softInputHeight = height;
        }
        return height;
    }

    private int getSoftButtonsBarHeight() {
        // getRealMetrics exists only from API 17, so older versions count no bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The bar is whatever the real display has beyond the usable one: real 2400 and usable
        // 2280 give 120.
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }
}
