/*
 * Exercises the order screens against BackendRule's fake server. It is seeded with an unpaid and a
 * completed order bought by user 7, and a paid order on the seller's list, all for product 12 sold
 * by user 3. Screens are opened one after another from the intents the previous screen started,
 * taken in turn by nextStarted. Each test must therefore consume started activities in the order
 * its taps produce them. Requests are checked through what the server received, and refused forms
 * through the latest toast.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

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
import cn.com.pelnotor.kanyu.presentation.purchase.FillInPostNumberActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.PaymentMethodActivity;
import zenvavik.bean.OrderForm;

/**
 * Orders from "我买到的" and "我卖出的" (the me tab): an order's detail, paying an unpaid order,
 * evaluating a completed one and shipping a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
    /**
     * Taken once when the class loads and shared by all three orders, written as an ISO date-time
     * with offset.
     */
    private static final String NOW = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    private static final String PRODUCT = "{\"id\":12,\"categoryId\":4,\"brand\":\"Rose pot\",\"price\":20,"
            + "\"userId\":3,\"userInfo\":{\"id\":3,\"nickname\":\"Ann\"}}";
    /**
     * The three orders differ only in id and showStatus, and the constant names give the state
     * each status stands for.
     */
    private static final String UNPAID = order(31, 100);
    private static final String COMPLETED = order(33, 104);
    private static final String PAID = order(32, 102);

    /**
     * The buyer list returns COMPLETED before UNPAID, and the seller list holds only PAID. orders
     * holds all three, and the courier list has a single entry, id 2.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"},{\"id\":3,\"token\":\"t3\"}],"
            + "\"orders/buyer\":[" + COMPLETED + "," + UNPAID + "],\"orders/seller\":[" + PAID + "],"
            + "\"orders\":[" + UNPAID + "," + PAID + "," + COMPLETED + "],\"express-companies\":[{\"id\":2,\"name\":\"SF Express\"}]}");

    /** An order of user 7 for the seller's product, as the server shows it (showStatus 100 unpaid). */
    private static String order(long id, int showStatus) {
        // The order number is "2024" followed by the id, so order 31 shows as 202431, which the
        // detail test waits for.
        return "{\"id\":" + id + ",\"number\":\"2024" + id + "\",\"userId\":7,\"productId\":12,\"quantity\":1,"
                + "\"payment\":20,\"totalFee\":20,\"showStatus\":" + showStatus + ",\"creationTime\":\"" + NOW + "\","
                + "\"buyer\":{\"id\":7,\"nickname\":\"Bob\"},\"orderAddress\":{\"id\":5,\"name\":\"Bob\",\"mobile\":\"138\","
                + "\"province\":\"Zhejiang\",\"detail\":\"No. 1\"},\"product\":" + PRODUCT + "}";
    }

    @Test
    public void buyerOpensPaysAndEvaluatesOrders() {
        backend.signIn(7, "t7");
        OrderFormMainActivity orders = openOrders(false);
        // The pay button is kept because clicking its row opens the detail, while clicking the
        // button itself starts payment.
        View pay = waitFor(orders, "去付款");

        // row climbs to the list item, so this click goes to the row rather than to the pay
        // button.
        row(pay).performClick();
        OrderFormDetailActivity detail = Robolectric.buildActivity(OrderFormDetailActivity.class,
                nextStarted()).setup().get();
        waitFor(detail, "202431");
        assertEquals("待付款", text(detail, R.id.order_form_detail_state));

        pay.performClick();
        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class, nextStarted())
                .setup().get();
        // The payment of 20 is shown with two decimals. Tapping the other method's layout changes
        // the label's method but not the amount.
        assertEquals("微信支付20.00元", text(payment, R.id.payment_method_price));
        payment.findViewById(R.id.payment_method_zhifubao_layout).performClick();
        assertEquals("支付宝支付20.00元", text(payment, R.id.payment_method_price));
        // What follows the request (the payment service's answer) is PaymentMethodTest's.
        payment.findViewById(R.id.payment_method_price).performClick();
        // orderId 31 is the unpaid order the pay button belonged to.
        assertEquals(31, received("alipay/prepare").get("orderId").getAsLong());

        // The list already loaded while waiting for the pay button, so the evaluate button is
        // looked up without another wait.
        shown(orders, "去评价").performClick();
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, nextStarted())
                .setup().get();
        evaluation.findViewById(R.id.evaluation_level).performClick();
        // The level dialog is confirmed without a change of selection, and that choice is sent as
        // level 1, as asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        ((TextView) evaluation.findViewById(R.id.evaluation_et)).setText("Arrived fresh");
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        JsonObject sent = received("product-comments");
        assertEquals(33, sent.get("orderId").getAsLong());
        assertEquals(1, sent.get("level").getAsInt());
        assertEquals("Arrived fresh", sent.get("contents").getAsString());
    }

    @Test
    public void anEvaluationNeedsALevelAndText() {
        backend.signIn(7, "t7");
        // The completed order is built straight from its JSON and passed as the order_form extra,
        // skipping the list.
        OrderForm order = new com.google.gson.Gson().fromJson(COMPLETED, OrderForm.class);
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class,
                new Intent().putExtra("order_form", order)).setup().get();
        ((TextView) evaluation.findViewById(R.id.evaluation_et)).setText("Arrived fresh");

        // No level has been chosen yet, so the level toast comes first even though the text is
        // set.
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        assertEquals("评价级别不能为空", ShadowToast.getTextOfLatestToast());

        evaluation.findViewById(R.id.evaluation_level).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        ((TextView) evaluation.findViewById(R.id.evaluation_et)).setText("");
        // The level is now set but the text is cleared, so the text check refuses instead.
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        assertEquals("评价不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused submit closes the screen.
        assertFalse(evaluation.isFinishing());
    }

    @Test
    public void sellerShipsWithACourierFromTheListAndANumber() {
        backend.signIn(3, "t3");
        OrderFormMainActivity orders = openOrders(true);
        // The seller's list holds only the paid order 32, so this ship button belongs to it.
        waitFor(orders, "去发货").performClick();
        FillInPostNumberActivity shipping = Robolectric.buildActivity(FillInPostNumberActivity.class, nextStarted())
                .setup().get();
        // The address line joins province and detail with no separator: "Zhejiang" and "No. 1"
        // give "ZhejiangNo. 1".
        assertEquals("ZhejiangNo. 1", text(shipping, R.id.address_detail));
        ((TextView) shipping.findViewById(R.id.fill_in_order_post_number)).setText("SF123");
        shipping.findViewById(R.id.fill_in_order_submit).performClick();

        // The post number alone is refused because no courier has been picked yet.
        assertEquals("快递公司不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(shipping.isFinishing());

        // Lets the screen's pending requests be answered before the courier picker is opened.
        BackendRule.idleUntilAnswered();
        shipping.findViewById(R.id.fill_in_order_post_provider).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_ok).performClick();
        shipping.findViewById(R.id.fill_in_order_submit).performClick();
        // The path carries order id 32. Confirming the picker unchanged selects the only seeded
        // courier, id 2.
        JsonObject sent = received("orders/32/post-number");
        assertEquals(2, sent.get("postProviderId").getAsLong());
        assertEquals("SF123", sent.get("postNumber").getAsString());
    }

    /**
     * sold picks the seller's list (true) or the buyer's list (false) through the
     * order_form_is_sell extra.
     */
    private static OrderFormMainActivity openOrders(boolean sold) {
        return Robolectric.buildActivity(OrderFormMainActivity.class,
                new Intent().putExtra("order_form_is_sell", sold)).setup().get();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
     * yield the started activities in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the server to receive a document in the collection and answers the first. */
    private JsonObject received(String collection) {
        BackendRule.idleUntil(() -> !backend.server.documents(collection).isEmpty());
        // Asserting after the wait makes a timeout fail with the collection's name. Only the first
        // received document is returned.
        assertFalse(collection + " received nothing", backend.server.documents(collection).isEmpty());
        return backend.server.documents(collection).get(0);
    }

    private static View row(View view) {
        // Climbs parents until the next parent is the RecyclerView, which gives the list item
        // holding the view. The view must lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView shown(Activity activity, String text) {
        return BackendRule.shownText(activity.getWindow().getDecorView(), text);
    }

    private static TextView waitFor(Activity activity, String text) {
        // Asserting after the wait makes a missing label fail with its text instead of a null
        // dereference in the caller.
        BackendRule.idleUntil(() -> shown(activity, text) != null);
        assertNotNull(text + " is not shown", shown(activity, text));
        return shown(activity, text);
    }
}
