/*
 * Binds the activity_baike_edit_zyjz layout by its LinearLayout root alone, with no child lookups.
 * inflate forwards to inflateAndAttach with no parent. That method inflates, optionally attaches,
 * and calls bind, which null-checks and casts the root.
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

public final class ActivityBaikeEditZyjzBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityBaikeEditZyjzBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityBaikeEditZyjzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }  @NonNull
    public static ActivityBaikeEditZyjzBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params without being attached to. Attachment happens below, and
        // only when requested, which requires a non-null parent.
        View bind = inflater.inflate(R.layout.activity_baike_edit_zyjz, parent, false);
        if (attachToParent) {
            parent.addView(bind);
        }
        return bind(bind);
    }

    @NonNull
    public static ActivityBaikeEditZyjzBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the layout's root is some other view class.
        return new ActivityBaikeEditZyjzBinding((LinearLayout) rootView);
    }
}
