/*
 * Inflates or binds the dialog_user_black layout and keeps its LinearLayout root plus one
 * TextView. The inflate overloads route into bind, which does the single lookup and is the only
 * caller of the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogUserBlackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView userBlackText;

    private DialogUserBlackBinding(@NonNull LinearLayout rootView, @NonNull TextView userBlackText) {
        this.rootView = rootView;
        this.userBlackText = userBlackText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below. Passing a parent with attachToParent
        // false just supplies layout params, while a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_user_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserBlackBinding bind(@NonNull View rootView) {
        int id;
        // With one child this block has a single exit. Reaching the code after it means
        // user_black_tv was not found anywhere in rootView's subtree.
        missingId: {
            id = R.id.user_black_tv;
            TextView userBlackText = (TextView) rootView.findViewById(id);
            if (userBlackText == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a LinearLayout, so bind only
            // accepts views shaped like this layout.
            return new DialogUserBlackBinding((LinearLayout) rootView, userBlackText);
        }
        // The integer ID is turned into its resource name, so the exception text names
        // user_black_tv rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
