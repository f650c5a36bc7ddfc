/*
 * Hosts the full product list in a child fragment, plus a floating publish button that shrinks
 * away during a fling and returns when scrolling stops. onActivityCreated creates the list
 * fragment, wires its scroll listener to animateFab and places it in R.id.commodity_frag; refresh
 * delegates to that list. Clicks open search or, for the two publish views, either the publish
 * screen or a prompt to complete the real-name step first.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.publish.PublishCommodityActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * @Description:  商品的主页面
 */

public class CommodityMainFragment extends BaseFragment {
    private static final String TAG = CommodityMainFragment.class.getName();
    @BindView(R.id.fab_publish)
    FloatingActionButton fab_publish;
    Unbinder unbinder;
    /**
     * Last scale requested; animateFab compares against it to skip repeated requests for the same
     * target.
     */
    private float fabScale = 1.0f;
    /**
     * Set true after each call and back to false when an animation ends; the skip decision itself
     * rests on fabScale.
     */
    private boolean animating = false;
    CommodityFragment commodityFragment;

    /**
     * 縮放動畫
     */
    private void animateFab(float scale) {
        // A request equal to the last one starts nothing: after a fling sets 0, further 0 requests
        // are skipped until an idle state asks for 1 again.
        animating = fabScale == scale;
        fabScale = scale;
        if (!animating) {
            fab_publish.animate().scaleX(scale).scaleY(scale)
                    .setDuration(500).setListener(new Animator.AnimatorListener() {
                @SuppressLint ("RestrictedApi")
                @Override
                public void onAnimationStart(Animator animator) {
                    // Before growing from 0 the button must be made visible, since the previous
                    // shrink left it GONE.
                    if (fab_publish.getScaleX() == 0) {
                        fab_publish.setVisibility(View.VISIBLE);
                    }
                }

                @SuppressLint ("RestrictedApi")
                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                    // The null check covers the view being unbound by onDestroyView while the
                    // animation was still running.
                    if (fab_publish != null && fab_publish.getScaleX() == 0) {
                        fab_publish.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        }
        animating = true;
    }

    private void startRealNameActivity() {
        RealNameActivity.start(getContext());
    }

    /**
     * Works only after onActivityCreated has created the list fragment.
     */
    public void refresh() {
        commodityFragment.startRefreshing();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh ALL list is created and replaces whatever occupies the container each time the
        // activity is created.
        commodityFragment = CommodityFragment.newAllInstance();
        commodityFragment.setScrollListener(new BasePageableFragment.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dragging by finger leaves the button as it is; only settling hides it and idle
                // shows it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
                    animateFab(1f);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//惯性滑动
                    animateFab(0f);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.commodity_frag, commodityFragment).commit();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_commodity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; ButterKnife throws if this binding was already released.
        unbinder.unbind();
    }


    @OnClick({
            R.id.ll_recommend_search
            , R.id.fab_publish
            , R.id.iv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend_search:
                ActivityUtils.startNewTaskActivity(getContext(), CommoditySearchActivity.class);
                break;
            case R.id.fab_publish:
            case R.id.iv_publish:
                // Both publish views share one check: users not yet real-named get a dialog whose
                // action opens the real-name screen instead of publishing.
                if (AccountCenter.getInstance().isRealNamed()) {
                    PublishCommodityActivity.start19(getContext());
                } else {
                    DialogUtils.showAlertFragment("当前未实名", "未实名用户无法发布商品，是否前往实名",
                            () -> startRealNameActivity());
                }
                break;


        }
    }

}
