/*
 * Wires BuildPlantDialog's views by finding the plant-name field and the cancel and build buttons
 * in the dialog's decor view. It stores the field and routes button clicks to cancelBuild and
 * build. The button views are kept so unbind can clear their listeners, and unbind works once.
 */
package cn.com.pelnotor.kanyu.widget.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BuildPlantDialog_ViewBinding implements Unbinder {
    private BuildPlantDialog target;

    private View cancelView;
    private View buildView;

    @UiThread
    public BuildPlantDialog_ViewBinding(BuildPlantDialog target) {
        // Uses the decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuildPlantDialog_ViewBinding(final BuildPlantDialog target, View source) {
        this.target = target;

        View view;
        // findRequired* fails with the quoted description if the id is missing from the layout or
        // the view has another type.
        target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'mEtPlantName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelBuild'");
        cancelView = view;
        // The debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelBuild();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_build, "method 'build'");
        buildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.build();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuildPlantDialog target = this.target;
        // Target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPlantName = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        buildView.setOnClickListener(null);
        buildView = null;
    }
}
