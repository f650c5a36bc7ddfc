/*
 * Lets the user write an answer and send it either as a reply to an answer or as an answer to a
 * question; which one depends on the id the starting intent carried. The trimmed text becomes an
 * Answer through BottomInputActivity.buildAnswer and goes out through questionService. On success
 * the user's answer count goes up by one and the screen closes. A fast-click check and a sending
 * flag keep a single tap from sending twice, and the flag is reset on either outcome so a failed
 * send can be retried.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.CitedArticleCache;
import cn.com.pelnotor.kanyu.databinding.ActivityToAnswerBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NoDoubleClickUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.post.Answer;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Writes an answer (layout activity_to_answer): either a reply to one answer, or an answer to a
 * question. The text is sent with the articles cited in CitedArticleCache, which are listed under
 * it and can be removed there.
 */
public class ToAnswerActivity extends BaseActivity {
    private static final String EXTRA_ANSWER_ID = "answerId";
    private static final String EXTRA_QUESTION_ID = "questionId";
    private static final String EXTRA_HINT = "hint";

    private ActivityToAnswerBinding binding;
    /**
     * The answer replied to, or -1 when the screen answers a question.
     */
    private long answerId = -1;
    /**
     * -1 when the screen replies to an answer; send reads it only when answerId is negative.
     */
    private long questionId = -1;
    /**
     * True while a request is in flight; set in send and cleared in both callbacks.
     */
    private boolean sending = false;

    /**
     * Replies to the answer; the hint names whom the reply goes to.
     */
    public static void start(Context context, long answerId, String hint) {
        // No question id is put in, so questionId stays -1 and send takes the reply path as long
        // as answerId is not negative.
        Intent intent = new Intent(context, ToAnswerActivity.class);
        intent.putExtra(EXTRA_ANSWER_ID, answerId);
        intent.putExtra(EXTRA_HINT, hint);
        context.startActivity(intent);
    }

    /**
     * Answers the question.
     */
    public static void startForQuestion(Context context, long questionId) {
        // No answer id is put in, so answerId reads as -1 and send submits to the question.
        Intent intent = new Intent(context, ToAnswerActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras default to -1, and each start method sets only one of them.
        answerId = getIntent().getLongExtra(EXTRA_ANSWER_ID, -1);
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, -1);
        String hint = getIntent().getStringExtra(EXTRA_HINT);
        // An empty or missing hint falls back to the generic answer hint.
        binding.answerContentEt.setHint(TextUtils.isEmpty(hint) ? getString(R.string.answer_hint) : hint);
        binding.answerArticleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from the cached cited articles, so articles cited before this
        // screen opened are listed here.
        binding.answerArticleRecyclerView.setAdapter(new AddArticleAdapter(CitedArticleCache.getCitedArticles()));
        binding.answerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.answerPublicationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps on the same view are dropped before send runs.
                if (!NoDoubleClickUtils.isFastClickView(v)) {
                    send();
                }
            }
        });
    }

    private void send() {
        // Whitespace alone counts as empty.
        String content = binding.answerContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.answer_not_empty);
            return;
        }
        // The empty check comes first, so an empty field still gets its toast; a second send while
        // one is pending is dropped silently.
        if (sending) {
            return;
        }
        sending = true;
        Answer answer = BottomInputActivity.buildAnswer(content, null, null);
        // answerId >= 0 picks the reply, so 0 counts as a real answer id and only the default -1
        // leads to the question; for example answerId 0 replies, answerId -1 answers questionId.
        AutoLoginCall<Response<String>> call = answerId >= 0
                ? Services.questionService.replyAnswer(answerId, answer)
                : Services.questionService.submitAnswerOfQuestion(questionId, answer);
        call.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                sending = false;
                // The local count goes up by one for either kind of send, and this happens before
                // the screen closes.
                UserUtils.addAnswerCount(1);
                ToastUtils.showToast(R.string.publish_comment_success);
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // The screen stays open with the text still in place, and the cleared flag lets
                // the user send again.
                sending = false;
                NetWorkErrorUtils.handleError(error);
            }
        });
    }
}
