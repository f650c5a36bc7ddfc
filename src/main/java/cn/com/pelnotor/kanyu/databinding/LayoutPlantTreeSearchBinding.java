/*
 * Binds the layout_plant_tree_search layout, a FrameLayout root holding one required TextView with
 * the id baike_search. bind exposes the root twice, as getRoot() and as containerLayout. It throws
 * a NullPointerException naming baike_search if that view is absent. The inflate overloads inflate
 * the layout and delegate to bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutPlantTreeSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView searchText;

    private LayoutPlantTreeSearchBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout containerLayout,
            @NonNull TextView searchText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPlantTreeSearchBinding bind(@NonNull View rootView) {
        // The cast runs before the search view lookup, so a root that is not a FrameLayout fails
        // with ClassCastException even when the search view exists.
        FrameLayout containerLayout = (FrameLayout) rootView;
        TextView searchText = rootView.findViewById(R.id.baike_search);
        // With a single required child, the failing id is known in advance, so no id tracking or
        // labelled block is needed.
        if (searchText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.baike_search);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutPlantTreeSearchBinding((FrameLayout) rootView, containerLayout, searchText);
    }

    @NonNull
    public static LayoutPlantTreeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlantTreeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. Attaching is then
        // done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_plant_tree_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
