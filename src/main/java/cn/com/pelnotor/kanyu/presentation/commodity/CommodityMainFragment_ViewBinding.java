/*
 * Connects the fragment to its layout: the constructor looks up three required views under the
 * source view, stores the floating action button in the fragment's fab_publish field, and sends
 * clicks on all three to the fragment's single onViewClicked handler through debouncing listeners.
 * Each view is also kept in a field so unbind can later detach its listener, clear the references
 * and null the fragment field. Unbind may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CommodityMainFragment_ViewBinding implements Unbinder {
    private CommodityMainFragment target;

    private View fabPublishView;

    private View recommendSearchView;

    private View publishIconView;

    @UiThread
    public CommodityMainFragment_ViewBinding(final CommodityMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when no view with this id is under source, and the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.fab_publish, "field 'fab_publish' and method 'onViewClicked'");
        target.fab_publish = Utils.castView(view, R.id.fab_publish, "field 'fab_publish'", FloatingActionButton.class);
        // Kept so unbind can remove this listener later.
        fabPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_search, "method 'onViewClicked'");
        recommendSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
        publishIconView = view;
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
        CommodityMainFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab_publish = null;

        fabPublishView.setOnClickListener(null);
        fabPublishView = null;
        recommendSearchView.setOnClickListener(null);
        recommendSearchView = null;
        publishIconView.setOnClickListener(null);
        publishIconView = null;
    }
}
