/*
 * Drives the recommend feed's question detail screen and its question list adapter under
 * Robolectric, against the local backend that BackendRule seeds from JSON. The first test stops
 * that backend before the screen opens, so the first load fails. It then starts the backend again
 * on the same port, retries through the load state view, answers through ToAnswerActivity and
 * reads the posted answer back from the backend. The second test binds one row of
 * QuestionListAdapter directly on a plain Activity and needs no backend.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.answer.ToAnswerActivity;
import cn.com.pelnotor.kanyu.presentation.question.QuestionListViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;
import common.ui.widget.LoadStateView;
import zenvavik.bean.Question;

/**
 * The question detail of the recommend feed: the question with its answers, loaded again
 * when its first load failed, and answered through ToAnswerActivity. The app's start reaches no
 * list that opens it (its list, RecommendQuestionFragment, is in no screen), so the test opens it
 * the way its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class QuestionDetailTest {

    /**
     * JSON members spliced into each seeded record through %1$s, so the question and its answer
     * carry the same author, user 3.
     */
    static final String AUTHOR = "\"userId\": 3, \"user\": {\"id\": 3, \"nickname\": \"Ann\"}, \"vote\": {}";

    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "questions": [{"id": 8, "description": "What is this?", "pictureInfos": [], %1$s}],
             "questions/8/top-answers": [{"id": 80, "description": "A fern", "thumbnails": [], "pictureInfos": [], %1$s}]}
            """.formatted(AUTHOR));

    @Test
    public void aQuestionThatFailedToLoadReloadsAndTakesAnAnswer() throws Exception {
        backend.signIn(7, "t7");
        int port = Integer.parseInt(backend.server.baseUrl().replaceAll(".*:", ""));
        backend.server.stop();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivityV3.class).putExtra("questionId", 8L);
        QuestionDetailActivityV3 question = Robolectric.buildActivity(QuestionDetailActivityV3.class, open).setup().get();
        LoadStateView state = question.findViewById(R.id.question_detail_loadStateView);
        // With the server stopped the load can only fail, so the wait ends when the state view
        // shows ERROR.
        BackendRule.idleUntil(() -> state.getType() == LoadStateView.TYPE.ERROR);
        assertEquals(LoadStateView.TYPE.ERROR, state.getType());

        backend.server.start(port);
        // Clicking the error state asks the screen to load again, this time against the restarted
        // server.
        state.performClick();
        RecommendUi.waitFor(question, "What is this?");
        RecommendUi.waitFor(question, "A fern");

        question.findViewById(R.id.question_answer_edit_ll).performClick();
        ToAnswerActivity answer = RecommendUi.opened(question, ToAnswerActivity.class);
        ((EditText) answer.findViewById(R.id.answer_content_et)).setText("It is a fern");
        answer.findViewById(R.id.answer_publication_tv).performClick();
        BackendRule.idleUntil(answer::isFinishing);
        // The backend keeps what was posted under questions/8/answer, and the first document's
        // description must match the typed text.
        assertEquals("It is a fern", backend.server.documents("questions/8/answer").get(0).get("description").getAsString());
    }

    @Test
    public void aQuestionRowShowsItsViewsApartFromItsVotes() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Question asked = new Gson().fromJson("{\"id\": 8, \"pictureInfos\": [], \"user\": {\"id\": 3, \"nickname\": \"Ann\"},"
                + " \"vote\": {\"totalPoints\": 2, \"viewCount\": 15}}", Question.class);
        // The seeded row has totalPoints 2 and viewCount 15. The see-count label must show 15, the
        // view count, and not the 2 points.
        QuestionListAdapter questions = new QuestionListAdapter(List.of(asked));
        QuestionListViewHolder row = questions.createViewHolder(new FrameLayout(screen), 0);
        questions.bindViewHolder(row, 0);
        assertEquals("15", ((TextView) row.itemView.findViewById(R.id.tv_diary_see_count)).getText().toString());
    }
}
