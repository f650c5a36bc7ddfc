/*
 * Inflates or binds the dialog_video_comment layout and caches seven children of its LinearLayout
 * root: two ImageViews, three TextViews, a nested LinearLayout and a FrameLayout. inflate
 * delegates to bind. bind checks each ID in turn and either builds the binding with every field
 * non-null or throws, naming the absent ID. The fields are final and fixed at construction, so
 * each inflated tree needs its own binding.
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

public final class DialogVideoCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView commentCountText;

    /**
     * Typed only as TextView, so any subclass-specific API of the view found under et_input_dialog
     * needs an explicit cast by the caller.
     */
    @NonNull
    public final TextView inputText;

    @NonNull
    public final ImageView emojiImage;

    /**
     * Cast to LinearLayout in bind, so the view with ID rl_input must be a LinearLayout or a
     * subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final FrameLayout commentContainer;

    private DialogVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
            @NonNull TextView commentCountText, @NonNull TextView inputText,
            @NonNull ImageView emojiImage, @NonNull LinearLayout inputLayout,
            @NonNull TextView sendText, @NonNull FrameLayout commentContainer) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.commentCountText = commentCountText;
        this.inputText = inputText;
        this.emojiImage = emojiImage;
        this.inputLayout = inputLayout;
        this.sendText = sendText;
        this.commentContainer = commentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params, and addView does the attaching. A null parent
        // is fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoCommentBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the error path after the labeled block can
        // report which child failed.
        int id;
        // Seven lookups run in a fixed order and the first miss ends the block. For example, if
        // both iv_emoji and tv_send are absent, id still holds R.id.iv_emoji when the break fires,
        // so only iv_emoji is reported.
        missingId: {
            id = R.id.close;
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.comment_count;
            TextView commentCountText = (TextView) rootView.findViewById(id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.et_input_dialog;
            TextView inputText = (TextView) rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            ImageView emojiImage = (ImageView) rootView.findViewById(id);
            if (emojiImage == null) {
                break missingId;
            }

            id = R.id.rl_input;
            LinearLayout inputLayout = (LinearLayout) rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView sendText = (TextView) rootView.findViewById(id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.video_comment_container;
            FrameLayout commentContainer = (FrameLayout) rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root cast requires
            // the layout's root to be a LinearLayout.
            return new DialogVideoCommentBinding((LinearLayout) rootView, closeImage,
                    commentCountText, inputText, emojiImage, inputLayout, sendText,
                    commentContainer);
        }
        // getResourceName converts the failing ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
