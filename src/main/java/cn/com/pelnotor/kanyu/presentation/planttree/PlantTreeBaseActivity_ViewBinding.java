/*
 * Binds the activity's two RecyclerViews and search container by id and routes clicks on the
 * search button to target.search() through a debouncing listener. unbind reverses this by nulling
 * the fields and removing the listener.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantTreeBaseActivity_ViewBinding implements Unbinder {
    private PlantTreeBaseActivity target;

    private View searchView;

    @UiThread
    public PlantTreeBaseActivity_ViewBinding(PlantTreeBaseActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlantTreeBaseActivity_ViewBinding(final PlantTreeBaseActivity target, View source) {
        this.target = target;

        View view;
        target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.baiKeSearchLy = Utils.findRequiredViewAsType(source, R.id.bai_ke_search_ly, "field 'baiKeSearchLy'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.baike_search, "method 'search'");
        // Kept so unbind can detach the click listener later.
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantTreeBaseActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTitle = null;
        target.mRvContent = null;
        target.baiKeSearchLy = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
