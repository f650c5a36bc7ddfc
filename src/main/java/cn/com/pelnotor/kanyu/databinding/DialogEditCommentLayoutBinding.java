/*
 * Gives typed access to the comment EditText and three TextViews of the dialog_edit_comment_layout
 * layout. The inflate overloads inflate that layout and call bind on its root. bind resolves each
 * id in order and throws naming the first one not found. Otherwise it stores all four views in
 * final fields through the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogEditCommentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final TextView buildButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView plantNameTitle;

    /**
     * Only bind calls this. etComment is stored in commentInput, tvBuild in buildButton, tvCancel
     * in cancelButton and tvPlantNameTitle in plantNameTitle.
     */
    private DialogEditCommentLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull EditText etComment,
                                           @NonNull TextView tvBuild,
                                           @NonNull TextView tvCancel,
                                           @NonNull TextView tvPlantNameTitle) {
        this.rootView = rootView;
        this.commentInput = etComment;
        this.buildButton = tvBuild;
        this.cancelButton = tvCancel;
        this.plantNameTitle = tvPlantNameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only. Attaching happens below, so bind gets
        // the layout root.
        View root = inflater.inflate(R.layout.dialog_edit_comment_layout, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditCommentLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The order decides the reported id: with et_comment and tv_plant_name_title both
            // missing, only et_comment is named. tv_build and tv_cancel are the same ids used by
            // dialog_add_new_plant, each found here under this root only.
            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.tv_build;
            TextView tvBuild = rootView.findViewById(id);
            if (tvBuild == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_plant_name_title;
            TextView tvPlantNameTitle = rootView.findViewById(id);
            if (tvPlantNameTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast needs a LinearLayout root.
            return new DialogEditCommentLayoutBinding((LinearLayout) rootView, etComment, tvBuild,
                    tvCancel, tvPlantNameTitle);
        }
        // Converts the id whose lookup failed into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
