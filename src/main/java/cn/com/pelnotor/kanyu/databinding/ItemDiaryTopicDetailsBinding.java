/*
 * Binds the item_diary_topic_details layout: a CardView root and one TextView with id
 * tv_diary_topic. inflate creates the root without attaching it, adds it to the parent only when
 * asked, and passes it to bind. bind finds the text view and builds the binding, or throws a
 * NullPointerException naming the missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemDiaryTopicDetailsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Non-null on every constructed binding, because the constructor is private and bind calls it
     * only after this view is found.
     */
    @NonNull
    public final TextView tvDiaryTopic;

    private ItemDiaryTopicDetailsBinding(@NonNull CardView rootView,
                                         @NonNull TextView tvDiaryTopic) {
        this.rootView = rootView;
        this.tvDiaryTopic = tvDiaryTopic;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent with attach set to false builds layout params for that parent without
        // adding the view; the check below adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_diary_topic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryTopicDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required lookup, so a failure always reports tv_diary_topic.
            id = R.id.tv_diary_topic;
            TextView tvDiaryTopic = rootView.findViewById(id);
            if (tvDiaryTopic == null) {
                break missingId;
            }

            // The root must be an androidx CardView; a root of another class throws
            // ClassCastException here, after the child lookup has already succeeded.
            return new ItemDiaryTopicDetailsBinding((CardView) rootView, tvDiaryTopic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
