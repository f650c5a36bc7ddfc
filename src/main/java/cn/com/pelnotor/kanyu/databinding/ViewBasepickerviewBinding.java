/*
 * Binds the view_basepickerview layout, a FrameLayout root that holds a content_container
 * FrameLayout. bind finds content_container and throws a NullPointerException naming the id when
 * it is absent. It reuses the root as pickerFrame, so pickerFrame and getRoot() refer to the same
 * view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ViewBasepickerviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout pickerFrame;

    private ViewBasepickerviewBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout pickerFrame) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.pickerFrame = pickerFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_basepickerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBasepickerviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by resource name.
        int id;
        // content_container is the only id searched. pickerFrame needs no lookup and cannot be
        // reported missing.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // The root is cast, not searched. A root that is not a FrameLayout throws
            // ClassCastException here, not the named exception.
            FrameLayout pickerFrame = (FrameLayout) rootView;

            return new ViewBasepickerviewBinding((FrameLayout) rootView, contentContainer,
                    pickerFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
