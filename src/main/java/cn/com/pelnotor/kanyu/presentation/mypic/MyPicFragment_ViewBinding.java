/*
 * Connects MyPicFragment's vp and indicator fields to views in its layout and later clears them
 * again. The constructor looks up each view by id and type and throws if one is missing or of the
 * wrong class.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.MyPicPageIndicator;

public class MyPicFragment_ViewBinding implements Unbinder {
    private MyPicFragment target;

    @UiThread
    public MyPicFragment_ViewBinding(MyPicFragment target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyPicPageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPicFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.indicator = null;
    }
}
