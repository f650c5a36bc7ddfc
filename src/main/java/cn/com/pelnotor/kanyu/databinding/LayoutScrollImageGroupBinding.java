/*
 * Wraps an inflated scrollable row of nine images so callers reach each ImageView through a typed
 * field instead of repeating id lookups. Callers either inflate the layout_scroll_image_group
 * resource through one of the two inflate methods, which hand the new tree to bind, or pass an
 * existing tree straight to bind. bind looks up the nine image ids in a fixed order and builds the
 * holder only when all of them are found; otherwise it throws, naming the first absent id. The
 * fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class LayoutScrollImageGroupBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the passed view to
     * HorizontalScrollView, so binding a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    /**
     * Each of the nine image fields holds a descendant that bind found by id, so none is null once
     * construction has succeeded.
     */
    @NonNull
    public final ImageView imageGroup0;

    @NonNull
    public final ImageView imageGroup1;

    @NonNull
    public final ImageView imageGroup2;

    @NonNull
    public final ImageView imageGroup3;

    @NonNull
    public final ImageView imageGroup4;

    @NonNull
    public final ImageView imageGroup5;

    @NonNull
    public final ImageView imageGroup6;

    @NonNull
    public final ImageView imageGroup7;

    @NonNull
    public final ImageView imageGroup8;

    /**
     * Private, so instances only come from bind, which has already checked every view before
     * calling this.
     */
    private LayoutScrollImageGroupBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ImageView imageGroup0, @NonNull ImageView imageGroup1,
            @NonNull ImageView imageGroup2, @NonNull ImageView imageGroup3,
            @NonNull ImageView imageGroup4, @NonNull ImageView imageGroup5,
            @NonNull ImageView imageGroup6, @NonNull ImageView imageGroup7,
            @NonNull ImageView imageGroup8) {
        this.rootView = rootView;
        this.imageGroup0 = imageGroup0;
        this.imageGroup1 = imageGroup1;
        this.imageGroup2 = imageGroup2;
        this.imageGroup3 = imageGroup3;
        this.imageGroup4 = imageGroup4;
        this.imageGroup5 = imageGroup5;
        this.imageGroup6 = imageGroup6;
        this.imageGroup7 = imageGroup7;
        this.imageGroup8 = imageGroup8;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScrollImageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScrollImageGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so it can supply layout parameters for the
        // root, while attaching is left to the next step. When attachToParent is true the parent
        // must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_scroll_image_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScrollImageGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup stores its id in id before searching, so a break carries out exactly the id
        // that failed. For example, if image_group_3 and image_group_5 are both absent, only
        // image_group_3 is reported, because the block is left at the first failure.
        missingId: {
            id = R.id.image_group_0;
            ImageView imageGroup0 = rootView.findViewById(id);
            if (imageGroup0 == null) {
                break missingId;
            }

            id = R.id.image_group_1;
            ImageView imageGroup1 = rootView.findViewById(id);
            if (imageGroup1 == null) {
                break missingId;
            }

            id = R.id.image_group_2;
            ImageView imageGroup2 = rootView.findViewById(id);
            if (imageGroup2 == null) {
                break missingId;
            }

            id = R.id.image_group_3;
            ImageView imageGroup3 = rootView.findViewById(id);
            if (imageGroup3 == null) {
                break missingId;
            }

            id = R.id.image_group_4;
            ImageView imageGroup4 = rootView.findViewById(id);
            if (imageGroup4 == null) {
                break missingId;
            }

            id = R.id.image_group_5;
            ImageView imageGroup5 = rootView.findViewById(id);
            if (imageGroup5 == null) {
                break missingId;
            }

            id = R.id.image_group_6;
            ImageView imageGroup6 = rootView.findViewById(id);
            if (imageGroup6 == null) {
                break missingId;
            }

            id = R.id.image_group_7;
            ImageView imageGroup7 = rootView.findViewById(id);
            if (imageGroup7 == null) {
                break missingId;
            }

            id = R.id.image_group_8;
            ImageView imageGroup8 = rootView.findViewById(id);
            if (imageGroup8 == null) {
                break missingId;
            }

            return new LayoutScrollImageGroupBinding((HorizontalScrollView) rootView, imageGroup0,
                    imageGroup1, imageGroup2, imageGroup3, imageGroup4, imageGroup5, imageGroup6,
                    imageGroup7, imageGroup8);
        }
        // Turns the numeric id into its full resource name for the message, so the exception names
        // the layout entry rather than a bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
