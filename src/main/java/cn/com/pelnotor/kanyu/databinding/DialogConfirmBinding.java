/*
 * Gives typed access to the title, content and two button TextViews of the dialog_confirm layout,
 * plus an ImageView and the LinearLayout that holds them. The inflate overloads inflate that
 * layout and pass its root to bind. bind resolves all six ids in a fixed order and throws naming
 * the first one missing. Otherwise it fills the final fields through the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Only bind calls this. confirmContent is stored in contentText, confirmNegative in
     * negativeButton, confirmPositive in positiveButton, confirmTitle in titleText, ivButton in
     * buttonIcon and llButton in buttonLayout.
     */
    private DialogConfirmBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView confirmContent,
                                 @NonNull TextView confirmNegative,
                                 @NonNull TextView confirmPositive,
                                 @NonNull TextView confirmTitle,
                                 @NonNull ImageView ivButton,
                                 @NonNull LinearLayout llButton) {
        this.rootView = rootView;
        this.contentText = confirmContent;
        this.negativeButton = confirmNegative;
        this.positiveButton = confirmPositive;
        this.titleText = confirmTitle;
        this.buttonIcon = ivButton;
        this.buttonLayout = llButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachment is done by hand. That way the returned
        // view is the layout root, which bind needs.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The order is alphabetical by id, and only the first failure is reported. If
            // confirm_title and ll_button are both missing, the message names confirm_title.
            id = R.id.confirm_content;
            TextView confirmContent = rootView.findViewById(id);
            if (confirmContent == null) {
                break missingId;
            }

            id = R.id.confirm_negative;
            TextView confirmNegative = rootView.findViewById(id);
            if (confirmNegative == null) {
                break missingId;
            }

            id = R.id.confirm_positive;
            TextView confirmPositive = rootView.findViewById(id);
            if (confirmPositive == null) {
                break missingId;
            }

            id = R.id.confirm_title;
            TextView confirmTitle = rootView.findViewById(id);
            if (confirmTitle == null) {
                break missingId;
            }

            // iv_button must be an ImageView and ll_button a LinearLayout, or the assignment
            // throws ClassCastException.
            id = R.id.iv_button;
            ImageView ivButton = rootView.findViewById(id);
            if (ivButton == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = rootView.findViewById(id);
            if (llButton == null) {
                break missingId;
            }

            // Reached only when all six views are found. The root must be a LinearLayout for the
            // cast.
            return new DialogConfirmBinding((LinearLayout) rootView, confirmContent, confirmNegative,
                    confirmPositive, confirmTitle, ivButton, llButton);
        }
        // id holds the failed lookup's id, and getResourceName yields its full name, for example
        // one ending in id/iv_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
