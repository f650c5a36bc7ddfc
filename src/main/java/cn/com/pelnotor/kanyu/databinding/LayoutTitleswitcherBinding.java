/*
 * Binds the layout_titleswitcher tree, whose RelativeLayout root contains a single
 * TextToggleWidget reached through titleSwitcher. Either inflate method creates the tree and calls
 * bind, which locates the widget by id and throws when it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.TextToggleWidget;

public final class LayoutTitleswitcherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the custom TextToggleWidget. findViewById returns a generic type that is cast on
     * assignment, so a view of another class under this id fails with ClassCastException.
     */
    @NonNull
    public final TextToggleWidget titleSwitcher;

    private LayoutTitleswitcherBinding(@NonNull RelativeLayout rootView,
            @NonNull TextToggleWidget titleSwitcher) {
        this.rootView = rootView;
        this.titleSwitcher = titleSwitcher;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleswitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleswitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is set to false so the parent can supply layout parameters while the root
        // stays detached until the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_titleswitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleswitcherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Only title_switcher can end up in the error message, since it is the sole lookup.
        missingId: {
            id = R.id.title_switcher;
            TextToggleWidget titleSwitcher = rootView.findViewById(id);
            if (titleSwitcher == null) {
                break missingId;
            }

            return new LayoutTitleswitcherBinding((RelativeLayout) rootView, titleSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
