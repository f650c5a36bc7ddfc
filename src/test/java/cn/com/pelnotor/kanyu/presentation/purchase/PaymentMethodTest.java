package cn.com.pelnotor.kanyu.presentation.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.Purchase;

/**
 * The payment screen an order placed by PurchaseActivity opens: an order is payable for fifteen
 * minutes after it was placed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}]}");

    @Test
    public void anOrderIsPayableOnlyForFifteenMinutes() {
        backend.signIn(7, "t7");

        TextView fresh = payButton(ZonedDateTime.now().minusMinutes(14));
        assertTrue(fresh.isEnabled());
        assertEquals("微信支付20.00元", fresh.getText().toString());

        TextView expired = payButton(ZonedDateTime.now().minusMinutes(16));
        assertFalse(expired.isEnabled());
        assertEquals("订单已过期", expired.getText().toString());
    }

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
