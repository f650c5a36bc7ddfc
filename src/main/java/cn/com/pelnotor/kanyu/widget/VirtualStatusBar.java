/*
 * Placeholder view that each time it is attached to a window passes its resources and itself to
 * SystemBarUtils.applyStatusBarHeight.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.utils.SystemBarUtils;

/**
 * 虚拟状态栏占位控件
 */
public class VirtualStatusBar extends View {
    public VirtualStatusBar(Context context) {
        super(context);
    }

    public VirtualStatusBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VirtualStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, not once in a constructor, so the call repeats whenever the view
        // is re-attached.
        SystemBarUtils.applyStatusBarHeight(getResources(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
