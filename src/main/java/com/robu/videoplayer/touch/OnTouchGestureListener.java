/*
 * Callbacks for covers that take touch input: each receives the motion events of a tap, press or
 * scroll, with onEndGesture closing the sequence.
 */
package com.robu.videoplayer.touch;

import android.view.MotionEvent;

/**
 * Gestures on the video, for covers that react to them.
 */
public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * The finger left the screen after a gesture.
     */
    void onEndGesture();
}
