/*
 * Binds the views of the plant-card search screen to fields of BaikeSearchPlantCardActivity and
 * wires three clickable views to its onViewClicked handler. The constructor looks up each view by
 * id under a root view and stores it on the activity. It also keeps the clickable views so that
 * unbind can later detach their listeners. unbind reverses the binding and may run only once per
 * binding object; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeSearchPlantCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is set in the constructor and nulled by unbind, so null
     * here means the bindings were already cleared.
     */
    private BaikeSearchPlantCardActivity target;

    /**
     * The clickable views are held here, apart from the activity fields, so unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View viewSearchClear;

    private View viewSearchChoose;

    private View viewSearchCancel;

    @UiThread
    public BaikeSearchPlantCardActivity_ViewBinding(BaikeSearchPlantCardActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaikeSearchPlantCardActivity_ViewBinding(final BaikeSearchPlantCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is not found
        // under source, so a layout missing any of these views stops construction.
        target.baikeSearchEditText = Utils.findRequiredViewAsType(source, R.id.baike_search_editText, "field 'baikeSearchEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.baike_search_clear, "field 'baikeSearchClear' and method 'onViewClicked'");
        target.baikeSearchClear = Utils.castView(view, R.id.baike_search_clear, "field 'baikeSearchClear'", ImageView.class);
        viewSearchClear = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share onViewClicked, and the activity tells them apart
                // by the view passed in.
                target.onViewClicked(v);
            }
        });
        target.baikeKeywordSuggestsResult = Utils.findRequiredViewAsType(source, R.id.baike_keyword_suggests_result, "field 'baikeKeywordSuggestsResult'", RecyclerView.class);
        target.baikeSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.baike_search_result_container, "field 'baikeSearchResultContainer'", FrameLayout.class);
        target.baikeSearchResultEmptyLayout = Utils.findRequiredViewAsType(source, R.id.baike_search_result_empty_layout, "field 'baikeSearchResultEmptyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.baike_search__choose, "field 'baikeSearchChoose' and method 'onViewClicked'");
        target.baikeSearchChoose = Utils.castView(view, R.id.baike_search__choose, "field 'baikeSearchChoose'", TextView.class);
        viewSearchChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel view gets only a click listener and no activity field, so it is kept solely
        // in viewSearchCancel.
        view = Utils.findRequiredView(source, R.id.baike_search_cancel, "method 'onViewClicked'");
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeSearchPlantCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of nulling the fields twice.
        this.target = null;

        target.baikeSearchEditText = null;
        target.baikeSearchClear = null;
        target.baikeKeywordSuggestsResult = null;
        target.baikeSearchResultContainer = null;
        target.baikeSearchResultEmptyLayout = null;
        target.baikeSearchChoose = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        viewSearchClear.setOnClickListener(null);
        viewSearchClear = null;
        viewSearchChoose.setOnClickListener(null);
        viewSearchChoose = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
    }
}
