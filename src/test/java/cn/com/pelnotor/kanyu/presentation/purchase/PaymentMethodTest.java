/*
 * Walks a buyer through the purchase flow by building each activity from the intent the previous
 * one started and handing results back with receiveResult, since the tests drive every screen by
 * hand. The seed gives user 7 one address and no default address, a pre-order price, the order the
 * server returns and a payment query reporting that order unpaid. The second test builds only the
 * payment screen, with an order placed 14 or 16 minutes ago, and reads the pay button's state.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.Province;
import com.smarttop.library.widget.AddressSelector;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Purchase;

/**
 * Buying a product: the confirmation screen with its address (chosen from the list or added with
 * the region selector), the order, and the payment screen it opens: an order is payable for
 * fifteen minutes after it was placed, and one the payment service reports unpaid stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    /**
     * Keys with a leading slash hold the fixed reply for that path. Because the default address is
     * null, the purchase screen opens with no address, and confirming is refused at first.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"addresses\":[{\"id\":5,\"userId\":7,\"type\":1,\"defaultAddress\":false,\"name\":\"Bob\",\"mobile\":\"138\"}],"
            + "\"/addresses/default-address\":null,\"/orders/pre-order\":{\"payment\":20,\"costCoins\":0},"
            // What the server makes of an order and what the payment service says of it.
            + "\"/orders\":{\"id\":31,\"number\":\"202431\",\"payment\":20},"
            + "\"/alipay/query/202431\":{\"tradeStatus\":\"WAIT_BUYER_PAY\"}}");

    @Test
    public void aBuyerAddsAnAddressOrdersAndAnUnpaidOrderStaysUnpaid() {
        backend.signIn(7, "t7");
        // One item at price 20 gives the total checked below, shown with two decimals as ¥20.00.
        ProductsInfo product = new Gson().fromJson("{\"id\":12,\"brand\":\"Rose pot\",\"price\":20,"
                + "\"inventory\":3,\"sendType\":3}", ProductsInfo.class);
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent().putExtra("purchase_product", product)).setup().get();
        BackendRule.idleUntilAnswered();
        assertEquals("¥20.00", text(purchase, R.id.purchase_total_price));
        // Confirming without an address shows the toast, and peekNextStartedActivity being null
        // shows that no order screen was started.
        BackendRule.tap(purchase.findViewById(R.id.purchase_confirmation));
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(purchase).peekNextStartedActivity());

        BackendRule.tap(purchase.findViewById(R.id.purchase_address_layout));
        Intent chooseIntent = nextStarted();
        ProductAddressActivity choose = Robolectric.buildActivity(ProductAddressActivity.class, chooseIntent)
                .setup().get();
        // The seeded address Bob must be listed before a new one is added, so the list is known to
        // have loaded.
        waitFor(choose, "Bob");
        BackendRule.tap(choose.findViewById(R.id.add_product_address));
        Intent addIntent = nextStarted();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        ((TextView) add.findViewById(R.id.add_address_name)).setText("Carol");
        ((TextView) add.findViewById(R.id.add_address_mobile)).setText("139");
        // Tapping the region field opens the selector; latest() takes it and picks a province and
        // a city, leaving county and street null.
        BackendRule.tap(add.findViewById(R.id.add_address_content));
        AddressSelector.latest().select(new Province(1, "Zhejiang"), new City(2, "Hangzhou"), null, null);
        ((TextView) add.findViewById(R.id.add_address_detail)).setText("No. 2");
        BackendRule.tap(add.findViewById(R.id.add_address_save));
        // Once the add screen has finished, its result code and intent are passed to the address
        // list, which ends the start it made.
        BackendRule.idleUntil(add::isFinishing);
        shadowOf(choose).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // row() climbs from the text view that shows Carol to its list row, so the click reaches
        // the row's listener and the choice returns to the purchase screen.
        row(waitFor(choose, "Carol")).performClick();
        shadowOf(purchase).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("Carol 139", text(purchase, R.id.purchase_select_address_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        BackendRule.tap(purchase.findViewById(R.id.purchase_confirmation));
        BackendRule.idleUntil(purchase::isFinishing);
        // The seeded address is at index 0 and the one just added is at index 1, so the order must
        // carry the new address's id.
        assertEquals(backend.server.documents("addresses").get(1).get("id"),
                backend.server.documents("orders").get(0).get("addressId"));
        Intent paymentIntent = nextStarted();

        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class, paymentIntent)
                .setup().get();
        // Chooses the payment method whose layout is tapped, then taps the pay button. Because the
        // query reports WAIT_BUYER_PAY, the state screen opened afterwards must report a failure.
        BackendRule.tap(payment.findViewById(R.id.payment_method_zhifubao_layout));
        BackendRule.tap(payment.findViewById(R.id.payment_method_price));
        BackendRule.idleUntil(payment::isFinishing);
        PaymentStateActivity state = Robolectric.buildActivity(PaymentStateActivity.class, nextStarted()).setup().get();
        assertTrue(text(state, R.id.pay_state_tv).startsWith("支付失败"));
    }

    @Test
    public void anOrderIsPayableOnlyForFifteenMinutes() {
        backend.signIn(7, "t7");

        // Fourteen minutes ago lies inside the fifteen-minute window, so the button is enabled and
        // shows the price 20 with two decimals; sixteen minutes lies outside it.
        TextView fresh = payButton(ZonedDateTime.now().minusMinutes(14));
        assertTrue(fresh.isEnabled());
        assertEquals("微信支付20.00元", fresh.getText().toString());

        TextView expired = payButton(ZonedDateTime.now().minusMinutes(16));
        assertFalse(expired.isEnabled());
        assertEquals("订单已过期", expired.getText().toString());
    }

    /**
     * The application's shadow collects the starts of every activity, and each call takes the
     * oldest intent not yet read.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Must be given a view inside a list row; it climbs parents until the next parent is the
     * RecyclerView.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The assertion after the wait gives a message naming the text when the wait ran out.
     * Otherwise the TextView that shows the text is returned for clicking.
     */
    private static TextView waitFor(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, text) != null);
        assertNotNull(text + " is not shown", BackendRule.shownText(root, text));
        return BackendRule.shownText(root, text);
    }

    /**
     * Gson builds the order from JSON with creationTime in ISO offset form. The payment screen
     * gets the product and order under the extras it reads.
     */
    private static TextView payButton(ZonedDateTime placed) {
        Gson gson = new Gson();
        ProductsInfo product = gson.fromJson("{\"id\":12,\"brand\":\"Rose pot\",\"price\":20}", ProductsInfo.class);
        Purchase order = gson.fromJson("{\"id\":31,\"number\":\"202431\",\"payment\":20,\"creationTime\":\""
                + placed.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) + "\"}", Purchase.class);
        PaymentMethodActivity payment = Robolectric.buildActivity(PaymentMethodActivity.class,
                new Intent().putExtra("product_info", product).putExtra("purchase_info", order)).setup().get();
        return payment.findViewById(R.id.payment_method_price);
    }
}
