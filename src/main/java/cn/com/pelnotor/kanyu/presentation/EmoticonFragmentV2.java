/*
 * Hosts the emoji input area: a ViewPager with two tabs, an emoji page and an emoticon grid, plus
 * a separate emoji fragment placed in emo_layout. showPage switches between the tab strip and
 * emo_layout. The host must set the OnHostCallBack and selection listener before the view is
 * created, because onCreateView builds the pages from them at once. onViewCreated then attaches
 * the pager, links the tab layout to it and swaps each tab's icon between the normal and selected
 * arrays as the selection changes.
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
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentEmoticonBinding;

import com.androidkun.xtablayout.XTabLayout;

import emoji.fragment.EmojiFragment;
import emoji.fragment.OnHostCallBack;

import java.util.ArrayList;
import java.util.List;

public class EmoticonFragmentV2 extends BaseFragment {

    private FragmentEmoticonBinding binding;
    /**
     * Order matters: index 0 is the emoji page and index 1 the emoticon grid, matching tabTitles
     * and both icon arrays.
     */
    private List<Fragment> fragments;
    private TabAdapter tabAdapter;
    /**
     * Its length sets the page count and the offscreen limit, so the fragments list and both icon
     * arrays need the same number of entries.
     */
    private String[] tabTitles = {"表情", "表情包"};
    private int[] tabIconsSelected = {R.mipmap.biaoqingl, R.mipmap.yul};
    private int[] tabIconsNormal = {R.mipmap.biaoqingh, R.mipmap.yuh};
    private OnHostCallBack hostCallBack;
    private EmoticonFragment.OnSelectEmotion selectListener;
    private EmoticonFragment emoticonFragment;
    private EmojiFragment emojiFragment;

    /**
     * The pager pages and the extra emo_layout fragment get the callbacks current at this moment;
     * a later setHostCallBack or setSelectListener does not reach fragments already built.
     */
    private void initPages() {
        fragments = new ArrayList<>();
        emojiFragment = new EmojiFragment();
        emoticonFragment = new EmoticonFragment();

        emojiFragment.setHostCallBack(hostCallBack);

        emoticonFragment.setEmotionListener(selectListener);
        fragments.add(emojiFragment);
        fragments.add(emoticonFragment);
        // A second EmojiFragment, separate from the pager's, fills emo_layout, which is shown when
        // showPage gets a non-zero index.
        EmojiFragment commonEmoFragment = new EmojiFragment();
        commonEmoFragment.setHostCallBack(hostCallBack);
        replaceEmojiFragment(commonEmoFragment);
    }


    /**
     * Needs the binding, so it must be called after onCreateView; 0 shows the tab strip and hides
     * emo_layout, and any other index does the reverse.
     */
    public void showPage(int index) {
        if (index == 0) {
            binding.userTabLayout.setVisibility(View.VISIBLE);
            binding.emoLayout.setVisibility(View.GONE);
        } else {
            binding.userTabLayout.setVisibility(View.GONE);
            binding.emoLayout.setVisibility(View.VISIBLE);

        }
    }

    public void replaceEmojiFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.emo_layout, fragment);
        transaction.commit();
    }

    public void setHostCallBack(OnHostCallBack hostCallBack) {
        this.hostCallBack = hostCallBack;
    }

    public void setSelectListener(EmoticonFragment.OnSelectEmotion selectListener) {
        this.selectListener = selectListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEmoticonBinding.inflate(getLayoutInflater());
        initPages();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        tabAdapter = new TabAdapter(getChildFragmentManager());
        binding.emoticonPager.setAdapter(tabAdapter);
        binding.emoticonPager.setCurrentItem(0, false);
        // With a limit of 2, both pages stay created while swiping.
        binding.emoticonPager.setOffscreenPageLimit(tabTitles.length);
        binding.userTabLayout.setupWithViewPager(binding.emoticonPager);


        // Each tab starts with its normal icon; the listener added next swaps icons only on later
        // selection changes.
        for (int i = 0; i < tabTitles.length; i++) {
            binding.userTabLayout.getTabAt(i).setIcon(tabIconsNormal[i]);
        }

        binding.userTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position indexes the icon arrays, so they must stay parallel to
                // tabTitles.
                tab.setIcon(tabIconsSelected[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                tab.setIcon(tabIconsNormal[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pages come from the prebuilt fragments list instead of being created on demand, so getItem
     * returns the same instances each time.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
