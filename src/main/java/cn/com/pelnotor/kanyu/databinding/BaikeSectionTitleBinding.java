/*
 * Gives typed access to the two TextViews in the baike_section_title layout, whose root must be a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * add_plant_more and then hot_plant_title, and either wraps both with the root in a new instance
 * or throws with the name of the first id it could not find.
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

public final class BaikeSectionTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addPlantMore;

    @NonNull
    public final TextView hotPlantTitle;

    private BaikeSectionTitleBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView addPlantMore,
                                     @NonNull TextView hotPlantTitle) {
        this.rootView = rootView;
        this.addPlantMore = addPlantMore;
        this.hotPlantTitle = hotPlantTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaikeSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaikeSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent serves here only to build the root's LayoutParams. The attaching is done by
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.baike_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaikeSectionTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.add_plant_more;
            TextView addPlantMore = rootView.findViewById(id);
            if (addPlantMore != null) {
                // Reached only when add_plant_more was found, so if both views are missing, only
                // add_plant_more is named in the exception.
                id = R.id.hot_plant_title;
                TextView hotPlantTitle = rootView.findViewById(id);
                if (hotPlantTitle != null) {
                    // The cast to LinearLayout comes after both lookups, so a root of another
                    // class fails with ClassCastException and not with the missing-view message.
                    return new BaikeSectionTitleBinding((LinearLayout) rootView, addPlantMore,
                            hotPlantTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
