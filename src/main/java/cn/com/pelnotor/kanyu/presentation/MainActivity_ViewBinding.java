/*
 * Hand-wires MainActivity's discern button: the constructor finds the required view, forwards
 * debounced clicks to onDiscernBtnClick and touches to onDiscernBtnTouch, and unbind clears both
 * listeners and drops the references.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;
    private View discernView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root to search for the bound view.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws, naming the two methods in its message, if the id is not present
        // under source.
        view = Utils.findRequiredView(source, R.id.main_showDiscernView, "method 'onDiscernBtnClick' and method 'onDiscernBtnTouch'");
        discernView = view;
        //单击显示拍照控件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onDiscernBtnClick();
            }
        });
        //按下和抬起时的缩放动画
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return activity.onDiscernBtnTouch(event);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because activity is already null after the first.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        discernView.setOnClickListener(null);
        discernView.setOnTouchListener(null);
        discernView = null;

    }
}
