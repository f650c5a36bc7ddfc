/*
 * Hosts two child fragments in a view pager and binds a tab strip to it, so swiping and tapping a
 * tab stay in step. Other screens switch pages through selectPage. The view binding exists only
 * between onCreateView and onDestroyView, so a selectPage call outside that window does nothing.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentFindBinding;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityMainFragment;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseMainFragment;

/**
 * The find tab of the main screen: organizations on page 0 and products on page 1, the order the
 * main screen's tab types (and the headlines that use them) rely on.
 */
public class FindFragment extends BaseFragment {
    /**
     * Null outside the view's lifetime; it is cleared in onDestroyView so the fragment stops
     * referencing the old view tree.
     */
    private FragmentFindBinding binding;

    /**
     * Shows page 0 (organizations) or page 1 (products).
     */
    public void selectPage(int page) {
        if (binding != null) {
            binding.findViewPager.setCurrentItem(page);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFindBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used because the pages live inside this fragment; the tab
        // layout takes its tab titles from the adapter's getPageTitle.
        binding.findViewPager.setAdapter(new FindPagerAdapter(getChildFragmentManager()));
        binding.findTabLayout.setupWithViewPager(binding.findViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding cleared, a later selectPage finds null and returns instead of touching
        // a view that is gone.
        binding = null;
    }

    private class FindPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * A FragmentStatePagerAdapter can drop pages that are off screen and ask for them again,
         * which is why getItem builds a new fragment on every call.
         */
        FindPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the organizations page and any other position the products page;
            // getCount limits positions to 0 and 1.
            if (position == 0) {
                return new EnterpriseMainFragment();
            }
            return new CommodityMainFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.recommend_enterprise : R.string.prodect);
        }
    }
}
