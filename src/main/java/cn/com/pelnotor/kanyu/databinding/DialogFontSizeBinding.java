/*
 * Gives typed access to one EditText and two TextView buttons in the dialog_font_size layout. The
 * inflate overloads inflate that layout and hand its root to bind. bind finds each id, throws
 * naming the first one absent, and otherwise builds an instance with all three views in final
 * fields.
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

public final class DialogFontSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText sizeInput;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Only bind calls this. input1 is stored in sizeInput, quXiao in cancelButton and yes in
     * confirmButton.
     */
    private DialogFontSizeBinding(@NonNull LinearLayout rootView,
                                  @NonNull EditText input1,
                                  @NonNull TextView quXiao,
                                  @NonNull TextView yes) {
        this.rootView = rootView;
        this.sizeInput = input1;
        this.cancelButton = quXiao;
        this.confirmButton = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params, while attaching by hand below keeps the return
        // value the layout root.
        View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFontSizeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The input is checked first, so if input_1 and yes are both absent the message names
            // input_1. qu_xiao and yes are shared with other dialog layouts, but the search stays
            // under this root.
            id = R.id.input_1;
            EditText input1 = rootView.findViewById(id);
            if (input1 == null) {
                break missingId;
            }

            id = R.id.qu_xiao;
            TextView quXiao = rootView.findViewById(id);
            if (quXiao == null) {
                break missingId;
            }

            id = R.id.yes;
            TextView yes = rootView.findViewById(id);
            if (yes == null) {
                break missingId;
            }

            // Reached only when all three views exist. The root must be a LinearLayout for the
            // cast.
            return new DialogFontSizeBinding((LinearLayout) rootView, input1, quXiao, yes);
        }
        // id still holds the failed lookup's id. Its full name, for example one ending in id/yes,
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
