/*
 * Binds the tab_page_indicator layout, a LinearLayout root holding four StateNPSImageView views
 * and one plain view. inflate creates the tree and passes its root to bind. bind looks up the five
 * ids in a fixed order and casts each image to StateNPSImageView. It either returns a binding over
 * the found views or throws a NullPointerException naming the first id it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public final class TabPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.tab_page_communicateTab; findTab and personalTab follow the same tab_page_ id
   * pattern.
   */
  @NonNull
  public final StateNPSImageView communicateTab;

  @NonNull
  public final StateNPSImageView findTab;

  /**
   * Bound from R.id.cd_information as a plain View, so only its presence is checked.
   */
  @NonNull
  public final View informationView;

  @NonNull
  public final StateNPSImageView personalTab;

  /**
   * Bound from R.id.stateNPSImageView, the one image whose id does not start with tab_page_.
   */
  @NonNull
  public final StateNPSImageView stateImage;

  private TabPageIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull StateNPSImageView communicateTab, @NonNull StateNPSImageView findTab,
      @NonNull View informationView, @NonNull StateNPSImageView personalTab,
      @NonNull StateNPSImageView stateImage) {
    this.root = rootView;
    this.communicateTab = communicateTab;
    this.findTab = findTab;
    this.informationView = informationView;
    this.personalTab = personalTab;
    this.stateImage = stateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than parent; parent is passed for layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.tab_page_indicator, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPageIndicatorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The lookups run informationView, stateImage, then the three tabs. For example, with both
      // cd_information and tab_page_findTab missing, id still holds R.id.cd_information at the
      // break.
      id = R.id.cd_information;
      View informationView = rootView.findViewById(id);
      if (informationView == null) {
        break missingId;
      }

      id = R.id.stateNPSImageView;
      StateNPSImageView stateImage = (StateNPSImageView) rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.tab_page_communicateTab;
      StateNPSImageView communicateTab = (StateNPSImageView) rootView.findViewById(id);
      if (communicateTab == null) {
        break missingId;
      }

      id = R.id.tab_page_findTab;
      StateNPSImageView findTab = (StateNPSImageView) rootView.findViewById(id);
      if (findTab == null) {
        break missingId;
      }

      id = R.id.tab_page_personalTab;
      StateNPSImageView personalTab = (StateNPSImageView) rootView.findViewById(id);
      if (personalTab == null) {
        break missingId;
      }

      // The constructor order (communicate, find, information, personal, state) differs from the
      // lookup order, and swapped same-typed arguments would still compile.
      return new TabPageIndicatorBinding((LinearLayout) rootView, communicateTab, findTab,
          informationView, personalTab, stateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
