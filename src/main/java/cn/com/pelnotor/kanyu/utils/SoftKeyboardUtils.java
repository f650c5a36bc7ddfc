/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * frame on each global layout pass. It also wraps InputMethodManager calls to show, hide or toggle
 * the keyboard. The constructor registers the layout listener on the activity's decor view.
 * setOnSoftKeyBoardChangeListener builds an instance and then attaches the callback, which that
 * layout listener reads through the shared listener and previousHeight fields.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/** 软键盘工具类 */
public class SoftKeyboardUtils {
  private View decorView;
  /**
   * Height of the visible frame at the last reported change. A value of 0 means no pass has been
   * seen yet, so the first pass only records a baseline.
   */
  int previousHeight;
  private OnSoftKeyBoardChangeListener listener;

  public SoftKeyboardUtils(Activity activity) {
    decorView = activity.getWindow().getDecorView();
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int currentHeight = rect.height();
        if (previousHeight == 0) {
          // 第一次调用，初始化当前高度
          previousHeight = currentHeight;
          return;
        }

        // Only changes of more than 200 px count, and the baseline moves only when one fires, so
        // smaller drifts are measured against the old height. Example: 1800 to 1000 reports shown
        // with 800, and 1000 back to 1800 reports hidden with 800.
        if (previousHeight != currentHeight) {
          // 如果高度发生变化
          if (previousHeight - currentHeight > 200) {
            // 高度变小，表示键盘弹出
            if (listener != null) {
              listener.onKeyboardShown(previousHeight - currentHeight);
            }
            previousHeight = currentHeight;
          } else if (currentHeight - previousHeight > 200) {
            // 高度变大，表示键盘隐藏
            if (listener != null) {
              listener.onKeyboardHidden(currentHeight - previousHeight);
            }
            previousHeight = currentHeight;
          }
        }
      }
    });
  }

  public static void hideSoftKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void setOnSoftKeyBoardChangeListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
    new SoftKeyboardUtils(activity).setListener(listener);
  }

  private void setListener(OnSoftKeyBoardChangeListener listener) {
    this.listener = listener;
  }

  public static void showSoftKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      // Focus is requested first because showSoftInput acts on the view that holds input focus.
      view.requestFocus();
      inputMethodManager.showSoftInput(view, 0);
    }
  }

  public static void toggleSoftKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      // Toggles with no flags; the view is used only to reach the input method service.
      inputMethodManager.toggleSoftInput(0, 0);
    }
  }

  public interface OnSoftKeyBoardChangeListener {
    void onKeyboardHidden(int heightDifference);

    void onKeyboardShown(int heightDifference);
  }
}
