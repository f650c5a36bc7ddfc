/*
 * A ScrollView that, once paired with an inner WebView through setInnerWebview, takes over a
 * vertical drag only when its own interception logic and a gesture check both agree. The check
 * claims upward drags while this view can still scroll down, and downward drags once the WebView
 * is at its top. With no WebView set, the gesture check refuses every scroll.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;
    View.OnTouchListener touchListener;
    private WebView innerWebview;

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        public YScrollDetector() {
        }

        // 外层可继续向下滚动，或内部 WebView 已在顶部时，由外层接管滚动
        public boolean shouldHandleScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
        {
            if (innerWebview == null) return false;
            // GestureDetector reports distanceY as the previous position minus the current one, so
            // a value above 0 means the finger moved up. For example, 12 px up gives 12, and the
            // check asks whether this view can scroll further down.
            if (paramFloat2  > 0) {
                return canScrollVertically(1);
            } else {
                return !innerWebview.canScrollVertically(-1);
            }
        }
        @Override
        public boolean onScroll(
                MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2,
                float paramFloat1, float paramFloat2) {
            return shouldHandleScroll( paramMotionEvent1, paramMotionEvent2, paramFloat1, paramFloat2);
        }
    }

    public MyScrollView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        setFadingEdgeLength(0);
        this.gestureDetector = new GestureDetector(paramContext, new YScrollDetector());
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so the gesture detector only sees events that the ScrollView itself
        // would intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
    public void setInnerWebview(WebView webview) {
        this.innerWebview = webview;
    }
}
