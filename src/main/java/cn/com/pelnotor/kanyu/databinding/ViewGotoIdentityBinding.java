/*
 * Binds the view_goto_identity layout, a RelativeLayout root, to four views: one LinearLayout and
 * three TextViews. inflate builds the tree and passes it to bind. bind checks the ids in the order
 * ll_upload_sucess, tv_loading, tv_to_see, tv_upload_fail and throws a NullPointerException naming
 * the first one missing. The binding holds only these references.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ViewGotoIdentityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Found by the id ll_upload_sucess, spelled that way in the layout. The field name does not
     * follow the id, so keep the id's spelling when editing the layout.
     */
    @NonNull
    public final LinearLayout uploadSuccessLayout;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView toSeeText;

    @NonNull
    public final TextView uploadFailText;

    private ViewGotoIdentityBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout uploadSuccessLayout, @NonNull TextView loadingText,
            @NonNull TextView toSeeText, @NonNull TextView uploadFailText) {
        this.root = root;
        this.uploadSuccessLayout = uploadSuccessLayout;
        this.loadingText = loadingText;
        this.toSeeText = toSeeText;
        this.uploadFailText = uploadFailText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGotoIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGotoIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is separate, and a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_goto_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGotoIdentityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by resource name.
        int id;
        // A failed check breaks out of this block to the throw, with id holding the id that
        // failed. If tv_loading and tv_upload_fail were both absent, only tv_loading would be
        // named.
        missingId: {
            id = R.id.ll_upload_sucess;
            LinearLayout uploadSuccessLayout = rootView.findViewById(id);
            if (uploadSuccessLayout == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_to_see;
            TextView toSeeText = rootView.findViewById(id);
            if (toSeeText == null) {
                break missingId;
            }

            id = R.id.tv_upload_fail;
            TextView uploadFailText = rootView.findViewById(id);
            if (uploadFailText == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new ViewGotoIdentityBinding((RelativeLayout) rootView, uploadSuccessLayout,
                    loadingText, toSeeText, uploadFailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
