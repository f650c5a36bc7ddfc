/*
 * Tests the one-to-one chat screen against a BackendRule seeded with the signed-in user 7, the
 * other user 9, their two-message conversation, and a product 50 of user 9 with its own product
 * conversation. openChat signs in, stores user 7's details in AccountCenter and opens
 * PrivateMessageActivity for user 9. It waits until the conversation is shown and keeps the input
 * field and emoji panel in fields for the tests. The tests then type, pick an emoji, send or press
 * back, and check what the server recorded under messages/send/private or
 * messages/send/product-chat and what the screen shows.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import zenvavik.bean.UserDetailInfo;

/**
 * A private chat with another user: the conversation (messages/conversation/{id}), text and emoji
 * from the EmotionKeyboard's panel sent to messages/send/private.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageJobTest {

    /**
     * Conversation 9 holds one message from each side. Product 50 carries the fields its detail
     * screen reads, with user 9 as seller, and messages/product-conversations/9/50 holds one
     * message from the seller.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"},{\"id\":9,\"nickname\":\"Lily\"}],"
            + "\"messages/conversation/9\":[{\"id\":1,\"text\":\"Hello\",\"sendUser\":{\"id\":9,\"nickname\":\"Lily\"}},"
            + "{\"id\":2,\"text\":\"Hi Lily\",\"sendUser\":{\"id\":7,\"nickname\":\"Me\"}}],"
            + "\"products\":[{\"id\":50,\"brand\":\"Fern basket\",\"categoryId\":4,\"price\":20,\"inventory\":3,\"status\":2,"
            + "\"deleted\":false,\"sendType\":3,\"viewCount\":5,"
            + "\"creationTime\":\"2024-05-01T10:00:00+08:00\",\"vote\":{},\"userId\":9,"
            + "\"userInfo\":{\"id\":9,\"nickname\":\"Lily\"}}],"
            + "\"messages/product-conversations/9/50\":[{\"id\":3,\"text\":\"Is it fresh?\",\"sendUser\":{\"id\":9,\"nickname\":\"Lily\"}}]}");

    /**
     * JUnit builds a new test instance per test, so these fields are set fresh by openChat every
     * time.
     */
    private PrivateMessageActivity chat;
    private EditText input;
    private View panel;

    @Before
    public void openChat() {
        backend.signIn(7, "t1");
        UserDetailInfo me = new UserDetailInfo();
        me.setId(7L);
        me.setNickname("Me");
        // The details are saved before the screen is built, so anything it reads from
        // AccountCenter during setup already finds user 7.
        AccountCenter.getInstance().saveUserDetailInfo(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateMessageActivity.class).putExtra("userId", 9L);
        chat = Robolectric.buildActivity(PrivateMessageActivity.class, intent).setup().get();
        // Waits for Hi Lily, the second seeded message and the one sent by user 7, as the sign
        // that the conversation has loaded.
        BackendRule.idleUntil(() -> BackendRule.shownText(chat.getWindow().getDecorView(), "Hi Lily") != null);
        input = chat.findViewById(R.id.et_input_dialog);
        panel = chat.findViewById(R.id.emotion_layout);
    }

    @Test
    public void textAndAnEmojiAreSentToTheOtherUser() {
        assertNotNull(BackendRule.shownText(chat.getWindow().getDecorView(), "Hello"));
        assertFalse(panel.isShown());
        input.setText("Nice ");
        // The cursor is put at the end so the emoji is inserted after "Nice ".
        input.setSelection(input.length());

        BackendRule.tap(chat.findViewById(R.id.iv_emoji));
        assertTrue(panel.isShown());
        // The exact emoji is not asserted, only that the text still starts with "Nice " and has
        // grown. The whole typed text is kept to compare with what is sent.
        BackendRule.tap(firstEmoji(panel));
        String typed = input.getText().toString();
        assertTrue(typed.startsWith("Nice ") && typed.length() > "Nice ".length());
        BackendRule.tap(chat.findViewById(R.id.tv_send));
        // The send is asynchronous, so the test waits until a message is recorded under
        // messages/send/private.
        BackendRule.idleUntil(() -> !backend.server.documents("messages/send/private").isEmpty());

        JsonObject sent = backend.server.documents("messages/send/private").get(0);
        assertEquals(typed, sent.get("text").getAsString());
        // 9 is the userId extra the chat was opened with, that is, the recipient.
        assertEquals(9, sent.get("userId").getAsLong());
        // Once the success toast appears, the input has been cleared and the emoji panel hidden.
        BackendRule.idleUntil(() -> chat.getString(R.string.send_message_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
        assertFalse(panel.isShown());
    }

    @Test
    public void anEmptyMessageIsNotSentAndBackClosesThePanelFirst() {
        // Nothing has been typed, so tapping send only shows the empty-message toast.
        BackendRule.tap(chat.findViewById(R.id.tv_send));
        assertEquals(chat.getString(R.string.message_not_empty), ShadowToast.getTextOfLatestToast());

        BackendRule.tap(chat.findViewById(R.id.iv_emoji));
        // The first back press only hides the open panel and keeps the screen. The second one
        // finishes it.
        chat.onBackPressed();
        assertFalse(panel.isShown());
        assertFalse(chat.isFinishing());
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    /** A message that cannot reach the server goes back into the input, to be sent again. */
    @Test
    public void aMessageThatFailedToSendIsKeptInTheInput() {
        // The server is stopped before sending, so the request fails.
        backend.server.stop();
        input.setText("Are you there?");
        BackendRule.tap(chat.findViewById(R.id.tv_send));
        // The text is put back into the input only after the failure comes back, so the test waits
        // for it.
        BackendRule.idleUntil(() -> "Are you there?".equals(input.getText().toString()));
        assertEquals("Are you there?", input.getText().toString());
    }

    /** A product's conversation with its seller, from the product's message button (messages/product-conversations). */
    @Test
    public void aProductsSellerIsMessagedAboutThatProduct() {
        // The product id travels under the extra key CommodityDetailActivitycommodity_id.
        CommodityDetailActivity product = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("CommodityDetailActivitycommodity_id", 50L)).setup().get();
        // Waits for the seller's nickname, Lily, as the sign that the product detail has loaded.
        BackendRule.idleUntil(() -> BackendRule.shownText(product.getWindow().getDecorView(), "Lily") != null);
        BackendRule.tap(product.findViewById(R.id.commodity_detail_private_message));
        PrivateProductMessageActivity productChat = Robolectric.buildActivity(PrivateProductMessageActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        // The product chat must both show the seeded message and record a request under the
        // conversation's viewed path before sending.
        BackendRule.idleUntil(() -> BackendRule.shownText(productChat.getWindow().getDecorView(), "Is it fresh?") != null
                && !backend.server.documents("messages/product-conversations/9/50/viewed").isEmpty());

        ((EditText) productChat.findViewById(R.id.et_input_dialog)).setText("Yes, cut today");
        BackendRule.tap(productChat.findViewById(R.id.tv_send));
        BackendRule.idleUntil(() -> !backend.server.documents("messages/send/product-chat").isEmpty());
        JsonObject sent = backend.server.documents("messages/send/product-chat").get(0);
        assertEquals("Yes, cut today", sent.get("text").getAsString());
        assertEquals(9, sent.get("userId").getAsLong());
        // Besides the recipient 9, a product message carries the product id 50.
        assertEquals(50, sent.get("productId").getAsLong());
    }

    /** The first emoji of the panel's first page (its icons carry their drawable as tag). */
    private static View firstEmoji(View view) {
        // Searches depth-first in child order and returns the first shown ImageView whose tag is
        // an Integer other than the backspace drawable. Hidden pages and the backspace key are
        // passed over. It returns null when no such view exists.
        if (view instanceof ImageView && view.getTag() instanceof Integer && view.isShown()
                && (Integer) view.getTag() != R.drawable.backspace) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstEmoji(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
