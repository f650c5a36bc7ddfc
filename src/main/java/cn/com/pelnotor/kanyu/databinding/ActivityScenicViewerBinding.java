/*
 * Wraps the inflated activity_scenic_viewer layout, exposing a content container, previous and
 * next images and a favorite group made of an image, a text and their LinearLayout. Either inflate
 * overload inflates the layout and passes its root to bind, which resolves the six ids in order
 * and builds the object only if all are present.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityScenicViewerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to RelativeLayout, so the layout file must use one
     * at its top.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout scenicViewerContainer;
    @NonNull
    public final ImageView scenicViewerFavorite;
    @NonNull
    public final LinearLayout scenicViewerFavoriteLayout;
    @NonNull
    public final TextView scenicViewerFavoriteText;
    @NonNull
    public final ImageView scenicViewerNext;
    @NonNull
    public final ImageView scenicViewerPre;

    /**
     * Private; bind is the only caller and has already checked every argument for null.
     */
    private ActivityScenicViewerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout scenicViewerContainer, @NonNull ImageView scenicViewerFavorite,
            @NonNull LinearLayout scenicViewerFavoriteLayout,
            @NonNull TextView scenicViewerFavoriteText, @NonNull ImageView scenicViewerNext,
            @NonNull ImageView scenicViewerPre) {
        this.rootView = rootView;
        this.scenicViewerContainer = scenicViewerContainer;
        this.scenicViewerFavorite = scenicViewerFavorite;
        this.scenicViewerFavoriteLayout = scenicViewerFavoriteLayout;
        this.scenicViewerFavoriteText = scenicViewerFavoriteText;
        this.scenicViewerNext = scenicViewerNext;
        this.scenicViewerPre = scenicViewerPre;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScenicViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
     * the parent only on request; a null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityScenicViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scenic_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the container first, then the favorite views, then next and pre. The first missing
     * one ends the block with id still set to it; for example a missing scenic_viewer_next leaves
     * id equal to R.id.scenic_viewer_next and scenic_viewer_pre unchecked.
     */
    @NonNull
    public static ActivityScenicViewerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.scenic_viewer_container;
            FrameLayout scenicViewerContainer = rootView.findViewById(id);
            if (scenicViewerContainer == null) {
                break missingId;
            }

            id = R.id.scenic_viewer_favorite;
            ImageView scenicViewerFavorite = rootView.findViewById(id);
            if (scenicViewerFavorite == null) {
                break missingId;
            }

            id = R.id.scenic_viewer_favorite_layout;
            LinearLayout scenicViewerFavoriteLayout = rootView.findViewById(id);
            if (scenicViewerFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.scenic_viewer_favorite_text;
            TextView scenicViewerFavoriteText = rootView.findViewById(id);
            if (scenicViewerFavoriteText == null) {
                break missingId;
            }

            id = R.id.scenic_viewer_next;
            ImageView scenicViewerNext = rootView.findViewById(id);
            if (scenicViewerNext == null) {
                break missingId;
            }

            id = R.id.scenic_viewer_pre;
            ImageView scenicViewerPre = rootView.findViewById(id);
            if (scenicViewerPre == null) {
                break missingId;
            }

            // The cast is unconditional, so a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ActivityScenicViewerBinding((RelativeLayout) rootView, scenicViewerContainer,
                    scenicViewerFavorite, scenicViewerFavoriteLayout, scenicViewerFavoriteText,
                    scenicViewerNext, scenicViewerPre);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
