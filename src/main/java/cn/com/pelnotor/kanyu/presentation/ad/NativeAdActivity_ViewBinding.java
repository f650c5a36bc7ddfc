/*
 * Binds four views of NativeAdActivity by id and routes taps on the time view to goHome. unbind
 * clears those fields and removes the click listener, and it may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ADNameView;

public class NativeAdActivity_ViewBinding implements Unbinder {
    private NativeAdActivity target;

    /**
     * Kept so that unbind can remove the click listener from the time view.
     */
    private View viewTvTime;

    @UiThread
    public NativeAdActivity_ViewBinding(NativeAdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NativeAdActivity_ViewBinding(final NativeAdActivity target, View source) {
        this.target = target;

        View view;
        target.mAdSourceMark = Utils.findRequiredViewAsType(source, R.id.ad_source_mark, "field 'mAdSourceMark'", TextView.class);
        target.mIvAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAD'", ImageView.class);
        // Looked up once with findRequiredView, because the same view serves as the mTvTime field
        // and as the click source; the description names both in any missing-view error.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'goHome'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // so a double tap does not start goHome twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goHome();
            }
        });
        target.mADName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mADName'", ADNameView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NativeAdActivity target = this.target;
        // target is nulled first, so a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdSourceMark = null;
        target.mIvAD = null;
        target.mTvTime = null;
        target.mADName = null;

        // Removing the listener drops the view's reference back to the activity through the
        // captured target.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
    }
}
