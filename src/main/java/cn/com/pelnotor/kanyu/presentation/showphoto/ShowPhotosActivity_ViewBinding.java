/*
 * Binds the activity's view fields by resource id from a root view and routes clicks on the left
 * title area to onLeftLl; unbind later clears those fields and the click listener. It must be
 * built after the content view is set, because each lookup needs its view to exist.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public class ShowPhotosActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which marks the bindings as cleared.
     */
    private ShowPhotosActivity target;

    private View leftLayout;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's content
     * are found.
     */
    @UiThread
    public ShowPhotosActivity_ViewBinding(ShowPhotosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPhotosActivity_ViewBinding(final ShowPhotosActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so a layout change surfaces here rather than as a later null.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.show_photos_ivp, "field 'mViewPager'", ViewPager.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.main_title_rl, "field 'mTitleView'", RelativeLayout.class);
        target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mLeftIv'", StateNPSImageView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'mLeftTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleTv'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mRightTv'", TextView.class);
        // mLineView is a plain View, so no type check is needed.
        target.mLineView = Utils.findRequiredView(source, R.id.title_line, "field 'mLineView'");
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mRightIv'", StateNPSImageView.class);
        target.mSelectRl = Utils.findRequiredViewAsType(source, R.id.show_photos_select_rl, "field 'mSelectRl'", RelativeLayout.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.show_photos_select_siv, "field 'mSelectIv'", StateNPSImageView.class);
        target.mBeautifyTv = Utils.findRequiredViewAsType(source, R.id.show_photos_beautify_tv, "field 'mBeautifyTv'", TextView.class);
        target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.show_photos_select_tv, "field 'mSelectTv'", TextView.class);
        // The left title layout is kept so unbind can detach its listener;
        // DebouncingOnClickListener drops taps arriving in quick succession, so onLeftLl runs once
        // per burst.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onLeftLl'");
        leftLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftLl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice.
        ShowPhotosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTitleView = null;
        target.mLeftIv = null;
        target.mLeftTv = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mLineView = null;
        target.mRightIv = null;
        target.mSelectRl = null;
        target.mSelectIv = null;
        target.mBeautifyTv = null;
        target.mSelectTv = null;

        // Detaching the listener stops a late click from reaching the activity after unbinding.
        leftLayout.setOnClickListener(null);
        leftLayout = null;
    }
}
