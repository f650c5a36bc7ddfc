/*
 * Sizes a KeyBoardFrameLayout's content container and keyboard panel, and builds an
 * InputMethodController wired to that layout. The adjust methods come in pairs for KeyboardView
 * and KeyboardView2, both looked up under the same view id. The plain pair grows the container
 * from its current height, while the WithState pair carves space out of the whole layout's height.
 * createController and createController2 attach the controller, then on each system keyboard
 * change save the height in DataCenter and call the matching WithState method. They also route
 * panel callbacks to the activity's focused view, for soft input and emoji edits.
 */
package cn.com.pelnotor.kanyu.utils.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.com.midelio.supertextlib.edit.view.DeletableEditText;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;
import cn.com.pelnotor.kanyu.widget.KeyboardView2;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

import emoji.fragment.OnEmojiListener;
import emoji.widget.EmojiEditText;

/**
 * 相关控制器
 */
public class InputMethodBaseController {
    /**
     * 调整keyboardLayout高度
     */
    public static int adjustKeyboardLayout(KeyBoardFrameLayout keyboardLayout, int keyBoardHeight, int barHeight, boolean isShowing) {
        // A null layout or a missing child returns 0 before any view is touched, so 0 means no
        // adjustment was made.
        if (keyboardLayout == null) {
            return 0;
        }

        // The assignment casts whatever sits under this id to KeyboardView, so the layout must
        // hold that type there.
        KeyboardView keyboardLl = keyboardLayout.findViewById(R.id.keyboard_keyBoardView);

        LinearLayout contentContainerLl = keyboardLayout.findViewById(R.id.keyboard_contentContainerLl);

        if (contentContainerLl == null || keyboardLl == null) {
            return 0;
        }

        int showHeightTemp = 0;
        // The panel is shown or hidden by isShowing, and the sizes below are applied either way.
        keyboardLl.setVisibility(isShowing ? View.VISIBLE : View.GONE);

        // 当内容向上顶
        if (!isShowing) {
            // When the panel is hidden, the bar height is folded in so the content also takes the
            // bar's space. For example, keyboard 600, bar 100 and a container height of 900 give
            // 600 + 100 + 900 = 1600, while isShowing true gives 1500.
            keyBoardHeight += barHeight;
        }

        // 高度尺寸
        showHeightTemp += (keyBoardHeight + contentContainerLl.getHeight());

        {
            // The extra height is added to the container's current measured height, so each call
            // starts from whatever the last layout pass produced. Both casts need
            // FrameLayout.LayoutParams on the children.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentContainerLl.getLayoutParams();
            layoutParams.height = showHeightTemp;
            contentContainerLl.setLayoutParams(layoutParams);
        }

        {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) keyboardLl.getLayoutParams();
            layoutParams1.topMargin = showHeightTemp;
            keyboardLl.setLayoutParams(layoutParams1);
        }

        // The new container height doubles as the panel's top margin, so the panel sits directly
        // below the content.
        return showHeightTemp;
    }

    /**
     * 调整绘制的Layout,根据状态及尺寸处理
     */
    public static int adjustKeyboardLayoutWithState(KeyBoardFrameLayout keyboardLayout, int keyBoardHeight, int barHeight, boolean isHide, boolean isKeyOpen, boolean isKeyClose) {
        // Same null and missing-child guard as adjustKeyboardLayout.
        if (keyboardLayout == null) {
            return 0;
        }

        KeyboardView keyboardLl = keyboardLayout.findViewById(R.id.keyboard_keyBoardView);
        LinearLayout contentContainerLl = keyboardLayout.findViewById(R.id.keyboard_contentContainerLl);
        if (contentContainerLl == null || keyboardLl == null) {
            return 0;
        }

        int showHeightTemp = 0;
        // Here visibility follows isKeyClose, not isHide or isKeyOpen.
        keyboardLl.setVisibility(isKeyClose ? View.VISIBLE : View.GONE);

        // 判断键盘打开/关闭
        if (!isKeyClose) { // 当内容向上顶
            // With the panel gone the bar takes no room, so nothing is subtracted for it below.
            barHeight = 0;
        }

        // getHeight is 0 until the layout is measured; then no params change and 0 is returned.
        int layoutHeightTemp = keyboardLayout.getHeight();
        if (layoutHeightTemp > 0) {
            // Both branches subtract the bar, and only the non-hidden branch subtracts the
            // keyboard, so isKeyOpen has no effect when isHide is true. With layout 2000, bar 120
            // and keyboard 700: isHide false with the other two flags true gives 1180, isHide true
            // with isKeyClose true gives 1880, and isKeyClose false gives 2000.
            if (isHide) {
                layoutHeightTemp -= barHeight;
            } else {
                layoutHeightTemp -= barHeight;
                if (isKeyOpen) { // 键盘打开
                    layoutHeightTemp -= keyBoardHeight;
                }
            }

            // 内容充满剩余空间
            {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentContainerLl.getLayoutParams();
                // The container keeps its own top margin and fills down to the cut line, so a
                // margin of 100 and a line at 1180 give a height of 1080.
                int topDirH = layoutHeightTemp - layoutParams.topMargin;
                layoutParams.height = topDirH;
                contentContainerLl.setLayoutParams(layoutParams);
            }

            {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) keyboardLl.getLayoutParams();
                layoutParams1.topMargin = layoutHeightTemp;
                keyboardLl.setLayoutParams(layoutParams1);
            }

            showHeightTemp = layoutHeightTemp;
        }

        // Returns the cut line's offset from the layout top, or 0 if the layout had no height yet.
        return showHeightTemp;
    }

    /**
     * Same steps and result as adjustKeyboardLayout, but the view under the keyboard id is cast to
     * KeyboardView2.
     */
    public static int adjustKeyboardView2Layout(KeyBoardFrameLayout keyboardLayout, int keyBoardHeight, int barHeight, boolean isShowing) {
        if (keyboardLayout == null) {
            return 0;
        }

        KeyboardView2 keyboardLl = keyboardLayout.findViewById(R.id.keyboard_keyBoardView);
        LinearLayout contentContainerLl = keyboardLayout.findViewById(R.id.keyboard_contentContainerLl);

        if (contentContainerLl == null || keyboardLl == null) {
            return 0;
        }

        int showHeightTemp = 0;
        keyboardLl.setVisibility(isShowing ? View.VISIBLE : View.GONE);

        // 当内容向上顶
        if (!isShowing) {
            keyBoardHeight += barHeight;
        }

        // 高度尺寸
        showHeightTemp += (keyBoardHeight + contentContainerLl.getHeight());

        {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentContainerLl.getLayoutParams();
            layoutParams.height = showHeightTemp;
            contentContainerLl.setLayoutParams(layoutParams);
        }

        {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) keyboardLl.getLayoutParams();
            layoutParams1.topMargin = showHeightTemp;
            keyboardLl.setLayoutParams(layoutParams1);
        }

        return showHeightTemp;
    }

    /**
     * 调整绘制的Layout,根据状态及尺寸处理
     */
    public static int adjustKeyboardView2LayoutWithState(KeyBoardFrameLayout keyboardLayout, int keyBoardHeight, int barHeight, boolean isHide, boolean isKeyOpen, boolean isKeyClose) {
        if (keyboardLayout == null) {
            return 0;
        }

        // Mirrors adjustKeyboardLayoutWithState with a KeyboardView2 panel; createController2
        // calls it.
        KeyboardView2 keyboardLl = keyboardLayout.findViewById(R.id.keyboard_keyBoardView);
        LinearLayout contentContainerLl = keyboardLayout.findViewById(R.id.keyboard_contentContainerLl);
        if (contentContainerLl == null || keyboardLl == null) {
            return 0;
        }

        int showHeightTemp = 0;
        keyboardLl.setVisibility(isKeyClose ? View.VISIBLE : View.GONE);

        // 判断键盘打开/关闭
        if (!isKeyClose) { // 当内容向上顶
            barHeight = 0;
        }

        int layoutHeightTemp = keyboardLayout.getHeight();
        if (layoutHeightTemp > 0) {
            if (isHide) {
                layoutHeightTemp -= barHeight;
            } else {
                layoutHeightTemp -= barHeight;
                if (isKeyOpen) {  // 键盘打开
                    layoutHeightTemp -= keyBoardHeight;
                }
            }

            // 内容充满剩余空间
            {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentContainerLl.getLayoutParams();
                int topDirH = layoutHeightTemp - layoutParams.topMargin;
                layoutParams.height = topDirH;
                contentContainerLl.setLayoutParams(layoutParams);
            }

            {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) keyboardLl.getLayoutParams();
                layoutParams1.topMargin = layoutHeightTemp;
                keyboardLl.setLayoutParams(layoutParams1);
            }

            showHeightTemp = layoutHeightTemp;
        }

        return showHeightTemp;
    }

    /**
     * The controller is attached first, so it is returned even for a null keyboardLayout, in which
     * case no listener or callbacks are set.
     */
    public static InputMethodController createController(Activity activity, KeyBoardFrameLayout keyboardLayout) {

        // 键盘弹出控制器
        InputMethodController controller = new InputMethodController();
        controller.attach(activity);

        if (keyboardLayout == null) {
            return controller;
        }

        // If this is null the listener is still registered, but it only saves the height.
        KeyboardView keyboardView = keyboardLayout.findViewById(R.id.keyboard_keyBoardView);

        controller.setOnKeyBoardChangeListener(new InputMethodController.OnKeyBoardChangeListener() {

            @Override
            public void onKeyBoardChange(InputMethodController.KEY_BOARD_STATE state, int keyBoardHeight, boolean isAdjust) {

                // Only positive heights are saved, so an event with height 0 or less keeps the
                // last stored value.
                if (keyBoardHeight > 0) {
                    DataCenter.getInstance().setKeyboardHeight(keyBoardHeight);
                }

                switch (state) {
                    case SYSTEM_SHOWED: // 键盘打开
                        if (keyboardView != null) {

                            // Shown: with isHide true only the bar is subtracted and the panel
                            // stays visible; the emoji button is deselected and the panel gets the
                            // reported height.
                            adjustKeyboardLayoutWithState(keyboardLayout, keyBoardHeight, keyboardView.getBarHeight(), true
                                    , true, true);
                            keyboardView.setEmojiButtonSelected(false);

                            keyboardView.setKeyboardExpanded(keyBoardHeight, true);

                        }
                        break;
                    case SYSTEM_HIDED:// 键盘关闭
                        if (keyboardView != null) {

                            // isShow is VISIBLE exactly when isAdjust is true, so the last
                            // argument below equals isAdjust.
                            int isShow = isAdjust ? View.VISIBLE : View.GONE;

                            // Hidden: isAdjust true keeps room for both bar and keyboard (isHide
                            // false, isKeyOpen true) and passes true to the two panel setters.
                            // Otherwise the panel is set GONE and the content takes the full
                            // layout height.
                            adjustKeyboardLayoutWithState(keyboardLayout, keyBoardHeight, keyboardView.getBarHeight(), !isAdjust
                                    , isAdjust, isShow == View.VISIBLE);

                            keyboardView.setEmojiButtonSelected(isAdjust);

                            keyboardView.setKeyboardExpanded(keyBoardHeight, isAdjust);

                        }
                        break;
                    default:
                        break;
                }
            }
        });

        if (keyboardView != null) {

            // Fixed ONLY_EMOJI mode; createController2 instead picks the later type from the
            // focused view on each show.
            keyboardView.setInputMode(KeyboardView.LATER_TYPE.ONLY_EMOJI);


            // The hide and show callbacks act on the activity's current focus and do nothing when
            // no view has focus.
            keyboardView.setSystemKeyBoardCallBack(new KeyboardView.SystemKeyBoardCallBack() {
                @Override
                public boolean isKeyboardShowing() {
                    return controller != null && controller.isKeyboardShowing();
                }

                @Override
                public void hideKeyboard() {
                    View currentFocus = activity.getCurrentFocus();
                    if (controller != null && currentFocus != null) {
                        controller.hideSoftInput(currentFocus, true);
                    }
                }

                @Override
                public void showSystemKeyboard() {
                    View currentFocus = activity.getCurrentFocus();
                    if (controller != null && currentFocus != null) {
                        controller.showSoftInput(currentFocus);
                    }
                }
            });

            // Emoji picks reach only a focused EmojiEditText; any other focused view ignores them.
            keyboardView.setOnEmojiListener(new OnEmojiListener() {
                @Override
                public void onEmojiSelected(String emoji) {

                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus == null) {
                        return;
                    }

                    if (currentFocus instanceof EmojiEditText) {
                        // A null or empty emoji string acts as a backspace instead of an insert.
                        if (TextUtils.isEmpty(emoji)) {
                            ((EmojiEditText) currentFocus).deleteBackward();
                        } else {
                            ((EmojiEditText) currentFocus).insertText(emoji);
                        }
                    }
                }
            });
        }

        return controller;
    }


    /**
     * Same wiring as createController for a KeyboardView2 panel, without a fixed input mode.
     */
    public static InputMethodController createController2(Activity activity, KeyBoardFrameLayout keyboardLayout) {

        // 键盘弹出控制器
        InputMethodController controller = new InputMethodController();
        controller.attach(activity);

        if (keyboardLayout == null) {
            return controller;
        }

        KeyboardView2 keyboardView = keyboardLayout.findViewById(R.id.keyboard_keyBoardView);

        controller.setOnKeyBoardChangeListener(new InputMethodController.OnKeyBoardChangeListener() {

            @Override
            public void onKeyBoardChange(InputMethodController.KEY_BOARD_STATE state, int keyBoardHeight, boolean isAdjust) {

                if (keyBoardHeight > 0) {
                    //保存状态
                    DataCenter.getInstance().setKeyboardHeight(keyBoardHeight);
                }

                switch (state) {
                    case SYSTEM_SHOWED: // 键盘打开
                        if (keyboardView != null) {

                            // Checked in this order, so the first match wins. Any other focus,
                            // including none, gets DEFAULT.
                            View currentFocus = activity.getCurrentFocus();
                            if (currentFocus instanceof PasteFormatEditText) {
                                keyboardView.setLaterType(KeyboardView2.LATER_TYPE.NONE);
                            } else if (currentFocus instanceof DeletableEditText) {
                                keyboardView.setLaterType(KeyboardView2.LATER_TYPE.ONLY_IMAGE);
                            } else {
                                keyboardView.setLaterType(KeyboardView2.LATER_TYPE.DEFAULT);
                            }


                            adjustKeyboardView2LayoutWithState(keyboardLayout, keyBoardHeight, keyboardView.getBarHeight(), true
                                    , true, true);
                            keyboardView.setEmojiIvSelected(false);

                            keyboardView.setEmojiPanel(keyBoardHeight, true);

                        }
                        break;
                    case SYSTEM_HIDED:// 键盘关闭
                        if (keyboardView != null) {

                            int isShow = isAdjust ? View.VISIBLE : View.GONE;

                            // Hide handling follows createController, passing isAdjust to
                            // setEmojiIvSelected and setEmojiPanel.
                            adjustKeyboardView2LayoutWithState(keyboardLayout, keyBoardHeight, keyboardView.getBarHeight(), !isAdjust
                                    , isAdjust, isShow == View.VISIBLE);

                            keyboardView.setEmojiIvSelected(isAdjust);

                            keyboardView.setEmojiPanel(keyBoardHeight, isAdjust);

                        }
                        break;
                    default:
                        break;
                }
            }
        });

        if (keyboardView != null) {

            keyboardView.setSystemKeyBoardCallBack(new KeyboardView2.SystemKeyBoardCallBack() {
                @Override
                public boolean isSystemKeyBoardShown() {
                    return controller != null && controller.isKeyboardShowing();
                }

                @Override
                public void hideSystemKeyBoard() {
                    View currentFocus = activity.getCurrentFocus();
                    if (controller != null && currentFocus != null) {
                        controller.hideSoftInput(currentFocus, true);
                    }
                }

                @Override
                public void hideEmojiPanel() {
                    // Shows the soft input on the focused view, so the system keyboard returns
                    // when the emoji panel is left.
                    View currentFocus = activity.getCurrentFocus();
                    if (controller != null && currentFocus != null) {
                        controller.showSoftInput(currentFocus);
                    }
                }
            });

            keyboardView.setOnEmojiListener(new OnEmojiListener() {
                @Override
                public void onEmojiSelected(String emoji) {

                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus == null) {
                        return;
                    }

                    if (currentFocus instanceof EmojiEditText) {
                        if (TextUtils.isEmpty(emoji)) {
                            ((EmojiEditText) currentFocus).deleteBackward();
                        } else {
                            ((EmojiEditText) currentFocus).insertText(emoji);
                        }
                    }
                }
            });
        }

        return controller;
    }
}
