/*
 * Lists pages of answers requested with a comment id taken from the arguments, and reports every
 * load outcome two ways: an IdentificationLoadingCommentEvent posted on the default EventBus, and
 * an optional OnLoadingCommentsLister. loadData resets the paging marker on page 0 and calls
 * loadComments. On success, loadComments stores the server's marker and page number, notifies both
 * the event bus and the listener, and then hands the list to the base class. The question is
 * optional: it can come from the arguments or later through setQuestion, and it reaches the
 * adapter once the adapter exists.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.IdentificationLoadingCommentEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

public class IdentificationDetailsFragment3 extends BasePageableFragment<Answer> {

    private static String TAG = "IdentificationDetailFragment";

    private static final String COMMENT_ID_KEY = "comment_id";
    private static final String QUESTION_KEY = "question";

    /**
     * Boxed; it stays null when the fragment has no arguments and is 0 when the key is missing.
     */
    private Long commentId;
    private Question question;
    private IdentificationAdapter2 adapter;
    private int currentPage = 0;
    private long maxId = 0;

    /**
     * A single optional callback; null means only the EventBus event reports results.
     */
    private OnLoadingCommentsLister listener;

    public IdentificationDetailsFragment3() {
    }

    /**
     * Builds an instance with only the comment id; the adapter then gets no question until
     * setQuestion is called.
     */
    public static IdentificationDetailsFragment3 newInstanceForComment(long commentId) {
        IdentificationDetailsFragment3 fragment = new IdentificationDetailsFragment3();

        Bundle args = new Bundle();
        args.putLong(COMMENT_ID_KEY, commentId);

        fragment.setArguments(args);
        return fragment;
    }
    public static IdentificationDetailsFragment3 newInstanceForCommentAndQuestion(long commentId,Question question) {
        IdentificationDetailsFragment3 fragment = new IdentificationDetailsFragment3();

        Bundle args = new Bundle();
        args.putLong(COMMENT_ID_KEY, commentId);
        args.putParcelable(QUESTION_KEY, question);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the base class; the adapter is kept in a field so a later setQuestion can reach
     * it.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Answer> datas) {
        adapter = new IdentificationAdapter2(datas);
        if(question != null){
            adapter.setQuestion(question);
        }
        return adapter;
    }

    public void reload() {
        loadData(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            commentId = getArguments().getLong(COMMENT_ID_KEY, 0L);
            question = getArguments().getParcelable(QUESTION_KEY);
        }
    }

    /**
     * Requests 20 items per page using commentId, currentPage and maxId, all of which are shared
     * with loadData.
     */
    public void loadComments() {
        Services.questionService
                .getAnswerOfQuestion(
                        commentId,
                        currentPage,
                        20,
                        maxId)
                .enqueue(new ListenerCallback<Response<Page<Answer>>>() {
                    @Override
                    public void onResponse(Response<Page<Answer>> response) {
                        Page<Answer> page = response.getPayload();
                        // The server's marker and page number are stored before anything else, so
                        // the next loadData(page) continues from them.
                        maxId = page.getMaxId().longValue();
                        final List<Answer> list = page.getList();
                        currentPage = page.getCurrentPage();
                        //发送加载评论成功的事件
                        EventBus.getDefault().post(
                                new IdentificationLoadingCommentEvent(true, null));

                        // The listener is told after the event is posted, with true and no error.
                        if (listener != null) {
                            listener.onLoadingResult(true, null);
                        }
                        // The list reaches the base class only after both notifications have been
                        // sent.
                        handleLoadResultReset(currentPage, page.getTotalPages(), list);
                    }
                    // A failure is reported only through the event and the listener; no base-class
                    // call is made here.
                    @Override
                    public void onErrorResponse(InvocationError error) {
                        //发送加载评论失败的事件
                        EventBus.getDefault().post(
                                new IdentificationLoadingCommentEvent(false, error));

                        if (listener != null) {
                            listener.onLoadingResult(false, error);
                        }
                    }
                });
    }

    /**
     * Can be replaced or cleared with null at any time; each callback reads the field when the
     * reply arrives.
     */
    public void setLoadingListener(OnLoadingCommentsLister listener) {
        this.listener = listener;
    }

    /**
     * Stores the question even before the adapter exists; createAdapter applies it later in that
     * case.
     */
    public void setQuestion(Question question){
        this.question = question;
        if (adapter != null){
            adapter.setQuestion(question);
        }
    }

    /**
     * Page 0 resets the marker so the server starts a fresh listing; every page, including 0, goes
     * through loadComments.
     */
    @Override
    protected void loadData(int page) {
        currentPage = page;
        if (page == 0) {
            //重置加载评论参数
            maxId = 0;
        }
        loadComments();
    }

    /**
     * success true comes with a null error; false comes with the InvocationError from the failed
     * request.
     */
    public interface OnLoadingCommentsLister {
        void onLoadingResult(boolean success, InvocationError error);
    }
}
