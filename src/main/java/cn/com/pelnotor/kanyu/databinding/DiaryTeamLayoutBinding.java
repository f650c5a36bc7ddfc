/*
 * Inflates or binds the diary_team_layout layout and keeps its LinearLayout root, a TextView and a
 * RecyclerView. inflate passes the new view to bind. bind resolves both children by ID and calls
 * the private constructor only when both are present, otherwise it throws with the missing ID's
 * name.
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

public final class DiaryTeamLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreText;

    /**
     * Stored as found. bind sets no adapter or layout manager on this RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DiaryTeamLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView moreText,
            @NonNull RecyclerView recyclerView) {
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
    public static DiaryTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is explicit below. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.diary_team_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryTeamLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Looks up diary_team_layout_more before diary_team_layout_ry. The first miss breaks out,
        // so if both are absent only diary_team_layout_more is named.
        missingId: {
            id = R.id.diary_team_layout_more;
            TextView moreText = (TextView) rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.diary_team_layout_ry;
            // The cast requires the view with this ID to be a RecyclerView or a subclass,
            // otherwise ClassCastException.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, since the cast fails otherwise.
            return new DiaryTeamLayoutBinding((LinearLayout) rootView, moreText, recyclerView);
        }
        // Turns the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
