/*
 * Inflates or binds the dialog_wait layout and holds its LinearLayout root, a ProgressBar and a
 * TextView. inflate hands the new view to bind. bind looks up both children and constructs the
 * binding only when both exist, otherwise it throws naming the missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogWaitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The constructor takes progressBar before dialogText, the reverse of the field declarations.
     * bind passes them in this parameter order, so reordering either side must be done in both
     * places.
     */
    private DialogWaitBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView dialogText) {
        this.rootView = rootView;
        this.dialogText = dialogText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is left to addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitBinding bind(@NonNull View rootView) {
        int id;
        // Looks up pb, then tv_dialog_text. If pb is missing, the message names pb even when
        // tv_dialog_text is also absent, because the first break ends the block.
        missingId: {
            id = R.id.pb;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_dialog_text;
            TextView dialogText = (TextView) rootView.findViewById(id);
            if (dialogText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type raises
            // ClassCastException here.
            return new DialogWaitBinding((LinearLayout) rootView, progressBar, dialogText);
        }
        // Converts the last attempted ID into its resource name so the exception text identifies
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
