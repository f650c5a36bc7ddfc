/*
 * Gives typed access to the two EditText fields and the two TextView buttons of the
 * dialog_add_link layout. Each inflate overload inflates the layout and hands its root to bind.
 * bind finds each id under the root, throws naming the first one absent, and otherwise passes the
 * views through the private constructor into final fields.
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

public final class DialogAddLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Maps the views onto fields: the view with id qu_xiao goes to cancelButton and the one with
     * id yes to confirmButton.
     */
    private DialogAddLinkBinding(@NonNull LinearLayout rootView,
                                 @NonNull EditText inputLinkAddress,
                                 @NonNull EditText inputLinkText,
                                 @NonNull TextView quXiao,
                                 @NonNull TextView yes) {
        this.rootView = rootView;
        this.addressInput = inputLinkAddress;
        this.textInput = inputLinkText;
        this.cancelButton = quXiao;
        this.confirmButton = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params. Attaching by hand keeps the return value the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.dialog_add_link, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddLinkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The order decides which id is reported. With both inputs gone, the message names
            // input_link_address. The ids qu_xiao and yes also occur in other dialog layouts, but
            // the search stays under this root.
            id = R.id.input_link_address;
            EditText inputLinkAddress = rootView.findViewById(id);
            if (inputLinkAddress == null) {
                break missingId;
            }

            id = R.id.input_link_text;
            EditText inputLinkText = rootView.findViewById(id);
            if (inputLinkText == null) {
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

            // The cast throws ClassCastException unless the layout root is a LinearLayout.
            return new DialogAddLinkBinding((LinearLayout) rootView, inputLinkAddress, inputLinkText,
                    quXiao, yes);
        }
        // Reached only through a break, with id set to the missing view's id; its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
