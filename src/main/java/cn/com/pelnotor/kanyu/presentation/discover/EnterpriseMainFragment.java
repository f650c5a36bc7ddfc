/*
 * Hosts the enterprise list in a child container and adds a publish button that shrinks away while
 * the list settles and grows back when it stops. onCreateView inflates the layout and binds the
 * views. onActivityCreated then creates the list fragment, wires its scroll states to animateFab
 * and attaches it. onDestroyView releases the bindings. The floating button and the publish icon
 * both open the publish screen, and the search bar opens enterprise search.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.publish.PublishEnterpriseNewActivity;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widget.LoadStateView;

public class EnterpriseMainFragment extends BaseFragment {

    private static final String TAG = EnterpriseMainFragment.class.getName();
    @BindView(R.id.enterprise_frag)
    FrameLayout enterpriseFrag;
    @BindView(R.id.fab_publish)
    FloatingActionButton fab_publish;
    @BindView(R.id.lsv_enterprise)
    LoadStateView lsvEnterprise;
    @BindView(R.id.ll_recommend_search)
    LinearLayout llRecommendSearch;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    Unbinder unbinder;
    /**
     * Created in onActivityCreated; refresh relies on that having run, because until then this
     * field is null.
     */
    EnterpriseListFragment2 listFragment;

    /**
     * Last scale requested through animateFab: 1 for shown, 0 for hidden.
     */
    private float fabScale = 1.0f;
    private boolean fabAnimating = false;
    private void animateFab(float scale) {
        // A new animation starts only when the requested scale differs from the previous request,
        // so repeated calls with the same scale, such as several idle events, do nothing.
        // fabAnimating is set to true afterwards in every case, so this comparison alone decides.
        fabAnimating = (fabScale == scale);
        fabScale = scale;
        if(!fabAnimating) {
            fab_publish
                    .animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(500L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        @SuppressLint("RestrictedApi")
                        public void onAnimationStart(Animator animator) {
                            // When growing from zero, the button is made visible first so the
                            // scale-up can be seen.
                            if (fab_publish.getScaleX() == 0) {
                                fab_publish.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override
                        @SuppressLint("RestrictedApi")
                        public void onAnimationEnd(Animator animator) {
                            fabAnimating = false;
                            // The null check covers an animation that ends after onDestroyView has
                            // unbound the views and cleared this field. At scale 0 the button
                            // becomes GONE, so it takes no layout space and no touches.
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
                    })
                    .start();
        }
        fabAnimating = true;
    }

    public void refresh() {
        listFragment.startRefreshing();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listFragment = EnterpriseListFragment2.newInstance();
        // Only scroll states are used; scroll offsets are ignored.
        listFragment.setScrollListener(new BasePageableFragment.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Show the publish button when scrolling stops, hide it while the list is settling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    animateFab(1.0f);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // A finger drag changes nothing; only the settling state hides the button.
                    animateFab(0.0f);
                }
            }
        });
        // replace drops whatever fragment the container already holds; the scroll listener was set
        // above, before the list fragment is attached.
        getChildFragmentManager().beginTransaction().replace(R.id.enterprise_frag, listFragment).commit();
        fab_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination as the publish icon handled in onViewClicked.
                PublishEnterpriseNewActivity.start(getContext());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_enterprise, container, false);
        // Binding must happen here because onActivityCreated later uses fab_publish; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; calling unbind a second time on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_recommend_search, R.id.iv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend_search:
                // Search opens through the new-task start helper, using this fragment's context.
                ActivityUtils.startNewTaskActivity(getContext(), EnterpriseSearchActivity.class);
                break;
            case R.id.iv_publish:
                PublishEnterpriseNewActivity.start(getContext());
                break;
        }
    }
}
