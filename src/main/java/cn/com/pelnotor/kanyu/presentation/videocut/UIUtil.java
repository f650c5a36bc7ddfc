package cn.com.pelnotor.kanyu.presentation.videocut;

import android.content.Context;

/**
 * Screen sizes for the cut screen's frame strip (and the grids and popups that borrow them).
 */
public class UIUtil {

  /** Width of the screen in pixels. */
  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /** Rounds to the nearest pixel, e.g. 120 dp at density 3.0 gives 360 px. */
  public static int dp2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
