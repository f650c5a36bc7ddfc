/*
 * Binds the upload viewer's views using ButterKnife. Looking up each id under the given root fills
 * the activity's toolbar and container fields and gives the delete button a debounced click that
 * calls onDeleteClicked. unbind reverses all of it and may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.Toolbar;

public class BaikeImageUploadViewerActivity_ViewBinding implements Unbinder {
    private BaikeImageUploadViewerActivity target;

    private View deleteView;

    @UiThread
    public BaikeImageUploadViewerActivity_ViewBinding(BaikeImageUploadViewerActivity target) {
        // The activity's window decor view is the root in which every id below is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeImageUploadViewerActivity_ViewBinding(final BaikeImageUploadViewerActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, and the quoted text names the field
        // in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.baike_toolbar, "field 'toolbar'", Toolbar.class);
        target.baikeImageViewerContainer = Utils.findRequiredViewAsType(source, R.id.baike_image_viewer_container, "field 'baikeImageViewerContainer'", FrameLayout.class);
        // The delete button has no field on the activity. It is kept here only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.baike_delete, "method 'onDeleteClicked'");
        deleteView = view;
        // The debouncing listener drops a rapid second tap, so a double tap does not delete two
        // pictures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeImageUploadViewerActivity target = this.target;
        // The target is cleared first, so a second unbind fails fast instead of clearing views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.baikeImageViewerContainer = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
