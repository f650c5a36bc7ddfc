/*
 * RecyclerView with a pull-to-refresh header and a load-more footer, both held by an HFAdapter
 * that wraps the caller's adapter. Touch moves go from onTouchEvent into handlePullMove, which
 * resizes the header by half the finger travel while the list is at its top. On release,
 * releaseHeader starts a Scroller settle that computeScroll applies each frame, starting the
 * refresh when the header rests exactly at its refresh distance; setRefreshing(true) instead runs
 * RefreshAnim, whose end callback starts it. The shared refreshing flag lets onRefresh fire once
 * per cycle, and onRefreshComplete must follow to close the header and set the footer.
 */
package ptr.ptrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ptr.header.BaseHeaderView;
import ptr.header.LOAD_TYPE;
import ptr.header.OnRefreshListener;
import ptr.header.SimpleHeaderView;
import ptr.ptrview.recyclerview.HFAdapter;
import ptr.ptrview.recyclerview.HFLayoutManager;
import ptr.ptrview.recyclerview.LoadDataInter;
import ptr.ptrview.recyclerview.RecyclerViewOnScrollListener;
import ptr.ptrview.recyclerview.loadmore.BaseLoadMoreView;
import ptr.ptrview.recyclerview.loadmore.LoadMoreView;
import ptr.ptrview.recyclerview.loadmore.OnLoadMoreListener;

public class HFRecyclerView extends RecyclerView implements LoadDataInter {

    private static final String CLASS_NAME = HFRecyclerView.class.getName();
    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    private BaseHeaderView headerView;
    private LoadMoreView loadMoreView;
    private HFAdapter adapter;
    private Scroller scroller;
    private OnPullDownListener pullDownListener;
    private OnRefreshListener refreshListener;
    private RefreshAnim refreshAnim;
    private RecyclerViewOnScrollListener scrollListener;

    /**
     * Whether the last MOVE resized the header; while true the event is not passed on, so the list
     * does not scroll at the same time.
     */
    private boolean consumed;

    /**
     * 控制刷新状态
     */
    private boolean refreshing;
    /**
     * 控制是否可以下拉刷新
     */
    private boolean pullDownEnabled = true;
    /**
     * 控制是否可以上拉加载更多
     */
    private boolean loadMoreEnabled = true;

    public HFRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public HFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HFRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Attaches the load-more view only when load more is enabled and no footer exists yet, so
     * repeated calls never add a second one.
     */
    private void addFooter() {
        if (isLoadMoreEnable()) {
            if (adapter.getFooterView() == null) {
                adapter.setFooterView(loadMoreView);
            }
        }
    }

    private void initRefreshAnim() {
        refreshAnim = new RefreshAnim(headerView);
        refreshAnim.setDuration(600);
        refreshAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerView.setState(LOAD_TYPE.LOADING);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set before the listener runs, so a refresh already started by
                // computeScroll is not fired again, and a setRefreshing(true) made inside
                // onRefresh is ignored.
                if (!refreshing) {
                    refreshing = true;
                    if (headerView != null) {
                        headerView.setState(LOAD_TYPE.LOADING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void init(Context context) {
        adapter = new HFAdapter();
        // super.setAdapter is needed because the overridden setAdapter only forwards to the
        // wrapped inner adapter.
        super.setAdapter(adapter);
        super.setHasFixedSize(true);
        scroller = new Scroller(context, new DecelerateInterpolator());

        setHeaderView(new SimpleHeaderView(context));
        loadMoreView = new LoadMoreView(getContext());
        loadMoreView.setTag("RecyclerViewConstants.TAG_INVALID_DECORATION");
        // 关闭自带的上下刷新的效果
        setOverScrollMode(OVER_SCROLL_NEVER);

        scrollListener = new RecyclerViewOnScrollListener();
        scrollListener.setLoadDataListener(this);
        addOnScrollListener(scrollListener);

        initRefreshAnim();

        // A layout manager declared in XML was set before the adapter and views existed.
        if (getLayoutManager() != null) {
            setLayoutManager(getLayoutManager());
        }
    }

    /**
     * Returns whether the move was spent on the header. Downward moves grow it only at the top;
     * upward moves shrink it only while it is visible and no refresh runs, so during a refresh the
     * list scrolls instead.
     */
    private boolean handlePullMove(float deltaY) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        boolean moved = true;
        if (deltaY > 0) {
            //下拉
            if (isPullDownRefreshEnable() && isAtTop()) {
                moveHeader(deltaY);
            } else {
                moved = false;
            }
        } else {
            //上拉
            if (isPullDownRefreshEnable() && isAtTop() && !isRefreshing() && headerView.getVisibleHeight() > 0) {
                moveHeader(deltaY);
            } else {
                moved = false;
            }
        }
        if (null != pullDownListener) {
            pullDownListener.onPullDown(headerView.getBottom());
        }
        return moved;
    }

    /**
     * Settles the header after the finger lifts: at or past the refresh distance it goes to that
     * distance, where computeScroll starts a refresh, otherwise it closes. With a 150px distance,
     * 180 settles to 150 and 120 settles to 0.
     */
    private void releaseHeader() {
        if (isPullDownRefreshEnable()) {
            if (headerView.getVisibleHeight() > 0) {
                float to = 0;
                if (headerView.getVisibleHeight() >= headerView.getRefreshDistance()) {
                    to = (int) headerView.getRefreshDistance();
                }
                animateHeaderTo(to);
            }
        }
    }

    private void animateHeaderTo(float to) {
        if (null == headerView) {
            return;
        }
        int from = headerView.getVisibleHeight();
        // While refreshing, the target is forced to the refresh distance so the header stays open;
        // setRefreshing(false) clears the flag before calling this so the header can close.
        to = refreshing ? (int) headerView.getRefreshDistance() : (int) to;
        int delta = (int) to - from;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // The Scroller only computes positions over 350 ms; computeScroll applies them to the
        // header, starting from this invalidate.
        scroller.startScroll(0, from, 0, delta, 350);
        invalidate();
    }

    private void moveHeader(float deltaY) {
        if (null != headerView && isPullDownRefreshEnable()) {
            // Half the finger travel is applied as damping, so a 40px drag changes the height by
            // 20px. refreshing is passed as isAuto, so a drag during a refresh leaves the header's
            // prompt state alone.
            headerView.setVisibleHeight((int) (deltaY / 2) + headerView.getVisibleHeight(), refreshing);
        }
    }

    @Override
    public void onLoadMore() {
        // Part of LoadDataInter, which the scroll listener is given; the footer is moved to
        // LOADING only if it is not already loading.
        if (!isLoadingMore()) {
            loadMoreView.setLoadMoreState(BaseLoadMoreView.LOAD_MORE_STATE.LOADING);
        }
    }

    @Override
    public boolean isLoadMoreEnable() {
        return loadMoreEnabled;
    }

    @Override
    public boolean isPullDownRefreshEnable() {
        return pullDownEnabled;
    }

    @Override
    public boolean isLoading() {
        return isRefreshing() || isLoadingMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no recorded DOWN only records its position, so no delta is ever
                // measured from the -1 sentinel.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                    break;
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                consumed = handlePullMove(deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触摸事件结束
                releaseHeader();
                lastY = -1;
                consumed = false;
                break;
            default:
                break;
        }
        // When consumed, short-circuiting skips super.onTouchEvent, so RecyclerView does not also
        // scroll for this event.
        if (consumed || super.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (null != headerView) {
                headerView.setVisibleHeight(scroller.getCurrY(), true);
                int currY = scroller.getCurrY();
                // Only a settle that ends exactly on the refresh distance starts a refresh;
                // closing settles end at 0. The isRefreshing check matters because animateHeaderTo
                // also targets this distance while a refresh is open.
                if (currY == (int) headerView.getRefreshDistance()
                        && currY == scroller.getFinalY()) {
                    headerView.setState(LOAD_TYPE.LOADING);
                    if (refreshListener != null && !isRefreshing()) {
                        refreshing = true;
                        refreshListener.onRefresh();
                    }
                }
            }
            if (null != pullDownListener) {
                pullDownListener.onPullDown(headerView.getBottom());
            }
            postInvalidate();
        }
        super.computeScroll();
    }


    /**
     * The caller's adapter becomes the inner adapter of the HFAdapter, keeping the header and
     * footer around its items.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (null != this.adapter) {
            this.adapter.setInnerAdapter(adapter);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Called from the superclass constructor for an XML layout manager; init applies it later.
        if (null == adapter || null == loadMoreView) {
            return;
        }
        // Grid managers get HFLayoutManager's span size lookup for the adapter; for staggered
        // grids the header, and the footer when load more is enabled, are marked full span.
        if (layout instanceof GridLayoutManager) {
            HFLayoutManager.applySpanSizeLookup(adapter,layout);
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            HFLayoutManager.applyFullSpan(headerView);
            if (isLoadMoreEnable()) {
                HFLayoutManager.applyFullSpan(loadMoreView);
            }
        }
    }

    public void setHeaderBackgroundColor(int bgColor) {
        if (headerView != null && headerView instanceof SimpleHeaderView) {
            ((SimpleHeaderView) headerView).setHeaderBackgroundColor(bgColor);
        }
    }

    /**
     * 设置HeaderView
     *
     * @param headerView 头部view，为null时不做处理
     */
    public void setHeaderView(BaseHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        this.headerView = headerView;
        headerView.setTag("RecyclerViewConstants.TAG_INVALID_DECORATION");
        if (null != adapter) {
            adapter.setHeaderView(this.headerView);
        }
    }

    /**
     * 设置是否可以下拉刷新
     *
     * @param enabled Boolean
     */
    public void setPullDownRefreshEnable(boolean enabled) {
        pullDownEnabled = enabled;
    }

    /**
     * 设置是否加载更多
     *
     * @param enabled Boolean
     */
    public void setLoadMoreEnable(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing Boolean
     */
    public void setRefreshing(final boolean refreshing) {

        // Only a change does anything. Turning on does not set the flag here: it scrolls to the
        // first position and runs RefreshAnim for 600 ms, whose end callback sets it and calls
        // onRefresh. Turning off clears the flag first, so animateHeaderTo(0) is not redirected to
        // the refresh distance.
        if (this.refreshing != refreshing) {
            if (refreshing) {
                headerView.clearAnimation();
                scrollToPosition(0);
                refreshAnim.setOnPullDownListener(pullDownListener);
                headerView.startAnimation(refreshAnim);
            } else {
                this.refreshing = refreshing;
                if (headerView.getVisibleHeight() > 0) {
                    animateHeaderTo(0);
                }
            }
        }
    }

    /**
     * 设置下拉刷新监听
     *
     * @param listener RefreshListener
     */
    public void setOnPullDownRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 添加下拉监听
     *
     * @param listener OnPullDownListener
     */
    public void setOnPullDownListener(OnPullDownListener listener) {
        pullDownListener = listener;
    }

    /**
     * 设置加载更多监听
     *
     * @param listener LoadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreView.setOnLoadMoreListener(listener);
    }


    /**
     * 是否处于刷新
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 加载更多是否正在加载
     */
    public boolean isLoadingMore() {
        return loadMoreView.getLoadMoreState() == BaseLoadMoreView.LOAD_MORE_STATE.LOADING;
    }

    /**
     * 判断是否滑动到顶部
     */
    public boolean isAtTop() {
        // True whenever a view for adapter position 0 is laid out, even if only partly on screen;
        // with no layout manager the list never counts as at the top.
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return false;
        }
        return lm.findViewByPosition(0) != null;
    }

    /**
     * 在实际数据更新完后需要调用此函数来恢复状态。
     *
     * @param flag    更新是否成功的标志位
     * @param hasMore 是否还有更多
     */
    public void onRefreshComplete(boolean flag, boolean hasMore) {
        // With a refresh running, the header closes while showing success or failure. The footer
        // then follows the outcome: success with more data shows it in DEFAULT, success without
        // more removes it, and failure shows it in LOAD_FAIL whatever hasMore is.
        if (isRefreshing()) {
            loadMoreView.setClickable(true);
            setRefreshing(false);
            headerView.setState(flag ? LOAD_TYPE.SUCCESS : LOAD_TYPE.FAIL);
        }
        if (flag) {
            if (hasMore) {
                addFooter();
                loadMoreView.setLoadMoreState(BaseLoadMoreView.LOAD_MORE_STATE.DEFAULT);
            } else {
                removeFooter();
            }
        } else {
            addFooter();
            loadMoreView.setLoadMoreState(BaseLoadMoreView.LOAD_MORE_STATE.LOAD_FAIL);
        }
    }

    public BaseHeaderView getPullDownView() {
        return this.headerView;
    }

    /**
     * The footer state is reset to DEFAULT even when no footer was attached.
     */
    public void removeFooter() {
        if (adapter.getFooterView() != null) {
            adapter.setFooterView(null);
        }
        loadMoreView.setLoadMoreState(BaseLoadMoreView.LOAD_MORE_STATE.DEFAULT);
    }

    /**
     * 添加下拉listener
     */
    public interface OnPullDownListener {
        /**
         * 当前头部view的底部位置
         *
         * @param bottom float
         */
        void onPullDown(float bottom);
    }

    /**
     * Holder for the inner adapter's items; each position method subtracts 1 for the header slot,
     * so the first item reports 0.
     */
    public abstract static class HFViewHolder extends ViewHolder {

        public HFViewHolder(View itemView) {
            super(itemView);
        }

        public final int getAdapterPositionNoHeader() {
            return getAdapterPosition() - 1;
        }

        @Deprecated
        public final int getLayoutPositionNoHeader() {
            return getLayoutPosition() - 1;
        }

        public final int getItemPositionNoHeader() {
            return getPosition() - 1;
        }
    }
}
