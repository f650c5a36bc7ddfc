/*
 * Hosts a two-page ViewPager of order lists, with an OrderPageIndicator tab strip above it.
 * onCreateView inflates the layout, binds both views through ButterKnife and only then wires the
 * pager, so initViewPager needs the bound fields. The inner adapter builds each page on demand by
 * instantiating the class name at that index of fragmentClassNames, and the page count is that
 * array's length. Page selections come back through onPageSelected, which keeps the indicator's
 * highlighted tab in step with the pager.
 */
package cn.com.pelnotor.kanyu.presentation.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.widget.OrderPageIndicator;

public class MyOrderListFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    OrderPageIndicator indicator;

    private TabAdapter tabAdapter;
    /**
     * Page order follows this array: index 0 is the unpaid list and index 1 is the
     * OrderListFragment page. Adding a name here adds a page, since the adapter reads both its
     * count and its pages from this array.
     */
    private String[] fragmentClassNames = new String[]{
            UnpayedOrderListFragment.class.getName(),
            OrderListFragment.class.getName()
            };

    private void initViewPager(View view) {
        // The child manager scopes the page fragments to this fragment, so they are kept and
        // destroyed with it rather than with the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        tabAdapter = new TabAdapter(fragmentManager);
        viewPager.setAdapter(tabAdapter);
        // registers this fragment for page change callbacks
        viewPager.addOnPageChangeListener(this);
        // Starts the indicator on tab 0, which matches the pager's first page.
        indicator.setupWithViewPager(viewPager,0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.my_order_list_f_layout, null);
        ButterKnife.bind(MyOrderListFragment.this, view);
        initViewPager(view);
        return view;
    }

    /**
     * Creates a new fragment for the page by reflection on its class name. An index outside the
     * array throws, and an empty name returns null.
     */
    private Fragment createFragment(int index) {
        String fragmentClassName = fragmentClassNames[index];
        if (!TextUtils.isEmpty(fragmentClassName)) {
            return Fragment.instantiate(getActivity(), fragmentClassName);
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips the update while the indicator field is null, as it is before binding.
        if (indicator != null) {
            indicator.setSelectedTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return fragmentClassNames.length;
        }
    }
}
