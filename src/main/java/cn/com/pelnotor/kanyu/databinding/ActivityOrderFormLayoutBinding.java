/*
 * Binds the order-list layout, a LinearLayout root holding an XTabLayout and a ViewPager, to typed
 * fields. inflate builds the tree and bind looks up the two views in order, returning a binding or
 * throwing with the name of the first one it cannot find.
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

public final class ActivityOrderFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * XTabLayout comes from the com.androidkun.xtablayout library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final XTabLayout orderFormTabLayout;

  @NonNull
  public final ViewPager orderFormViewPager;

  private ActivityOrderFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout orderFormTabLayout, @NonNull ViewPager orderFormViewPager) {
    this.rootView = rootView;
    this.orderFormTabLayout = orderFormTabLayout;
    this.orderFormViewPager = orderFormViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller places getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only provides layout params and the returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFormLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The tab layout is checked first, so if both views are missing the message names
      // order_form_tabLayout.
      id = R.id.order_form_tabLayout;
      XTabLayout orderFormTabLayout = rootView.findViewById(R.id.order_form_tabLayout);
      if (orderFormTabLayout == null) {
        break missingId;
      }

      id = R.id.order_form_viewPager;
      ViewPager orderFormViewPager = rootView.findViewById(R.id.order_form_viewPager);
      if (orderFormViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new ActivityOrderFormLayoutBinding((LinearLayout) rootView, orderFormTabLayout,
          orderFormViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so each returned binding has both views set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
