/*
 * Binds the view_add_image layout, a LinearLayout root with no child looked up. bind makes no
 * findViewById calls: content is the root itself, so getRoot() and content return the same object.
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

public final class ViewAddImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    private ViewAddImageBinding(@NonNull LinearLayout root, @NonNull LinearLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddImageBinding bind(@NonNull View rootView) {
        // With no lookups to fail first, a null root is caught here; the message is just the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any LinearLayout is accepted as the root. A root of another type throws
        // ClassCastException here.
        LinearLayout content = (LinearLayout) rootView;

        return new ViewAddImageBinding((LinearLayout) rootView, content);
    }
}
