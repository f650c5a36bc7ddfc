/*
 * Exercises the comment screens and the replies sheet under Robolectric against a seeded backend.
 * Post screens are started through the application, and open() reads the recorded intent back and
 * launches it. Tests wait for comment rows, then tap likes or send typed text through the bottom
 * input dialog, and check what the server stored. Replies-sheet tests host CommentBottomDialog on
 * a bare PostActivity. They check state after recreation, row reuse, vote handling for comments
 * and answers, and a sheet dismissed before its data arrives. Validation tests check the toast
 * text and that nothing reached the server.
 */
package cn.com.pelnotor.kanyu.presentation.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment2;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.dialog.CommentBottomDialog;
import zenvavik.bean.Answer;
import zenvavik.bean.Comment;

/**
 * Commenting on a post (PostActivity for articles, PostOrgsActivity for organizations): the
 * comments come from the server and a typed comment is sent from the bottom input.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest {

    /**
     * User 9 is the one who signs in. Article 3 has one comment, 21, with 2 points, which the
     * first test expects to see in the list.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":9,\"token\":\"t9\"}],"
            + "\"articles/3/comments\":[{\"id\":21,\"userId\":8,\"contents\":\"Nice photo\","
            + "\"user\":{\"id\":8,\"nickname\":\"Helper\"},\"vote\":{\"totalPoints\":2}}]}");

    /**
     * The application through whose shadow open() reads the last started activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aSignedInPersonCommentsOnAnArticle() {
        backend.signIn(9, "t9");
        // Starting through the application only records the intent, which open() then checks and
        // launches.
        PostActivity.startInNewTask(app, 3);
        PostActivity post = open(PostActivity.class);
        RecyclerView comments = post.findViewById(R.id.ptr_content);
        // Waits until the list has bound at least one comment row. The lookup returns the first
        // matching view in the list.
        BackendRule.idleUntil(() -> comments.findViewById(R.id.comment_contentTextView) != null);
        assertEquals("Nice photo", ((TextView) comments.findViewById(R.id.comment_contentTextView)).getText().toString());

        // Tapping the cover opens the input dialog that send() waits for.
        post.findViewById(R.id.view_input_cover).performClick();
        send(post, "Lovely colours");

        // The posted comment lands in the singular articles/3/comment collection, with the
        // signed-in user 9 as its author.
        BackendRule.idleUntil(() -> !backend.server.documents("articles/3/comment").isEmpty());
        assertEquals("Lovely colours", backend.server.documents("articles/3/comment").get(0).get("contents").getAsString());
        assertEquals(9, backend.server.documents("articles/3/comment").get(0).get("userId").getAsLong());
    }

    @Test
    public void likingACommentThatHasNoVotesYetMarksItLiked() {
        // Comment 22 carries no vote field, so liking it must set the count to 1 even though no
        // votes existed.
        backend.server.load(new java.io.StringReader("{\"articles/5/comments\":[{\"id\":22,\"userId\":8,"
                + "\"contents\":\"First light\",\"user\":{\"id\":8,\"nickname\":\"Helper\"}}]}"));
        backend.signIn(9, "t9");
        PostActivity.startInNewTask(app, 5);
        PostActivity post = open(PostActivity.class);
        RecyclerView comments = post.findViewById(R.id.ptr_content);
        BackendRule.idleUntil(() -> comments.findViewById(R.id.comment_belaudContainer) != null);

        BackendRule.tap(comments.findViewById(R.id.comment_belaudContainer));
        // Waits first for the vote request to be stored, then for its reply, before reading the
        // button and the count.
        BackendRule.idleUntil(() -> !backend.server.documents("comments/22/vote/up").isEmpty());
        BackendRule.idleUntilAnswered();
        assertTrue(((LikeButton) comments.findViewById(R.id.like_button)).isVote());
        assertEquals("1", ((TextView) comments.findViewById(R.id.comment_belaudCountTextView)).getText().toString());
    }

    @Test
    public void aReplySheetStillShowsItsCommentAfterTheScreenIsRecreated() {
        // Built without an intent, because the sheet only needs a host activity.
        ActivityController<PostActivity> screen = Robolectric.buildActivity(PostActivity.class).setup();
        Comment comment = new Gson().fromJson("{\"id\":21,\"userId\":8,\"contents\":\"Nice photo\","
                + "\"user\":{\"id\":8,\"nickname\":\"Helper\"}}", Comment.class);
        CommentBottomDialog.newInstance(comment).show(screen.get().getSupportFragmentManager(), "replies");
        BackendRule.idleUntilAnswered();

        // recreate() destroys and rebuilds the activity. The sheet is then looked up again by its
        // tag and must still show the comment text.
        screen.recreate();
        BackendRule.idleUntilAnswered();
        View sheet = screen.get().getSupportFragmentManager().findFragmentByTag("replies").requireView();
        assertEquals("Nice photo", ((TextView) sheet.findViewById(R.id.comment_commentWidget)).getText().toString());
    }

    @Test
    public void aReusedReplyRowShowsALinkCardOnlyForAReplyWithAPostLink() {
        backend.server.load(new java.io.StringReader("{\"comments/21/comment\":["
                + "{\"id\":31,\"userId\":8,\"contents\":\"Plain\",\"user\":{\"id\":8}},"
                + "{\"id\":32,\"userId\":8,\"contents\":\"See this\",\"user\":{\"id\":8},"
                + "\"linkOthers\":[{\"targetId\":6,\"targetType\":4,\"text\":\"文章||Ann||Lotus\"}]}]}"));
        // Reply 31 is plain, and reply 32 links to target 6 of type 4.
        RecyclerView replies = showSheet(CommentBottomDialog.newInstance(new Gson().fromJson(
                "{\"id\":21,\"userId\":8,\"user\":{\"id\":8}}", Comment.class))).findViewById(R.id.rv_recommend_diary);
        // One holder of view type 0 is made by hand and bound to different positions, the way
        // recycling reuses a row.
        RecyclerView.ViewHolder row = replies.getAdapter().createViewHolder(replies, 0);
        View card = row.itemView.findViewById(R.id.link_post_layout);
        // Newest first: the reply with the link, then the plain one. One row is reused for both.
        replies.getAdapter().bindViewHolder(row, 0);
        replies.getAdapter().bindViewHolder(row, 1);
        // A plain reply bound after a linked one must hide the card that the linked one showed.
        assertEquals(View.GONE, card.getVisibility());
        replies.getAdapter().bindViewHolder(row, 0);
        // Binding the linked reply again must show the card once more.
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void likingARepliedCommentAndAReplyThatHaveNoVotesYetMarksThemLiked() {
        // Reply 31 has no vote field, and neither does comment 21 in the sheet below.
        backend.server.load(new java.io.StringReader("{\"comments/21/comment\":[{\"id\":31,\"userId\":8,"
                + "\"contents\":\"Agreed\",\"user\":{\"id\":8,\"nickname\":\"Helper\"}}]}"));
        backend.signIn(9, "t9");
        View sheet = showSheet(CommentBottomDialog.newInstance(new Gson().fromJson(
                "{\"id\":21,\"userId\":8,\"contents\":\"Nice photo\",\"user\":{\"id\":8}}", Comment.class)));
        // The header row shows comment 21 itself, while the reply row comes from firstReply.
        View header = sheet.findViewById(R.id.item_comment_layout).findViewById(R.id.ll_vote_count_container);
        View reply = firstReply(sheet).findViewById(R.id.ll_vote_count_container);

        BackendRule.tap(header);
        BackendRule.tap(reply);
        // Waits for the second tap's request, then for every pending reply, before counting.
        BackendRule.idleUntil(() -> !backend.server.documents("comments/31/vote/up").isEmpty());
        BackendRule.idleUntilAnswered();
        // Exactly one up-vote for comment 21 must reach the server, and both rows must then show a
        // count of 1.
        assertEquals(1, backend.server.documents("comments/21/vote/up").size());
        assertTrue(((LikeButton) header.findViewById(R.id.like_button)).isVote());
        assertEquals("1", ((TextView) header.findViewById(R.id.tv_diary_vote_count)).getText().toString());
        assertEquals("1", ((TextView) reply.findViewById(R.id.tv_diary_vote_count)).getText().toString());
    }

    @Test
    public void tappingTheVoteOfAnAnswerAndAReplyThatHaveNoVotesSendsNothing() {
        // This sheet is for answer 12, whose reply 41 also has no votes.
        backend.server.load(new java.io.StringReader("{\"questions/12/comment\":[{\"id\":41,\"userId\":8,"
                + "\"description\":\"Agreed\",\"user\":{\"id\":8}}]}"));
        backend.signIn(9, "t9");
        View sheet = showSheet(CommentBottomDialog.newInstance(new Gson().fromJson(
                "{\"id\":12,\"userId\":8,\"description\":\"A fern\",\"user\":{\"id\":8}}", Answer.class)));

        BackendRule.tap(sheet.findViewById(R.id.item_comment_layout).findViewById(R.id.ll_vote_count_container));
        BackendRule.tap(firstReply(sheet).findViewById(R.id.ll_vote_count_container));
        BackendRule.idleUntilAnswered();
        // Neither tap may store anything in the answers vote collections.
        assertTrue(backend.server.documents("answers/12/vote/up").isEmpty());
        assertTrue(backend.server.documents("answers/41/vote/up").isEmpty());
    }

    @Test
    public void anArticleReplySheetClosedBeforeItsCommentArrivesStaysClosed() {
        backend.server.load(new java.io.StringReader("{\"comments\":[{\"id\":21,\"userId\":8,"
                + "\"contents\":\"Nice photo\",\"user\":{\"id\":8,\"nickname\":\"Helper\"}}]}"));
        PostActivity screen = Robolectric.buildActivity(PostActivity.class).setup().get();
        // Built from an id, so the sheet must fetch comment 21 from the comments collection
        // itself.
        CommentBottomDialog sheet = CommentBottomDialog.newInstance(21L);
        sheet.show(screen.getSupportFragmentManager(), "replies");
        // Makes the show take effect at once, so the dismiss below acts on an added sheet before
        // any reply is handled.
        screen.getSupportFragmentManager().executePendingTransactions();
        sheet.dismiss();
        screen.getSupportFragmentManager().executePendingTransactions();

        // Delivers the late comment, after which no fragment may be found under the sheet's tag.
        BackendRule.idleUntilAnswered();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("replies"));
    }

    @Test
    public void aBlankCommentOrOneWithoutAnOrganizationIsRefused() {
        backend.signIn(9, "t9");
        PostOrgsActivity.startInNewTask(app, 4);
        PostOrgsActivity post = open(PostOrgsActivity.class);
        post.findViewById(R.id.view_input_cover).performClick();
        // Text made only of spaces is refused with the content-not-empty message.
        send(post, "   ");
        assertEquals(app.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast());

        // Opened without an intent, this screen has no organization id, so even real text is
        // refused with the invalid-organization message.
        PostOrgsActivity noOrganization = Robolectric.buildActivity(PostOrgsActivity.class).setup().get();
        noOrganization.findViewById(R.id.view_input_cover).performClick();
        send(noOrganization, "Hello");
        assertEquals(app.getString(R.string.orgs_id_is_invalid), ShadowToast.getTextOfLatestToast());

        // The condition never holds, so this waits its full length and gives any stray request
        // time to reach the server before the check.
        BackendRule.idleUntil(() -> false);
        assertTrue(backend.server.documents("orgs/4/comment").isEmpty());
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Takes the intent the application last recorded as started and checks that it targets the
        // expected screen before launching it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Shows the replies sheet on a post screen and answers its view once its replies are in. */
    private static View showSheet(CommentBottomDialog sheet) {
        PostActivity screen = Robolectric.buildActivity(PostActivity.class).setup().get();
        sheet.show(screen.getSupportFragmentManager(), "replies");
        // Returns only after the replies request has been answered, so callers can read reply rows
        // straight away.
        BackendRule.idleUntilAnswered();
        return sheet.requireView();
    }

    /** A row of the sheet's reply list, made and bound to the first reply by the list's adapter. */
    private static View firstReply(View sheet) {
        RecyclerView replies = sheet.findViewById(R.id.rv_recommend_diary);
        // Makes and binds a row of view type 0 directly, without relying on layout, so the row
        // exists even when the list has not laid itself out.
        RecyclerView.ViewHolder row = replies.getAdapter().createViewHolder(replies, 0);
        replies.getAdapter().bindViewHolder(row, 0);
        return row.itemView;
    }

    /** Types into the bottom input dialog and taps its send button. */
    private static void send(FragmentActivity screen, String text) {
        // A one-slot array lets the lambda store the found view, since locals captured by a lambda
        // must be effectively final.
        View[] panel = new View[1];
        BackendRule.idleUntil(() -> {
            // Scans every fragment. If several input dialogs are added and have views, the last
            // one in the list is used.
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogInputFragment2 && fragment.isAdded() && fragment.getView() != null) {
                    panel[0] = fragment.getView();
                }
            }
            return panel[0] != null;
        });
        ((EditText) panel[0].findViewById(R.id.input_panel_editText)).setText(text);
        // Clicking send hands the typed text to the screen, which validates it before posting.
        panel[0].findViewById(R.id.input_panel_sendBtn).performClick();
    }
}
