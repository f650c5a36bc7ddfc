/*
 * Lays out children from left to right and wraps to a new row when the next child would go past
 * the right padding. Every row uses the height of the tallest child. onMeasure walks through the
 * children to count rows and work out its height, and onLayout repeats the same walk to place
 * them. With a non-zero maxLines, the walk stops at the row limit, and children after it are not
 * placed in that pass.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;

public class FlowLayoutdemo extends ViewGroup {


    /**
     * These starting values are always replaced in the constructor, which defaults both spacings
     * to 10 px.
     */
    private int horizontalSpacing = 100;
    private int verticalSpacing = 100;
    private int maxLines = 0;
    private int maxChildHeight;

    public FlowLayoutdemo(Context context) {
        this(context, null);
    }

    public FlowLayoutdemo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutdemo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XFlowLayout);//对XFlowLayout进行一个解析
        horizontalSpacing = array.getDimensionPixelSize(R.styleable.XFlowLayout_flow_horizontalSpacing, 10);//获取到自定义的这个属性
        verticalSpacing = array.getDimensionPixelSize(R.styleable.XFlowLayout_flow_verticalSpacing, 10);
        // 0 means there is no row limit.
        maxLines = array.getInt(R.styleable.XFlowLayout_flow_maxLines, 0);
        array.recycle();//释放掉，为了循环利用
    }

    /**
     * This height is the same for every row, so it must be computed after the children are
     * measured. onMeasure calls it right after measureChildren.
     */
    private void computeMaxChildHeight() {
        maxChildHeight = 0;
        for (int i = 0, cnt = getChildCount(); i < cnt; i++) {
            View child = getChildAt(i);
            if (child.getMeasuredHeight() > maxChildHeight)
                maxChildHeight = child.getMeasuredHeight();
        }
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {



        computeMaxChildHeight();
        int marginLeft = getPaddingLeft();
        int marginTop = getPaddingTop();
        int lines = 1;
        for (int i = 0, cnt = getChildCount(); i < cnt; i++) {
            View child = getChildAt(i);
            // Because of the marginLeft check, the first child in a row is always placed there,
            // even if it is wider than the space available. This prevents empty rows.
            if (marginLeft != getPaddingLeft() && marginLeft + child.getMeasuredWidth() > getWidth() - getPaddingRight()) {
                // Once the row limit is reached, the loop stops, and the remaining children are
                // not laid out in this pass.
                if(maxLines != 0 && maxLines <= lines){
                    break;
                }
                marginLeft = getPaddingLeft();
                marginTop += maxChildHeight + verticalSpacing;//换行，下移一行的高度
                lines++;
            }
            // Each child is top-aligned and stretched to the tallest child's height.
            child.layout(marginLeft, marginTop, marginLeft + child.getMeasuredWidth(), marginTop + maxChildHeight);//放置子布局
            // Example with width 300, no padding and spacing 10: children 100 wide go at 0 and
            // 110. The third would end at 220 + 100 = 320, which is more than 300, so it wraps.
            // The trailing spacing is never part of that test.
            marginLeft += horizontalSpacing + child.getMeasuredWidth();//移到下一个子布局的位置
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This measured size is only temporary and is always replaced by setMeasuredDimension
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);// 先调用一次onmeasure
        int width = MeasureSpec.getSize(widthMeasureSpec);//获取自己的宽高
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        computeMaxChildHeight();
        int lines = 1;
        int marginLeft = getPaddingLeft();
        int marginTop = getPaddingTop();

        for (int i = 0, cnt = getChildCount(); i < cnt; i++) {// 遍历子布局
            View child = getChildAt(i);
            if (marginLeft != getPaddingLeft() && marginLeft + child.getMeasuredWidth() > width - getPaddingRight()) {
                if(maxLines != 0 && maxLines <= lines){
                    break;
                }
                marginTop += maxChildHeight + verticalSpacing;
                marginLeft = getPaddingLeft();
                lines++;
            }
            marginLeft += child.getMeasuredWidth() + horizontalSpacing;
        }

        if (heightMode == MeasureSpec.EXACTLY) {//高度如果是精确的模式
            setMeasuredDimension(width, height);//就使用精确的值
        } else {//看看子view想要多大的高度
            // marginTop is the top of the last row, so adding one row height and the bottom
            // padding gives the total height. Example: two rows of height 40 with spacing 10 and
            // no padding give 50 + 40 = 90.
            int tempHeight = marginTop + maxChildHeight + getPaddingBottom();//子view的高度计算
            // In AT_MOST mode the height is capped at the size offered, and in UNSPECIFIED mode
            // the content height is used as it is.
            if (heightMode == MeasureSpec.UNSPECIFIED || tempHeight <= height) {//看看我们的viewGroup的高度能不能满足子view的高度
                setMeasuredDimension(width, tempHeight);//满足就是用子view的高度
            } else {
                setMeasuredDimension(width, height);//不满足就使用我们自己的高度
            }
        }

    }
}
