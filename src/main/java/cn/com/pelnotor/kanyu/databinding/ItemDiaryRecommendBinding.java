/*
 * Binds the item_diary_recommend layout, which exposes no child views: the binding only wraps the
 * LinearLayout root. inflate creates the root without attaching it, adds it to the parent only
 * when asked, and bind wraps whatever view it is given.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import java.util.Objects;

public final class ItemDiaryRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemDiaryRecommendBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The binding's only content; views inside it must be found by the caller through this
        // root.
        return rootView;
    }

    @NonNull
    public static ItemDiaryRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false yields layout params for that parent, and the
        // check below does the adding; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diary_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryRecommendBinding bind(@NonNull View rootView) {
        // With no ids to look up, this is the only check; it throws NullPointerException with the
        // message "rootView" before the cast.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other class fails here with ClassCastException.
        return new ItemDiaryRecommendBinding((LinearLayout) rootView);
    }
}
