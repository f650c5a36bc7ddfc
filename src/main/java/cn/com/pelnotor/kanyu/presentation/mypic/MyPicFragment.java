/*
 * Shows three picture lists as swipeable pages under a tab indicator. onCreateView binds vp and
 * indicator, and then setupViewPager attaches a TabAdapter that builds each page by reflection
 * from the fragmentClasses names. The fragment also listens for page changes, so the indicator's
 * selected tab follows the pager.
 */
package cn.com.pelnotor.kanyu.presentation.mypic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.widget.MyPicPageIndicator;

public class MyPicFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    MyPicPageIndicator indicator;

    private TabAdapter tabAdapter;

    /**
     * Array order sets the tab order: position 0 is PicCheckingFragment, 1 is PicNotPassFragment
     * and 2 is PicPassedFragment, and the length is the page count.
     */
    private String[] fragmentClasses = new String[]{
            PicCheckingFragment.class.getName(),
            PicNotPassFragment.class.getName(),
            PicPassedFragment.class.getName(),
    };

    private void setupViewPager(View root) {
        // Uses the child manager because the pages live inside this fragment, not directly in the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        tabAdapter = new TabAdapter(fragmentManager);
        vp.setAdapter(tabAdapter);
        vp.addOnPageChangeListener(this);
        // The indicator starts on tab 0.
        indicator.setViewPager(vp, 0);
    }

    /**
     * Looks up the class name at this position and instantiates it. An empty name yields null, and
     * none of the three entries here is empty.
     */
    private Fragment createPageFragment(int position) {
        String fragmentClass = this.fragmentClasses[position];
        Fragment pageFragment = null;
        if (!TextUtils.isEmpty(fragmentClass)) {
            pageFragment = Fragment.instantiate(getActivity(), fragmentClass);
        }
        return pageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_pic_f_layout, null);

        // Must run before setupViewPager, since vp and indicator stay null until bound.
        ButterKnife.bind(this, view);

        setupViewPager(view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards against a page callback arriving after unbind has set indicator to null.
        if (indicator != null) {
            indicator.setSelectedTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A state pager adapter may destroy pages that are out of view while keeping their saved
     * state, and it calls getItem again when such a page is needed.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return createPageFragment(position);
        }

        @Override
        public int getCount() {
            return fragmentClasses.length;
        }
    }

}
