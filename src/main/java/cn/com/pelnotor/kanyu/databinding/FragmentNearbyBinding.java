/*
 * Gives typed access to the views of the fragment_nearby layout, whose root must be a FrameLayout.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up thirty-one
 * views by id in a fixed order and hands them to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Because bind is the only path to the
 * constructor, every public field of a returned binding refers to a view that was found. The
 * binding only holds references and adds no behavior, so callers read the fields and getRoot once
 * inflation has finished.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class FragmentNearbyBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind fills it by casting the
   * very view it received, so it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout communicateSearchLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final RelativeLayout fragmentNearbyBottomDrag;

  @NonNull
  public final ViewPager fragmentNearbyViewPager;

  @NonNull
  public final AppCompatImageView leaderboardIv;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final FrameLayout nearbyAddIdentification;

  @NonNull
  public final FrameLayout nearbyHotPlantsContainer;

  @NonNull
  public final FrameLayout nearbyIdentificationFragment;

  @NonNull
  public final XTabLayout nearbyMapTabLayout;

  @NonNull
  public final FrameLayout nearbyMylocation;

  @NonNull
  public final ImageView nearbyMylocationView;

  @NonNull
  public final FrameLayout nearbyRefresh;

  @NonNull
  public final TextView nearbyScenicTabImage;

  @NonNull
  public final FrameLayout nearbyScenicTabImageLayout;

  @NonNull
  public final TextView nearbyScenicTabPlants;

  @NonNull
  public final FrameLayout nearbyScenicTabPlantsLayout;

  /**
   * Holds the ViewStub as it stood at bind time. ViewStub.inflate removes the stub from its
   * parent, so content inflated from it has to be reached through the view that inflate returns,
   * not through this field.
   */
  @NonNull
  public final ViewStub nearbySearchContainerStub;

  @NonNull
  public final SlidingUpPanelLayout nearbySlidingUpPanelLayout;

  @NonNull
  public final TextView nearbyTip;

  @NonNull
  public final AppCompatImageView nearbyTipClose;

  @NonNull
  public final TextView scenicAddress;

  @NonNull
  public final TextView scenicDistance;

  @NonNull
  public final View scenicLine;

  @NonNull
  public final TextView scenicStar;

  @NonNull
  public final RelativeLayout scenicTitle;

  @NonNull
  public final ImageView scenicTitleBackView;

  @NonNull
  public final TextView scenicTitleTitleView;

  @NonNull
  public final AppCompatImageView searchMapIv;

  /**
   * Filled from the spance1 id, so the field name and the id name differ; a rename on either side
   * has to keep the lookup in bind in step.
   */
  @NonNull
  public final View spaceOne;

  private FragmentNearbyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout communicateSearchLayout, @NonNull FrameLayout container,
      @NonNull LinearLayout dragView, @NonNull RelativeLayout fragmentNearbyBottomDrag,
      @NonNull ViewPager fragmentNearbyViewPager, @NonNull AppCompatImageView leaderboardIv,
      @NonNull ImageView menuView, @NonNull FrameLayout nearbyAddIdentification,
      @NonNull FrameLayout nearbyHotPlantsContainer,
      @NonNull FrameLayout nearbyIdentificationFragment,
      @NonNull XTabLayout nearbyMapTabLayout, @NonNull FrameLayout nearbyMylocation,
      @NonNull ImageView nearbyMylocationView, @NonNull FrameLayout nearbyRefresh,
      @NonNull TextView nearbyScenicTabImage, @NonNull FrameLayout nearbyScenicTabImageLayout,
      @NonNull TextView nearbyScenicTabPlants, @NonNull FrameLayout nearbyScenicTabPlantsLayout,
      @NonNull ViewStub nearbySearchContainerStub,
      @NonNull SlidingUpPanelLayout nearbySlidingUpPanelLayout, @NonNull TextView nearbyTip,
      @NonNull AppCompatImageView nearbyTipClose, @NonNull TextView scenicAddress,
      @NonNull TextView scenicDistance, @NonNull View scenicLine, @NonNull TextView scenicStar,
      @NonNull RelativeLayout scenicTitle, @NonNull ImageView scenicTitleBackView,
      @NonNull TextView scenicTitleTitleView, @NonNull AppCompatImageView searchMapIv,
      @NonNull View spaceOne) {
    this.rootView = rootView;
    this.communicateSearchLayout = communicateSearchLayout;
    this.container = container;
    this.dragView = dragView;
    this.fragmentNearbyBottomDrag = fragmentNearbyBottomDrag;
    this.fragmentNearbyViewPager = fragmentNearbyViewPager;
    this.leaderboardIv = leaderboardIv;
    this.menuView = menuView;
    this.nearbyAddIdentification = nearbyAddIdentification;
    this.nearbyHotPlantsContainer = nearbyHotPlantsContainer;
    this.nearbyIdentificationFragment = nearbyIdentificationFragment;
    this.nearbyMapTabLayout = nearbyMapTabLayout;
    this.nearbyMylocation = nearbyMylocation;
    this.nearbyMylocationView = nearbyMylocationView;
    this.nearbyRefresh = nearbyRefresh;
    this.nearbyScenicTabImage = nearbyScenicTabImage;
    this.nearbyScenicTabImageLayout = nearbyScenicTabImageLayout;
    this.nearbyScenicTabPlants = nearbyScenicTabPlants;
    this.nearbyScenicTabPlantsLayout = nearbyScenicTabPlantsLayout;
    this.nearbySearchContainerStub = nearbySearchContainerStub;
    this.nearbySlidingUpPanelLayout = nearbySlidingUpPanelLayout;
    this.nearbyTip = nearbyTip;
    this.nearbyTipClose = nearbyTipClose;
    this.scenicAddress = scenicAddress;
    this.scenicDistance = scenicDistance;
    this.scenicLine = scenicLine;
    this.scenicStar = scenicStar;
    this.scenicTitle = scenicTitle;
    this.scenicTitleBackView = scenicTitleBackView;
    this.scenicTitleTitleView = scenicTitleTitleView;
    this.searchMapIv = searchMapIv;
    this.spaceOne = spaceOne;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout through a covariant
   * override, so callers can use FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and layout attributes on it that need a
   * parent's LayoutParams are not applied; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the parent can generate LayoutParams for the root. Then, only
   * when asked, it adds the root to the parent. parent must be non-null whenever attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
    // Attaching here instead of passing true to inflate keeps root as the layout's own top view.
    // With true, LayoutInflater.inflate returns the parent, and bind would then search the wrong
    // view and cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup calls findViewById on rootView, which searches rootView itself and its descendants
   * and returns the first match. The checks run in the order shown, and the first null breaks out
   * of the labeled block before the constructor call, so only that id is reported. For example, if
   * both container and menuView are absent, the container check runs second and fails first, so
   * the message names the container id and menuView is never looked up.
   */
  @NonNull
  public static FragmentNearbyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The labeled block lets every failed check reach the single error path below with a break,
    // instead of nesting thirty-one ifs or repeating the throw after each lookup.
    missingId: {
      id = R.id.communicate_searchLayout;
      // The generic findViewById casts to the declared type at this assignment, so a view of
      // another class under this id throws ClassCastException here rather than reporting a missing
      // view.
      FrameLayout communicateSearchLayout = rootView.findViewById(id);
      if (communicateSearchLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_bottom_drag;
      RelativeLayout fragmentNearbyBottomDrag = rootView.findViewById(id);
      if (fragmentNearbyBottomDrag == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_viewPager;
      ViewPager fragmentNearbyViewPager = rootView.findViewById(id);
      if (fragmentNearbyViewPager == null) {
        break missingId;
      }

      id = R.id.leaderboard_iv;
      AppCompatImageView leaderboardIv = rootView.findViewById(id);
      if (leaderboardIv == null) {
        break missingId;
      }

      id = R.id.menuView;
      ImageView menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.nearby_add_identification;
      FrameLayout nearbyAddIdentification = rootView.findViewById(id);
      if (nearbyAddIdentification == null) {
        break missingId;
      }

      id = R.id.nearby_hot_plants_container;
      FrameLayout nearbyHotPlantsContainer = rootView.findViewById(id);
      if (nearbyHotPlantsContainer == null) {
        break missingId;
      }

      id = R.id.nearby_identification_fragment;
      FrameLayout nearbyIdentificationFragment = rootView.findViewById(id);
      if (nearbyIdentificationFragment == null) {
        break missingId;
      }

      id = R.id.nearby_map_tabLayout;
      XTabLayout nearbyMapTabLayout = rootView.findViewById(id);
      if (nearbyMapTabLayout == null) {
        break missingId;
      }

      id = R.id.nearby_mylocation;
      FrameLayout nearbyMylocation = rootView.findViewById(id);
      if (nearbyMylocation == null) {
        break missingId;
      }

      id = R.id.nearby_mylocation_view;
      ImageView nearbyMylocationView = rootView.findViewById(id);
      if (nearbyMylocationView == null) {
        break missingId;
      }

      id = R.id.nearby_refresh;
      FrameLayout nearbyRefresh = rootView.findViewById(id);
      if (nearbyRefresh == null) {
        break missingId;
      }

      id = R.id.nearby_scenic_tab_image;
      TextView nearbyScenicTabImage = rootView.findViewById(id);
      if (nearbyScenicTabImage == null) {
        break missingId;
      }

      id = R.id.nearby_scenic_tab_image_layout;
      FrameLayout nearbyScenicTabImageLayout = rootView.findViewById(id);
      if (nearbyScenicTabImageLayout == null) {
        break missingId;
      }

      id = R.id.nearby_scenic_tab_plants;
      TextView nearbyScenicTabPlants = rootView.findViewById(id);
      if (nearbyScenicTabPlants == null) {
        break missingId;
      }

      id = R.id.nearby_scenic_tab_plants_layout;
      FrameLayout nearbyScenicTabPlantsLayout = rootView.findViewById(id);
      if (nearbyScenicTabPlantsLayout == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the hierarchy; calling bind on a root whose stub
      // has already been inflated fails at this lookup.
      id = R.id.nearby_search_container_stub;
      ViewStub nearbySearchContainerStub = rootView.findViewById(id);
      if (nearbySearchContainerStub == null) {
        break missingId;
      }

      id = R.id.nearby_slidingUpPanelLayout;
      SlidingUpPanelLayout nearbySlidingUpPanelLayout = rootView.findViewById(id);
      if (nearbySlidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.nearby_tip;
      TextView nearbyTip = rootView.findViewById(id);
      if (nearbyTip == null) {
        break missingId;
      }

      id = R.id.nearby_tip_close;
      AppCompatImageView nearbyTipClose = rootView.findViewById(id);
      if (nearbyTipClose == null) {
        break missingId;
      }

      id = R.id.scenic_address;
      TextView scenicAddress = rootView.findViewById(id);
      if (scenicAddress == null) {
        break missingId;
      }

      id = R.id.scenic_distance;
      TextView scenicDistance = rootView.findViewById(id);
      if (scenicDistance == null) {
        break missingId;
      }

      id = R.id.scenic_line;
      View scenicLine = rootView.findViewById(id);
      if (scenicLine == null) {
        break missingId;
      }

      id = R.id.scenic_star;
      TextView scenicStar = rootView.findViewById(id);
      if (scenicStar == null) {
        break missingId;
      }

      id = R.id.scenic_title;
      RelativeLayout scenicTitle = rootView.findViewById(id);
      if (scenicTitle == null) {
        break missingId;
      }

      id = R.id.scenic_title_backView;
      ImageView scenicTitleBackView = rootView.findViewById(id);
      if (scenicTitleBackView == null) {
        break missingId;
      }

      id = R.id.scenic_title_titleView;
      TextView scenicTitleTitleView = rootView.findViewById(id);
      if (scenicTitleTitleView == null) {
        break missingId;
      }

      id = R.id.search_map_iv;
      AppCompatImageView searchMapIv = rootView.findViewById(id);
      if (searchMapIv == null) {
        break missingId;
      }

      id = R.id.spance1;
      View spaceOne = rootView.findViewById(id);
      if (spaceOne == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned a view. The cast assumes the layout's
      // root is a FrameLayout, so a root of another type throws ClassCastException here, after
      // every lookup has passed.
      return new FragmentNearbyBinding((FrameLayout) rootView, communicateSearchLayout, container,
          dragView, fragmentNearbyBottomDrag, fragmentNearbyViewPager, leaderboardIv, menuView,
          nearbyAddIdentification, nearbyHotPlantsContainer, nearbyIdentificationFragment,
          nearbyMapTabLayout, nearbyMylocation, nearbyMylocationView, nearbyRefresh,
          nearbyScenicTabImage, nearbyScenicTabImageLayout, nearbyScenicTabPlants,
          nearbyScenicTabPlantsLayout, nearbySearchContainerStub, nearbySlidingUpPanelLayout,
          nearbyTip, nearbyTipClose, scenicAddress, scenicDistance, scenicLine, scenicStar,
          scenicTitle, scenicTitleBackView, scenicTitleTitleView, searchMapIv, spaceOne);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package, type
    // and entry name, so the message shows a readable id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull promise of bind and of both inflate
    // overloads, which return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
