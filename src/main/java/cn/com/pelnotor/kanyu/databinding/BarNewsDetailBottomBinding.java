/*
 * Gives typed access to the four child views of the bar_news_detail_bottom layout, whose root must
 * be a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up the four
 * news_detail_ ids in order and either stores them with the root in a new instance or throws,
 * naming the first id it could not find.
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

public final class BarNewsDetailBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by news_detail_commentContainer. The field name drops the news_detail_ prefix, so
     * a search for the field name alone does not find the id in the layout.
     */
    @NonNull
    public final LinearLayout commentContainer;

    @NonNull
    public final TextView commentNumberText;

    @NonNull
    public final LinearLayout publishContainer;

    @NonNull
    public final LinearLayout shareContainer;

    private BarNewsDetailBottomBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout commentContainer,
                                       @NonNull TextView commentNumberText,
                                       @NonNull LinearLayout publishContainer,
                                       @NonNull LinearLayout shareContainer) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
        this.commentNumberText = commentNumberText;
        this.publishContainer = publishContainer;
        this.shareContainer = shareContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarNewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for LayoutParams and is attached to separately.
     * attachToParent set to true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static BarNewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.bar_news_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarNewsDetailBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups follow this order: comment container, comment number text, publish
            // container, share container. If only news_detail_shareContainer is absent, three
            // lookups pass, id ends on that constant, and the exception names it.
            id = R.id.news_detail_commentContainer;
            LinearLayout commentContainer = rootView.findViewById(id);
            if (commentContainer != null) {
                id = R.id.news_detail_commentNumberText;
                TextView commentNumberText = rootView.findViewById(id);
                if (commentNumberText != null) {
                    id = R.id.news_detail_publishContainer;
                    LinearLayout publishContainer = rootView.findViewById(id);
                    if (publishContainer != null) {
                        id = R.id.news_detail_shareContainer;
                        LinearLayout shareContainer = rootView.findViewById(id);
                        if (shareContainer != null) {
                            // The cast to LinearLayout happens only after all four lookups pass,
                            // so a root of another class fails with ClassCastException at this
                            // point.
                            return new BarNewsDetailBottomBinding((LinearLayout) rootView,
                                    commentContainer, commentNumberText, publishContainer,
                                    shareContainer);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the full resource name of the id still held
        // in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
