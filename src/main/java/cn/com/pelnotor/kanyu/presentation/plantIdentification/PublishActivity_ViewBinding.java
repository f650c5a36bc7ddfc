/*
 * Wires PublishActivity's layout views into the activity's fields and routes clicks on the
 * location row to toLocation, then undoes both on unbind. The single-argument constructor searches
 * the window's decor view, so the content view must already be set. unbind nulls the fields,
 * removes the click listener through the kept row reference, and drops the activity last, after
 * which another call throws.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity activity;
    /**
     * Kept so that unbind can detach the click listener from the location row.
     */
    private View locationView;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target, View source) {
        activity = target;

        target.mPublishContentEt = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'mPublishContentEt'", PasteFormatEditText.class);
        target.mPublishImagesGv = Utils.findRequiredViewAsType(source, R.id.publish_images_gv, "field 'mPublishImagesGv'", NestGridView.class);
        View view;

        // Looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.publish_location_ll, "field 'mPublishLocationLl' and method 'toLocation'");
        target.mPublishLocationLl = Utils.castView(view, R.id.publish_location_ll, "field 'mPublishLocationLl'", LinearLayout.class);
        locationView = view;
        // Debounced, so taps in quick succession are collapsed instead of each opening the address
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLocation();
            }
        });
        target.mPublishLocationTv = Utils.findRequiredViewAsType(source, R.id.publish_location_tv, "field 'mPublishLocationTv'", TextView.class);
        target.mKeyBoardFrameLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_root, "field 'mKeyBoardFrameLayout'", KeyBoardFrameLayout.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_keyBoardView, "field 'mKeyboardView'", KeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is nulled only at the end of the first unbind, so a repeated call fails
        // here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity.mPublishContentEt = null;
        activity.mPublishImagesGv = null;
        activity.mPublishLocationLl = null;
        activity.mPublishLocationTv = null;
        activity.mKeyBoardFrameLayout = null;
        activity.mKeyboardView = null;
        // Removes the listener so the row no longer holds a reference back to the activity.
        locationView.setOnClickListener(null);
        locationView = null;

        // Cleared last, so any later unbind fails the check above.
        activity = null;
    }
}
