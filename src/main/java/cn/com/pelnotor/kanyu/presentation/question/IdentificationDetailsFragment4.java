/*
 * Hosts a single IdentificationDetailsFragment3 inside its own layout, passing it the comment id
 * and question from this fragment's arguments. The child is created in onCreateView each time the
 * view is built, and it receives whatever listener is stored at that moment. So setLoadingListener
 * must be called before the view is created for the listener to reach the child. loadPage,
 * showLoading and setQuestion forward to the child and do nothing until it exists.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;

import zenvavik.bean.Question;

public class IdentificationDetailsFragment4 extends BaseFragment {
    private static final String COMMENT_ID_KEY = "comment_id";
    private static final String QUESTION_KEY = "question";

    /**
     * Read from the arguments in onCreate; the value is 0 when the key is missing and null when
     * there are no arguments.
     */
    private Long commentId;
    private Question question;
    private View rootView;
    private IdentificationDetailsFragment3 commentsFragment;
    private IdentificationDetailsFragment3.OnLoadingCommentsLister listener;

    /**
     * Each call builds a new child; replace swaps out any child already in the container.
     */
    private void addCommentsFragment(){
        commentsFragment = IdentificationDetailsFragment3.newInstanceForCommentAndQuestion(commentId,question);
        commentsFragment.setLoadingListener(listener);
        replaceFragment(commentsFragment, "");
    }

    public static IdentificationDetailsFragment4 newInstanceForComment(long commentId) {
        IdentificationDetailsFragment4 fragment = new IdentificationDetailsFragment4();

        Bundle args = new Bundle();
        args.putLong(COMMENT_ID_KEY, commentId);

        fragment.setArguments(args);
        return fragment;
    }
    public static IdentificationDetailsFragment4 newInstanceForCommentAndQuestion(long commentId,Question question) {
        IdentificationDetailsFragment4 fragment = new IdentificationDetailsFragment4();

        Bundle args = new Bundle();
        args.putLong(COMMENT_ID_KEY, commentId);
        args.putParcelable(QUESTION_KEY, question);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards paging to the child; page 0 there resets its marker.
     */
    public void loadPage(int page) {
        if (commentsFragment != null) {
            commentsFragment.loadData(page);
        }
    }

    /**
     * Uses the child fragment manager, so the child lives and dies with this fragment's view.
     * commit() schedules the change rather than running it at once.
     */
    public void replaceFragment(Fragment fragment, String name) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_identification_layout, fragment, name);
        fragmentTransaction.commit();
    }

    public void setLoadingListener(IdentificationDetailsFragment3.OnLoadingCommentsLister listener) {
        this.listener = listener;
    }

    /**
     * The flag is passed straight through as the child's pull-down refresh setting.
     */
    public void showLoading(boolean show) {
        if (commentsFragment != null) {
            commentsFragment.setPullDownRefreshEnabled(show);
        }
    }

    /**
     * Stores any value, including null, so a child built later gets it from the arguments path;
     * only a non-null question is pushed to an existing child.
     */
    public void setQuestion(Question question){
        this.question = question;
        if (commentsFragment != null && question != null) {
            commentsFragment.setQuestion(question);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commentId = getArguments().getLong(COMMENT_ID_KEY, 0L);
            question = getArguments().getParcelable(QUESTION_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout has to contain R.id.fragment_identification_layout, because
        // addCommentsFragment places the child there right away.
        rootView = inflater.inflate(R.layout.fragment_identification4, container, false);
        addCommentsFragment();
        return rootView;
    }
}
