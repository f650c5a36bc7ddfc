/*
 * Turns two-finger movement into rotation steps. On each move it measures the angle of the line
 * through the first two pointers and subtracts the previous angle. It then passes the difference
 * and the pointers' midpoint to the listener. The baseline resets when a pointer goes down or up
 * in an event holding exactly two pointers.
 */
package cn.com.pelnotor.kanyu.widget.deform;

import android.view.MotionEvent;

/**
 * 双指旋转手势识别
 */
public class RotateGestureDetector {

    private static final int MAX_ANGLE_STEP = 120;//最大角度偏移量，超过则不执行

    private OnRotateListener listener;

    private float lastSlope;//上次记录的斜率

    private float firstX, firstY;//第一个手指位置
    private float secondX, secondY;//第二个手指位置

    private float currentSlope;//当前斜率

    public RotateGestureDetector(OnRotateListener l) {
        this.listener = l;
    }


    private float computeSlope(MotionEvent event) {

        firstX = event.getX(0);
        firstY = event.getY(0);

        secondX = event.getX(1);
        secondY = event.getY(1);

        return (secondY - firstY) / (secondX - firstX);
    }

    public void onMotionEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {//双指则计算斜率
                    lastSlope = computeSlope(event);
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (event.getPointerCount() > 1) {

                    currentSlope = computeSlope(event);

                    // Angles come from atan of the slope, so they lie between -90 and 90; going
                    // from slope 1 (45°) to slope 0 (0°) reports -45. A vertical line gives
                    // infinite slope, hence 90°, and crossing it jumps by about 180, which
                    // MAX_ANGLE_STEP filters out.
                    double atan2 = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(lastSlope));

                    //移动时记录移动斜率，与上次斜率对比

                    //进行监听
                    if (Math.abs(atan2) <= MAX_ANGLE_STEP) {
                        listener.onRotate((float) atan2, (this.firstX + secondX) / 2, (this.firstY + secondY) / 2f);
                    }

                    lastSlope = currentSlope;//更新当前斜率
                }
                break;

        }

    }
}
