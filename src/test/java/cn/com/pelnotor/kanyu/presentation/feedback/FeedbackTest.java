/*
 * Drives the feedback screen through Robolectric against the rule's server, which starts with one
 * user (id 7, token t1). A whitespace-only message must be refused with a toast before anything is
 * sent. Then a real message with contact details is submitted, the test waits for the screen to
 * finish, and it reads back the first document the server recorded under feedbacks.
 */
package cn.com.pelnotor.kanyu.presentation.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;

/**
 * Feedback: blank feedback is refused; feedback with a contact is posted to feedbacks and the
 * screen thanks the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}]}");

    @Test
    public void blankFeedbackIsRefusedAndFeedbackIsPosted() {
        backend.signIn(7, "t1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.feddback_contentEditText);
        // Three spaces, not an empty string, so the screen must treat whitespace-only text as
        // blank.
        content.setText("   ");
        BackendRule.tap(feedback.findViewById(R.id.feedback_submitBtn));
        assertEquals(feedback.getString(R.string.feedback_content_not_null), ShadowToast.getTextOfLatestToast());

        content.setText("The map is slow");
        ((EditText) feedback.findViewById(R.id.et_contact_info)).setText("me@example.org");
        BackendRule.tap(feedback.findViewById(R.id.feedback_submitBtn));
        // the progress dialog stays up at least a second before the thanks
        BackendRule.idleUntil(() -> {
            // Each check moves the main looper's clock 100 ms so that delayed work posted to it
            // runs; without this the finish would never come.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return feedback.isFinishing();
        });

        assertTrue(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
        // get(0) fails with an index error if nothing was posted. The checks match on the JSON
        // text, so they do not depend on field names, and a failure prints the whole document.
        JsonObject sent = backend.server.documents("feedbacks").get(0);
        assertTrue(sent.toString(), sent.toString().contains("The map is slow"));
        assertTrue(sent.toString(), sent.toString().contains("me@example.org"));
    }
}
