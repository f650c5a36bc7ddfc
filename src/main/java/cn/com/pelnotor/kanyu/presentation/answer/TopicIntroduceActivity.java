/*
 * Fetches a topic's introduction text by id and hands it to the web view inherited from
 * WebActivity once it arrives. Errors go to NetWorkErrorUtils.handleError, and nothing is ever
 * loaded into the view in that case.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.service.Services;

/**
 * Introduction of a question topic: the server sends it as page content, shown in the web view.
 */
public class TopicIntroduceActivity extends WebActivity {
    private static final String EXTRA_TOPIC_ID = "topicId";

    /**
     * The id is carried as a long extra; when it is missing it reads as -1, and that value is
     * still requested from the server.
     */
    public static void start(Context context, long topicId) {
        Intent intent = new Intent(context, TopicIntroduceActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent carries no url or content, so the web view stays empty until the text comes.
        super.onCreate(savedInstanceState);
        long topicId = getIntent().getLongExtra(EXTRA_TOPIC_ID, -1);
        Services.questionService.getQuestionTopicIntroduce(topicId).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                // The payload is loaded as page content rather than opened as a url.
                mWebView.loadContent(response.getPayload());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }
}
