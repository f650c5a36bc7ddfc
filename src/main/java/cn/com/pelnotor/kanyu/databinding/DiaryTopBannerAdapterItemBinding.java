/*
 * Inflates or binds the diary_top_banner_adapter_item layout and holds its RelativeLayout root, an
 * AppCompatImageView and a TextView. Both inflate overloads end in bind. bind looks up the two
 * children by ID and builds the binding through the private constructor, or throws naming the
 * first absent ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DiaryTopBannerAdapterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as AppCompatImageView, so the view with diary_top_banner_adapter_item_image must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView typeText;

    private DiaryTopBannerAdapterItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView image, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.image = image;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaryTopBannerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryTopBannerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.diary_top_banner_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryTopBannerAdapterItemBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the error path can report which child was absent.
        int id;
        // The image is checked before the type text. When both are missing, id still equals
        // diary_top_banner_adapter_item_image at the break, and that is the ID reported.
        missingId: {
            id = R.id.diary_top_banner_adapter_item_image;
            AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.diary_top_banner_adapter_item_type;
            TextView typeText = (TextView) rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout root. A root of any other type raises
            // ClassCastException here.
            return new DiaryTopBannerAdapterItemBinding((RelativeLayout) rootView, image, typeText);
        }
        // getResourceName maps the failing integer ID to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
