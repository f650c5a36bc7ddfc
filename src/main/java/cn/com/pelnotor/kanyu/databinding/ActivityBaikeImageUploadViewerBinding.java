/*
 * Binds the activity_baike_image_upload_viewer layout, whose root is a RelativeLayout, to three
 * required views: a delete button, a frame container and a toolbar. inflate and inflateAndAttach
 * build the tree and pass the root to bind. bind looks the views up in order and throws with the
 * missing id's resource name if any is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.Toolbar;

public final class ActivityBaikeImageUploadViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final FrameLayout viewerContainer;
    /**
     * Typed as the project's own Toolbar class, so the layout element with baike_toolbar must be
     * that class or a subclass.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityBaikeImageUploadViewerBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull ImageButton deleteButton,
                                                  @NonNull FrameLayout viewerContainer,
                                                  @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.viewerContainer = viewerContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaikeImageUploadViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    } @NonNull
    public static ActivityBaikeImageUploadViewerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View bind = inflater.inflate(R.layout.activity_baike_image_upload_viewer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(bind);
        }
        return bind(bind);
    }

    @NonNull
    public static ActivityBaikeImageUploadViewerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup reports it
        int id = R.id.baike_delete;
        // Checked first, so a layout missing several of these ids reports baike_delete.
        ImageButton deleteButton = rootView.findViewById(R.id.baike_delete);
        if (deleteButton != null) {
            id = R.id.baike_image_viewer_container;
            FrameLayout viewerContainer = rootView.findViewById(R.id.baike_image_viewer_container);
            if (viewerContainer != null) {
                id = R.id.baike_toolbar;
                Toolbar toolbar = rootView.findViewById(R.id.baike_toolbar);
                if (toolbar != null) {
                    // The root is cast to RelativeLayout only after all three children are found.
                    return new ActivityBaikeImageUploadViewerBinding((RelativeLayout) rootView,
                            deleteButton, viewerContainer, toolbar);
                }
            }
        }
        // For example, if baike_delete and baike_image_viewer_container exist but baike_toolbar
        // does not, id is R.id.baike_toolbar, and its full resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



}
