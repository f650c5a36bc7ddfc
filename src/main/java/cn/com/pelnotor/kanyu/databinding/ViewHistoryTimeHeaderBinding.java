/*
 * Binds the view_history_time_header layout, a LinearLayout root, to a divider view and a time
 * TextView. inflate builds the tree and passes it to bind. bind finds ih_line, then tv_time, and
 * throws a NullPointerException naming the first one missing.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ViewHistoryTimeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as plain View, so the ih_line element may be any view class; bind checks only that it
     * exists.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView timeText;

    private ViewHistoryTimeHeaderBinding(@NonNull LinearLayout root, @NonNull View divider,
            @NonNull TextView timeText) {
        this.root = root;
        this.divider = divider;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewHistoryTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHistoryTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_history_time_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHistoryTimeHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by resource name.
        int id;
        // Each failed check breaks out to the throw, with id holding the last id tried. With both
        // ids absent, only ih_line is reported, because it is checked first.
        missingId: {
            id = R.id.ih_line;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // both lookups have passed.
            return new ViewHistoryTimeHeaderBinding((LinearLayout) rootView, divider, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
