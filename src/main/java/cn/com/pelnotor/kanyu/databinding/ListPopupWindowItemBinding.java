/*
 * Binds one popup list row from list_popup_window_item: an icon and a label under a FrameLayout
 * root. inflate creates a row and hands it to bind, which looks up the icon and then the label and
 * throws when either is absent. The fields are final and point into a single inflated tree, so
 * each row needs its own binding.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ListPopupWindowItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView windowItemIcon;

    @NonNull
    public final TextView windowItemText;

    private ListPopupWindowItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView windowItemIcon, @NonNull TextView windowItemText) {
        this.rootView = rootView;
        this.windowItemIcon = windowItemIcon;
        this.windowItemText = windowItemText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row root gets no layout parameters from a list
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_popup_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPopupWindowItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The icon is checked first, so if both views are missing the message names
        // window_item_iv.
        missingId: {
            id = R.id.window_item_iv;
            AppCompatImageView windowItemIcon = rootView.findViewById(id);
            if (windowItemIcon == null) {
                break missingId;
            }

            id = R.id.window_item_tv;
            TextView windowItemText = rootView.findViewById(id);
            if (windowItemText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another type throws ClassCastException here.
            return new ListPopupWindowItemBinding((FrameLayout) rootView, windowItemIcon,
                    windowItemText);
        }
        // The numeric id becomes its resource name so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
