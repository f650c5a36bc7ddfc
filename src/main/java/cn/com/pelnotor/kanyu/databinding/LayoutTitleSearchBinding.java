/*
 * Binds the layout_title_search tree, a RelativeLayout root holding one search EditText that
 * callers read or edit through searchEditText. inflate creates the tree and passes it to bind,
 * which finds that field by id and throws if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutTitleSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText searchEditText;

    private LayoutTitleSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText searchEditText) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. When attachToParent is true, the addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_title_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With one required view, the block either returns the binding or breaks with id set to
        // search_edittext, the only id that can be reported.
        missingId: {
            id = R.id.search_edittext;
            EditText searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here,
            // even after the lookup has succeeded.
            return new LayoutTitleSearchBinding((RelativeLayout) rootView, searchEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
