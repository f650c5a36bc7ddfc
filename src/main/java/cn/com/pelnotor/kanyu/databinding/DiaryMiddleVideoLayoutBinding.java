/*
 * Inflates or binds the diary_middle_video_layout layout and keeps its LinearLayout root, a
 * TextView and a RecyclerView. Both inflate overloads end in bind, which finds each child by ID
 * and builds the binding through the private constructor, or throws naming the missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DiaryMiddleVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreText;

    /**
     * Only a reference is stored. bind sets no adapter or layout manager on this RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DiaryMiddleVideoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView moreText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.moreText = moreText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaryMiddleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryMiddleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attachment is done explicitly below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.diary_middle_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryMiddleVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The more-text view is looked up first, then the RecyclerView. If both are missing, id
        // still holds diary_middle_video_layout_more at the break, so only that ID is reported.
        missingId: {
            id = R.id.diary_middle_video_layout_more;
            TextView moreText = (TextView) rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.diary_middle_video_layout_ry;
            // The cast requires the view with this ID to be a RecyclerView or a subclass,
            // otherwise bind throws ClassCastException.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DiaryMiddleVideoLayoutBinding((LinearLayout) rootView, moreText,
                    recyclerView);
        }
        // The failing ID is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
