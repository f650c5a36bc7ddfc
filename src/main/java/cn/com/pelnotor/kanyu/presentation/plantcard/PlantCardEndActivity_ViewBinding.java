/*
 * Finds the activity's views by id, assigns them to its annotated fields, and connects the two
 * click handlers to the activity's methods. unbind undoes all of this. Each required lookup throws
 * if the id is missing or the view has the wrong type, so the layout must already be set when
 * binding runs.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantCardEndActivity_ViewBinding implements Unbinder {
    private PlantCardEndActivity activity;
    private View callPhoneView;
    private View cotinueCreateView;

    @UiThread
    public PlantCardEndActivity_ViewBinding(PlantCardEndActivity target) {
        // Uses the window's decor view as the search root, so setContentView must run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlantCardEndActivity_ViewBinding(final PlantCardEndActivity activity, View source) {
        this.activity = activity;
        activity.savePhotoNum = Utils.findRequiredViewAsType(source, R.id.save_photo_num, "field 'savePhotoNum'", TextView.class);
        activity.savePhoto = Utils.findRequiredViewAsType(source, R.id.save_photo, "field 'savePhoto'", TextView.class);
        // The description string is used only in the error message raised when the view is
        // missing.
        View view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'callPhone'");
        activity.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", TextView.class);
        // Kept so that unbind can detach the listener later.
        this.callPhoneView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.callPhone();
            }
        });
        activity.fanKui = Utils.findRequiredViewAsType(source, R.id.fan_kui, "field 'fanKui'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cotinue_create, "field 'cotinueCreate' and method 'cotinueCreate'");
        activity.cotinueCreate = Utils.castView(view, R.id.cotinue_create, "field 'cotinueCreate'", TextView.class);
        this.cotinueCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.cotinueCreate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works only once: a second call throws, because the activity reference has already been
        // cleared to mark the binding as released.
        PlantCardEndActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.savePhotoNum = null;
            target.savePhoto = null;
            target.callPhone = null;
            target.fanKui = null;
            target.cotinueCreate = null;
            // Clearing the listeners stops the views from keeping a reference back to the
            // activity.
            this.callPhoneView.setOnClickListener(null);
            this.callPhoneView = null;
            this.cotinueCreateView.setOnClickListener(null);
            this.cotinueCreateView = null;
        }
    }
}
