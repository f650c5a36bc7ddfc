/*
 * Gives typed access to a title bar: a back image, a menu image, a main title text and a
 * right-hand text under a RelativeLayout root. inflate builds the layout_title tree and hands it
 * to bind, which looks up the four child ids in order and throws on the first one that is missing.
 * The layout field is not looked up at all; it is the root itself, so layout and getRoot return
 * the same object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backView;

    /**
     * Same object as rootView, kept as a separate public field.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ImageView menuView;

    @NonNull
    public final TextView titleRightText;

    @NonNull
    public final TextView titleView;

    private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
            @NonNull RelativeLayout layout, @NonNull ImageView menuView,
            @NonNull TextView titleRightText, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.layout = layout;
        this.menuView = menuView;
        this.titleRightText = titleRightText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other inflate methods, the parent only contributes layout parameters here.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id always holds the id of the lookup in progress, so a break reports the first missing
        // view in the order back, menu, right text, title.
        missingId: {
            id = R.id.backView;
            ImageView backView = rootView.findViewById(id);
            if (backView == null) {
                break missingId;
            }

            // Cast instead of a lookup: the root is the layout view, so this step cannot fail on a
            // missing id and does not change id. A root of another type throws ClassCastException
            // here.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.menuView;
            ImageView menuView = rootView.findViewById(id);
            if (menuView == null) {
                break missingId;
            }

            id = R.id.title_right_tv;
            TextView titleRightText = rootView.findViewById(id);
            if (titleRightText == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new LayoutTitleBinding((RelativeLayout) rootView, backView, layout, menuView,
                    titleRightText, titleView);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
