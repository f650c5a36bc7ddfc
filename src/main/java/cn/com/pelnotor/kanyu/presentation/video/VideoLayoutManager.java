/*
 * Turns a vertical LinearLayoutManager into a one-item-per-screen pager. A PagerSnapHelper,
 * attached together with the RecyclerView, snaps scrolling to whole items, and a listener is told
 * which page settled. The first child attached reports itself as the starting page. After that,
 * each settled page is found when scrolling goes idle. The sign of the last vertical scroll step
 * decides the direction reported when a child leaves the window.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class VideoLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Holds the last dy passed to scrollVerticallyBy. Positive means the content moved up, toward
     * later items. Zero or negative is reported as not going forward.
     */
    private int scrollDelta = 0;
    /**
     * Cleared only once a listener has seen the first attached child. A listener set before the
     * first layout therefore still receives the starting page.
     */
    private boolean firstAttach = true;
    private OnViewPagerListener viewPagerListener;
    private PagerSnapHelper snapHelper = new PagerSnapHelper();

    public VideoLayoutManager(Context context) {
        super(context);
    }

    public VideoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnChildAttachStateChangeListener(this);
        if (null != snapHelper) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (null == viewPagerListener) return;
        int position = getPosition(view);
        if (scrollDelta > 0) {//正向滚动，也就是向上滚动
            viewPagerListener.onPageChanged(true, position);
        } else {
            viewPagerListener.onPageChanged(false, position);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (null == viewPagerListener) return;
        int position = getPosition(view);
        if (firstAttach) {//每次进入都是首个数据，首次进入
            viewPagerListener.onPageAttached(position, view, false);
            firstAttach = false;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (RecyclerView.SCROLL_STATE_IDLE == state) {
            // findSnapView gives the child the snap helper settles on, and null when there are no
            // children.
            View view = snapHelper.findSnapView(this);
            if (null != view && null != viewPagerListener) {
                int position = getPosition(view);
                // isLastPage is true only at the final item. For example, with 5 items, snapping
                // to position 4 passes true.
                viewPagerListener.onPageAttached(position, view, position == getItemCount() - 1);
            }
        }
        super.onScrollStateChanged(state);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.viewPagerListener = listener;
    }
}
