/*
 * Binds a collection layout: a LinearLayout root with an XTabLayout, a ViewPager, a LinearLayout
 * and a RelativeLayout for categories, a RecommendCategory and a placeholder View. inflate builds
 * the tree and passes it to bind. bind finds the six ids under the root in order and throws a
 * NullPointerException naming the first one missing, so a constructed binding always holds all six
 * views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;

import com.androidkun.xtablayout.XTabLayout;

/**
 * ActivityCollectionBinding is a ViewBinding implementation for the activity_collection layout file.
 */
public final class ActivityCollectionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Nothing in this class links tabLayout to viewPager; any pairing of tabs with pages is up to
   * the code that uses the binding.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RelativeLayout categoryRealLayout;

  @NonNull
  public final RecommendCategory recommendCategory;

  /**
   * Held as a plain View because no narrower type is asked for; bind only requires that
   * view_place_holder exists.
   */
  @NonNull
  public final View placeHolderView;

  private ActivityCollectionBinding(@NonNull LinearLayout rootLayout, @NonNull XTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull LinearLayout categoryLayout,
      @NonNull RelativeLayout categoryRealLayout, @NonNull RecommendCategory recommendCategory,
      @NonNull View placeHolderView) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.categoryLayout = categoryLayout;
    this.categoryRealLayout = categoryRealLayout;
    this.recommendCategory = recommendCategory;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The parent view that the inflated layout will be attached to. This parameter can be null if the inflated layout does not need to be attached to any parent view.
   * @param attachToRoot Whether the inflated layout should be attached to the parent view or not.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root without attaching gives layout params for root and returns the
    // inflated view for bind; root must be non-null when attachToRoot is true.
    View rootView = inflater.inflate(R.layout.activity_collection, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given view to the corresponding ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return The bound ViewBinding instance.
   */
  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collection_tab;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.collection_view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // ll_category and ll_category_real map to different types, LinearLayout and RelativeLayout;
      // findViewById's generic result is cast at each assignment, so a view of the wrong type
      // under either id throws ClassCastException.
      id = R.id.ll_category;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_category_real;
      RelativeLayout categoryRealLayout = rootView.findViewById(id);
      if (categoryRealLayout == null) {
        break missingId;
      }

      id = R.id.rc_category;
      RecommendCategory recommendCategory = rootView.findViewById(id);
      if (recommendCategory == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout top element, which is checked only after all six lookups
      // succeed.
      return new ActivityCollectionBinding((LinearLayout) rootView, tabLayout, viewPager,
          categoryLayout, categoryRealLayout, recommendCategory, placeHolderView);
    }
    // For example, if only rc_category is missing, the tab, pager and both category layouts are
    // found, id holds rc_category, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
