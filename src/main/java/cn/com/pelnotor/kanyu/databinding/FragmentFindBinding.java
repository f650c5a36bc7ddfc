/*
 * Gives typed access to the fragment_find layout: a LinearLayout root with an XTabLayout and a
 * ViewPager. inflate builds the layout and passes it to bind, which looks up both views by ID and
 * either returns the binding or throws a NullPointerException naming the first missing view.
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

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final XTabLayout findTabLayout;

  @NonNull
  public final ViewPager findViewPager;

  private FragmentFindBinding(@NonNull LinearLayout root, @NonNull XTabLayout findTabLayout,
      @NonNull ViewPager findViewPager) {
    this.root = root;
    this.findTabLayout = findTabLayout;
    this.findViewPager = findViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then adds the root to parent by hand when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks here and skips the return, so the throw below
    // reports that ID.
    missingId: {
      id = R.id.find_tabLayout;
      XTabLayout findTabLayout = rootView.findViewById(R.id.find_tabLayout);
      if (findTabLayout == null) {
        break missingId;
      }

      id = R.id.find_viewPager;
      ViewPager findViewPager = rootView.findViewById(R.id.find_viewPager);
      if (findViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as a ClassCastException instead of the missing-view message.
      return new FragmentFindBinding((LinearLayout) rootView, findTabLayout, findViewPager);
    }
    // Converts the recorded numeric ID into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
