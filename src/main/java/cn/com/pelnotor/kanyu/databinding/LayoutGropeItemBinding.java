/*
 * Binds the views of the layout_grope_item layout to typed fields so callers can reach them
 * without repeated lookups. The inflate overloads inflate that layout and hand its root to bind.
 * bind looks up five child views by id in a fixed order and builds the binding around the root
 * only if all of them are found. The first missing child stops the lookups and raises a
 * NullPointerException naming that id, so a binding is never built with absent views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutGropeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout indicatorContainer;

    @NonNull
    public final ImageView indicatorImage;

    /**
     * Typed as a plain View rather than a TextView, so callers must cast it before using any text
     * methods.
     */
    @NonNull
    public final View subTitleText;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView titleText;

    private LayoutGropeItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout indicatorContainer,
            @NonNull ImageView indicatorImage,
            @NonNull View subTitleText,
            @NonNull ImageView thumbImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.indicatorContainer = indicatorContainer;
        this.indicatorImage = indicatorImage;
        this.subTitleText = subTitleText;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutGropeItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup returns null, it still holds the id that
        // failed and the message after the block can name it.
        int id;
        // The labelled block is left in one of two ways: by returning a complete binding, or by
        // falling out after a failed lookup. Only the second way reaches the throw.
        missingId:
        {
            id = R.id.item_indicatorContainer;
            FrameLayout indicatorContainer = rootView.findViewById(id);
            if (indicatorContainer != null) {
                id = R.id.item_indicatorImageView;
                ImageView indicatorImage = rootView.findViewById(id);
                if (indicatorImage != null) {
                    id = R.id.item_subTitleTextView;
                    View subTitleText = rootView.findViewById(id);
                    if (subTitleText != null) {
                        id = R.id.item_thumbImageView;
                        ImageView thumbImage = rootView.findViewById(id);
                        if (thumbImage != null) {
                            id = R.id.item_titleTextView;
                            TextView titleText = rootView.findViewById(id);
                            if (titleText != null) {
                                // The cast requires the layout's root to be a LinearLayout; any
                                // other root type throws ClassCastException here.
                                return new LayoutGropeItemBinding((LinearLayout) rootView, indicatorContainer,
                                        indicatorImage, subTitleText, thumbImage, titleText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if only item_thumbImageView is missing, id was last set to it, so
        // getResourceName yields its fully qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutGropeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGropeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params and the returned
        // view is the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.layout_grope_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
