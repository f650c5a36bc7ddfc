/*
 * Binds the promotion layout to typed fields: an XTabLayout and a ViewPager, found by id under a
 * LinearLayout root. inflate expands the layout resource and calls bind. bind returns a binding
 * only when both views exist and otherwise throws with the first missing id's resource name.
 * Callers reach the tab strip and the pager through the public fields and show the root from
 * getRoot.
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

public final class ActivityPromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout promotionTabLayout;

  @NonNull
  public final ViewPager promotionViewPager;

  private ActivityPromotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout promotionTabLayout, @NonNull ViewPager promotionViewPager) {
    this.rootView = rootView;
    this.promotionTabLayout = promotionTabLayout;
    this.promotionViewPager = promotionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The tab layout is looked up before the pager. If both are absent, the exception names
    // promotion_tabLayout, because the block is left at the first failure.
    missingId: {
      id = R.id.promotion_tabLayout;
      XTabLayout promotionTabLayout = rootView.findViewById(id);
      if (promotionTabLayout == null) {
        break missingId;
      }

      id = R.id.promotion_viewPager;
      // Inferring the type of findViewById casts the found view. A view with this id that is not a
      // ViewPager raises ClassCastException instead of reaching the null check.
      ViewPager promotionViewPager = rootView.findViewById(id);
      if (promotionViewPager == null) {
        break missingId;
      }

      // This cast requires the root view to be a LinearLayout.
      return new ActivityPromotionLayoutBinding((LinearLayout) rootView, promotionTabLayout,
          promotionViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
