/*
 * Gives typed access to one EditText and two TextView buttons in the dialog_add_new_plant layout.
 * The inflate overloads inflate that layout and call bind on its root. bind resolves each required
 * id, throws naming the first one not found, and otherwise fills the final fields through the
 * private constructor.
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

public final class DialogAddNewPlantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText plantNameInput;

    @NonNull
    public final TextView buildButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Only bind calls this, with every view already checked. etPlantName is stored in
     * plantNameInput, tvBuild in buildButton and tvCancel in cancelButton.
     */
    private DialogAddNewPlantBinding(@NonNull LinearLayout rootView,
                                     @NonNull EditText etPlantName,
                                     @NonNull TextView tvBuild,
                                     @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.plantNameInput = etPlantName;
        this.buildButton = tvBuild;
        this.cancelButton = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddNewPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddNewPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens by hand below, so the layout
        // root is what reaches bind.
        View root = inflater.inflate(R.layout.dialog_add_new_plant, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddNewPlantBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The order sets which id is reported: if et_plant_name and tv_cancel are both absent,
            // only et_plant_name appears in the message. tv_build and tv_cancel are also used in
            // dialog_edit_comment_layout.
            id = R.id.et_plant_name;
            EditText etPlantName = rootView.findViewById(id);
            if (etPlantName == null) {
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

            // The cast requires the layout's top element to be a LinearLayout.
            return new DialogAddNewPlantBinding((LinearLayout) rootView, etPlantName, tvBuild,
                    tvCancel);
        }
        // id is the one whose lookup failed. getResourceName gives its full name, for example one
        // ending in id/tv_build.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
