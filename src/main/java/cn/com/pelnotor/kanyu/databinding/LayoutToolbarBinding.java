/*
 * Holds the LinearLayout root of layout_toolbar and has no child fields. The inflate methods build
 * the tree, and bind checks that it is non-null before casting it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutToolbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root carries no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards lets the parent shape the
        // layout parameters. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        // Without child lookups, this null check is the whole validation. A root that is not a
        // LinearLayout throws ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutToolbarBinding((LinearLayout) rootView);
    }
}
