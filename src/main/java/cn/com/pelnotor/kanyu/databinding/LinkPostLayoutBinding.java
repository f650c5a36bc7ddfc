/*
 * Binds a linked-post card from link_post_layout: an avatar image plus title, type and user texts
 * under a RelativeLayout root. Either inflate method creates the tree and calls bind, which finds
 * the four children in order and throws, naming the first id it cannot find. Callers fill the card
 * through the four public fields, and reach the root only through getRoot.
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

public final class LinkPostLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as AppCompatImageView; a view of an unrelated class under link_post_avatar fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final AppCompatImageView linkPostAvatar;

    @NonNull
    public final TextView linkPostTitle;

    @NonNull
    public final TextView linkPostType;

    @NonNull
    public final TextView linkPostUser;

    private LinkPostLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView linkPostAvatar, @NonNull TextView linkPostTitle,
            @NonNull TextView linkPostType, @NonNull TextView linkPostUser) {
        this.rootView = rootView;
        this.linkPostAvatar = linkPostAvatar;
        this.linkPostTitle = linkPostTitle;
        this.linkPostType = linkPostType;
        this.linkPostUser = linkPostUser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout parameters while the root stays detached. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.link_post_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkPostLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run avatar, title, type, user. If type and user are both missing, the exception
        // reports link_post_type, because the block breaks at the first failure.
        missingId: {
            id = R.id.link_post_avatar;
            AppCompatImageView linkPostAvatar = rootView.findViewById(id);
            if (linkPostAvatar == null) {
                break missingId;
            }

            id = R.id.link_post_title;
            TextView linkPostTitle = rootView.findViewById(id);
            if (linkPostTitle == null) {
                break missingId;
            }

            id = R.id.link_post_type;
            TextView linkPostType = rootView.findViewById(id);
            if (linkPostType == null) {
                break missingId;
            }

            id = R.id.link_post_user;
            TextView linkPostUser = rootView.findViewById(id);
            if (linkPostUser == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type shows up as ClassCastException only
            // once all four children have been found.
            return new LinkPostLayoutBinding((RelativeLayout) rootView, linkPostAvatar,
                    linkPostTitle, linkPostType, linkPostUser);
        }
        // The exception text uses the full resource name of the id held when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
