/*
 * Binds the video_play_item layout, a FrameLayout root, to twenty-six typed views. Among them are
 * the author views, three avatar images, comment, like and share counts and icons, the play icon,
 * seek bar and time, the cover, the loading view and the input row. Both inflate overloads
 * delegate to bind, so the same checks apply either way. bind looks up each view in a fixed
 * sequence and stops at the first one absent, so a binding exists only when every view was found.
 * The object holds references only; reading or changing the views is left to callers.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeBottomCircleView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.VideoLoadingView;

public final class VideoPlayItemBinding implements ViewBinding {
    /**
     * The top-level FrameLayout, exposed only through getRoot and never among the lookups below.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final LinearLayout authorContainer;

    /**
     * avatar, avatarAdd and avatarBack are three separate lookups by three ids; no one of them is
     * derived from another.
     */
    @NonNull
    public final RoundRectImageView avatar;

    @NonNull
    public final RoundRectImageView avatarAdd;

    @NonNull
    public final RoundRectImageView avatarBack;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final RoundRectImageView commentIcon;

    /**
     * coverContainer, infoContainer and layoutContainer are three distinct FrameLayout lookups.
     * Nothing in bind ties any of them to the root field.
     */
    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final FrameLayout infoContainer;

    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * Found by the id ll_input_view; the field name does not match the id, so search by the id
     * when editing the layout.
     */
    @NonNull
    public final LinearLayout inputViewLayout;

    @NonNull
    public final TextView loveCount;

    @NonNull
    public final RoundRectImageView loveIcon;

    /**
     * Found by play_icon, the same id name the video_play_cover layout uses. Each binding searches
     * only its own root's tree, so the two never resolve to each other's view.
     */
    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final AppCompatSeekBar playSeekBar;

    @NonNull
    public final TextView playTime;

    @NonNull
    public final TextView shareCount;

    @NonNull
    public final RoundRectImageView shareIcon;

    /**
     * Found by the id she_xian; the field name does not follow the id.
     */
    @NonNull
    public final LikeBottomCircleView likeBottomCircle;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final TextView videoDesc;

    @NonNull
    public final ImageView videoInputEmoji;

    /**
     * Found by video_loading_view. The field is typed as VideoLoadingView, so the layout element
     * must be that class or a subclass.
     */
    @NonNull
    public final VideoLoadingView loadingView;

    /**
     * Found by the id video_status_ll.
     */
    @NonNull
    public final LinearLayout videoStatusLayout;

    @NonNull
    public final TextView videoTitle;

    @NonNull
    public final TextView viewerCount;

    /**
     * Only bind calls this constructor, after all twenty-six lookups have succeeded.
     */
    private VideoPlayItemBinding(@NonNull FrameLayout root, @NonNull TextView authorText,
            @NonNull LinearLayout authorContainer, @NonNull RoundRectImageView avatar,
            @NonNull RoundRectImageView avatarAdd, @NonNull RoundRectImageView avatarBack,
            @NonNull TextView commentCount, @NonNull RoundRectImageView commentIcon,
            @NonNull FrameLayout coverContainer, @NonNull FrameLayout infoContainer,
            @NonNull FrameLayout layoutContainer, @NonNull LinearLayout inputViewLayout,
            @NonNull TextView loveCount, @NonNull RoundRectImageView loveIcon,
            @NonNull ImageView playIcon, @NonNull AppCompatSeekBar playSeekBar,
            @NonNull TextView playTime, @NonNull TextView shareCount,
            @NonNull RoundRectImageView shareIcon, @NonNull LikeBottomCircleView likeBottomCircle,
            @NonNull ImageView videoCover, @NonNull TextView videoDesc,
            @NonNull ImageView videoInputEmoji, @NonNull VideoLoadingView loadingView,
            @NonNull LinearLayout videoStatusLayout, @NonNull TextView videoTitle,
            @NonNull TextView viewerCount) {
        this.root = root;
        this.authorText = authorText;
        this.authorContainer = authorContainer;
        this.avatar = avatar;
        this.avatarAdd = avatarAdd;
        this.avatarBack = avatarBack;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.coverContainer = coverContainer;
        this.infoContainer = infoContainer;
        this.layoutContainer = layoutContainer;
        this.inputViewLayout = inputViewLayout;
        this.loveCount = loveCount;
        this.loveIcon = loveIcon;
        this.playIcon = playIcon;
        this.playSeekBar = playSeekBar;
        this.playTime = playTime;
        this.shareCount = shareCount;
        this.shareIcon = shareIcon;
        this.likeBottomCircle = likeBottomCircle;
        this.videoCover = videoCover;
        this.videoDesc = videoDesc;
        this.videoInputEmoji = videoInputEmoji;
        this.loadingView = loadingView;
        this.videoStatusLayout = videoStatusLayout;
        this.videoTitle = videoTitle;
        this.viewerCount = viewerCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching happens separately below.
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.video_play_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the new root goes through the same checks in bind.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout whose tree contains all twenty-six ids. A missing id gives a
     * NullPointerException naming it. A wrong root type gives ClassCastException at the final
     * cast.
     */
    @NonNull
    public static VideoPlayItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by resource name.
        int id;
        // Every failed check breaks out of this labeled block to the throw, with id holding the id
        // just tried. The order is fixed, so only the first absent view is named: with both
        // play_time and video_title missing, the message names play_time.
        missingId: {
            id = R.id.author;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.author_container;
            LinearLayout authorContainer = rootView.findViewById(id);
            if (authorContainer == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundRectImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_add;
            RoundRectImageView avatarAdd = rootView.findViewById(id);
            if (avatarAdd == null) {
                break missingId;
            }

            id = R.id.avatar_back;
            RoundRectImageView avatarBack = rootView.findViewById(id);
            if (avatarBack == null) {
                break missingId;
            }

            id = R.id.comment_count;
            TextView commentCount = rootView.findViewById(id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.comment_icon;
            RoundRectImageView commentIcon = rootView.findViewById(id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.cover_container;
            FrameLayout coverContainer = rootView.findViewById(id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.info_container;
            FrameLayout infoContainer = rootView.findViewById(id);
            if (infoContainer == null) {
                break missingId;
            }

            // This id is written layoutContainer, in camel case, unlike the snake_case ids around
            // it; references to it must match exactly.
            id = R.id.layoutContainer;
            FrameLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.ll_input_view;
            LinearLayout inputViewLayout = rootView.findViewById(id);
            if (inputViewLayout == null) {
                break missingId;
            }

            id = R.id.love_count;
            TextView loveCount = rootView.findViewById(id);
            if (loveCount == null) {
                break missingId;
            }

            id = R.id.love_icon;
            RoundRectImageView loveIcon = rootView.findViewById(id);
            if (loveIcon == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.play_seekbar;
            AppCompatSeekBar playSeekBar = rootView.findViewById(id);
            if (playSeekBar == null) {
                break missingId;
            }

            id = R.id.play_time;
            TextView playTime = rootView.findViewById(id);
            if (playTime == null) {
                break missingId;
            }

            id = R.id.share_count;
            TextView shareCount = rootView.findViewById(id);
            if (shareCount == null) {
                break missingId;
            }

            id = R.id.share_icon;
            RoundRectImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            // The null checks only catch absent ids. If she_xian named a view of another type, the
            // implicit cast from findViewById would throw ClassCastException instead of the named
            // NullPointerException.
            id = R.id.she_xian;
            LikeBottomCircleView likeBottomCircle = rootView.findViewById(id);
            if (likeBottomCircle == null) {
                break missingId;
            }

            id = R.id.video_cover;
            ImageView videoCover = rootView.findViewById(id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.video_desc;
            TextView videoDesc = rootView.findViewById(id);
            if (videoDesc == null) {
                break missingId;
            }

            id = R.id.video_input_emoji;
            ImageView videoInputEmoji = rootView.findViewById(id);
            if (videoInputEmoji == null) {
                break missingId;
            }

            id = R.id.video_loading_view;
            VideoLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.video_status_ll;
            LinearLayout videoStatusLayout = rootView.findViewById(id);
            if (videoStatusLayout == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = rootView.findViewById(id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.viewer_count;
            TextView viewerCount = rootView.findViewById(id);
            if (viewerCount == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which is also the constructor's parameter order.
            // There are eight TextViews and six RoundRectImageViews among them, so swapping two of
            // the same type would still compile and bind the wrong views.
            return new VideoPlayItemBinding((FrameLayout) rootView, authorText, authorContainer,
                    avatar, avatarAdd, avatarBack, commentCount, commentIcon, coverContainer,
                    infoContainer, layoutContainer, inputViewLayout, loveCount, loveIcon, playIcon,
                    playSeekBar, playTime, shareCount, shareIcon, likeBottomCircle, videoCover,
                    videoDesc, videoInputEmoji, loadingView, videoStatusLayout, videoTitle,
                    viewerCount);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view by its id name, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
