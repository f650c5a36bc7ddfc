/*
 * Binds the item_diary_topic layout: a FrameLayout root holding a LinearLayout and three
 * TextViews, each found by id. inflate creates the root without attaching it, adds it to the
 * parent only when asked, then calls bind. bind looks up the four ids in order and builds the
 * binding only when all are present, otherwise it throws a NullPointerException naming the first
 * missing id. Field names come from the ids with underscores dropped and camel case applied, for
 * example ll_topic_item becomes llTopicItem.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemDiaryTopicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by the id ll_topic_item; it sits inside the FrameLayout root, so this field and
     * getRoot are different views.
     */
    @NonNull
    public final LinearLayout llTopicItem;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTopicContent;

    @NonNull
    public final TextView tvTopicTitle;

    private ItemDiaryTopicBinding(@NonNull FrameLayout rootView,
                                  @NonNull LinearLayout llTopicItem, @NonNull TextView tvCount,
                                  @NonNull TextView tvTopicContent, @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.llTopicItem = llTopicItem;
        this.tvCount = tvCount;
        this.tvTopicContent = tvTopicContent;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false yields layout params for that parent while the
        // check below does the adding; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_diary_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookups run in the order ll_topic_item, tv_count, tv_topic_content, tv_topic_title.
            // If tv_topic_content is missing, the first two succeed, id holds
            // R.id.tv_topic_content at the break, and tv_topic_title is never checked.
            id = R.id.ll_topic_item;
            LinearLayout llTopicItem = rootView.findViewById(id);
            if (llTopicItem == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_topic_content;
            TextView tvTopicContent = rootView.findViewById(id);
            if (tvTopicContent == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = rootView.findViewById(id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // Three of the arguments are TextView, so their order must match the constructor
            // exactly; swapping tvTopicContent and tvTopicTitle would still compile but bind each
            // field to the other view.
            return new ItemDiaryTopicBinding((FrameLayout) rootView, llTopicItem, tvCount,
                    tvTopicContent, tvTopicTitle);
        }
        // Reached only through a break, with id naming the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
