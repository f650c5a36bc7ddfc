/*
 * Wraps the inflated activity_scenic layout and hands out typed references to its toolbar, search
 * widgets, two fragment containers and the search result RecyclerView. The layout is inflated by
 * either inflate overload, which then calls bind; bind looks up each required view by id and
 * builds the object only when every one is found. The references are final and set once in the
 * private constructor, so they stay tied to the view tree they came from.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityScenicBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is typed LinearLayout because bind casts the root
     * to that class, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final FrameLayout scenicListFragmentLayout;
    @NonNull
    public final FrameLayout scenicListFragmentSearchLayout;
    @NonNull
    public final EditText scenicSearchBar;
    @NonNull
    public final TextView scenicSearchCancel;
    @NonNull
    public final ImageView scenicSearchClear;
    @NonNull
    public final EditText scenicSearchEditText;
    @NonNull
    public final RelativeLayout scenicSearchLayout;
    @NonNull
    public final RecyclerView scenicSearchResult;
    @NonNull
    public final RelativeLayout scenicToolbar;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
     * null.
     */
    private ActivityScenicBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
            @NonNull FrameLayout scenicListFragmentLayout,
            @NonNull FrameLayout scenicListFragmentSearchLayout, @NonNull EditText scenicSearchBar,
            @NonNull TextView scenicSearchCancel, @NonNull ImageView scenicSearchClear,
            @NonNull EditText scenicSearchEditText, @NonNull RelativeLayout scenicSearchLayout,
            @NonNull RecyclerView scenicSearchResult, @NonNull RelativeLayout scenicToolbar) {
        this.rootView = rootView;
        this.back = back;
        this.scenicListFragmentLayout = scenicListFragmentLayout;
        this.scenicListFragmentSearchLayout = scenicListFragmentSearchLayout;
        this.scenicSearchBar = scenicSearchBar;
        this.scenicSearchCancel = scenicSearchCancel;
        this.scenicSearchClear = scenicSearchClear;
        this.scenicSearchEditText = scenicSearchEditText;
        this.scenicSearchLayout = scenicSearchLayout;
        this.scenicSearchResult = scenicSearchResult;
        this.scenicToolbar = scenicToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams for, so the root's
     * own layout_ attributes are not applied and the caller must attach the root itself.
     */
    @NonNull
    public static ActivityScenicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScenicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than the parent, which is
        // the view bind needs; the parent is still used to create matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_scenic, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants in a fixed order. If, say,
     * scenic_search_cancel is absent, id still holds R.id.scenic_search_cancel at the break, the
     * four views found before it are discarded and the later ones are never searched.
     */
    @NonNull
    public static ActivityScenicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            ImageButton back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.scenic_list_fragment_layout;
            FrameLayout scenicListFragmentLayout = rootView.findViewById(id);
            if (scenicListFragmentLayout == null) {
                break missingId;
            }

            id = R.id.scenic_list_fragment_search_layout;
            FrameLayout scenicListFragmentSearchLayout = rootView.findViewById(id);
            if (scenicListFragmentSearchLayout == null) {
                break missingId;
            }

            id = R.id.scenic_searchBar;
            EditText scenicSearchBar = rootView.findViewById(id);
            if (scenicSearchBar == null) {
                break missingId;
            }

            id = R.id.scenic_search_cancel;
            TextView scenicSearchCancel = rootView.findViewById(id);
            if (scenicSearchCancel == null) {
                break missingId;
            }

            id = R.id.scenic_search_clear;
            ImageView scenicSearchClear = rootView.findViewById(id);
            if (scenicSearchClear == null) {
                break missingId;
            }

            id = R.id.scenic_search_editText;
            EditText scenicSearchEditText = rootView.findViewById(id);
            if (scenicSearchEditText == null) {
                break missingId;
            }

            id = R.id.scenic_search_layout;
            RelativeLayout scenicSearchLayout = rootView.findViewById(id);
            if (scenicSearchLayout == null) {
                break missingId;
            }

            id = R.id.scenic_search_result;
            RecyclerView scenicSearchResult = rootView.findViewById(id);
            if (scenicSearchResult == null) {
                break missingId;
            }

            id = R.id.scenic_toolbar;
            RelativeLayout scenicToolbar = rootView.findViewById(id);
            if (scenicToolbar == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view passed in is not a LinearLayout,
            // even when every child id is present.
            return new ActivityScenicBinding((LinearLayout) rootView, back, scenicListFragmentLayout,
                    scenicListFragmentSearchLayout, scenicSearchBar, scenicSearchCancel,
                    scenicSearchClear, scenicSearchEditText, scenicSearchLayout, scenicSearchResult,
                    scenicToolbar);
        }
        // id here is the one stored just before the break, so the message names the view that
        // failed and no other.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
