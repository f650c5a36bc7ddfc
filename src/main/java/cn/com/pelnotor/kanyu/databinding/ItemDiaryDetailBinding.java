/*
 * Binds the item_diary_detail layout, whose root is itself a BottomListenerScrollView, together
 * with one ProgressBar found by id. inflate creates the root unattached, adds it to the parent
 * only when asked, then hands it to bind. bind casts the root, looks up the progress bar, and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.BottomListenerScrollView;

public final class ItemDiaryDetailBinding implements ViewBinding {
    @NonNull
    private final BottomListenerScrollView rootView;

    /**
     * The same object as rootView: bind casts the root once and passes that result for both
     * fields.
     */
    @NonNull
    public final BottomListenerScrollView diaryDetailView;

    @NonNull
    public final ProgressBar loadView;

    private ItemDiaryDetailBinding(@NonNull BottomListenerScrollView rootView,
                                   @NonNull BottomListenerScrollView diaryDetailView,
                                   @NonNull ProgressBar loadView) {
        this.rootView = rootView;
        this.diaryDetailView = diaryDetailView;
        this.loadView = loadView;
    }

    @Override
    @NonNull
    public BottomListenerScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the inflated root gets no layout params generated from a
        // container and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent while leaving the adding to the check below, so the view is added at most once.
        View root = inflater.inflate(R.layout.item_diary_detail, parent, false);
        // attachToParent set to true needs a non-null parent; with null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryDetailBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException rather than with the missing-view message.
        BottomListenerScrollView diaryDetailView = (BottomListenerScrollView) rootView;

        int id;
        missingId:
        {
            // The only required child; if it is absent, id still holds this value when the block
            // is left, and the message names diary_detail_loadView.
            id = R.id.diary_detail_loadView;
            ProgressBar loadView = rootView.findViewById(id);
            if (loadView == null) {
                break missingId;
            }

            return new ItemDiaryDetailBinding((BottomListenerScrollView) rootView, diaryDetailView,
                    loadView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
