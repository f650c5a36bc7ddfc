/*
 * Shows one question above its list of answers and keeps both in step with the server. onCreate
 * reads the question id, wires the list and bottom bar, then calls loadQuestion. Pull-down refresh
 * and the state view's reload also go through loadQuestion. Each successful question response
 * stores the question in the adapter and starts loadAnswers(0), and load-more asks for currentPage
 * + 1. Every request is registered with callManager, which onDestroy cancels; each callback checks
 * isCancelled before touching a view.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.HandlerPageCallBack;
import cn.com.pelnotor.kanyu.databinding.ActivityQuestionDetailV3Binding;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.answer.ToAnswerActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.fenmenix.umsocialize.ShareInfo;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zenvavik.bean.Answer;
import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import ptr.header.OnRefreshListener;
import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.loadmore.OnLoadMoreListener;

import retrofit.Call;

/**
 * Question detail (layout activity_question_detail_v3): the question on top, then its answers 20 a
 * page, with a bottom bar to answer, collect and share. Answers and replies are written in
 * ToAnswerActivity.
 */
public class QuestionDetailActivityV3 extends TitledActivityV2 implements HandlerPageCallBack {
    /**
     * Key for the question id extra; start writes it and onCreate reads it back.
     */
    private static final String EXTRA_QUESTION_ID = "questionId";
    /**
     * Tags under which callManager holds the question and answer calls.
     */
    private static final String GET_QUESTION_TAG = "getQuestionById";
    private static final String GET_ANSWER_TAG = "getAnswerOfQuestion";
    /**
     * Sent as the page size with every answer request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Type of a question for the collection service.
     */
    private static final int COLLECT_TYPE_QUESTION = 2;

    private ActivityQuestionDetailV3Binding binding;
    private HFRecyclerView recyclerView;
    private AnswerAdapterV2 answerAdapter;
    private final List<Answer> answers = new ArrayList<>();
    private Question question;
    /**
     * Stays -1 when the intent has no question id; nothing loads then.
     */
    private long questionId = -1;
    /**
     * Index of the last page that brought answers, or -1 before any. Load-more asks for
     * currentPage + 1, so after a reset it asks for page 0, and after page 0 returns it asks for
     * page 1.
     */
    private int currentPage = -1;
    /**
     * Paging cursor sent with every page after the first, taken from each response.
     */
    private long maxId = 0;
    /**
     * Set while an answer request is in flight. Both callbacks clear it before their cancel check,
     * so it never stays set after a response.
     */
    private final AtomicBoolean answersLoading = new AtomicBoolean(false);
    /**
     * Owns the running calls; cancelAll in onDestroy is what the callbacks' isCancelled checks
     * see.
     */
    private NetWorkCallManager callManager;

    public static void start(Context context, long questionId) {
        Intent intent = new Intent(context, QuestionDetailActivityV3.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionDetailV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The default of -1 matches the field's "no id" value, which loadQuestion treats as
        // nothing to load.
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, -1);
        callManager = new NetWorkCallManager();
        initViews();
        setupBottomBar();
        // The state view covers the list until the first question response arrives or fails.
        binding.questionDetailLoadStateView.setType(LoadStateView.TYPE.LOADING);
        loadQuestion();
    }

    private void initViews() {
        recyclerView = binding.questionDetailTipHFRecyclerViewFl.getHFRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the shared answers list itself, so changes to answers show only
        // after notifyDataSetChanged.
        answerAdapter = new AnswerAdapterV2(answers);
        // Lets the adapter call back into scrollToPosition.
        answerAdapter.setPageCallBack(this);
        recyclerView.setAdapter(answerAdapter);
        recyclerView.setPullDownRefreshEnable(true);
        recyclerView.setOnPullDownRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A loaded question restarts the answers at page 0.
                loadQuestion();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadAnswers(currentPage + 1);
            }
        });
        binding.questionDetailLoadStateView.setOnReloadListener(new OnReloadListener() {
            @Override
            public void onReload() {
                binding.questionDetailLoadStateView.setType(LoadStateView.TYPE.LOADING);
                loadQuestion();
            }
        });
    }

    private void setupBottomBar() {
        // Login is checked before the question is, so a logged-out user gets the login dialog even
        // while the question is still loading.
        binding.questionDetailBottom.questionAnswerEditLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(QuestionDetailActivityV3.this);
                    return;
                }
                // question is non-null only after a question response has arrived; until then a
                // tap does nothing.
                if (question != null) {
                    ToAnswerActivity.startForQuestion(QuestionDetailActivityV3.this, questionId);
                }
            }
        });
        binding.questionDetailBottom.questionCollectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(QuestionDetailActivityV3.this);
                    return;
                }
                if (question != null) {
                    // Sends a collect request with question type 2 for this question id.
                    RemoteModule.collect(QuestionDetailActivityV3.this, COLLECT_TYPE_QUESTION, questionId);
                }
            }
        });
        binding.questionDetailBottom.questionShareLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing has no login check and needs only a loaded question.
                if (question != null) {
                    DialogUtils.showShareDialog(QuestionDetailActivityV3.this,
                            new ShareInfo(question, LanguageUtil.buildQueryParams()));
                }
            }
        });
    }

    private void loadQuestion() {
        // Without an id nothing is requested, so the state view stays on LOADING.
        if (questionId == -1) {
            return;
        }
        Call<Response<Question>> call = Services.questionService.getQuestionById(questionId);
        call.enqueue(new ListenerCallback<Response<Question>>() {
            @Override
            public void onResponse(Response<Question> response) {
                // After onDestroy the views must not be touched, so the response is dropped.
                if (callManager.isCancelled()) {
                    return;
                }
                // Replaces any earlier question, so a refresh also updates the header.
                question = response.getPayload();
                answerAdapter.setQuestion(question);
                answerAdapter.notifyDataSetChanged();
                binding.questionDetailLoadStateView.setType(LoadStateView.TYPE.NONE);
                // Answers start only after the question succeeds; this is how refresh and reload
                // also restart the answers.
                loadAnswers(0);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (callManager.isCancelled()) {
                    return;
                }
                // Ends the pull-down indicator with load-more off.
                recyclerView.onRefreshComplete(false, false);
                // When a question is already on screen it stays visible and the error is only
                // reported.
                if (question == null) {
                    // Nothing shown yet: the error stays on the state view, which offers reload.
                    binding.questionDetailLoadStateView.setType(LoadStateView.TYPE.ERROR);
                    binding.questionDetailLoadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
                } else {
                    NetWorkErrorUtils.handleError(error);
                }
            }
        });
        // Registered so that cancelAll in onDestroy reaches it.
        callManager.addCall(GET_QUESTION_TAG, call);
    }

    /**
     * Only one answer request runs at a time. Page 0 replaces the answers and resets the cursor.
     */
    private void loadAnswers(final int page) {
        // A second call while one runs is dropped, not queued.
        if (answersLoading.get()) {
            return;
        }
        answersLoading.set(true);
        // Page 0 goes out with cursor 0, not a cursor left from an earlier pass.
        if (page == 0) {
            maxId = 0;
        }
        Call<Response<Page<Answer>>> call = Services.questionService.getAnswerOfQuestion(questionId, page, PAGE_SIZE, maxId);
        call.enqueue(new ListenerCallback<Response<Page<Answer>>>() {
            @Override
            public void onResponse(Response<Page<Answer>> response) {
                // Cleared before the cancel check so the guard is released even for a dropped
                // response.
                answersLoading.set(false);
                if (callManager.isCancelled()) {
                    return;
                }
                Page<Answer> answerPage = response.getPayload();
                // A null cursor keeps the previous value for the next page.
                if (answerPage.getMaxId() != null) {
                    maxId = answerPage.getMaxId();
                }
                // The old answers are cleared only when the new page 0 arrives, so they stay
                // visible during a refresh.
                if (page == 0) {
                    answers.clear();
                    currentPage = -1;
                }
                // An empty page leaves currentPage unchanged, so the next load-more asks for the
                // same page again. The contains check skips answers already listed, as judged by
                // Answer's equals.
                if (answerPage.getList() != null && answerPage.getList().size() > 0) {
                    for (Answer answer : answerPage.getList()) {
                        if (!answers.contains(answer)) {
                            answers.add(answer);
                        }
                    }
                    currentPage = answerPage.getCurrentPage();
                }
                answerAdapter.notifyDataSetChanged();
                // More pages remain while the page is below totalPages - 1.
                recyclerView.onRefreshComplete(true, answerPage.getCurrentPage() < answerPage.getTotalPages() - 1);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                answersLoading.set(false);
                if (callManager.isCancelled()) {
                    return;
                }
                NetWorkErrorUtils.handleError(error);
                // After an error, load-more stays on only if some answers are already listed.
                recyclerView.onRefreshComplete(false, !answers.isEmpty());
            }
        });
        callManager.addCall(GET_ANSWER_TAG, call);
    }

    @Override
    public void scrollToPosition(int position) {
        // The list draws its pull-down header first, so every row sits one further down.
        recyclerView.scrollToPosition(position + 1);
    }

    @Override
    public int getTitleResId() {
        return R.string.detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callbacks check this before touching views.
        callManager.cancelAll();
    }
}
