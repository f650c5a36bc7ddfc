/*
 * Wraps the fragment_notification_center layout, exposing an XTabLayout and a ViewPager found
 * under a LinearLayout root. The inflate overloads only produce the root view; bind does the
 * lookups in tab-then-pager order and builds the holder, or throws naming the first view it could
 * not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;

public final class FragmentNotificationCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XTabLayout notificationCenterTabLayout;

    @NonNull
    public final ViewPager notificationCenterViewPager;

    private FragmentNotificationCenterBinding(@NonNull LinearLayout rootView,
            @NonNull XTabLayout notificationCenterTabLayout,
            @NonNull ViewPager notificationCenterViewPager) {
        // Fields are assigned once; since they are final and public, callers can read them but not
        // replace them.
        this.rootView = rootView;
        this.notificationCenterTabLayout = notificationCenterTabLayout;
        this.notificationCenterViewPager = notificationCenterViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from returning the parent; the optional addView below is
        // what attaches, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        // If the tab layout is found but the pager is not, id is left as
        // R.id.notification_center_viewPager and the pager is the view reported.
        missingId: {
            id = R.id.notification_center_tabLayout;
            XTabLayout notificationCenterTabLayout = rootView.findViewById(id);
            if (notificationCenterTabLayout == null) {
                break missingId;
            }

            id = R.id.notification_center_viewPager;
            ViewPager notificationCenterViewPager = rootView.findViewById(id);
            if (notificationCenterViewPager == null) {
                break missingId;
            }

            // Both lookups must succeed before the cast; a root of any type other than
            // LinearLayout throws ClassCastException.
            return new FragmentNotificationCenterBinding((LinearLayout) rootView,
                    notificationCenterTabLayout, notificationCenterViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
