/*
 * Makes a vertical LinearLayout whose measured height is blended between a reserved collapsed
 * height and the full height of all children. onMeasure adds up the children's heights plus
 * padding, then mixes the two heights using animPercent and the open flag. toggle flips open and
 * animates animPercent from 0 to 1, and each animation step calls setAnimPercent, which requests a
 * new layout. setOpen skips the animation by setting animPercent to 1 at once.
 */
package cn.com.pelnotor.kanyu.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;

/**
 * 指定一个高度，可折叠的控件，第一个子view的高度为默认收缩后的高度
 * 使用 {@link #setOpen(boolean)} 来显示折叠的控件
 */
public class ExpandLinearLayout extends LinearLayout {

    private boolean open = true;
    private int firstChildHeight = 0;
    private int contentHeight = 0;
    private int reservedHeight = 0;
    private float animPercent = 0;

    public ExpandLinearLayout(Context context) {
        super(context);
        initFromAttributes(null);
    }

    private void initFromAttributes(@Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandLinearLayout);
            reservedHeight = ta.getDimensionPixelSize(R.styleable.ExpandLinearLayout_el_reservedHeight, 0);
            open = ta.getBoolean(R.styleable.ExpandLinearLayout_el_open, true);
            ta.recycle();
        }
        // Starting at 1 means the first layout already shows the final open or closed height, with
        // no animation.
        animPercent = 1.0f;
    }

    private void animateExpansion() {

        // ObjectAnimator finds setAnimPercent and getAnimPercent by this property name, so
        // renaming those methods stops the animation from changing anything.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "animPercent", 0.0f, 1.0f);
        animator.setDuration(500);
        animator.start();

    }

    public boolean isOpen() {
        return open;
    }

    public boolean toggle() {
        open = !open;
        animateExpansion();
        return open;
    }

    public float getAnimPercent() {
        return animPercent;
    }

    public int getReservedHeight() {
        return reservedHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        contentHeight = 0;
        firstChildHeight = 0;
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (i == 0) {
                    // Padding is included so that the collapsed height defaults to the first child
                    // fully shown inside the padding.
                    firstChildHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
                }
                contentHeight += child.getMeasuredHeight();
                if (i == getChildCount() - 1) {
                    contentHeight += getPaddingTop() + getPaddingBottom();
                }
            }
            // A reservedHeight of 0 means it has not been set, so it takes the first child's
            // height. After that it is non-zero and keeps that value, even if the first child
            // later changes size.
            if (reservedHeight == 0 && getChildCount() > 0) {
                reservedHeight = firstChildHeight;
            }
            if (open) {
                // Example with reserved height 100 and content height 400: at percent 0.25 an
                // opening view is 100 + 75 = 175 tall, and a closing view is 400 - 75 = 325 tall.
                // Both reach their end height at percent 1.
                height = reservedHeight + (int) ((contentHeight - reservedHeight) * animPercent);
            } else {
                height = contentHeight - (int) (((contentHeight - reservedHeight) * animPercent));
            }
            setMeasuredDimension(widthMeasureSpec, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAnimPercent(float value) {
        this.animPercent = value;
        this.requestLayout();
    }


    public void setOpen(boolean open) {
        this.open = open;
        animPercent = 1.0f;
        this.requestLayout();
    }

    public void setReservedHeight(int value) {
        this.reservedHeight = value;
        this.requestLayout();
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }
}
