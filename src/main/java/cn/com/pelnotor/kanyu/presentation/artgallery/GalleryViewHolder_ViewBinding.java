/*
 * Fills the seven view fields of a GalleryViewHolder from its item view and clears them again. The
 * constructor must run before the holder touches any view field, and unbind can be called only
 * once.
 */
package cn.com.pelnotor.kanyu.presentation.artgallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class GalleryViewHolder_ViewBinding implements Unbinder {
    private GalleryViewHolder target;

    @UiThread
    public GalleryViewHolder_ViewBinding(GalleryViewHolder target, View source) {
        this.target = target;

        // Each lookup by id fails with an error naming the field when the view is missing or has a
        // different type, so the row layout must contain all seven ids.
        target.mEffectIv = Utils.findRequiredViewAsType(source, R.id.gallery_effect_iv, "field 'mEffectIv'", ImageView.class);
        target.mOriginIv = Utils.findRequiredViewAsType(source, R.id.gallery_origin_iv, "field 'mOriginIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.gallery_title_tv, "field 'mTitleTv'", TextView.class);
        target.mLaudLl = Utils.findRequiredViewAsType(source, R.id.gallery_laud_ll, "field 'mLaudLl'", LinearLayout.class);
        target.mLaudCountTv = Utils.findRequiredViewAsType(source, R.id.gallery_laud_count_tv, "field 'mLaudCountTv'", TextView.class);
        target.mDownloadLl = Utils.findRequiredViewAsType(source, R.id.gallery_download_ll, "field 'mDownloadLl'", LinearLayout.class);
        target.mDownloadCountTv = Utils.findRequiredViewAsType(source, R.id.gallery_download_count_tv, "field 'mDownloadCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of clearing a
        // holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEffectIv = null;
        target.mOriginIv = null;
        target.mTitleTv = null;
        target.mLaudLl = null;
        target.mLaudCountTv = null;
        target.mDownloadLl = null;
        target.mDownloadCountTv = null;
    }
}
