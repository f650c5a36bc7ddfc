/*
 * Inflates or binds the discern_bottom_item layout and keeps its LinearLayout root, a
 * CircleImageView and a TextView. inflate hands the view to bind. bind finds both children by ID
 * and constructs the binding only if both are present, otherwise it throws naming the missing one.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class DiscernBottomItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind casts the lookup to the project's CircleImageView, so the view with
     * discern_bottom_image must be that class or a subclass, or binding fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView valueText;

    private DiscernBottomItemBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscernBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscernBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attachment happens in addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.discern_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscernBottomItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on failure it names the child that could not be found.
        int id;
        // Looks up discern_bottom_image, then discern_bottom_value. The first miss ends the block,
        // so only the earliest absent ID is reported.
        missingId: {
            id = R.id.discern_bottom_image;
            CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.discern_bottom_value;
            TextView valueText = (TextView) rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root, otherwise ClassCastException is thrown
            // here.
            return new DiscernBottomItemBinding((LinearLayout) rootView, avatarImage, valueText);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
