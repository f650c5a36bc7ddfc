/*
 * Binds the fragment_question_detail layout, exposing a FrameLayout, an HFRecyclerView and a
 * nested LayoutCommentBinding under a RelativeLayout root. bind looks up the first two directly,
 * then finds the rl_input view and hands it to LayoutCommentBinding.bind so that subtree's views
 * are resolved by its own holder. The root doubles as rootContainer.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import ptr.ptrview.HFRecyclerView;

public final class FragmentQuestionDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flIdentifyContent;

    @NonNull
    public final HFRecyclerView questionDetailHFRecyclerView;

    /**
     * A binding object rather than a view: the rl_input subtree is wrapped by
     * LayoutCommentBinding, and its views are reached through this field.
     */
    @NonNull
    public final LayoutCommentBinding rlInput;

    @NonNull
    public final RelativeLayout rootContainer;

    private FragmentQuestionDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flIdentifyContent,
            @NonNull HFRecyclerView questionDetailHFRecyclerView,
            @NonNull LayoutCommentBinding rlInput, @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.flIdentifyContent = flIdentifyContent;
        this.questionDetailHFRecyclerView = questionDetailHFRecyclerView;
        this.rlInput = rlInput;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the RelativeLayout root; addView then
        // attaches it only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_question_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionDetailBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.fl_identify_content;
            FrameLayout flIdentifyContent = rootView.findViewById(id);
            if (flIdentifyContent == null) {
                break missingId;
            }

            id = R.id.question_detail_hFRecyclerView;
            HFRecyclerView questionDetailHFRecyclerView = rootView.findViewById(id);
            if (questionDetailHFRecyclerView == null) {
                break missingId;
            }

            // rl_input is fetched as a plain View because its children are resolved by the nested
            // binding, not here.
            id = R.id.rl_input;
            View rlInput = rootView.findViewById(id);
            if (rlInput == null) {
                break missingId;
            }
            // Any exception thrown while binding the nested layout propagates from here unchanged,
            // because only null lookups in this block are routed to the labeled exit.
            LayoutCommentBinding binding_rlInput = LayoutCommentBinding.bind(rlInput);

            // Cast after every lookup, so a root that is not a RelativeLayout throws
            // ClassCastException only once all three views are found; the same object is also
            // passed as rootView.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            return new FragmentQuestionDetailBinding((RelativeLayout) rootView, flIdentifyContent,
                    questionDetailHFRecyclerView, binding_rlInput, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
