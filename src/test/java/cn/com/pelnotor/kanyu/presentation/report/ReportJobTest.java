/*
 * Drives reporting through ReportActivity from two entry points, plus the case without a reason.
 * The backend is seeded with signed-in user 9, question 5 by user 7, and answer 11 to it by user
 * 8. Each screen is built from the intent the previous one started, read from Robolectric's
 * shadows, so the chain of launches is followed step by step. Sent reports are read back from the
 * backend under "reports/" plus the report type.
 */
package cn.com.pelnotor.kanyu.presentation.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import cn.com.pelnotor.kanyu.presentation.answer.AnswerViewHolder;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarLargeImageActivity;
import zenvavik.bean.post.Report;

/**
 * Reporting (ReportActivity): a person long-presses someone else's answer on the identification
 * detail, chooses Report, picks a reason and sends it; without a reason nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":9,\"token\":\"t9\"}],"
            + "\"questions\":[{\"id\":5,\"userId\":7,\"description\":\"What plant is this?\",\"user\":{\"id\":7}}],"
            + "\"questions/5/top-answers\":[{\"id\":11,\"userId\":8,\"description\":\"Buy cheap seeds here\",\"visible\":true,"
            + "\"user\":{\"id\":8,\"nickname\":\"Spammer\"},\"vote\":{\"totalPoints\":0},\"thumbnails\":[]}]}");

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPersonReportsAnAnswerWithAReason() {
        backend.signIn(9, "t9");
        // start21 starts the detail through the application context, so its intent is taken from
        // the application's shadow and built here.
        IdentificationDetailActivity3.start21(app, 5);
        IdentificationDetailActivity3 detail = Robolectric.buildActivity(IdentificationDetailActivity3.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until the answers have loaded and a row holding an AnswerViewHolder is laid out.
        BackendRule.idleUntil(() -> answerRow(detail.findViewById(R.id.ptr_content)) != null);
        // Long-pressing the answer opens a bottom dialog whose first item must be the Report
        // string.
        answerRow(detail.findViewById(R.id.ptr_content)).performLongClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_list);
        assertEquals(app.getString(R.string.report), menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);

        // Choosing Report starts ReportActivity from the detail screen, and its intent carries
        // what is being reported.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, opened).setup().get();
        View advertising = report.findViewById(R.id.report_reason1_ad);
        advertising.performClick();
        // Clicking a reason shows that item's check mark.
        assertEquals(View.VISIBLE, advertising.findViewById(R.id.report_item_checkImageView).getVisibility());
        report.findViewById(R.id.report_submit).performClick();

        // Sending finishes the screen once the backend has answered, and a success toast is shown.
        BackendRule.idleUntil(report::isFinishing);
        assertTrue(report.isFinishing());
        assertEquals(app.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.server.documents("reports/" + Report.TYPE_ANSWER).get(0);
        assertEquals(11, sent.get("id").getAsLong());
        // The stored reason is element 1 of R.array.reports, the text sent for the first reason
        // item.
        assertEquals(app.getResources().getStringArray(R.array.reports)[1], sent.get("reason").getAsString());
    }

    @Test
    public void aSimilarSpeciesLargeImageIsReportedAsTheImageShown() {
        // Adds the similar-species pictures for Rose to the seeded data. Picture 21 is the one the
        // viewer shows.
        backend.server.load(new java.io.StringReader("{\"wiki/attributes/data/similar/Rose/pictures\":"
                + "[{\"id\":21,\"description\":\"Peony petals\"}]}"));
        backend.signIn(9, "t9");
        Activity baike = Robolectric.buildActivity(Activity.class).setup().get();
        SimilarLargeImageActivity.start(baike, "Rose", "Rosa", "Peony");
        SimilarLargeImageActivity viewer = Robolectric.buildActivity(SimilarLargeImageActivity.class,
                shadowOf(baike).getNextStartedActivity()).setup().get();
        // Waits until pending requests have been answered, so the picture is loaded before the
        // menu opens.
        BackendRule.idleUntilAnswered();
        // The title menu opens a selection dialog, and its item 0 is taken as the report entry.
        BackendRule.tap(viewer.findViewById(R.id.title_detail_menu));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list)).performItemClick(null, 0, 0);

        Intent opened = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), opened.getComponent().getClassName());
        // The report intent's id extra is 21, the id of the picture shown.
        assertEquals(21, opened.getLongExtra("id", 0));
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() {
        backend.signIn(9, "t9");
        // The report screen is opened directly, with the question type and id 5.
        Intent intent = new Intent(app, ReportActivity.class).putExtra("type", Report.TYPE_QUESTION).putExtra("id", 5L);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        report.findViewById(R.id.report_submit).performClick();
        // The condition never holds, so pending work runs for as long as idleUntil waits. This
        // gives any send the chance to reach the backend before the checks.
        BackendRule.idleUntil(() -> false);

        assertEquals(app.getString(R.string.report_content_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        // Nothing has been stored under the question report path.
        assertTrue(backend.server.documents("reports/" + Report.TYPE_QUESTION).isEmpty());
    }

    /**
     * Returns the first laid-out child whose holder is an AnswerViewHolder. It returns null when
     * the list is not found or no answer row is attached yet. Only attached children are searched,
     * so an answer scrolled out of the list would not be found.
     */
    private static View answerRow(RecyclerView list) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof AnswerViewHolder) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
