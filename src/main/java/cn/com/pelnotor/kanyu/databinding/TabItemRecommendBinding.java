/*
 * Binds the tab_item_recommend layout, a RelativeLayout with an icon, a title view of type
 * GradientColorText and a placeholder view. inflate creates the tree and calls bind. bind finds
 * three ids in order and returns the binding, or throws a NullPointerException naming the first
 * missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.GradientColorText;

public final class TabItemRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.tv_tab and cast to GradientColorText; the constructor takes it before the
   * icon, though bind looks it up second.
   */
  @NonNull
  public final GradientColorText gradientTitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from R.id.view_holder as a plain View, so only its presence is checked.
   */
  @NonNull
  public final View holderView;

  private TabItemRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull GradientColorText gradientTitleText, @NonNull ImageView iconImage,
      @NonNull View holderView) {
    this.root = rootView;
    this.gradientTitleText = gradientTitleText;
    this.iconImage = iconImage;
    this.holderView = holderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.tab_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The lookup order is icon, then title, then holder, and this order decides which id a
      // failure reports.
      id = R.id.iv_tab;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      // Any view under tv_tab that is not a GradientColorText fails with ClassCastException, not
      // with the missing-view message.
      GradientColorText gradientTitleText = (GradientColorText) rootView.findViewById(id);
      if (gradientTitleText == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View holderView = rootView.findViewById(id);
      if (holderView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (title, icon, holder), not the lookup order.
      return new TabItemRecommendBinding((RelativeLayout) rootView, gradientTitleText, iconImage,
          holderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
