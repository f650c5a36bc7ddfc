/*
 * Binds the views of a ChooseImageActivity layout to the activity's fields and sends taps on the
 * folder and preview labels to clickFolder and clickPreview. The two-argument constructor does
 * every lookup against a given root view, and the one-argument form passes the window's decor view
 * as that root. unbind must run once after binding: it nulls each bound field and detaches both
 * click listeners, and a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.imagegrid;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ChooseImageActivity_ViewBinding implements Unbinder {

    private ChooseImageActivity target;

    /**
     * Kept only so unbind can detach the listener set on the folder label; previewTextView serves
     * the same purpose for the preview label.
     */
    private View folderTextView;
    private View previewTextView;
    @UiThread
    public ChooseImageActivity_ViewBinding(ChooseImageActivity target) {
        // The decor view is the window's root, so the lookups search the whole activity layout;
        // content must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }



    @UiThread
    public ChooseImageActivity_ViewBinding(final ChooseImageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and the quoted
        // text names the field in that error.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.chooseImage_gv,
                "field 'mGridView'", GridView.class);
        target.mChooseImageBackTv = Utils.findRequiredViewAsType(source, R.id.chooseImage_back_tv,
                "field 'mChooseImageBackTv'", TextView.class);
        target.mChooseImageFolderLv = Utils.findRequiredViewAsType(source, R.id.chooseImage_folder_lv,
                "field 'mChooseImageFolderLv'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.chooseImage_folder_tv,
                "field 'mChooseImageFolderTv' and method 'clickFolder'");
        target.mChooseImageFolderTv = Utils.castView(view,
                R.id.chooseImage_folder_tv,
                "field 'mChooseImageFolderTv'", TextView.class);
        folderTextView = view;
        // ButterKnife's debouncing listener drops repeated taps that fire in quick succession, so
        // clickFolder runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFolder();
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseImage_preview_tv,
                "field 'mChooseImagePreviewTv' and method 'clickPreview'");
        target.mChooseImagePreviewTv = Utils.castView(view,
                R.id.chooseImage_preview_tv,
                "field 'mChooseImagePreviewTv'", TextView.class);
        previewTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPreview();
            }
        });
        target.mChooseImageFolderBackView = Utils.findRequiredView(
                source, R.id.chooseImage_folder_backView, "field 'mChooseImageFolderBackView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseImageActivity target = this.target;
        // A null target means unbind already ran, because the next step clears it, so a second
        // call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mGridView = null;
        target.mChooseImageBackTv = null;
        target.mChooseImageFolderLv = null;
        target.mChooseImageFolderTv = null;
        target.mChooseImagePreviewTv = null;
        target.mChooseImageFolderBackView = null;

        // Removing the listeners stops the anonymous listeners, which hold the activity, from
        // calling its click methods after unbinding.
        folderTextView.setOnClickListener(null);
        folderTextView = null;
        previewTextView.setOnClickListener(null);
        previewTextView = null;
    }
}
