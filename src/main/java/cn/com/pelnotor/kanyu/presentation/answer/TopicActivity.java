/*
 * Shows the questions tagged with one topic in a paged list, on a screen titled with the topic
 * after a '#'. TopicActivity only sets the title and puts TopicQuestionsFragment in as its
 * content. The fragment keeps the topic from its arguments and a maxId cursor that ties each later
 * page to the first. BasePageableFragment asks for pages through loadData, and the fragment
 * answers through handleLoadResultReset or onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.question.QuestionAdapter;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;

import retrofit.Call;

/**
 * Questions of one topic (the "#topic" links in question texts), titled "#topic", 20 a page.
 */
public class TopicActivity extends TitledActivity {
    /**
     * One key serves both the activity's intent and the fragment's arguments bundle.
     */
    private static final String EXTRA_TOPIC = "topic";

    public static void start(Context context, String topic) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EXTRA_TOPIC, topic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String topic = getIntent().getStringExtra(EXTRA_TOPIC);
        // Plain string joining is used, so a missing extra gives the title "#null".
        setTitleText("#" + topic);
        replaceContent(TopicQuestionsFragment.newInstance(topic));
    }

    /**
     * The paged question list of the topic.
     */
    public static class TopicQuestionsFragment extends BasePageableFragment<Question> {
        private static final int PAGE_SIZE = 20;
        private String topic;
        /**
         * Paging cursor sent with every page after the first, taken from each response.
         */
        private long maxId = 0;

        public static TopicQuestionsFragment newInstance(String topic) {
            TopicQuestionsFragment fragment = new TopicQuestionsFragment();
            Bundle args = new Bundle();
            args.putString(EXTRA_TOPIC, topic);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments topic stays null, and that null is used both for the adapter
            // filter and in each request.
            topic = getArguments() == null ? null : getArguments().getString(EXTRA_TOPIC);
        }

        @Override
        protected RecyclerView.Adapter createAdapter(Context context, List<Question> items) {
            QuestionAdapter adapter = new QuestionAdapter(items);
            // The topic of this page is not shown again as a link in each question.
            adapter.setFilters(true, topic);
            return adapter;
        }

        @Override
        protected void loadData(final int page) {
            // Page 0 starts a new list, so the first request sends maxId 0 and every later page
            // sends the cursor from the last response.
            if (page == 0) {
                maxId = 0;
            }
            Call<Response<Page<Question>>> call = Services.questionService.getQuestionsOfTopic(topic, maxId, page, PAGE_SIZE);
            trackCall("getQuestionsOfTopic", call);
            call.enqueue(new ListenerCallback<Response<Page<Question>>>() {
                @Override
                public void onResponse(Response<Page<Question>> response) {
                    Page<Question> questionPage = response.getPayload();
                    // A null maxId keeps the previous cursor; for example a first page returning
                    // 120 and a second returning null means the third page still sends 120.
                    if (questionPage.getMaxId() != null) {
                        maxId = questionPage.getMaxId();
                    }
                    // The page numbers passed on are the ones in the response, not the page that
                    // was asked for.
                    handleLoadResultReset(questionPage.getCurrentPage(), questionPage.getTotalPages(), questionPage.getList());
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    onLoadError(error);
                }
            });
        }
    }
}
