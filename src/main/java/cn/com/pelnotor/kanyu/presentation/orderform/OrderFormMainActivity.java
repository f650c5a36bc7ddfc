/*
 * Hosts the order list as six ViewPager tabs, one OrderFormFragment per filter type, for either
 * sold or bought orders according to the isSell extra. onCreate reads the extra and sets a
 * matching title. setupTabs then builds each fragment with the same flag and connects the pager to
 * the tab layout.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.ActivityOrderFormLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.BaseTabAdapter;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import java.util.ArrayList;
import java.util.List;

public class OrderFormMainActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener {

    private static final String EXTRA_ORDER_FORM_IS_SELL = "order_form_is_sell";

    private ActivityOrderFormLayoutBinding binding;
    private BaseTabAdapter tabAdapter;

    private List<Fragment> fragments;
    /**
     * titles and fragments are filled in step, so the title at an index names the fragment at that
     * index.
     */
    private List<String> titles;

    private boolean isSell;

    private void setupTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        fragments.add(OrderFormFragment.newInstance(OrderFormFragment.ORDER_FOM_TYPE.ALL, isSell));
        titles.add("待付款");
        fragments.add(OrderFormFragment.newInstance(OrderFormFragment.ORDER_FOM_TYPE.NON_PAYMENT, isSell));
        titles.add("待发货");
        fragments.add(OrderFormFragment.newInstance(OrderFormFragment.ORDER_FOM_TYPE.NOT_SHIPPED, isSell));
        titles.add("待收货");
        fragments.add(OrderFormFragment.newInstance(OrderFormFragment.ORDER_FOM_TYPE.NOT_RECEIVED, isSell));
        titles.add("已完成");
        // The fifth title, 已完成, pairs with the NOT_EVALUATION filter.
        fragments.add(OrderFormFragment.newInstance(OrderFormFragment.ORDER_FOM_TYPE.NOT_EVALUATION, isSell));
        titles.add("退款中");
        fragments.add(OrderFormFragment.newInstance(OrderFormFragment.ORDER_FOM_TYPE.REFUND, isSell));
        tabAdapter = new BaseTabAdapter(getSupportFragmentManager(), fragments, titles);
        binding.orderFormViewPager.setAdapter(tabAdapter);
        binding.orderFormViewPager.setCurrentItem(0, false);
        // A limit equal to the page count of 6 keeps every tab's fragment alive while switching,
        // so each stays registered for update events.
        binding.orderFormViewPager.setOffscreenPageLimit(titles.size());
        binding.orderFormViewPager.addOnPageChangeListener(this);
        // Runs after setAdapter so the tab layout can take its tabs from the pager's adapter.
        binding.orderFormTabLayout.setupWithViewPager(binding.orderFormViewPager);
    }


    public static void start(Context context, boolean isSell) {
        Intent intent = new Intent(context, OrderFormMainActivity.class);
        intent.putExtra(EXTRA_ORDER_FORM_IS_SELL, isSell);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderFormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before setupTabs because every fragment receives it as an argument; without the
        // extra, the screen shows bought orders.
        isSell = getIntent().getBooleanExtra(EXTRA_ORDER_FORM_IS_SELL, false);
        if (isSell) {
            setTitleText("我卖出的");
        } else {
            setTitleText("我买到的");
        }
        setupTabs();
    }

    /**
     * Page changes need no handling here; the tab layout tracks the pager by itself.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
