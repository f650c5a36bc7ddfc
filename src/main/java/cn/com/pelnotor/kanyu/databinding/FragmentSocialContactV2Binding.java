/*
 * Gives typed access to the fragment_social_contact_v2 layout, whose LinearLayout root contains a
 * LinearLayout, an XTabLayout and a ViewPager with the IDs social_contact_search,
 * social_contact_tabLayout and social_contact_viewPager. inflate builds the tree, and bind
 * resolves the three views by ID. If any is absent, bind throws with the resource name of the
 * first one missing.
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

public final class FragmentSocialContactV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by the ID social_contact_search. It is a separate view from the
   * LinearLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSocialContactV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull XTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialContactV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialContactV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToRoot is false. Attaching is
    // done by addView only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_social_contact_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialContactV2Binding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order search, tab layout, pager, and a null result breaks out
    // immediately. If the search and pager views were both missing, id would be left at
    // social_contact_search and that name reported.
    missingId: {
      id = R.id.social_contact_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentSocialContactV2Binding((LinearLayout) rootView, searchLayout, tabLayout,
          viewPager);
    }
    // Only reached by a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
