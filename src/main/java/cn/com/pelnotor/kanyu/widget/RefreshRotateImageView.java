/*
 * A rotating indicator whose state is fed by its parent through onPull and onRelease. While not
 * refreshing, onPull turns the image in proportion to the pull and forwards the percent. onRelease
 * either starts an endless spin and fires onRefresh, or snaps the image back and reports the pull
 * as finished. The refreshing flag blocks all pull input until stopRefresh cancels the spin and
 * resets the rotation.
 */
package cn.com.pelnotor.kanyu.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Refresh indicator driven by a pulling parent (ScrollableLayout): it turns with the pull, and a
 * pull past the threshold spins it and starts a refresh until stopRefresh is called.
 */
public class RefreshRotateImageView extends AppCompatImageView {

    private OnRefreshListener onRefreshListener;
    private OnPullListener onPullListener;
    private ObjectAnimator spinAnimator;
    /**
     * Set only by a release at or past the threshold, and cleared only by stopRefresh.
     */
    private boolean refreshing;

    public RefreshRotateImageView(Context context) {
        super(context);
    }

    public RefreshRotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.onPullListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * percent is how far the pull has gone towards the refresh threshold, 100 at the threshold.
     */
    public void onPull(int percent) {
        if (refreshing) return;
        // At 3.6 degrees per percent, the view makes one full turn at the threshold; for example,
        // 25 gives 90 degrees and 150 gives 540.
        setRotation(percent * 3.6f);
        if (onPullListener != null) {
            onPullListener.onPull(percent);
        }
    }

    /**
     * The finger left: a pull past the threshold starts refreshing.
     */
    public void onRelease(int percent) {
        if (refreshing) return;
        if (percent >= 100) {
            refreshing = true;
            // The spin starts from the current rotation, so it continues from where the pull left
            // it instead of jumping. Released at 120, it spins from 432 to 792 degrees and
            // repeats.
            spinAnimator = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 360f);
            spinAnimator.setDuration(800);
            spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
            spinAnimator.setInterpolator(new LinearInterpolator());
            spinAnimator.start();
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            // A short pull snaps back upright and is reported as finished without starting a
            // refresh.
            setRotation(0);
            if (onPullListener != null) {
                onPullListener.onPullFinish();
            }
        }
    }

    public void stopRefresh() {
        // Also works when not refreshing: the animator is null then, but the view is still reset
        // and onPullFinish still fires.
        refreshing = false;
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        setRotation(0);
        if (onPullListener != null) {
            onPullListener.onPullFinish();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnPullListener {
        void onPull(int percent);

        void onPullFinish();
    }
}
