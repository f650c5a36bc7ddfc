/*
 * Titled activity that sets its layout and then places a new MyOrderListFragment into its content
 * container, with its title taken from the my_order string.
 */
package cn.com.pelnotor.kanyu.presentation.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class OrderListActivity extends TitledActivityV2 {

    private void addFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // A new fragment is made on every onCreate, and replace swaps out whatever is in the
        // container, including a restored one. commitAllowingStateLoss does not throw if state has
        // already been saved.
        MyOrderListFragment fragment = new MyOrderListFragment();
        // places the order list fragment into the content container
        manager.beginTransaction().replace(R.id.contentContainer, fragment, "discern").commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that R.id.contentContainer exists when addFragment
        // replaces into it.
        setContentView(R.layout.my_order_list_activity_layout);
        addFragment();
    }

    @Override
    public int getTitleResId() {
        return R.string.my_order;
    }
}
