/*
 * Order list variant that reports TYPE_UNPAYED, so each row shows its pay button.
 */
package cn.com.pelnotor.kanyu.presentation.order;

public class UnpayedOrderListFragment extends OrderListFragment {
    @Override
    protected OrderType getOrderType() {
        return OrderType.TYPE_UNPAYED;
    }
}
