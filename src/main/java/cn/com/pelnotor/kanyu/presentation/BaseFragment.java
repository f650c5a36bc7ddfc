/*
 * Reports fragment visibility as Umeng page views; "tracking" means a page start has been sent and
 * its end has not. A fragment begins tracking when it is resumed and user-visible and its parent,
 * if it has one, is a tracking BaseFragment; it stops on pause or when hidden. Starting and ending
 * cascade into child BaseFragments, so a nested page is tracked only while its ancestors are.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected Context hostContext;
    private String pageName;
    private boolean tracking;
    private static final String statisticsKey = "um_path_statistics";

    public boolean isManualPageTracking() {
        return false;
    }

    public boolean isTracking() {
        return this.tracking;
    }

    /**
     * Children are ended before this page's own end event, so ends run from inner to outer pages.
     * The flag is cleared even when no name is set.
     */
    protected void endPageTracking() {
        this.tracking = false;
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null && !childFragments.isEmpty()) {
            for (Fragment fragment : childFragments) {
                if ((fragment instanceof BaseFragment) && ((BaseFragment) fragment).isTracking()) {
                    ((BaseFragment) fragment).endPageTracking();
                }
            }
        }
        if (TextUtils.isEmpty(this.pageName)) {
            return;
        }
        MobclickAgent.onPageEnd(this.pageName);
    }

    protected void beginPageTracking() {
        this.tracking = true;
        if (!TextUtils.isEmpty(this.pageName)) {
            MobclickAgent.onPageStart(this.pageName);
        }
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null && !childFragments.isEmpty()) {
            for (Fragment fragment : childFragments) {
                // A child is started only if it is itself visible, resumed and not already
                // tracking, so a hidden sibling stays untracked when the parent starts again.
                if ((fragment instanceof BaseFragment) && !((BaseFragment) fragment).isTracking() && ((BaseFragment) fragment).getUserVisibleHint() && fragment.isResumed()) {
                    ((BaseFragment) fragment).beginPageTracking();
                }
            }
        }
    }

    public void setPageName(String name) {
        this.pageName = name;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.tracking) {
            endPageTracking();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment whose visibility hint is false waits for setUserVisibleHint(true); the
        // tracking check prevents a second start event.
        if (!getUserVisibleHint() || this.tracking) {
            return;
        }
        // nested fragments only start tracking while their parent is tracked
        if (getParentFragment() == null || ((getParentFragment() instanceof BaseFragment) && ((BaseFragment) getParentFragment()).isTracking())) {
            beginPageTracking();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is added, the hint is only stored, and onResume acts on it later.
        if (!isAdded()) {
            return;
        }
        if (isVisibleToUser && isResumed() && !this.tracking) {
            beginPageTracking();
        } else if (this.tracking && !isVisibleToUser) {
            endPageTracking();
        }
    }
}
