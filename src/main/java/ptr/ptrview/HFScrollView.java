/*
 * NestedScrollView with the same pull-to-refresh header, inserted at the top of its content during
 * layout. Touch events flow from onTouchEvent into handlePullMove, which resizes the header by
 * half the finger travel at scroll position 0, and into releaseHeader on lift, which starts a
 * Scroller settle that computeScroll applies each frame. A settle ending exactly at the refresh
 * distance, or the end of RefreshAnim after setRefreshing(true), starts the refresh; the shared
 * refreshing flag lets only the first of them call onRefresh. onRefreshComplete closes the header
 * afterwards.
 */
package ptr.ptrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;

import ptr.header.BaseHeaderView;
import ptr.header.LOAD_TYPE;
import ptr.header.OnRefreshListener;
import ptr.header.SimpleHeaderView;

public class HFScrollView extends NestedScrollView {

    /**
     * Tag onLayout looks for to tell whether the header has already been inserted into the
     * content.
     */
    public static final String HEADER_TAG = "HFScrollView.header";

    private OnRefreshListener refreshListener;
    private BaseHeaderView headerView;
    private Scroller scroller;
    private RefreshAnim refreshAnim;

    /* 刷新 */
    private boolean refreshing;
    private boolean pullDownEnabled = true;
    /**
     * Raw Y of the previous touch; -1 while no gesture is tracked.
     */
    private float lastY = -1;

    /**
     * True while the current MOVE resized the header; such events are kept from NestedScrollView's
     * own scrolling.
     */
    private boolean consumed;

    public HFScrollView(Context context) {
        super(context);
        init(context);
    }

    public HFScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HFScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void initRefreshAnim() {
        refreshAnim = new RefreshAnim(headerView);
        refreshAnim.setDuration(350);
        refreshAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerView.setState(LOAD_TYPE.LOADING);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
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
        scroller = new Scroller(context, new DecelerateInterpolator());
        setHeaderView(new SimpleHeaderView(context));
        initRefreshAnim();
        // 关闭自带的上下刷新的效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing Boolean
     */
    public void setRefreshing(final boolean refreshing) {
        // Turning on scrolls to the top and runs RefreshAnim for 350 ms on this view; its end
        // callback sets the flag and calls onRefresh. Turning off clears the flag before
        // animateHeaderTo(0), which would otherwise aim at the refresh distance.
        if (this.refreshing != refreshing) {
            if (refreshing) {
                clearAnimation();
                scrollTo(0, 0);
                startAnimation(refreshAnim);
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

    public void setHeaderView(BaseHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        this.headerView = headerView;
        headerView.setTag(HEADER_TAG);
    }

    public void setPullDownRefreshEnable(boolean enabled) {
        pullDownEnabled = enabled;
    }

    /**
     * 是否处于刷新
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 在实际数据更新完后需要调用此函数来恢复状态。
     *
     * @param flag 更新是否成功的标志位
     */
    public void onRefreshComplete(boolean flag) {
        // Does nothing unless a refresh is running; the header then closes while showing success
        // or failure.
        if (isRefreshing()) {
            setRefreshing(false);
            headerView.setState(flag ? LOAD_TYPE.SUCCESS : LOAD_TYPE.FAIL);
        }
    }

    /**
     * 是否移动了头部
     */
    public boolean handlePullMove(float deltaY) {
        // Downward moves grow the header only at scroll position 0; upward moves shrink it only
        // while it is visible and no refresh runs. Returning false leaves the event to normal
        // scrolling.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (deltaY > 0) {
            //下拉
            if (getScrollY() == 0) {
                moveHeader(deltaY);
                return true;
            }
        } else  {
            //上拉
            if (!isRefreshing() && headerView.getVisibleHeight() > 0) {
                moveHeader(deltaY);
                return true;
            }
        }
        return false;
    }

    /**
     * 释放header
     */
    public void releaseHeader() {
        // Runs only at scroll position 0: a header at or past the refresh distance settles to that
        // distance and a shorter one closes, so with a 150px distance 160 goes to 150 and 100 goes
        // to 0.
        if (pullDownEnabled && null != headerView) {
            if (getScrollY() == 0) {
                if (headerView.getVisibleHeight() > 0) {
                    float to = 0;
                    if (headerView.getVisibleHeight() >= headerView.getRefreshDistance()) {
                        to = (int) headerView.getRefreshDistance();
                    }
                    animateHeaderTo(to);
                }
            }
        }
    }

    /**
     *  头部位移
     */
    public void animateHeaderTo(float to) {
        if (null != headerView && pullDownEnabled) {
            int from = headerView.getVisibleHeight();
            // While refreshing, the target is forced to the refresh distance so the header stays
            // open.
            to = refreshing ? (int) headerView.getRefreshDistance() : (int) to;
            int delta = (int) to - from;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            scroller.startScroll(0, from, 0, delta, 350);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (null != headerView) {
                headerView.setVisibleHeight(scroller.getCurrY(), true);
                int currY = scroller.getCurrY();
                // The int position is compared with the float distance exactly, so only a settle
                // that ends on the distance starts a refresh; isRefreshing stops a second
                // onRefresh.
                if (currY == headerView.getRefreshDistance()
                        && currY == scroller.getFinalY()) {
                    headerView.setState(LOAD_TYPE.LOADING);
                    if (refreshListener != null && !isRefreshing()) {
                        refreshing = true;
                        refreshListener.onRefresh();
                    }
                }
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 移动header
     */
    public void moveHeader(float deltaY) {
        if (null != headerView && pullDownEnabled) {
            // Damped by half, so a 30px drag changes the height by 15px; passing refreshing as
            // isAuto freezes the prompt state during a refresh.
            headerView.setVisibleHeight((int) (deltaY / 2) + headerView.getVisibleHeight(), refreshing);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View child = getChildAt(0);
        if (child != null) {
            // onLayout runs on every layout pass; the tag lookup makes the insertion happen only
            // once.
            View childHeader = child.findViewWithTag(HEADER_TAG);
            if (childHeader == null) {
                // A LinearLayout child receives the header as its first child; any other child is
                // removed and placed below the header in a new vertical LinearLayout that fills
                // this view.
                if (child instanceof LinearLayout) {
                    ((LinearLayout) child).addView(headerView, 0);
                } else {
                    removeView(child);

                    final LinearLayout wrapper = new LinearLayout(getContext());
                    wrapper.setOrientation(LinearLayout.VERTICAL);
                    wrapper.addView(headerView, 0);
                    wrapper.addView(child, 1);

                    final ViewGroup.LayoutParams wrapperParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.addView(wrapper, wrapperParams);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no recorded DOWN only records its position.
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
        // A consumed MOVE returns without calling super, so the view does not scroll while the
        // header resizes.
        if (consumed) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
