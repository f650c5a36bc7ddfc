package ptr.ptrview;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import ptr.header.BaseHeaderView;

/**
 * Opens the header from its current visible height to its refresh distance, for refreshes started
 * from code. The pull-down listener, if any, hears the header's bottom on every frame.
 */
public class RefreshAnim extends Animation {

    private final BaseHeaderView headerView;
    private HFRecyclerView.OnPullDownListener pullDownListener;
    private int fromHeight;

    public RefreshAnim(BaseHeaderView headerView) {
        this.headerView = headerView;
    }

    public void setOnPullDownListener(HFRecyclerView.OnPullDownListener listener) {
        this.pullDownListener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        fromHeight = headerView.getVisibleHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float to = headerView.getRefreshDistance();
        headerView.setVisibleHeight((int) (fromHeight + (to - fromHeight) * interpolatedTime), true);
        if (pullDownListener != null) {
            pullDownListener.onPullDown(headerView.getBottom());
        }
    }
}
