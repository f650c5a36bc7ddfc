/*
 * Binds the fragment_question_topic layout, whose root is a SlideLayout holding a
 * TipHFRecyclerViewFl, a LoadStateView and a QuestionTopicView. bind resolves these children by id
 * and builds the holder, throwing with the resource name of the first one missing; rootContainer
 * and getRoot both refer to the root itself.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.QuestionTopicView;

import common.ui.widget.LoadStateView;

import ptr.ptrview.TipHFRecyclerViewFl;

import slide.SlideLayout;

public final class FragmentQuestionTopicBinding implements ViewBinding {
    @NonNull
    private final SlideLayout rootView;

    @NonNull
    public final TipHFRecyclerViewFl questionListTipHFRecyclerViewFl;

    @NonNull
    public final LoadStateView questionLoadStateView;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final SlideLayout rootContainer;

    @NonNull
    public final QuestionTopicView topicView;

    private FragmentQuestionTopicBinding(@NonNull SlideLayout rootView,
            @NonNull TipHFRecyclerViewFl questionListTipHFRecyclerViewFl,
            @NonNull LoadStateView questionLoadStateView, @NonNull SlideLayout rootContainer,
            @NonNull QuestionTopicView topicView) {
        this.rootView = rootView;
        this.questionListTipHFRecyclerViewFl = questionListTipHFRecyclerViewFl;
        this.questionLoadStateView = questionLoadStateView;
        this.rootContainer = rootContainer;
        this.topicView = topicView;
    }

    @Override
    @NonNull
    public SlideLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the root is attached separately so bind is
        // given the SlideLayout root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_question_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionTopicBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        // Lookups go list, load-state view, then topic view; if only question_topic_view is
        // absent, the first two are found, the root cast succeeds, and id is left as
        // R.id.question_topic_view.
        missingId: {
            id = R.id.question_list_tipHFRecyclerViewFl;
            TipHFRecyclerViewFl questionListTipHFRecyclerViewFl = rootView.findViewById(id);
            if (questionListTipHFRecyclerViewFl == null) {
                break missingId;
            }

            id = R.id.question_loadStateView;
            LoadStateView questionLoadStateView = rootView.findViewById(id);
            if (questionLoadStateView == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root that is not a SlideLayout throws
            // ClassCastException after the first two views are found but before the topic view is
            // searched.
            SlideLayout rootContainer = (SlideLayout) rootView;

            id = R.id.question_topic_view;
            QuestionTopicView topicView = rootView.findViewById(id);
            if (topicView == null) {
                break missingId;
            }

            return new FragmentQuestionTopicBinding((SlideLayout) rootView,
                    questionListTipHFRecyclerViewFl, questionLoadStateView, rootContainer,
                    topicView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
