/*
 * Binds the item_discern_info2_mate10 layout with the same four ids, field names and field types
 * as ItemDiscernInfo2Binding; only the inflated layout resource differs. Because R.id constants
 * are shared across layouts, both bind methods use the same id constants, and a layout change that
 * drops or retypes one of these ids affects whichever binding reads that layout. inflate creates
 * the root unattached, adds it to the parent when asked, and calls bind. bind looks up the four
 * ids in order and builds the binding, or throws a NullPointerException naming the first id it
 * cannot find. The two binding classes share no type other than ViewBinding, so code written
 * against one cannot take the other.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemDiscernInfo2Mate10Binding implements ViewBinding {
    /**
     * The cast layout root; it is a separate view from container, which is looked up inside it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by the id dri_confidentText, the same constant ItemDiscernInfo2Binding uses.
     */
    @NonNull
    public final TextView confidentTextView;

    @NonNull
    public final TextView notAllTextView;

    /**
     * Found by the id idi_container and typed as MaterialCardView; a view of another class under
     * that id makes bind throw ClassCastException.
     */
    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final ImageView imageView;

    private ItemDiscernInfo2Mate10Binding(@NonNull FrameLayout rootView,
                                          @NonNull TextView confidentTextView,
                                          @NonNull TextView notAllTextView,
                                          @NonNull MaterialCardView container,
                                          @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.confidentTextView = confidentTextView;
        this.notAllTextView = notAllTextView;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscernInfo2Mate10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscernInfo2Mate10Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The only line that differs in behaviour from ItemDiscernInfo2Binding: it inflates the
        // mate10 layout resource. Attaching with attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_discern_info2_mate10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscernInfo2Mate10Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookups run dri_confidentText, dri_not_all, idi_container, idi_imageView. If
            // idi_container is missing, the first two succeed, id holds R.id.idi_container at the
            // break, and idi_imageView is never checked.
            id = R.id.dri_confidentText;
            TextView confidentTextView = rootView.findViewById(id);
            if (confidentTextView == null) {
                break missingId;
            }

            id = R.id.dri_not_all;
            TextView notAllTextView = rootView.findViewById(id);
            if (notAllTextView == null) {
                break missingId;
            }

            id = R.id.idi_container;
            MaterialCardView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.idi_imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The two TextView arguments share a type, so their order must follow the constructor,
            // or each field is bound to the other view without a compile error.
            return new ItemDiscernInfo2Mate10Binding((FrameLayout) rootView, confidentTextView,
                    notAllTextView, container, imageView);
        }
        // Reached only through a break; getResourceName gives the full resource name of the id
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
