/*
 * Binds the photo viewer's views using ButterKnife. The constructor looks up each id under the
 * given root and assigns it to the matching activity field, failing at once if a view is missing
 * or has the wrong type. The menu and back views also get debounced click listeners that call menu
 * and onBackClick. The menu view serves as both a field and a click target, while the back view
 * has no field and is kept only so its listener can be removed. unbind clears the target first, so
 * a second call throws. It then nulls every field it set and detaches both listeners, so the
 * activity no longer holds views or click callbacks after unbinding.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeImageViewerActivity_ViewBinding implements Unbinder {
    private BaikeImageViewerActivity target;

    private View menuView;
    private View backView;

    @UiThread
    public BaikeImageViewerActivity_ViewBinding(BaikeImageViewerActivity target) {
        // The activity's window decor view is the root in which every id below is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeImageViewerActivity_ViewBinding(final BaikeImageViewerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, and
        // the quoted text names the field in the message.
        target.baikeImageViewerContainer = Utils.findRequiredViewAsType(source, R.id.baike_image_viewer_container, "field 'baikeImageViewerContainer'", FrameLayout.class);
        target.baikeImageViewerAvatar = Utils.findRequiredViewAsType(source, R.id.baike_image_viewer_avatar, "field 'baikeImageViewerAvatar'", ImageView.class);
        target.baikeImageViewerUsername = Utils.findRequiredViewAsType(source, R.id.baike_image_viewer_username, "field 'baikeImageViewerUsername'", TextView.class);
        target.baikeImageViewerTime = Utils.findRequiredViewAsType(source, R.id.baike_image_viewer_time, "field 'baikeImageViewerTime'", TextView.class);
        target.baikeImageViewerAddress = Utils.findRequiredViewAsType(source, R.id.baike_image_viewer_address, "field 'baikeImageViewerAddress'", TextView.class);
        target.rl_pan_top = Utils.findRequiredViewAsType(source, R.id.rl_pan_top, "field 'rl_pan_top'", RelativeLayout.class);
        target.ll_pan_bottom = Utils.findRequiredViewAsType(source, R.id.ll_pan_bottom, "field 'll_pan_bottom'", LinearLayout.class);
        // One lookup serves both the mMenuView field and the menu click. castView then checks the
        // type before the field is assigned.
        view = Utils.findRequiredView(source, R.id.menuView, "field 'mMenuView' and method 'menu'");
        target.mMenuView = Utils.castView(view, R.id.menuView, "field 'mMenuView'", ImageView.class);
        menuView = view;
        // Debouncing ignores rapid repeat taps, so a double tap opens the report dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menu();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.baike_image_iv, "field 'mImageIv'", AppCompatImageView.class);
        // The back view only needs a click handler, so it is kept here, not on the activity.
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeImageViewerActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten view fields set in the constructor are cleared, so the activity no longer holds
        // the views.
        target.baikeImageViewerContainer = null;
        target.baikeImageViewerAvatar = null;
        target.baikeImageViewerUsername = null;
        target.baikeImageViewerTime = null;
        target.baikeImageViewerAddress = null;
        target.rl_pan_top = null;
        target.ll_pan_bottom = null;
        target.mMenuView = null;
        target.mTitleView = null;
        target.mImageIv = null;

        // Removing the listeners stops later taps from calling menu or onBackClick on the
        // activity.
        menuView.setOnClickListener(null);
        menuView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
