/*
 * Watches touches on their way to the children and, when hiding is enabled, calls
 * OnHideListener.onHide for a tap that ends above the keyboard view's top margin and outside the
 * focused EditText. It also fires OnLayoutListener once, on the first size change with a positive
 * height. It drops the top inset when SystemBarUtils reports a transparent status bar.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;

public class KeyBoardFrameLayout extends FrameLayout {

  private int lastAction;//上一次触摸事件
  private OnHideListener hideListener;
  private OnLayoutListener layoutListener;
  private boolean hideEnabled;

  public KeyBoardFrameLayout(Context context) {
    super(context);
  }

  public KeyBoardFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KeyBoardFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * @return true:touch事件在输入框之外；false:touch事件在输入框之中
   */
  private boolean isTouchOutsideEditText(MotionEvent event) {
    View currentFocus = this.findFocus();
    if (currentFocus instanceof EditText) {
      int[] location = { 0, 0 };
      currentFocus.getLocationInWindow(location);
      int left = location[0], top = location[1], bottom = top + currentFocus.getHeight(),
          right = left + currentFocus.getWidth();

      int x = (int) event.getRawX();
      int y = (int) event.getRawY();
      // Edges count as inside: with left 100 and width 200, x 300 is inside and x 301 is outside.
      // Returns false when the focused view is not an EditText.
      if (x < left || x > right || y < top || y > bottom) {
        // 如果手指触摸不在区域内
        return true;
      }
    }
    return false;
  }

  /**
   * 获取输入框控件界面的topMargin值
   */
  private int getEdgY() {
    View keyBoardView = findViewById(R.id.keyboard_keyBoardView);
    // Returning 0 makes edgY > event.getY() fail for any non-negative y, so no hide happens
    // without this view.
    if (keyBoardView == null) return 0;
    FrameLayout.LayoutParams params = (LayoutParams) keyBoardView.getLayoutParams();
    return params.topMargin;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    int edgY = getEdgY();
    // lastAction == ACTION_DOWN requires the UP to follow the DOWN directly, so a gesture with
    // moves in between is not taken as a tap.
    if (hideEnabled
        && hideListener != null
        && event.getAction() == MotionEvent.ACTION_UP
        && lastAction == MotionEvent.ACTION_DOWN
        && edgY > event.getY()
        && isTouchOutsideEditText(event)) {
      hideListener.onHide();
    }
    lastAction = event.getAction();
    return super.onInterceptTouchEvent(event);
  }

  public void setHideListener(boolean suction, OnHideListener hideListener) {
    this.hideEnabled = suction;
    this.hideListener = hideListener;
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (h > 0){
      if (layoutListener != null) {
        layoutListener.onLayoutReady();
        // Cleared after the call so the listener runs only once.
        layoutListener = null;
      }
    }

  }

  public void setOnLayoutListener(OnLayoutListener listener) {
    this.layoutListener = listener;
  }

  @Override protected boolean fitSystemWindows(Rect insets) {
    if (SystemBarUtils.isTransparentStatusBar()){
      insets.top = 0;
    }
    return super.fitSystemWindows(insets);
  }

  public interface OnHideListener {

    void onHide();
  }

  /**
   * 首次尺寸变化且高度大于0时回调一次
   */
  public interface OnLayoutListener {

    void onLayoutReady();
  }
}
