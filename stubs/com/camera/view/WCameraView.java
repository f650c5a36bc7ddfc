// Stand-in for the camera preview view (com.camera.view.WCameraView). No camera device is opened
// here: it is an empty frame where the preview would show.
package com.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WCameraView extends FrameLayout {

    public WCameraView(Context context) {
        super(context);
    }

    public WCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
