/*
 * Wraps the layout_identification_option layout, whose LinearLayout root holds a count TextView
 * and a result TextView. bind looks up the count view first and the result view second, and builds
 * the binding only when both exist. Otherwise it throws a NullPointerException naming the id of
 * the first view not found. The inflate overloads inflate the layout, optionally add it to a
 * parent and delegate to bind.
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

public final class LayoutIdentificationOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView resultText;

    private LayoutIdentificationOptionBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container,
            @NonNull TextView countText,
            @NonNull TextView resultText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.countText = countText;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutIdentificationOptionBinding bind(@NonNull View rootView) {
        // container is the root view itself, so container and getRoot() return the same
        // LinearLayout. The cast throws ClassCastException if the root is of another type.
        LinearLayout container = (LinearLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.tv_identification_count;
            TextView countText = rootView.findViewById(id);
            if (countText != null) {
                id = R.id.tv_identification_result;
                TextView resultText = rootView.findViewById(id);
                // If the result view is missing, control falls out of the block with id still set
                // to tv_identification_result and reaches the throw below.
                if (resultText != null) {
                    return new LayoutIdentificationOptionBinding((LinearLayout) rootView, container, countText,
                            resultText);
                }
            } else {
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutIdentificationOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdentificationOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_identification_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
