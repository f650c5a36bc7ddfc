/*
 * Hosts two video lists, recommended and followed, in a view pager with custom tab views, along
 * with a search box and a floating publish button. onActivityCreated wires everything after
 * onCreateView has inflated rootView. The pager adapter serves the two list fragments from
 * pageFragments, the tab layout follows the pager, and each tab's NoticeTabView tracks selection.
 * A search sends the same keyword, or null when empty, to both lists. While a stored user flag is
 * on, scrolling scales the publish button in and out; pressing it opens the camera screen if
 * camera and audio permissions are held and otherwise requests them.
 */
package cn.com.pelnotor.kanyu.presentation.videolist;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NoticeTabView;
import cn.com.pelnotor.kanyu.presentation.video.CameraActivity;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoListFragment extends Fragment implements ViewPager.OnPageChangeListener {

  /**
   * Extra set to true on the intent that opens the camera screen.
   */
  public static final String IS_OUT_JUMP_KEY = "isOutJump";
  private XTabLayout tabLayout;
  private ViewPager viewPager;
  private View rootView;
  private String[] tabTitles;
  private FloatingActionButton publishButton;

  private TabAdapter tabAdapter;
  private Context context;
  /**
   * Both are created in onActivityCreated before the search listeners are bound, so performSearch
   * finds them set.
   */
  private VideoListBaseFragment recommendFragment, attentionFragment;
  /**
   * Indexed by pager position: 0 is recommend and 1 is attention. TabAdapter serves pages from
   * this array, so it must hold one fragment per entry in tabTitles.
   */
  private BasePageableFragment[] pageFragments;
  private TextView searchContent;
  private TextView searchButton;
  /**
   * Custom tab views keyed by tab index, filled in setupTabs.
   */
  private SparseArray<NoticeTabView> tabNotices = new SparseArray<>();

  /**
   * Scales the publish button to the given factor over 500 ms, making it visible first for any
   * factor above 0 and hiding it when an animation ends at scale 0. A request equal to the last
   * target returns early, so repeated scroll-state events don't restart it; for example, with
   * scale at 1, animateScale(0) starts shrinking and sets scale to 0, and a second animateScale(0)
   * returns at once.
   */
  private void animateScale(float scale) {
    if (scale > 0) {
      publishButton.setVisibility(View.VISIBLE);
    }
    isScaleAnimating = scale == this.scale;
    if (isScaleAnimating) {
      return;
    }
    this.scale = scale;
    publishButton.animate().scaleX(scale).scaleY(scale).setDuration(500).setListener(new Animator.AnimatorListener() {
      @SuppressLint("RestrictedApi")
      @Override public void onAnimationStart(Animator animation) {
        publishButton.getScaleX();
      }

      @SuppressLint("RestrictedApi")
      @Override public void onAnimationEnd(Animator animation) {
        isScaleAnimating = false;
        if (publishButton.getScaleX() == 0) {
          publishButton.setVisibility(View.GONE);
        }
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    }).start();
    isScaleAnimating = true;
  }

  /**
   * Scales and fades the button together, from 0 to 1 to show it or from 1 to 0 to hide it, over
   * 300 ms; alpha uses the same start and end values as the scales. Calls made while isAnimating
   * is true are dropped, and hiding ends with visibility GONE.
   */
  private void animatePublishButton(boolean show) {
    if (isAnimating) {
      return;
    }
    float startScaleX = show ? 0f : 1f;
    float endScaleX = show ? 1f : 0f;
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScaleX, endScaleX);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", startScaleX, endScaleX);
    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", startScaleX, endScaleX);
    ObjectAnimator animator =
      ObjectAnimator.ofPropertyValuesHolder(publishButton, scaleX, scaleY, alpha);
    animator.setDuration(300);
    animator.start();
    isAnimating = true;
    animator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        isAnimating = true;
      }

      @SuppressLint("RestrictedApi")
      @Override public void onAnimationEnd(Animator animation) {
        isAnimating = false;
        if (!show) {
          publishButton.setVisibility(View.GONE);
        }
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  private boolean isAnimating;

  /**
   * Runs after setupWithViewPager has created the tabs, since each tab from getTabAt is used
   * without a null check. Tab 0 starts selected to match the pager's first item. The listener
   * keeps each NoticeTabView's selected look in step and moves the pager when a tab is picked.
   */
  private void setupTabs() {
    int tabSize = tabTitles.length;
    for (int i = 0; i < tabSize; i++) {
      XTabLayout.Tab tab = tabLayout.getTabAt(i);
      NoticeTabView noticeTabView = new NoticeTabView(context);
      tab.setCustomView(noticeTabView);
      tabNotices.put(i, noticeTabView);
      noticeTabView.setTabName(tabTitles[i]);
      if (i == 0) {
        noticeTabView.setTabSelected(true);
      } else {
        noticeTabView.setTabSelected(false);
      }
    }
    tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
      @Override public void onTabUnselected(XTabLayout.Tab tab) {
        NoticeTabView noticeTabView = (NoticeTabView) tab.getCustomView();
        if (noticeTabView != null) {
          noticeTabView.setTabSelected(false);
        }
      }

      @Override public void onTabSelected(XTabLayout.Tab tab) {
        NoticeTabView noticeTabView = (NoticeTabView) tab.getCustomView();
        viewPager.setCurrentItem(tab.getPosition());
        if (noticeTabView != null) {
          noticeTabView.setTabSelected(true);
          // Re-applies the tab's own dot visibility after its selected look changes.
          noticeTabView.setDotTabGone(noticeTabView.isDotTabGone());
        }
      }

      @Override public void onTabReselected(XTabLayout.Tab tab) {
      }
    });
  }

  /**
   * Last target passed to animateScale; it starts at 1, the button's unscaled size.
   */
  private float scale = 1;
  private boolean isScaleAnimating = false;

  private void bindSearchListeners() {
    searchButton.setOnClickListener(v -> onSearchClick(v));
    searchContent.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
  }

  /**
   * One listener is shared by every fragment given. While the stored user flag is on, the button
   * grows to full size when scrolling stops and shrinks to 0 when a fling settles; dragging leaves
   * it as it is.
   */
  private void addScrollListeners(BasePageableFragment... pageableFragments) {
    BasePageableFragment.OnScrollListener scrollListener = new BasePageableFragment.OnScrollListener() {
      @SuppressLint("RestrictedApi")
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      }

      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if(UserUtils.isStoredFlagEnabled()){
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            animateScale(1);
          } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            animateScale(0);
          }
        }
      }
    };

    for (int i = 0; i < pageableFragments.length; i++) {
      pageableFragments[i].setScrollListener(scrollListener);
    }
  }

  private void onSearchClick(View view) {
    performSearch();
  }

  /**
   * Handles only the keyboard's search action and returns true to consume it; any other action
   * returns false so the text view handles it as usual.
   */
  private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      performSearch();
      return true;
    }
    return false;
  }

  public static VideoListFragment newInstance() {
    VideoListFragment fragment = new VideoListFragment();

    return fragment;
  }

  /**
   * An empty box sends null, so both lists load unfiltered; each setKeyword call reloads its list
   * from page 0.
   */
  private void performSearch() {
    String keyword = searchContent.getText().toString();
    if (TextUtils.isEmpty(keyword)) {
      recommendFragment.setKeyword(null);
      attentionFragment.setKeyword(null);
    } else {
      recommendFragment.setKeyword(keyword);
      attentionFragment.setKeyword(keyword);
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  /**
   * On Android 6.0 and later, RECORD_AUDIO and CAMERA must both be granted at runtime. If either
   * is missing, both are requested with code 100 and the camera is not opened in this call.
   * Earlier versions open the camera directly.
   */
  private void openCamera() {
    int permitCamera = 100;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // 检查该权限是否已经获取
      int i =
        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
      int j =
        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
      // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
      if (i != PackageManager.PERMISSION_GRANTED || j != PackageManager.PERMISSION_GRANTED) {
        // 如果没有授予该权限，就去提示用户请求
        ActivityCompat.requestPermissions(getActivity(), new String[] {
          Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        }, permitCamera);
      } else {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra(IS_OUT_JUMP_KEY, true);
        startActivity(intent);
      }
    } else {
      Intent intent = new Intent(getContext(), CameraActivity.class);
      intent.putExtra(IS_OUT_JUMP_KEY, true);
      startActivity(intent);
    }
  }

  private void onPublishClick() {
    openCamera();
  }

  /**
   * Depends on rootView from onCreateView. The fragments and pageFragments exist before the
   * adapter is attached, and setupWithViewPager creates the tabs before setupTabs styles them. The
   * publish button starts hidden until scrolling brings it in. An offscreen limit equal to the tab
   * count keeps both lists alive when switching tabs.
   */
  @SuppressLint("RestrictedApi") @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    tabTitles = getResources().getStringArray(R.array.video_list_tabs_title);
    tabLayout = (XTabLayout) rootView.findViewById(R.id.video_list_tabLayout);
    viewPager = (ViewPager) rootView.findViewById(R.id.video_list_viewPager);
    publishButton = (FloatingActionButton) rootView.findViewById(R.id.fab_publish);
    tabAdapter = new TabAdapter(getChildFragmentManager());
    searchContent = (TextView) rootView.findViewById(R.id.search_content);
    searchButton = (TextView) rootView.findViewById(R.id.search_bt);
    recommendFragment = VideoListBaseFragment.newRecommendInstance();
    attentionFragment = VideoListBaseFragment.newAttentionInstance();
    pageFragments = new BasePageableFragment[] { recommendFragment, attentionFragment };
    viewPager.setAdapter(tabAdapter);
    viewPager.setCurrentItem(0, false);
    viewPager.setOffscreenPageLimit(tabTitles.length);
    viewPager.setOnPageChangeListener(this);
    tabLayout.setupWithViewPager(viewPager);
    setupTabs();
    AccountCenter.getInstance().refresh();
    publishButton.setVisibility(View.GONE);
    publishButton.setOnClickListener(v -> onPublishClick());
    addScrollListeners(pageFragments);
    bindSearchListeners();
  }

  /**
   * Kept for building the NoticeTabView instances in setupTabs.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_video_list, container, false);
    return rootView;
  }

  /**
   * Serves the prebuilt fragments, with count and titles taken from tabTitles, so the titles and
   * pageFragments must have the same length.
   */
  private class TabAdapter extends FragmentStatePagerAdapter {

    public TabAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      return pageFragments[position];
    }

    @Override public int getCount() {
      return tabTitles.length;
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
