/*
 * Binds a user summary row from layout_user_detail: a round avatar, an emoji-capable name and a
 * time text inside a LinearLayout root. inflate builds the tree and passes it to bind, which finds
 * the three children in order and throws on the first missing id. The layout field is the root
 * itself, so layout and getRoot refer to the same view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import emoji.widget.EmojiTextView;

public final class LayoutUserDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    /**
     * Same object as the root; bind sets it by a cast, not a lookup.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final EmojiTextView userName;

    @NonNull
    public final TextView userTime;

    private LayoutUserDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatar, @NonNull LinearLayout layout,
            @NonNull EmojiTextView userName, @NonNull TextView userTime) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.layout = layout;
        this.userName = userName;
        this.userTime = userTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The addView below needs it to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run avatar, then name, then time, and id holds the current one. If both the name
        // and time views are absent, the message names tv_user_name.
        missingId: {
            id = R.id.iv_user_avatar;
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // Taking the root as layout cannot miss an id, so id stays at the avatar id. A root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_user_name;
            EmojiTextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.tv_user_time;
            TextView userTime = rootView.findViewById(id);
            if (userTime == null) {
                break missingId;
            }

            return new LayoutUserDetailBinding((LinearLayout) rootView, avatar, layout, userName,
                    userTime);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
