/*
 * Binds the layout_identification_user layout, whose whole content is a single TextView root with
 * no children looked up by id. bind only checks the view for null and casts it, and the inflate
 * overloads inflate the layout and hand it to bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import java.util.Objects;

public final class LayoutIdentificationUserBinding implements ViewBinding {
    @NonNull
    private final TextView rootText;

    private LayoutIdentificationUserBinding(@NonNull TextView rootText) {
        this.rootText = rootText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootText;
    }

    @NonNull
    public static LayoutIdentificationUserBinding bind(@NonNull View rootView) {
        // Null input raises a NullPointerException with the message rootView; a root that is not a
        // TextView fails the cast instead.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutIdentificationUserBinding((TextView) rootView);
    }

    @NonNull
    public static LayoutIdentificationUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdentificationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params here; addView below requires it to be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_identification_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
