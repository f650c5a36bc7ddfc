/*
 * Detects the soft keyboard appearing and disappearing by watching global layout passes of a
 * content view and comparing the visible window frame with the root view height. The constructor
 * registers the listener at once, so the hide listener must be non-null from construction. The
 * show listener is optional and can be set later. Each pass computes the covered height, and a
 * callback fires only when that height changes.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WatchInputMethodUtil {

    private static final String TAG = "WatchInputMethodUtil";

    private Activity activity;
    private View contentView;
    private View anchorView;
    private LinearLayoutManager layoutManager;
    private HideSoftLister hideSoftListener;
    private ShowSoftLister showSoftListener;
    /**
     * Last covered height in pixels. It starts at 0 and is used to skip layout passes that change
     * nothing.
     */
    private int keyboardHeight;

    public interface ShowSoftLister {
        void onShow();
    }

    public interface HideSoftLister {
        void onHide();
    }

    public void setShowSoftListener(ShowSoftLister showSoftListener) {
        this.showSoftListener = showSoftListener;
    }

    /**
     * hideSoftListener must be non-null, because notifyKeyboardHidden calls it without a check and
     * layout passes can start as soon as the listener is registered.
     */
    public WatchInputMethodUtil(Activity activity, View contentView, View anchorView,
                                LinearLayoutManager linearLayoutManager,
                                HideSoftLister hideSoftListener) {

        this.activity = activity;
        this.contentView = contentView;
        this.anchorView = anchorView;
        this.layoutManager = linearLayoutManager;
        this.hideSoftListener = hideSoftListener;

        registerLayoutListener();
    }

    private void notifyKeyboardHidden() {

        hideSoftListener.onHide();

    }

    private void registerLayoutListener() {

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);

                // Despite its name, this holds the status bar height. r.top is forced to it so the
                // frame is measured from just below the status bar.
                int screenHeight = ScreenUtil.getStatusBarHeight(activity);
                int rootViewHeight = contentView.getRootView().getHeight();

                if (r.top != screenHeight) {
                    r.top = screenHeight;
                }

                int drawHeight = r.bottom - r.top;
                // Example: root 2400, status bar 80, visible bottom 1500 gives drawHeight 1420 and
                // a difference of 2400 - 80 - 1420 = 900, which counts as shown. A visible bottom
                // of 2400 gives 0, which counts as hidden.
                int heightDifference = rootViewHeight - screenHeight - drawHeight;

                // On the first pass with no keyboard the difference is 0, which equals the initial
                // value, so no hide callback fires at startup.
                if (heightDifference == keyboardHeight) {
                    return;
                }

                keyboardHeight = heightDifference;

                // Differences under 150 pixels count as hidden, so a small strip of covered screen
                // does not register as a keyboard.
                if (heightDifference < 150) {
                    notifyKeyboardHidden();
                } else {
                    notifyKeyboardShown();
                }
            }

        });
    }

    private void notifyKeyboardShown() {

        if (showSoftListener != null) {

            showSoftListener.onShow();

        }

    }
}
