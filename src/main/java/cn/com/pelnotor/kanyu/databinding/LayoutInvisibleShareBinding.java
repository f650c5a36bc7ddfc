/*
 * Gives typed access to the views of the layout_invisible_share layout: two images, two text views
 * and the RelativeLayout root. bind looks up code, lis_mainTextView, lis_pic and textView in that
 * order and uses the root itself as containerLayout. If a view is not found, bind fails with a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout,
 * optionally attach it to a parent and delegate to bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutInvisibleShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView codeImage;

    /**
     * Holds the same object as the root, so changes made through either reference act on the same
     * view.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final TextView textLabel;

    private LayoutInvisibleShareBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView codeImage,
            @NonNull RelativeLayout containerLayout,
            @NonNull TextView mainText,
            @NonNull ImageView picImage,
            @NonNull TextView textLabel) {
        this.rootLayout = rootLayout;
        this.codeImage = codeImage;
        this.containerLayout = containerLayout;
        this.mainText = mainText;
        this.picImage = picImage;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutInvisibleShareBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a failed lookup leaves behind the id to report.
        int id;
        missingId:
        {
            id = R.id.code;
            ImageView codeImage = rootView.findViewById(id);
            if (codeImage != null) {
                // The root cast happens only after the code image is found. A root that is not a
                // RelativeLayout throws ClassCastException here, before the remaining lookups run.
                RelativeLayout containerLayout = (RelativeLayout) rootView;
                id = R.id.lis_mainTextView;
                TextView mainText = rootView.findViewById(id);
                if (mainText != null) {
                    id = R.id.lis_pic;
                    ImageView picImage = rootView.findViewById(id);
                    if (picImage != null) {
                        id = R.id.textView;
                        TextView textLabel = rootView.findViewById(id);
                        // A null from this lookup or either earlier nested one exits the block
                        // without the break. Control still reaches the throw below with id set to
                        // that lookup, for example R.id.lis_pic if the picture is absent.
                        if (textLabel != null) {
                            return new LayoutInvisibleShareBinding((RelativeLayout) rootView, codeImage,
                                    containerLayout, mainText, picImage, textLabel);
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutInvisibleShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInvisibleShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns the layout's own root. addView then
        // attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_invisible_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
