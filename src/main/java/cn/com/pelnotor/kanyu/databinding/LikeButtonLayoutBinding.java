/*
 * Binds the like_button_layout tree: two ImageViews and a LikeBottomCircleView under a
 * RelativeLayout root. The inflate methods create the tree and call bind, which looks up image,
 * image_vote and she_xian in that order and builds the holder only when all three exist. The
 * fields are final, so a holder always points at the tree it was bound to.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeBottomCircleView;

public final class LikeButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageVote;

    /**
     * Typed as the custom LikeBottomCircleView; a view of another class under she_xian fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final LikeBottomCircleView sheXian;

    private LikeButtonLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull ImageView imageVote, @NonNull LikeBottomCircleView sheXian) {
        this.rootView = rootView;
        this.image = image;
        this.imageVote = imageVote;
        this.sheXian = sheXian;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LikeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. The explicit addView below requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.like_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeButtonLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id tracks the lookup under way, so the message names the first of the three ids missing
        // in lookup order.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_vote;
            ImageView imageVote = rootView.findViewById(id);
            if (imageVote == null) {
                break missingId;
            }

            id = R.id.she_xian;
            LikeBottomCircleView sheXian = rootView.findViewById(id);
            if (sheXian == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all
            // lookups have succeeded.
            return new LikeButtonLayoutBinding((RelativeLayout) rootView, image, imageVote,
                    sheXian);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
