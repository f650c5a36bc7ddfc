/*
 * Gives typed access to the ImageView cancel button and the ProgressBar of the
 * dialog_cancelable_progress layout. The inflate overloads inflate that layout and call bind on
 * its root. bind resolves both ids, throws naming the first one not found, and otherwise builds an
 * instance whose final fields hold both views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogCancelableProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * progressCancelBtn is stored in cancelButton and progressLoadingIv in loadingProgress; only
     * bind calls this.
     */
    private DialogCancelableProgressBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView progressCancelBtn,
                                            @NonNull ProgressBar progressLoadingIv) {
        this.rootView = rootView;
        this.cancelButton = progressCancelBtn;
        this.loadingProgress = progressLoadingIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelableProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelableProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by hand, so the layout root is
        // returned and bound.
        View root = inflater.inflate(R.layout.dialog_cancelable_progress, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelableProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookups run in this order, so with both ids absent the message names
            // progress_cancel_btn.
            id = R.id.progress_cancel_btn;
            ImageView progressCancelBtn = rootView.findViewById(id);
            if (progressCancelBtn == null) {
                break missingId;
            }

            id = R.id.progress_loading_iv;
            // The view with id progress_loading_iv is assigned to a ProgressBar variable, so it
            // must be a ProgressBar or a subclass; otherwise the assignment throws
            // ClassCastException.
            ProgressBar progressLoadingIv = rootView.findViewById(id);
            if (progressLoadingIv == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a LinearLayout for the
            // cast.
            return new DialogCancelableProgressBinding((LinearLayout) rootView, progressCancelBtn,
                    progressLoadingIv);
        }
        // id still holds the failed lookup's id, and getResourceName gives its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
