/*
 * Feeds every touch event that reaches this layout's own onTouchEvent into a GestureDetector and
 * turns two gestures into callbacks. A single tap calls TapUpListener.onTapUp, and a downward
 * fling that starts and ends below the top third of the measured height calls
 * FlingListener.onFling2. Horizontal and upward flings longer than closeDistance are reported as
 * handled but trigger nothing. The detector's result never changes what onTouchEvent returns.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.com.pelnotor.kanyu.R;

public class InterceptEventRelativeLayout extends RelativeLayout {

    private static final String TAG = "InterruptedEven";
    private GestureDetector gestureDetector;
    private float closeDistance = 10;


    public InterceptEventRelativeLayout(Context context) {
        this(context, null);
    }

    public InterceptEventRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public InterceptEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces the default of 10 with the dimension resource in pixels; gestureListener is
        // already assigned here because field initializers run before the rest of this constructor
        // body.
        closeDistance = getResources().getDimensionPixelSize(R.dimen.gues_close_distance);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is discarded, so whether the event is consumed depends only
        // on RelativeLayout's own handling.
        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (tapUpListener != null) {
                tapUpListener.onTapUp();
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The dominant axis picks the branch: a move of dx 40 and dy 15 counts as horizontal,
            // and with closeDistance 10 it returns true in either direction without any callback.
            if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                if (e1.getX() - e2.getX() > closeDistance) {
                    return true;
                }
                if (e2.getX() - e1.getX() > closeDistance) {
                    return true;
                }
            } else {
                if (e1.getY() - e2.getY() > closeDistance) {
                    return true;
                }
                if (e2.getY() - e1.getY() > closeDistance) {
                    // The height is divided as an integer: in a 900-pixel view, both points must
                    // lie below y 300.
                    if (e2.getY() > getMeasuredHeight() / 3 && e1.getY() > getMeasuredHeight() / 3) {
                        if (flingListener != null) {
                            flingListener.onFling2();
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    };


    private FlingListener flingListener;
    private TapUpListener tapUpListener;

    public interface FlingListener {

        void onFling2();
    }


    public interface TapUpListener {
        void onTapUp();
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setTapUpListener(TapUpListener tapUpListener) {
        this.tapUpListener = tapUpListener;
    }
}
