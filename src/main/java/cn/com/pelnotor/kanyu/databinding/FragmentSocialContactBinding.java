/*
 * Gives typed access to the fragment_social_contact layout, whose LinearLayout root contains an
 * XTabLayout and a ViewPager with the IDs social_contact_tabLayout and social_contact_viewPager.
 * inflate builds the tree and passes the root to bind. bind finds both views by ID, or throws a
 * NullPointerException naming the first one that is absent.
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

public final class FragmentSocialContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSocialContactBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The parent only provides
    // layout parameters unless attachToParent is true, in which case the parent must be non-null
    // to receive addView.
    View root = inflater.inflate(R.layout.fragment_social_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialContactBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The tab layout is looked up before the pager, so when both are absent the error names
    // social_contact_tabLayout. A break leaves this block with id set to the failed lookup.
    missingId: {
      id = R.id.social_contact_tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.social_contact_viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSocialContactBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // getResourceName converts the failed numeric ID into its resource name, for example one
    // ending in id/social_contact_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
