/*
 * Wraps the inflated activity_search layout, exposing its root and a single required LinearLayout
 * named content. The inflate overloads inflate the layout and pass its root to bind, which fails
 * with the missing id if content cannot be found.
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

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout content;

    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required view, bind uses one check instead of a labeled block. findViewById
     * also matches rootView itself, so a root carrying the content id would satisfy the lookup.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id = R.id.content;
        LinearLayout content = rootView.findViewById(id);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The message carries the resource name of R.id.content, the only id this binding
            // requires.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout, so a root of another class throws ClassCastException
        // even when content was found.
        return new ActivitySearchBinding((LinearLayout) rootView, content);
    }
}
