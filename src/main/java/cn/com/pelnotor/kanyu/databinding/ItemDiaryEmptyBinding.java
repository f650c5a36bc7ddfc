/*
 * Binds the item_diary_empty layout: a LinearLayout root and one ImageView with id
 * cancle_collection. inflate creates the root without attaching it, adds it to the parent only
 * when asked, and passes it to bind. bind looks up the image and either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemDiaryEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null on a constructed binding, because bind creates the binding only after this lookup
     * succeeds.
     */
    @NonNull
    public final ImageView cancleCollection;

    private ItemDiaryEmptyBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView cancleCollection) {
        this.rootView = rootView;
        this.cancleCollection = cancleCollection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to the
        // parent, and the check below adds it at most once; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diary_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only lookup, so a failure always reports cancle_collection.
            id = R.id.cancle_collection;
            ImageView cancleCollection = rootView.findViewById(id);
            if (cancleCollection == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing child is reported
            // before a root of the wrong class would raise ClassCastException.
            return new ItemDiaryEmptyBinding((LinearLayout) rootView, cancleCollection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
