/*
 * Builds a vertical LinearLayout that holds a content TextView and a toggle TextView, found by
 * their ids. When the text runs past maxLines, the content is cut to that many lines and the
 * toggle is shown. The children come either from inflation, through onFinishInflate, or from the
 * code-only constructor. setText sets needsUpdate, and onMeasure then applies the collapse state
 * once the content has a text layout, because the line count is known only then. A click on the
 * toggle flips expanded, changes the max lines and tells the listener.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;

/**
 * 创建可展开的可折叠的TextView
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int DEFAULT_MAX_LINES = 8;
    protected TextView contentView;
    protected TextView toggleView;

    private int maxLines;
    private boolean expanded = false;
    private boolean needsUpdate = true;
    private OnExpandStateChangeListener expandStateListener;

    /**
     * 由代码生成View
     */
    public ExpandableTextView(Context context) {
        // This goes through readAttributes with null attrs, so maxLines gets its default of 8 and
        // the view starts out GONE.
        this(context, null);
        // No layout supplies the children here, so they are made with the ids initViews looks up.
        addView(new TextView(context));
        addView(new TextView(context));
        getChildAt(0).setId(R.id.expandable_text);
        getChildAt(1).setId(R.id.expand_collapse);
        initViews();
    }

    private void initViews(){
        contentView = (TextView)this.findViewById(R.id.expandable_text);
        toggleView = (TextView)this.findViewById(R.id.expand_collapse);

        // If no toggle child is found, no click handling is set up. Before the text has a layout,
        // getLineCount returns 0, so the toggle stays hidden at this point.
        if(toggleView!=null) {
            toggleView.setOnClickListener(this);
            updateCollapseState();
        }
    }

    private void readAttributes(AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.ExpandableTextView);

        maxLines = ta.getInt(R.styleable.ExpandableTextView_etv_maxCollapsedLines, DEFAULT_MAX_LINES);
        ta.recycle();
        setOrientation(VERTICAL);
        // The view stays hidden until setText is given non-empty text.
        setVisibility(GONE);
    }

    /**
     * 更新展开收起状态
     */
    private void updateCollapseState(){
        //设置收缩后的状态，设置展开和收起按钮的显示
        if(contentView.getLineCount()> this.maxLines){
            toggleView.setVisibility(VISIBLE);
            toggleView.setText(this.expanded? R.string.collapse:R.string.expand_more);
            // When expanded, the max is set to the current line count, which removes the limit for
            // this text.
            contentView.setMaxLines(this.expanded? contentView.getLineCount():this.maxLines);
        } else {
            toggleView.setVisibility(GONE);
        }
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string before initViews has found the content view, so callers never
        // get null from this path.
        if(contentView==null){
            return "";
        }
        return contentView.getText();
    }

    @Override
    public void onClick(View v) {
        this.expanded = !this.expanded;
        toggleView.setText(this.expanded? R.string.collapse : R.string.expand_more);
        if(this.expanded){
            contentView.setMaxLines(contentView.getLineCount());
        } else {
            contentView.setMaxLines(this.maxLines);
        }
        if(expandStateListener!=null){
            expandStateListener.onExpandStateChanged(contentView,this.expanded);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure has already measured the content TextView, so its layout and line count
        // exist now. needsUpdate makes this run once per setText instead of resetting the max
        // lines on every measure pass.
        if(needsUpdate && contentView.getLayout()!=null){
            updateCollapseState();
            needsUpdate = false;
        }
    }

    public void setExpand(boolean expand){
        this.expanded = expand;
        updateCollapseState();
    }

    public void setMovementMethod(LinkMovementMethod instance) {
        contentView.setMovementMethod(instance);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Any horizontal orientation is rejected, and readAttributes itself sets VERTICAL.
        if(orientation== HORIZONTAL){
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setText(@Nullable CharSequence text){
        needsUpdate = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text)? GONE : VISIBLE);
        // This needs layout params to exist, so the view must already be inflated or added to a
        // parent before setText is called.
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // New text always starts collapsed. The line limit is applied in the next onMeasure,
        // through needsUpdate.
        expanded = false;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Called after the max lines have changed, with the content view and its new state.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
