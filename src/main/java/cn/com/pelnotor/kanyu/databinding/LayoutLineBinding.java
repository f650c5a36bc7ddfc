/*
 * Wraps the layout_line layout, treating its root as a plain View with no children looked up. As a
 * result, bind needs only a non-null view and accepts any View type.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import java.util.Objects;

public final class LayoutLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLineBinding bind(@NonNull View rootView) {
        // Only null is rejected, with a NullPointerException whose message is rootView; no cast is
        // made.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutLineBinding(rootView);
    }

    @NonNull
    public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_line, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
