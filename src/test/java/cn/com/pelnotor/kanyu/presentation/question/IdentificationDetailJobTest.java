/*
 * Exercises the question detail screens against seeded question 5, asked by user 7, with one top
 * answer, id 11, from user 8; user 9 is the bystander. Each test signs in, calls a screen's static
 * start method on the application, then open() builds the activity from the intent that call
 * recorded. answerList waits for the answer row inside the view pager, and send types into the
 * DialogInputFragment2 input panel. Assertions read what the server recorded under paths such as
 * questions/5/answer or answers/11/vote/up.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment2;
import cn.com.pelnotor.kanyu.presentation.answer.AnswerViewHolder;

/**
 * The identification request's detail screen the app opens (IdentificationDetailActivity3): it lists
 * the answers from the server; a signed-in person answers, replies to an answer and votes on it.
 * Adoption is offered to the asker alone (on IdentificationDetailActivity2, whose question comes
 * from questions/{id}, so the asker is known). The asker edits the question's information.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationDetailJobTest {

    /**
     * Answer 11 starts with zero points and voted false, so one tap on its vote is expected to
     * show 1.
     */
    static final String SEED = "{\"users\":[{\"id\":7,\"token\":\"t7\"},{\"id\":8,\"token\":\"t8\"},{\"id\":9,\"token\":\"t9\"}],"
            + "\"questions\":[{\"id\":5,\"userId\":7,\"description\":\"What plant is this?\","
            + "\"user\":{\"id\":7,\"nickname\":\"Asker\"},\"vote\":{\"totalPoints\":0}}],"
            + "\"questions/5/top-answers\":[{\"id\":11,\"userId\":8,\"description\":\"A rose\",\"visible\":true,"
            + "\"user\":{\"id\":8,\"nickname\":\"Helper\"},\"vote\":{\"totalPoints\":0,\"voted\":false},\"thumbnails\":[]}]}";

    @Rule
    public final BackendRule backend = new BackendRule(SEED);

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPersonAnswersRepliesToAnAnswerAndVotesOnIt() {
        backend.signIn(9, "t9");
        // start21 records its intent on the application, and open takes it from there.
        IdentificationDetailActivity3.start21(app, 5);
        IdentificationDetailActivity3 detail = open(IdentificationDetailActivity3.class);
        RecyclerView answers = answerList(detail);
        assertEquals("A rose", ((TextView) answerRow(answers).findViewById(R.id.question_detail_answer_content_etv)).getText().toString());

        // The count changes at once to 1. The wait below then lets the vote request reach the
        // server before the next step starts.
        answerRow(answers).findViewById(R.id.ll_vote_count_container).performClick();
        assertEquals("1", ((TextView) answerRow(answers).findViewById(R.id.tv_diary_vote_count)).getText().toString());
        BackendRule.idleUntil(() -> !backend.server.documents("answers/11/vote/up").isEmpty());

        // Tapping the input cover opens the input panel for answering the question itself.
        detail.findViewById(R.id.view_input_cover).performClick();
        send(detail, "Looks like a camellia");
        BackendRule.idleUntil(() -> !backend.server.documents("questions/5/answer").isEmpty());
        assertEquals("Looks like a camellia", backend.server.documents("questions/5/answer").get(0).get("description").getAsString());

        // The row is looked up again, because adding an answer may rebind the list.
        BackendRule.idleUntil(() -> answerRow(answers) != null);
        // Tapping the answer row opens the panel as a reply to that answer, which the server
        // records under answers/11/answer.
        answerRow(answers).performClick();
        send(detail, "Agreed, see the leaves");
        BackendRule.idleUntil(() -> !backend.server.documents("answers/11/answer").isEmpty());
        assertEquals("Agreed, see the leaves", backend.server.documents("answers/11/answer").get(0).get("description").getAsString());
    }

    @Test
    public void tappingTheVoteOfAnAnswerTheServerSentWithoutVotesLeavesTheScreenOpen() {
        // Question 6 is loaded before signing in; its answer has no vote object, and a tap must
        // leave the count at 0, record no vote and leave the screen open.
        backend.server.load(new java.io.StringReader("{\"questions\":[{\"id\":6,\"userId\":7,\"description\":\"And this one?\","
                + "\"user\":{\"id\":7,\"nickname\":\"Asker\"},\"vote\":{\"totalPoints\":0}}],"
                + "\"questions/6/top-answers\":[{\"id\":12,\"userId\":8,\"description\":\"A fern\",\"visible\":true,"
                + "\"user\":{\"id\":8,\"nickname\":\"Helper\"},\"thumbnails\":[]}]}"));
        backend.signIn(9, "t9");
        IdentificationDetailActivity3.start21(app, 6);
        IdentificationDetailActivity3 detail = open(IdentificationDetailActivity3.class);
        RecyclerView answers = answerList(detail);

        answerRow(answers).findViewById(R.id.ll_vote_count_container).performClick();
        BackendRule.idleUntilAnswered();
        assertEquals("0", ((TextView) answerRow(answers).findViewById(R.id.tv_diary_vote_count)).getText().toString());
        assertTrue(backend.server.documents("answers/12/vote/up").isEmpty());
    }

    @Test
    public void anEmptyAnswerIsRefusedAndNothingIsSent() {
        backend.signIn(9, "t9");
        IdentificationDetailActivity3.start21(app, 5);
        IdentificationDetailActivity3 detail = open(IdentificationDetailActivity3.class);
        answerList(detail);

        detail.findViewById(R.id.view_input_cover).performClick();
        // An empty text is refused right after the tap, so the toast and the empty collection are
        // read without idling.
        send(detail, "");

        assertEquals(app.getString(R.string.answer_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.documents("questions/5/answer").isEmpty());
    }

    @Test
    public void onlyTheAskerIsOfferedAdoptionAndAdoptsOnConfirm() {
        // User 9 did not ask question 5, so the adopt control stays hidden.
        backend.signIn(9, "t9");
        IdentificationDetailActivity2.start20(app, 5);
        View row = answerRow(answerList(open(IdentificationDetailActivity2.class)));
        assertEquals(View.GONE, row.findViewById(R.id.ll_adopt).getVisibility());

        // Signing in as the asker and starting the screen again builds a new instance that offers
        // adoption.
        backend.signIn(7, "t7");
        IdentificationDetailActivity2.start20(app, 5);
        RecyclerView answers = answerList(open(IdentificationDetailActivity2.class));
        row = answerRow(answers);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_adopt).getVisibility());
        row.findViewById(R.id.ll_adopt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();

        // The test waits for the success toast, then requires exactly one adopt record and a row
        // that shows the adopted mark instead of the adopt control.
        BackendRule.idleUntil(() -> app.getString(R.string.adopt_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.server.documents("answers/11/adopt").size());
        assertEquals(View.VISIBLE, answerRow(answers).findViewById(R.id.iv_adopted).getVisibility());
        assertEquals(View.GONE, answerRow(answers).findViewById(R.id.ll_adopt).getVisibility());
    }

    @Test
    public void theAskerEditsTheQuestionsInformationFromTheDetailsMenu() {
        backend.signIn(7, "t7");
        IdentificationDetailActivity3.start21(app, 5);
        IdentificationDetailActivity3 detail = open(IdentificationDetailActivity3.class);
        answerList(detail);
        assertNotNull("the header shows the question", BackendRule.shownText(detail.getWindow().getDecorView(), "What plant is this?"));

        BackendRule.tap(detail.findViewById(R.id.title_right_iv));
        // shownText returns the TextView that shows the edit item's text; its parent is the item
        // row that takes the tap.
        BackendRule.tap((View) BackendRule.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑").getParent());
        EditInformationActivity edit = open(EditInformationActivity.class);
        BackendRule.tap(edit.findViewById(R.id.publish_identification_privacy_layout));
        // Answers the privacy picker with the option text whose value, addressPublicity 1, is
        // checked below.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("publish_result", "模糊"));
        BackendRule.tap(edit.findViewById(R.id.title_right_tv));

        BackendRule.idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The first edit posted must carry question 5 and the chosen publicity.
        JsonObject sent = backend.server.documents("questions/edit").get(0);
        assertEquals(5, sent.get("questionId").getAsLong());
        assertEquals(1, sent.get("addressPublicity").getAsInt());
    }

    @Test
    public void twoAnswersSentInARowBothAnswerTheQuestion() throws InterruptedException {
        backend.signIn(9, "t9");
        // This screen takes text in an input panel on the screen itself instead of the dialog
        // fragment.
        QuestionDetailActivity.startNewTask(app, 5);
        QuestionDetailActivity detail = open(QuestionDetailActivity.class);
        BackendRule.idleUntilAnswered();
        EditText input = detail.findViewById(R.id.input_panel_editText);

        input.setText("A camellia");
        detail.findViewById(R.id.tv_send).performClick();
        // Waiting for the first answer to be recorded keeps the two posts in order, so index 1
        // holds the second text.
        BackendRule.idleUntil(() -> backend.server.documents("questions/5/answer").size() == 1);
        Thread.sleep(300); // the send button takes one tap in 250 ms of the wall clock
        input.setText("Or a sasanqua");
        detail.findViewById(R.id.tv_send).performClick();
        BackendRule.idleUntil(() -> backend.server.documents("questions/5/answer").size() == 2);

        assertEquals(2, backend.server.documents("questions/5/answer").size());
        assertEquals("Or a sasanqua", backend.server.documents("questions/5/answer").get(1).get("description").getAsString());
    }

    /**
     * The class name is compared before building, so a start that went to another screen fails
     * with both names.
     */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the screen's answer list shows the seeded answer, scrolling past the question. */
    private static RecyclerView answerList(Activity screen) {
        // A one-slot array lets the polled lambda keep the list. Each poll scrolls 300 pixels when
        // no answer row is laid out yet, since the question header can push it out of view.
        RecyclerView[] list = new RecyclerView[1];
        BackendRule.idleUntil(() -> {
            list[0] = find(screen.findViewById(R.id.question_detail_viewPager));
            if (list[0] != null && answerRow(list[0]) == null) {
                list[0].scrollBy(0, 300);
            }
            return list[0] != null && answerRow(list[0]) != null;
        });
        assertTrue("no answer row", list[0] != null && answerRow(list[0]) != null);
        return list[0];
    }

    /** Types into the open input dialog and taps its send button. */
    private static void send(FragmentActivity screen, String text) {
        // The panel appears only after the looper has run the dialog's transaction.
        BackendRule.idleUntil(() -> inputPanel(screen) != null);
        View panel = inputPanel(screen);
        ((EditText) panel.findViewById(R.id.input_panel_editText)).setText(text);
        panel.findViewById(R.id.input_panel_sendBtn).performClick();
    }

    private static View inputPanel(FragmentActivity screen) {
        // Returns the view of the first added DialogInputFragment2 that has one, or null while
        // none is shown.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogInputFragment2 && fragment.isAdded() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Returns the first laid-out child whose holder is an AnswerViewHolder, skipping header rows,
     * or null when none is on screen.
     */
    static View answerRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof AnswerViewHolder) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A depth-first search that returns the first RecyclerView at or under the view, here the one
     * inside the view pager.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
