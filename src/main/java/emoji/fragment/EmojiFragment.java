/*
 * Shows the emoji keyboard as pages in a ViewPager, with a CircleIndicator tied to the pager.
 * onCreateView inflates and keeps the root view, and onActivityCreated, which the lifecycle runs
 * after it, finds the pager and indicator and installs a FragmentStatePagerAdapter on the child
 * fragment manager. Each page is an EmojiSystemPageFragment filled with EmojiUtil's icons for its
 * position. Every page the adapter hands out carries this fragment's OnHostCallBack, so emoji
 * picks and backspace presses go straight from a page to the host.
 */
package emoji.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.ui.widget.CircleIndicator;

import emoji.EmojiUtil;
import emoji.R;

public class EmojiFragment extends Fragment {


    private View rootView;

    private ViewPager viewPager;
    private CircleIndicator pageIndicator;
    /**
     * Passed unchanged to each page; the pages call it and this fragment never does.
     */
    private OnHostCallBack hostCallBack;

    public void setHostCallBack(OnHostCallBack hostCallBack) {
        this.hostCallBack = hostCallBack;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewPager = rootView.findViewById(R.id.emoji_viewPager);
        pageIndicator = rootView.findViewById(R.id.emoji_pageIndicator);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                EmojiSystemPageFragment fragment = EmojiSystemPageFragment.newInstance(EmojiUtil.getEmojiPage(position));
                // Pages also get the callback in instantiateItem, which covers restored pages. Set it
                // before the adapter creates pages, or those pages hold null and drop every pick.
                fragment.setHostCallBack(hostCallBack);
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns a page the fragment manager already holds or has restored from saved
                // state when there is one, and calls getItem only otherwise.
                Object item = super.instantiateItem(container, position);
                if (item instanceof EmojiSystemPageFragment) {
                    ((EmojiSystemPageFragment) item).setHostCallBack(hostCallBack);
                }
                return item;
            }

            @Override
            public int getCount() {
                return EmojiUtil.getPageCount();
            }
        });
        pageIndicator.setupViewPager(viewPager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_emoji, container, false);
    }

}
