/*
 * Keeps the last reported rotation and calls the listener only when the rounded rotation differs.
 * updateOrientation behaves exactly like setOrientation.
 */
package com.fenmenix.iflowercamera;

import android.view.OrientationEventListener;

/**
 * Turns the device orientation reported by SimpleCamera (0 to 359 degrees, or
 * OrientationEventListener.ORIENTATION_UNKNOWN) into a screen rotation of 0, 90, 180 or 270
 * degrees, and reports each change of that rotation.
 */
public class RotateDetector {

    /**
     * Receives the device orientation in degrees, as OrientationEventListener reports it.
     */
    public interface OrientationChangedListener {
        void onOrientationChanged(int orientation);
    }

    public interface RotationDegreeListener {
        void onRotationDegree(int degree);
    }

    private final RotationDegreeListener listener;
    /**
     * Starts at 0, so a first orientation that rounds to 0 produces no callback.
     */
    private int rotationDegree;

    public RotateDetector(RotationDegreeListener listener) {
        this.listener = listener;
    }

    /**
     * Rounds the orientation to the nearest quarter turn; 44 gives 0, 46 gives 90, 350 gives 0.
     * An unknown orientation is ignored.
     */
    public void setOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Adding 45 before whole-number division rounds to the nearest multiple of 90, and the
        // modulo folds 360 back to 0. E.g. 300 gives 345/90 = 3, so 270.
        int degree = ((orientation + 45) / 90 * 90) % 360;
        if (degree != rotationDegree) {
            rotationDegree = degree;
            // With a null listener the new rotation is still stored.
            if (listener != null) {
                listener.onRotationDegree(degree);
            }
        }
    }

    public void updateOrientation(int orientation) {
        setOrientation(orientation);
    }
}
