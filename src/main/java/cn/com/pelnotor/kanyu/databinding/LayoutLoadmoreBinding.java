/*
 * Binds the layout_loadmore layout by keeping its LinearLayout root. No child views are looked up,
 * so bind reduces to a null check and a cast, and the inflate overloads supply the inflated root.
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

import java.util.Objects;

public final class LayoutLoadmoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private LayoutLoadmoreBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutLoadmoreBinding bind(@NonNull View rootView) {
        // Null input fails here with the message rootView. A non-null root that is not a
        // LinearLayout throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutLoadmoreBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayoutLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loadmore, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
