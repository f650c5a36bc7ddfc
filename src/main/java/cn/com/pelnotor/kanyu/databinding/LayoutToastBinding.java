/*
 * Wraps the LinearLayout root of the layout_toast resource without exposing any child. inflate
 * creates the tree, and bind only validates and casts the root.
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

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutToastBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. If attachToParent is true the parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // A null root throws here with the message rootView rather than failing later at a cast or
        // call. A root that is not a LinearLayout fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutToastBinding((LinearLayout) rootView);
    }
}
