/*
 * Gives typed access to the cancel TextView and the ListView of the dialog_bottom_select layout.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds both ids under
 * that root and throws naming the first one absent, so an instance always holds both views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogBottomSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ListView selectList;

    /**
     * dialogSelectCancel is stored in cancelText and dialogSelectList in selectList; only bind
     * calls this.
     */
    private DialogBottomSelectBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView dialogSelectCancel,
                                      @NonNull ListView dialogSelectList) {
        this.rootView = rootView;
        this.cancelText = dialogSelectCancel;
        this.selectList = dialogSelectList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but attaches by hand, so bind receives the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_bottom_select, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The cancel view is checked first. If both views are missing, the message names
            // dialog_select_cancel.
            id = R.id.dialog_select_cancel;
            TextView dialogSelectCancel = rootView.findViewById(id);
            if (dialogSelectCancel == null) {
                break missingId;
            }

            id = R.id.dialog_select_list;
            ListView dialogSelectList = rootView.findViewById(id);
            if (dialogSelectList == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new DialogBottomSelectBinding((LinearLayout) rootView, dialogSelectCancel, dialogSelectList);
        }
        // Converts the failed id, still held in id, into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
