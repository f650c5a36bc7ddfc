/*
 * Calls a listener once each time scrolling brings the last child's bottom level with the
 * viewport's bottom; the last distance is stored so a repeated zero does not fire it again.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ptr.ptrview.HFScrollView;

public class BottomListenerScrollView extends HFScrollView {
    public BottomListenerScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private OnHitBottomListener hitBottomListener;
    private int lastDistanceFromBottom;

    public interface OnHitBottomListener {
        void onHitBottom();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = getChildAt(getChildCount()-1);
        int d = view.getBottom();
        // Remaining distance: bottom 2000 minus (height 800 + scrollY 1200) gives 0, the at-bottom
        // case.
        d -= (getHeight() + getScrollY());
        if(hitBottomListener != null){
            if(d != lastDistanceFromBottom){
                if(d == 0){
                    hitBottomListener.onHitBottom();
                }
            }
        }
        // Stored even without a listener, so a listener set later fires only on a fresh arrival at
        // the bottom.
        lastDistanceFromBottom = d;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnHitBottomListener(OnHitBottomListener listener){
        hitBottomListener = listener;
    }
}
