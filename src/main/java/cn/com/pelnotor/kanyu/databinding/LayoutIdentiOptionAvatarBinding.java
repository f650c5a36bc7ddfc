/*
 * Holds typed references to the two ImageViews of the layout_identi_option_avatar layout, which
 * has a RelativeLayout root. The inflate overloads inflate that layout and pass its root to bind.
 * bind looks up the flag image and then the avatar image by id. Both must exist, or a
 * NullPointerException naming the first missing id is thrown.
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

public final class LayoutIdentiOptionAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView avatarImage;

    private LayoutIdentiOptionAvatarBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView flagImage,
            @NonNull ImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.flagImage = flagImage;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutIdentiOptionAvatarBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so reaching the end of the block after a null result
        // leaves it on the failed id. For example, it holds R.id.imageView when only the flag was
        // found.
        missingId:
        {
            id = R.id.flag;
            ImageView flagImage = rootView.findViewById(id);
            if (flagImage != null) {
                id = R.id.imageView;
                ImageView avatarImage = rootView.findViewById(id);
                if (avatarImage != null) {
                    // Requires the layout root to be a RelativeLayout; the cast fails otherwise.
                    return new LayoutIdentiOptionAvatarBinding((RelativeLayout) rootView, flagImage, avatarImage);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutIdentiOptionAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdentiOptionAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply parent's layout params
        // without attaching; attaching happens below only when requested.
        View root = inflater.inflate(R.layout.layout_identi_option_avatar, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
