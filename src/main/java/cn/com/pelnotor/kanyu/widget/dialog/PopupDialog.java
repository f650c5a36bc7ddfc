/*
 * Offers a Dialog whose window can be placed just below an anchor view, with its own handling of
 * touches outside the window. showAtAnchor measures the anchor's position, sets the window's
 * top-left gravity and x and y, and then shows the dialog. Outside-touch dismissal uses a local
 * flag, set through the overridden setCanceledOnTouchOutside, that onTouchEvent checks.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.com.pelnotor.kanyu.R;

public class PopupDialog extends Dialog {

    /**
     * A single static buffer is used by every instance; it is filled by getLocationInWindow on
     * each call to showAtAnchor.
     */
    private static final int[] location = new int[2];
    private boolean canceledOnTouchOutside = false;

    public PopupDialog(Context context) {
        this(context, R.style.AppTheme_PopupDialogTheme);
    }

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
        setup();
    }

    private void setup() {

    }

    public void setWindowAnimations(int animations) {
        getWindow().setWindowAnimations(animations);
    }

    public void setGravity(int gravity) {
        getWindow().getAttributes().gravity = gravity;
    }

    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    /**
     * Places the window below the anchor. For example, an anchor at (40, 100) with height 50,
     * offsets (0, 0) and margin 8 gives x = 40 and y = 100 + 50 + 0 + 8 = 158.
     */
    public void showAtAnchor(View anchor, int offsetX, int offsetY, int margin) {
        int top = anchor.getHeight();
        anchor.getLocationInWindow(location);
        int px = location[0] + offsetX;
        int py = location[1] + top + offsetY + margin;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // TOP | LEFT gravity makes x and y offsets from the top-left corner, not from the center.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = px;
        layoutParams.y = py;
        show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canceledOnTouchOutside) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            View decorView = getWindow().getDecorView();
            // A touch counts as outside when it falls beyond the rectangle from (0, 0) to the
            // window's measured width and height, or the layout params' size when it is explicit.
            float width = layoutParams.width > 0 ? layoutParams.width : decorView.getWidth();
            float height = layoutParams.height > 0 ? layoutParams.height : decorView.getHeight();
            if (!new RectF(0, 0, width, height).contains(event.getX(), event.getY())) {
                dismiss();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }
}
