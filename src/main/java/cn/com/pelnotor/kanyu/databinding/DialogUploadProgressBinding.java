/*
 * Inflates the dialog_upload_progress layout resource, or wraps a view already inflated from it,
 * and keeps typed references to its ConstraintLayout root, one ProgressBar and three TextViews so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind resolves
 * each child by ID and is the only caller of the private constructor, so every instance holds four
 * non-null children.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogUploadProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView videoIndexText;

    private DialogUploadProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView progressText,
            @NonNull TextView titleText, @NonNull TextView videoIndexText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.titleText = titleText;
        this.videoIndexText = videoIndexText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching happens solely through the addView call below, so when attachToParent is true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadProgressBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup it still names exactly
        // the view that was absent.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path after it.
        // Lookups run in the listed order, so if several children are missing only the first is
        // reported, for example progress_bar ahead of tv_progress.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progressText = (TextView) rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_video_index;
            TextView videoIndexText = (TextView) rootView.findViewById(id);
            if (videoIndexText == null) {
                break missingId;
            }

            // The root cast succeeds only if the layout's root is a ConstraintLayout. Any other
            // root type raises a ClassCastException here instead of the missing-ID error.
            return new DialogUploadProgressBinding((ConstraintLayout) rootView, progressBar,
                    progressText, titleText, videoIndexText);
        }
        // getResourceName turns the integer ID into its package:type/entry name. For example, a
        // missing tv_title leaves id at R.id.tv_title, so the message ends with that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
