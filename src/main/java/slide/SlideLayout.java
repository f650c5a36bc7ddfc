/*
 * Measures and lays out the first child to fill the padded area, and lets the user drag it
 * vertically beyond the scroll edges of the view with id ptr_content. onInterceptTouchEvent
 * measures the tracked pointer's movement since its down event. Once that movement passes the
 * touch slop in either direction, and the intercept type or the content's scroll position allows
 * it, isPulling is set and later events go to onTouchEvent. There each move is scaled by dragRate,
 * clamped into pullDownZone and handed to the OnPullListener, which by default shifts the child's
 * translationY. On up or cancel the listener gets onRelease, and the per-pointer Y values in
 * lastY, shared by both handlers, are cleared.
 */
package slide;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import java.util.HashMap;
import java.util.Map;

import listviewlib.R;

public class SlideLayout extends ViewGroup {
    /**
     * Default scale for finger movement while pulling: a 100-pixel finger move shifts the offset
     * by 70 pixels.
     */
    public final static float DRAG_RATE = 0.7f;
    /**
     * Marks that no pointer is tracked; resetTouch sets it and the intercept move step checks it
     * before reading lastY.
     */
    private static final int INVALID_POINTER_ID = -1;
    private static final long ANIMATION_DURATION = 500L;
    /**
     * FORCE_INTERCEPT starts a pull once the slop is passed whatever the content's scroll
     * position, FORCE_NO_INTERCEPT makes the intercept step return false for that direction, and
     * INTERCEPT starts a pull only when the content cannot scroll further that way.
     */
    public enum INTERCEPT_TOUCH_TYPE { FORCE_INTERCEPT, FORCE_NO_INTERCEPT, INTERCEPT }
    private static final String TAG = SlideLayout.class.getName();

    /**
     * First child, looked up lazily and then cached; it is the view measured, laid out and moved
     * by the default listener.
     */
    private View target;
    /**
     * Found by id among this layout and its descendants, and used only to ask whether it can still
     * scroll.
     */
    private View content;

    /**
     * Distance the offset must reach above the zone minimum for onRelease to get true; it is zero
     * until set, so any offset at or above the minimum qualifies.
     */
    private int refreshPullDownEdge;
    private int touchSlop;
    /**
     * Sum of the scaled moves in the current pull, passed to onFling3 and reset to zero by
     * resetTouch.
     */
    private float totalPullDistance;
    private int activePointerId;
    private boolean isPulling;
    private float dragRate = DRAG_RATE;
    /**
     * Last recorded Y per pointer id; moves are measured from the active pointer's entry.
     */
    private Map<Integer, Float> lastY;
    private GestureDetector gestureDetector;
    /**
     * Allowed range for the pull offset; a move that would leave it is clamped to the nearer edge
     * in onTouchEvent.
     */
    private Zone pullDownZone;
    private OnPullListener pullListener;
    private INTERCEPT_TOUCH_TYPE pullDownInterceptType = INTERCEPT_TOUCH_TYPE.INTERCEPT;
    private INTERCEPT_TOUCH_TYPE pullUpInterceptType = INTERCEPT_TOUCH_TYPE.INTERCEPT;

    /**
     * Default listener installed by init: it moves the target through its translationY, animates
     * it back to 0 on release whatever isPullDown is, and ignores the other callbacks.
     */
    private class SlideOnPullListener implements OnPullListener {
        private TranslationYAnim animation = new TranslationYAnim();

        SlideOnPullListener() {
            animation.setDuration(ANIMATION_DURATION);
        }

        @Override
        public void onRelease(boolean isPullDown) {
            if (target == null) {
                ensureTarget();
            }
            if (target == null) {
                return;
            }
            // Cancels any return animation still running, so the new one starts from the current
            // translation.
            target.clearAnimation();
            // 位置回退动画
            animation.setTranslation(target, target.getTranslationY(), 0);
            target.startAnimation(animation);
        }

        @Override
        public float getPullOffset() {
            // Reads the offset straight from translationY, so values set by movePull and by the
            // return animation are both seen.
            return target.getTranslationY();
        }

        @Override
        public void movePull(float diff) {
            if (target == null) {
                ensureTarget();
            }
            if (target == null) {
                return;
            }
            // The sum keeps its fraction: an offset of 10 plus a diff of 2.8 gives 12.8.
            float diffValue = getPullOffset() + diff;
            ViewCompat.setTranslationY(target, diffValue);
        }

        @Override
        public void onDown() {

        }

        @Override
        public void onFling3(float totalPullDistance) {

        }

        @Override
        public void onPullStart(float dy) {

        }
    }

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The first child is cached on first use; later changes to the children do not replace it.
     */
    private void ensureTarget() {
        if (target != null) {
            return;
        }
        target = getChildAt(0);
    }

    private void ensureContent() {
        if (content != null) {
            return;
        }
        content = findViewById(R.id.ptr_content);
    }

    /**
     * Returns -1 when the pointer id is absent from this event; callers treat -1 as no position.
     */
    private float getPointerY(final MotionEvent ev, final int activePointerId) {
        final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, pointerIndex);
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        lastY = new HashMap<Integer, Float>();
        // The detector only receives events while pulling, and reports each fling with the
        // distance pulled so far; returning false leaves the event unconsumed.
        gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (pullListener != null) {
                    pullListener.onFling3(totalPullDistance);
                }
                return false;
            }
        });
        pullListener = new SlideOnPullListener();
        pullDownZone = new Zone();
        // Default range 0 to Integer.MAX_VALUE; setZoneRange replaces it.
        pullDownZone.setRange(0, Integer.MAX_VALUE);
    }

    /**
     * Records the Y of the pointer that just went down and makes it the active one, so a newly
     * added finger takes over the pull.
     */
    private void onPointerDown(MotionEvent e) {
        final int index = MotionEventCompat.getActionIndex(e);
        final int id = MotionEventCompat.getPointerId(e, index);
        final float y = MotionEventCompat.getY(e, index);
        if (id == -1) {
            Log.e(TAG, "Got ACTION_MOVE event but don't have an active pointer id.");
            return;
        }
        lastY.put(id, y);
        activePointerId = id;
    }

    /**
     * When the active pointer lifts, the first key of lastY becomes active if the map is not
     * empty; when another pointer lifts, only its entry is dropped.
     */
    private void onPointerUp(MotionEvent e) {
        final int pointerIndex = MotionEventCompat.getActionIndex(e);
        final int pointerId = MotionEventCompat.getPointerId(e, pointerIndex);
        if (pointerId == activePointerId) {
            if (!lastY.isEmpty()) {
                activePointerId = (Integer) lastY.keySet().toArray()[0];
            }
        } else {
            lastY.remove(pointerId);
        }
    }

    /**
     * Clears all per-gesture state; both touch handlers call it on up and cancel.
     */
    private void resetTouch() {
        isPulling = false;
        lastY.clear();
        totalPullDistance = 0;
        activePointerId = INVALID_POINTER_ID;
    }

    /**
     * True while the content is not at its top; with no content view it returns false, which lets
     * a downward pull start.
     */
    public boolean canChildScrollUp() {
        if (content == null) {
            ensureContent();
        }
        if (content == null) {
            return false;
        }
        // Before API 14 a list counts as scrolled when an item above the first visible one is
        // hidden or the first child's top is above the top padding, e.g. a top of 5 with padding
        // 10.
        if (Build.VERSION.SDK_INT < 14) {
            if (content instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) content;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(content, -1) || content.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(content, -1);
        }
    }

    /**
     * True while the content can still scroll toward its bottom; with no content view it returns
     * false, which lets an upward pull start.
     */
    public boolean canChildScrollDown() {
        if (content == null) {
            ensureContent();
        }
        if (content == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 14) {
            if (content instanceof AbsListView) {
                AbsListView absListView = (AbsListView) content;
                int count = absListView.getChildCount();
                if (count > 0) {
                    return absListView.getLastVisiblePosition() + 1 < count
                            || absListView.getChildAt(count - 1).getBottom() > absListView
                            .getPaddingBottom();
                }
                return false;
            } else {
                return ViewCompat.canScrollVertically(content, 1);
            }
        } else {
            return ViewCompat.canScrollVertically(content, 1);
        }
    }

    public Zone getPullDownZone() {
        return pullDownZone;
    }

    public int getRefreshPullDownEdge() {
        return refreshPullDownEdge;
    }

    public View getTarget() {
        return target;
    }

    /**
     * Sets how a downward move past the slop is treated; the upward setter below does the same for
     * upward moves.
     */
    public void setPullDownInterceptType(INTERCEPT_TOUCH_TYPE type) {
        this.pullDownInterceptType = type;
    }

    public void setPullUpInterceptType(INTERCEPT_TOUCH_TYPE type) {
        this.pullUpInterceptType = type;
    }

    /**
     * Returns isPulling, so once a move starts a pull this layout takes the following events and
     * the children stop receiving them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        if (!isEnabled()) {
            return false;
        }
        switch (action) {
            // A down records the pointer's start Y, which later moves in this method are measured
            // from.
            case MotionEvent.ACTION_DOWN:
                onPointerDown(event);
                if (pullListener != null) {
                    pullListener.onDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER_ID) {
                    Log.e(TAG, "Got ACTION_MOVE event but don't have an active pointer id.");
                    return false;
                }
                final float y = getPointerY(event, activePointerId);
                if (y == -1) {
                    return false;
                }
                // lastY is not updated here, so dy is the distance from the down point: with a
                // slop of 8 and a down at 100, a move to 105 gives 5 and no pull, and a move to
                // 109 gives 9 and starts one.
                final float dy = y - lastY.get(activePointerId);
                if (!isPulling) {
                    // We're not in a pulling state, lets see if we should start intercepting the touch events to
                    // denote a pull.
                    if (dy >= touchSlop) {  //顶到底后,继续下拉
                        if (pullDownInterceptType == INTERCEPT_TOUCH_TYPE.FORCE_INTERCEPT) {
                            isPulling = true;
                            if (pullListener != null) {
                                pullListener.onPullStart(dy);
                            }
                        } else if (pullDownInterceptType == INTERCEPT_TOUCH_TYPE.FORCE_NO_INTERCEPT) {
                            // 下拉不拖动, 直接返回false
                            return false;
                        } else if (!canChildScrollUp()) {   // 顶到底后,继续下拉
                            isPulling = true;
                            if (pullListener != null) {
                                pullListener.onPullStart(dy);
                            }
                        }
                    }
                    // Upward moves give a negative dy, which is passed as is to onPullStart.
                    if (-dy >= touchSlop) {
                        if (pullUpInterceptType == INTERCEPT_TOUCH_TYPE.FORCE_INTERCEPT) {
                            isPulling = true;
                            if (pullListener != null) {
                                pullListener.onPullStart(dy);
                            }
                        } else if (pullUpInterceptType == INTERCEPT_TOUCH_TYPE.FORCE_NO_INTERCEPT) {
                            return false;
                        } else if (!canChildScrollDown()) {
                            isPulling = true;
                            if (pullListener != null) {
                                pullListener.onPullStart(dy);
                            }
                        }
                    }
                }
                break;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // Extra pointers are only recorded once this layout handles events itself, in
                // onTouchEvent.
                break;
            case MotionEventCompat.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                break;
        }
        return isPulling;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        if (getChildCount() == 0) {
            return;
        }
        if (target == null) {
            ensureTarget();
        }
        if (target == null) {
            return;
        }
        target.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (target == null) {
            ensureTarget();
        }
        if (target == null) {
            return;
        }
        target.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                        MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        if (!isEnabled()) {
            return false;
        }
        // Feeding the detector only while pulling means flings report a pull in progress, with
        // totalPullDistance still holding its sum.
        if (this.isPulling) {
            gestureDetector.onTouchEvent(event);
        }
        boolean handle;
        float y = 0;
        float dy = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onPointerDown(event);
                // A down that reaches this method directly starts with no pull in progress.
                isPulling = false;
                handle = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the pointer chosen by onPointerDown or onPointerUp, and gives up on the
                // event when that pointer is absent from it.
                int p = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (p < 0) {
                    Log.e(TAG, "Got ACTION_MOVE event but have an invalid active pointer id.");
                    return false;
                }
                if (this.isPulling) {
                    y = MotionEventCompat.getY(event, p);
                    // Unlike the intercept step, lastY is updated on each move, so dy is the step
                    // since the last move: with dragRate 0.7 a move from 100 to 120 gives 14.
                    dy = (y - lastY.get(activePointerId)) * dragRate;
                    totalPullDistance += dy;
                    lastY.put(activePointerId, y);
                    if (pullListener != null) {
                        float offset = pullListener.getPullOffset();
                        // The target offset is cut to an int for the zone test; with an offset of
                        // 10, a dy of 14 and a zone whose max is 20, 24 falls outside, so the move
                        // is 20 - 10 = 10 and the offset ends exactly at the max.
                        int tempV = (int) (offset + dy);
                        if (pullDownZone.contains(tempV)) {
                            pullListener.movePull(dy);
                            return true;
                        } else if (dy >= 0) {
                            pullListener.movePull(pullDownZone.getMax() - pullListener.getPullOffset());
                            return true;
                        } else {
                            pullListener.movePull(pullDownZone.getMin() - pullListener.getPullOffset());
                            return true;
                        }
                    }
                }
                // Moves before a pull has started are still reported as handled.
                handle = true;
                break;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                onPointerDown(event);
                handle = true;
                break;
            case MotionEventCompat.ACTION_POINTER_UP:
                onPointerUp(event);
                handle = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullListener != null) {
                    boolean canRelease = false;
                    // With a zone minimum of 0 and an edge of 100, an offset of 120 gives true and
                    // an offset of 80 gives false.
                    if (pullListener.getPullOffset() - pullDownZone.getMin() >= refreshPullDownEdge) {
                        canRelease = true;
                    }
                    pullListener.onRelease(canRelease);
                }
                resetTouch();
                handle = false;

                break;
            // Other actions are reported as handled without changing state.
            default:
                handle = true;
                break;
        }
        return handle;
    }

    /**
     * Bounds used to clamp the pull offset on each move and as the base for the release edge.
     */
    public void setZoneRange(int start, int end) {
        pullDownZone.setRange(start, end);
    }

    /**
     * Scale applied to each finger move during a pull; 1 follows the finger exactly.
     */
    public void setDragRate(float dragRate) {
        this.dragRate = dragRate;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    /**
     * Offset above the zone minimum needed for onRelease to receive true.
     */
    public void setRefreshPullDownEdge(int refreshPullDownEdge) {
        this.refreshPullDownEdge = refreshPullDownEdge;
    }
}
