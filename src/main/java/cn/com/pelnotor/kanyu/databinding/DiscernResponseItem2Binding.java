/*
 * Inflates or binds the discern_response_item_2 layout and holds its CardView root, one untyped
 * View and two FrameLayouts. The inflate overloads route into bind. bind finds each child by ID in
 * order and either builds the binding with all fields non-null or throws, naming the first ID it
 * could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DiscernResponseItem2Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Kept as a plain View with no cast in bind, so the view with dri_progress may be of any View
     * type. Callers get only View members unless they cast.
     */
    @NonNull
    public final View progressView;

    /**
     * Both this field and textView2Container are cast to FrameLayout in bind. The views with
     * dri_textView1 and dri_textView2 must therefore be FrameLayouts or subclasses, or binding
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout textView1Container;

    @NonNull
    public final FrameLayout textView2Container;

    private DiscernResponseItem2Binding(@NonNull CardView rootView, @NonNull View progressView,
            @NonNull FrameLayout textView1Container, @NonNull FrameLayout textView2Container) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.textView1Container = textView1Container;
        this.textView2Container = textView2Container;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscernResponseItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscernResponseItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. addView below performs any attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.discern_response_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscernResponseItem2Binding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the error path after the block can name it.
        int id;
        // Lookups go dri_progress, dri_textView1, dri_textView2. For example, if dri_textView1 and
        // dri_textView2 are both missing, the break fires with id at dri_textView1, and only that
        // ID is reported.
        missingId: {
            id = R.id.dri_progress;
            View progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.dri_textView1;
            FrameLayout textView1Container = (FrameLayout) rootView.findViewById(id);
            if (textView1Container == null) {
                break missingId;
            }

            id = R.id.dri_textView2;
            FrameLayout textView2Container = (FrameLayout) rootView.findViewById(id);
            if (textView2Container == null) {
                break missingId;
            }

            // The root cast requires a CardView root, so any other root type raises
            // ClassCastException instead of the missing-ID error.
            return new DiscernResponseItem2Binding((CardView) rootView, progressView,
                    textView1Container, textView2Container);
        }
        // getResourceName turns the failing integer ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
