/*
 * Shows a paged gallery of PictureBean items, each page an OnlineImageFragment, with the list and
 * the starting page read from PhotoCache's multiple-type bean when the view is created.
 * setupAdapter adds an internal page listener that tells the newly selected page fragment it is
 * selected and then forwards each pager event to an optional outside listener. Host code can add
 * or remove pictures, move between pages and attach a CircleIndicator. addPictures does not notify
 * the adapter, while removePicture resets it.
 */
package cn.com.pelnotor.kanyu.presentation.showphoto;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.data.cache.PhotoCache;
import cn.com.pelnotor.kanyu.presentation.imagegrid.OnlineImageFragment;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import common.ui.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShowPhotosFragment extends Fragment {
    /**
     * Pager adapter over the pictures field; FragmentStatePagerAdapter may destroy and later
     * recreate pages, so getItem can run again for the same position.
     */
    private class PictureAdapter extends FragmentStatePagerAdapter {
        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public Fragment getItem(int position) {
            OnlineImageFragment.Options options = new OnlineImageFragment.Options();
            options.picture = pictures.get(position);
            options.animEnabled = true;
            // The host activity gets image callbacks only when it implements ShowPhotoCallBack;
            // otherwise none is set here.
            if (getActivity() instanceof ShowPhotoCallBack) {
                options.callback = (ShowPhotoCallBack)getActivity();
            }
            // only the first page shown at the initial position animates on enter
            if (!initialPageSelected && position == initialPosition) {
                initialPageSelected = true;
                options.animateOnEnter = true;
            } else {
                options.animateOnEnter = false;
            }
            return OnlineImageFragment.newInstance(options);
        }
    }

    public CircleIndicator indicator;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    private List<PictureBean> pictures;
    private int currentPage = -1;
    private ImageView backgroundView;
    /**
     * Index of the first page to show, taken from the cache bean's getType() value in
     * onViewCreated before the adapter is built.
     */
    private int initialPosition;
    private boolean initialPageSelected;
    private CircleIndicator indicatorView;
    /**
     * Optional outside listener; the internal listener in setupAdapter forwards each pager event
     * to it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    ValueAnimator animator;

    private void setupAdapter() {
        pagerAdapter = new PictureAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // instantiateItem returns the fragment already held for this position or creates
                // it, so onSelected reaches the page now shown before the outside listener hears
                // of it.
                OnlineImageFragment fragment = (OnlineImageFragment)pagerAdapter.instantiateItem(viewPager, position);
                fragment.onSelected();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // A fresh pager already sits at page 0, so moving there fires no onPageSelected; the next
        // lines send that first selection to the outside listener by hand.
        viewPager.setCurrentItem(initialPosition);
        if (pageChangeListener != null && initialPosition == 0) {
            pageChangeListener.onPageSelected(initialPosition);
        }
        // If setIndicator ran before the view existed, the indicator is bound to the pager here.
        if (indicator != null) {
            indicator.setupViewPager(viewPager);
        }
    }

    /**
     * New pictures are appended only when the list already holds at least one, and each takes the
     * first picture's image view info; with an empty or missing list nothing is added.
     */
    public void addPictures(Collection<PictureBean> pictures) {
        if (this.pictures != null && this.pictures.size() > 0) {
            for (PictureBean pictureBean : pictures) {
                pictureBean.setImageViewInfo(this.pictures.get(0).getImageViewInfo());
            }
            this.pictures.addAll(pictures);
        }
    }

    /**
     * ViewPager clamps the target to its page range, so on the last page this stays in place;
     * previousPage behaves the same way on the first page.
     */
    public void nextPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public int getCurrentPage() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Returns null when the index is past the end, e.g. index 3 of a 3-item list.
     */
    public PictureBean getPicture(int index) {
        if (pictures != null && pictures.size() - 1 >= index) {
            return pictures.get(index);
        }
        return null;
    }

    public int getPageCount() {
        return pagerAdapter.getCount();
    }

    public void notifyDataChanged() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Setting the same adapter again rebuilds every page after the removal; the cursor stays at
     * the removed position unless that is now past the end, e.g. removing index 2 of 3 leaves 2
     * pages and shows index 1.
     */
    public PictureBean removePicture(int position) {
        PictureBean pictureBean = null;
        if (pictures != null && pictures.size() - 1 >= position) {
            pictureBean = pictures.remove(position);
            viewPager.setAdapter(pagerAdapter);
            int current = position >= pagerAdapter.getCount() ? pagerAdapter.getCount() - 1 : position;
            viewPager.setCurrentItem(current);
        }
        return pictureBean;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_showphotos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built fresh from the cache bean each time the view is created, so earlier
        // additions and removals do not survive view recreation.
        pictures = new ArrayList<>();
        if (PhotoCache.getMultipleTypePhotoBean() != null) {
            ArrayList<PictureBean> tempPictures = PhotoCache.getMultipleTypePhotoBean().getPictures();
            if (tempPictures != null) {
                pictures.addAll(tempPictures);
            }

            initialPosition = PhotoCache.getMultipleTypePhotoBean().getType();
        }
        // The layout's root must be the ViewPager itself, since the view is cast directly.
        viewPager = (ViewPager) view;
        setupAdapter();
    }

    /**
     * Binds right away when the pager exists; otherwise setupAdapter binds it once the view is
     * created.
     */
    public void setIndicator(CircleIndicator indicator) {
        this.indicator = indicator;
        if (viewPager != null) {
            indicator.setupViewPager(viewPager);
        }
    }

    /**
     * Unlike nextPage and previousPage, this scrolls smoothly and does nothing before the view
     * exists.
     */
    public void setCurrentPage(int page) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page, true);
        }
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void previousPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
}
