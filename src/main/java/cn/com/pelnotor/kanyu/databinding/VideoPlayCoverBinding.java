/*
 * Binds the video_play_cover layout, whose root is a ConstraintLayout, and exposes its one
 * required child, the play icon. inflate builds the tree and hands it to bind, which checks for
 * the icon and throws a NullPointerException naming the id if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class VideoPlayCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView playIcon;

    private VideoPlayCoverBinding(@NonNull ConstraintLayout root, @NonNull ImageView playIcon) {
        this.root = root;
        this.playIcon = playIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoPlayCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.video_play_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. The cast runs only after the play_icon lookup succeeds,
     * so a wrong root type fails with ClassCastException, not the named exception.
     */
    @NonNull
    public static VideoPlayCoverBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by resource name.
        int id;
        // A missing play_icon breaks out of this block to the throw, with id already set to the id
        // that failed.
        missingId: {
            id = R.id.play_icon;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            return new VideoPlayCoverBinding((ConstraintLayout) rootView, playIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
