/*
 * Runs the bounty, reward and promotion screens under Robolectric against a seeded backend, with
 * user 7 signed in. One flow fills in the create-bounty form and pays it, then checks the bounty
 * document the server stored. It goes on to give a coin reward on a diary and waits for a
 * promotion period to show. Other tests check the order of the form's refusals and that leaving
 * the detail screen before its reply arrives throws nothing. Helpers wait either on the server's
 * stored documents or on text shown in a window.
 */
package cn.com.pelnotor.kanyu.presentation.bounty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.promotion.PromotionActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.PaymentMethodActivity;
import cn.com.pelnotor.kanyu.presentation.reward.RewardActivity;

/**
 * A bounty on an identification, paid through the payment screen, coins given as a reward, and
 * the history of one's promotions.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyJobTest {

    /**
     * Each test signs in as user 7 with token t7. The reward list holds one entry from user 3 on
     * target type 2, id 5, and the promotion list holds one task owned by user 7.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"reward/user-list\":[{\"coin\":2,\"userId\":3,\"nickName\":\"Ann\",\"creationTime\":1714500000000,"
            + "\"targetType\":2,\"targetId\":5}],"
            + "\"promotion-tasks\":[{\"id\":61,\"moduleType\":1,\"userId\":7,\"status\":1,"
            + "\"beginDate\":\"2024-05-01T00:00:00.000+08:00\",\"endDate\":\"2024-05-07T00:00:00.000+08:00\","
            + "\"productModel\":{\"id\":12,\"brand\":\"Rose pot\",\"price\":20}}]}");

    @Test
    public void createAndPayABountyRewardADiaryAndSeePromotions() {
        backend.signIn(7, "t7");
        CreateBountyActivity create = openCreateBounty();
        // The time limit is picked in a bottom dialog. Confirming it without changing the choice
        // gives the 3 days later checked as answerExpireDays.
        create.findViewById(R.id.create_bounty_time_limit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        ((TextView) create.findViewById(R.id.create_bounty_detail)).setText("Name this orchid");
        ((TextView) create.findViewById(R.id.create_bounty_price)).setText("5");
        create.findViewById(R.id.btn_submit).performClick();

        // Submitting starts the payment screen, whose intent is read from the create screen's
        // shadow and launched. The entered 5 shows there as ¥5.0.
        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        assertEquals("¥5.0", ((TextView) payment.findViewById(R.id.payment_price)).getText().toString());
        // Paying a bounty first creates it; the stand-in answers the stored bounty, which carries no
        // order to pay (orderId, orderNumber), so only the bounty the server received is checked.
        payment.findViewById(R.id.payment_method_price).performClick();
        // Identification 9 here comes from the intent built in openCreateBounty.
        JsonObject bounty = received("bounty/create");
        assertEquals(9, bounty.get("identificationId").getAsLong());
        assertEquals(3, bounty.get("answerExpireDays").getAsInt());
        assertEquals(5f, bounty.get("bountyAmount").getAsFloat(), 0f);
        assertEquals("Name this orchid", bounty.get("description").getAsString());

        // Opens the reward screen for diary 5, which matches the seeded entry's target, so the
        // list shows that entry's nickname.
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, new Intent()
                .putExtra(RewardActivity.EXTRA_TARGET_TYPE, RewardActivity.TARGET_TYPE.DIARY.getValue())
                .putExtra(RewardActivity.EXTRA_TARGET_ID, 5L)).setup().get();
        waitFor(reward, "Ann");
        ViewGroup coins = reward.findViewById(R.id.select_coin_layout);
        // Taps the second coin option, which must send 0.2 coins for the same diary with
        // targetType 2.
        coins.getChildAt(1).performClick();
        reward.findViewById(R.id.give_coin_confirmation).performClick();
        JsonObject given = received("reward");
        assertEquals(0.2f, given.get("coin").getAsFloat(), 0f);
        assertEquals(5, given.get("targetId").getAsLong());
        assertEquals(2, given.get("targetType").getAsInt());

        // The promotion list must show task 61 with its begin and end dates formatted as one
        // period.
        PromotionActivity promotions = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        waitFor(promotions, "推广时间：2024.05.01-2024.05.07");
    }

    @Test
    public void leavingABountyBeforeItsDetailArrivesIsNoCrash() {
        backend.signIn(7, "t7");
        // Seeds bounty 4 with status 1 and a head image, which is the detail the screen asks for
        // when it opens.
        backend.server.load(new StringReader("{\"bounty\":[{\"id\":4,\"status\":1,"
                + "\"identifyHead\":{\"modelImage\":{\"smallUrl\":\"/files/orchid.jpg\"}}}]}"));
        synchronized (backend.server) { // the server answers only after the person has left
            ActivityController<BountyDetailActivity> detail = Robolectric.buildActivity(BountyDetailActivity.class,
                    new Intent().putExtra(BountyDetailActivity.EXTRA_BOUNTY_ID, 4L)).setup();
            detail.get().finish();
            // The screen is finished and run through pause, stop and destroy inside the block, so
            // its detail request is still pending afterwards.
            detail.pause().stop().destroy();
        }
        // Lets the held request be answered after destroy. The test passes only if handling that
        // late reply throws nothing.
        BackendRule.idleUntilAnswered();
    }

    @Test
    public void aBountyNeedsATimeLimitARequirementAndAnAmount() {
        backend.signIn(7, "t7");
        CreateBountyActivity create = openCreateBounty();

        // Each check is reached only once the earlier fields are filled. An empty form fails on
        // the time limit first, then on the requirement, then on the amount.
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("任务时限不能为空", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.create_bounty_time_limit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("悬赏要求不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) create.findViewById(R.id.create_bounty_detail)).setText("Name this orchid");
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("悬赏金额和鱼币不能同时为空", ShadowToast.getTextOfLatestToast());

        // None of the refusals may start the payment screen or close the form.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
    }

    @Test
    public void anAmountThatIsNoNumberIsRefused() {
        backend.signIn(7, "t7");
        CreateBountyActivity create = openCreateBounty();
        create.findViewById(R.id.create_bounty_time_limit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        ((TextView) create.findViewById(R.id.create_bounty_detail)).setText("Name this orchid");
        ((TextView) create.findViewById(R.id.create_bounty_price)).setText(".");
        create.findViewById(R.id.btn_submit).performClick();

        assertEquals("悬赏金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
    }

    /** Waits for the server to receive a document in the collection and answers the first. */
    private JsonObject received(String collection) {
        // Polls until the collection holds a document. The assert that follows makes a timeout
        // fail with the collection's name.
        BackendRule.idleUntil(() -> !backend.server.documents(collection).isEmpty());
        assertFalse(collection + " received nothing", backend.server.documents(collection).isEmpty());
        // Only the first stored document is returned, and any later ones are ignored.
        return backend.server.documents(collection).get(0);
    }

    private static void waitFor(Activity activity, String text) {
        // Searches the whole decor view, so the text counts in any part of the window.
        View root = activity.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, text) != null);
        assertNotNull(text + " is not shown", BackendRule.shownText(root, text));
    }

    /** As the identification screen opens it for identification 9 of identify type 2. */
    private static CreateBountyActivity openCreateBounty() {
        // setup() takes the screen to resumed. Identification 9 is the id the created bounty must
        // later carry.
        return Robolectric.buildActivity(CreateBountyActivity.class, new Intent()
                .putExtra(CreateBountyActivity.EXTRA_IDENTIFICATION_ID, 9L)
                .putExtra(CreateBountyActivity.EXTRA_IDENTIFY_TYPE, 2L)).setup().get();
    }
}
