/*
 * Wraps the video_list_base_item layout, whose root is a CardView, and gives typed, non-null
 * references to thirteen of its views so callers need no lookups of their own. Both inflate
 * overloads build the view tree and pass it to bind, which does every lookup; bind can also be
 * called on a view inflated elsewhere. Once built, the instance holds only view references and
 * keeps no other state.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class VideoListBaseItemBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and reached only through getRoot; it is the same
     * object that was passed to bind.
     */
    @NonNull
    private final CardView root;

    /**
     * Found by the id plant_identification_date. Like every public field here, it is set once in
     * the constructor and is never null, because bind throws rather than build a binding with a
     * view absent.
     */
    @NonNull
    public final TextView identificationDate;

    @NonNull
    public final CircleImageView userAvatar;

    /**
     * Looked up by the id root, which must belong to a LinearLayout in this layout. findViewById
     * also checks the root view itself, so if the CardView carried that id the implicit cast would
     * throw ClassCastException.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView looksText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView recommendIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final TextView viewCountText;

    /**
     * Only bind calls this constructor, and only after every lookup has found its view, so each
     * argument is non-null.
     */
    private VideoListBaseItemBinding(@NonNull CardView root,
            @NonNull TextView identificationDate, @NonNull CircleImageView userAvatar,
            @NonNull LinearLayout container, @NonNull TextView authorText,
            @NonNull TextView commentsText, @NonNull ImageView coverImage,
            @NonNull TextView likeText, @NonNull TextView looksText, @NonNull TextView titleText,
            @NonNull AppCompatImageView recommendIcon, @NonNull TextView timeText,
            @NonNull AppCompatImageView topIcon, @NonNull TextView viewCountText) {
        this.root = root;
        this.identificationDate = identificationDate;
        this.userAvatar = userAvatar;
        this.container = container;
        this.authorText = authorText;
        this.commentsText = commentsText;
        this.coverImage = coverImage;
        this.likeText = likeText;
        this.looksText = looksText;
        this.titleText = titleText;
        this.recommendIcon = recommendIcon;
        this.timeText = timeText;
        this.topIcon = topIcon;
        this.viewCountText = viewCountText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no container to turn into
     * layout params; same as inflate(inflater, null, false).
     */
    @NonNull
    public static VideoListBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoListBaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to that container, but
        // attaching is always left to the next step. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.video_list_base_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the new root goes through the same checks in bind.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all thirteen ids. The root itself must be a CardView, or
     * the cast at the end throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static VideoListBaseItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by resource name.
        int id;
        // Each failed check breaks out of this labeled block, skipping the return and landing on
        // the throw below with id still holding the id that was not found. Lookups run in a fixed
        // order, so only the first missing view is reported: if video_time and video_top were both
        // absent, the message would name video_time.
        missingId: {
            id = R.id.plant_identification_date;
            TextView identificationDate = rootView.findViewById(id);
            if (identificationDate == null) {
                break missingId;
            }

            id = R.id.plant_identification_user_avatar;
            CircleImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.video_layout_author;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.video_layout_commons;
            TextView commentsText = rootView.findViewById(id);
            if (commentsText == null) {
                break missingId;
            }

            id = R.id.video_layout_img;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.video_layout_like;
            TextView likeText = rootView.findViewById(id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.video_layout_looks;
            TextView looksText = rootView.findViewById(id);
            if (looksText == null) {
                break missingId;
            }

            id = R.id.video_layout_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.video_recommend;
            AppCompatImageView recommendIcon = rootView.findViewById(id);
            if (recommendIcon == null) {
                break missingId;
            }

            id = R.id.video_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.video_top;
            AppCompatImageView topIcon = rootView.findViewById(id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.video_view_count;
            TextView viewCountText = rootView.findViewById(id);
            if (viewCountText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; the cast of rootView is the
            // only step left that can fail.
            return new VideoListBaseItemBinding((CardView) rootView, identificationDate, userAvatar,
                    container, authorText, commentsText, coverImage, likeText, looksText, titleText,
                    recommendIcon, timeText, topIcon, viewCountText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends with something like ":id/video_time" instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
