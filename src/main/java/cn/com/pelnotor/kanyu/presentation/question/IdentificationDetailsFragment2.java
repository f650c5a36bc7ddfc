/*
 * Shows one question and the pages of its answers in a list, and keeps both fresh. A page-0 load
 * first refetches the question by its id, hands the fetched question to the adapter, and only then
 * requests the answers; later pages request answers directly. The question, currentPage and maxId
 * fields are shared between loadData and the two network callbacks. maxId goes back to 0 on page 0
 * and then follows each answer page, so later requests continue from the server's marker. The
 * fragment is registered on the default EventBus while its view exists, and any
 * OneIdentificationEvent triggers a full reload.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.OneIdentificationEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.answer.IdentificationAdapter;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

public class IdentificationDetailsFragment2  extends BasePageableFragment<Answer> {
    private static String TAG = "IdentificationDetailFragment";

    private static final String QUESTION_KEY = "question";
    private static final String ID_KEY = "id";

    /**
     * Comes from the arguments in onCreate, is replaced by each fetched question, and is set to
     * null by showError.
     */
    private Question question;
    private IdentificationAdapter adapter;
    /**
     * Page most recently requested; after a successful load it is overwritten with the page number
     * the server reports.
     */
    private int currentPage = 0;
    /**
     * Server paging marker sent with every answer request; 0 means start fresh.
     */
    private long maxId = 0;
    public IdentificationDetailsFragment2() {
    }
    /**
     * Builds the adapter over the list supplied by the base class; the question is pushed in only
     * when one is already held, otherwise loadQuestion supplies it later.
     */
    private void initAdapter(List<Answer> answers){
        adapter = new IdentificationAdapter(answers);
        if (question != null) {
            adapter.setQuestion(question);
            adapter.onDataSetChanged();
        }
    }

    /**
     * Puts the screen in its error state: empty list, tip text, no question, and the host's bottom
     * input hidden when the host is a BottomInputActivity.
     */
    private void showError(String tip){
        showEmptyState();
        this.question = null;
        showTipView(tip);
        if(getActivity() instanceof BottomInputActivity){
            ((BottomInputActivity) getActivity()).updateInputVisibility(false);
        }
    }
    /**
     * The question travels as a Parcelable argument and is read back in onCreate, so it survives
     * fragment re-creation.
     */
    public static IdentificationDetailsFragment2 newInstance(long id, Question question) {
        IdentificationDetailsFragment2 fragment = new IdentificationDetailsFragment2();
        Bundle args = new Bundle();

        args.putParcelable(QUESTION_KEY, question);
        args.putLong(ID_KEY, id);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Refetches the question only when one is held and its id is not -1; otherwise the fixed tip
     * is shown at once. A reply with a null payload ends the chain here, without loading answers
     * and without showing an error.
     */
    private void loadQuestion(){
        if (question != null && question.getId() != -1L) {
            Services.questionService
                    .getQuestionById(question.getId())
                    .enqueue(new ListenerCallback<Response<Question>>() {
                        @Override
                        public void onResponse(Response<Question> response) {
                            if (response.getPayload() != null) {
                                question = response.getPayload();
                                adapter.setQuestion(question);
                                adapter.onDataSetChanged();
                                // Chained after the question reply, so answers are never requested
                                // when the question fetch fails.
                                loadAnswers();
                            }
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {
                            String msg = NetWorkErrorUtils.getErrorMessage(error);
                            showError(msg);
                        }
                    });
        } else {
            String tip = "数据异常";
            showError(tip);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Answer> datas) {
        initAdapter(datas);
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance, because getArguments() is
        // dereferenced without a check.
        question = getArguments().getParcelable(QUESTION_KEY);
        setPageSizeFixed(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onViewCreated, so unregistering here pairs with it for each
        // view; the check skips the call when nothing is registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOneIdentificationEvent(OneIdentificationEvent event){
        reload();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with onDestroyView, so a recreated view leaves at most one registration.
        EventBus.getDefault().register(this);
    }

    public void reload() {
        loadData(0);
    }

    public Question getQuestion(){
        return question;
    }

    /**
     * Page 0 is a full refresh: reset the marker, show loading, refetch the question, then
     * answers. Any other page only asks for more answers, using the stored currentPage and maxId.
     */
    @Override
    protected void loadData(int page) {
        currentPage = page;
        if (page == 0) {
            //重置网络请求参数
            maxId = 0;
            // Runs before the request is queued, so it checks the question held before the
            // refresh, not the fetched one.
            if (question != null && question.getPictureInfos() != null) {
                showRecyclerView();
            }
            try {
                // Any exception from showLoadingView is swallowed, so the question request below
                // is still sent.
                showLoadingView();
            } catch (Exception e) {

            }
            loadQuestion();
        } else {
            loadAnswers();
        }
    }

    /**
     * Requests 20 answers per page for the held question, passing currentPage and maxId. For
     * example, a page-0 reply with maxId 57 stores 57, and the next request for page 1 sends 57.
     */
    public void loadAnswers(){
        Services.questionService
                .getAnswerOfQuestion(
                        question.getId(),
                        currentPage,
                        20,
                        maxId)
                .enqueue(new ListenerCallback<Response<Page<Answer>>>() {
                    @Override
                    public void onResponse(Response<Page<Answer>> response) {
                        Page<Answer> page = response.getPayload();
                        if (page == null) {
                            // A reply without a payload is reported to the base class as zero
                            // pages, no list and false.
                            handleLoadResult(currentPage, 0, null, false);
                            return;
                        }
                        // A reply without a marker keeps the previous maxId.
                        if (page.getMaxId() != null) {
                            maxId = page.getMaxId().longValue();
                        }
                        final List<Answer> list = page.getList();
                        // The server's page number replaces the requested one, so the next
                        // loadData(page + 1) follows what the server actually returned.
                        currentPage = page.getCurrentPage();
                        handleLoadResultReset(currentPage, page.getTotalPages(), list);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Failures go to the base class's error handling.
                        onLoadError(error);
                    }
                });
    }


}
