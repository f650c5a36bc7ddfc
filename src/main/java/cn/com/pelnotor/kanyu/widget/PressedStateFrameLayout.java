/*
 * Fades the whole layout to 40% opacity on touch down and restores full opacity on release or
 * cancel, leaving the event itself to FrameLayout.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PressedStateFrameLayout extends FrameLayout {

  public PressedStateFrameLayout(@NonNull Context context) {
    super(context);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      setAlpha(0.4f);
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL
      || event.getAction() == MotionEvent.ACTION_UP) {
      setAlpha(1f);
    }

    // Moves and other actions leave the alpha unchanged, so the layout stays faded while the
    // finger is down.
    return super.onTouchEvent(event);
  }

  public PressedStateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PressedStateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
