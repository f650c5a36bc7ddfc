/*
 * Binds the views of the recommend fragment layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds R.layout.fragment_recommend, adds it to a parent only
 * when asked, and hands the root to bind. bind finds each required child by id under that root and
 * fails fast if any one is absent. Every field is final and set once by the private constructor,
 * so a binding always refers to the single view tree it was built from.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Same object as the root: bind takes it from the root view itself rather than from an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton publishButton;

  @NonNull
  public final ImageView publishIcon;

  @NonNull
  public final FloatingActionButton leaderBoardButton;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RelativeLayout categoryRealLayout;

  @NonNull
  public final LinearLayout recommendSearchLayout;

  @NonNull
  public final RecommendCategory categoryView;

  @NonNull
  public final XTabLayout recommendTabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView searchTitle;

  /**
   * Typed as a plain View, so bind accepts any view class found under view_place_holder.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final ViewPager recommendPager;

  /**
   * Private, so bind is the only way to build one, and by then every argument has passed its null
   * check.
   */
  private FragmentRecommendBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton publishButton,
      @NonNull ImageView publishIcon, @NonNull FloatingActionButton leaderBoardButton,
      @NonNull LinearLayout categoryLayout, @NonNull RelativeLayout categoryRealLayout,
      @NonNull LinearLayout recommendSearchLayout, @NonNull RecommendCategory categoryView,
      @NonNull XTabLayout recommendTabs, @NonNull Toolbar toolBar, @NonNull TextView searchCancel,
      @NonNull TextView searchTitle, @NonNull View placeHolderView, @NonNull ViewPager recommendPager) {
    this.root = root;
    this.coordinator = coordinator;
    this.publishButton = publishButton;
    this.publishIcon = publishIcon;
    this.leaderBoardButton = leaderBoardButton;
    this.categoryLayout = categoryLayout;
    this.categoryRealLayout = categoryRealLayout;
    this.recommendSearchLayout = recommendSearchLayout;
    this.categoryView = categoryView;
    this.recommendTabs = recommendTabs;
    this.toolBar = toolBar;
    this.searchCancel = searchCancel;
    this.searchTitle = searchTitle;
    this.placeHolderView = placeHolderView;
    this.recommendPager = recommendPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root. With true it would return the parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found. On success the code returns from inside the block and
    // skips the throw below.
    missingId: {
      // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups run in a fixed order. For example, if fab_publish exists but iv_publish does not,
      // the break happens with id set to R.id.iv_publish, and no later ids are tried.
      id = R.id.fab_publish;
      FloatingActionButton publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView publishIcon = rootView.findViewById(id);
      if (publishIcon == null) {
        break missingId;
      }

      id = R.id.leader_board_button;
      FloatingActionButton leaderBoardButton = rootView.findViewById(id);
      if (leaderBoardButton == null) {
        break missingId;
      }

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

      id = R.id.ll_recommend_search;
      LinearLayout recommendSearchLayout = rootView.findViewById(id);
      if (recommendSearchLayout == null) {
        break missingId;
      }

      id = R.id.rc_category;
      RecommendCategory categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.tl_recommend;
      XTabLayout recommendTabs = rootView.findViewById(id);
      if (recommendTabs == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView searchCancel = rootView.findViewById(id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView searchTitle = rootView.findViewById(id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.vp_recommend;
      ViewPager recommendPager = rootView.findViewById(id);
      if (recommendPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentRecommendBinding((CoordinatorLayout) rootView, coordinator, publishButton,
          publishIcon, leaderBoardButton, categoryLayout, categoryRealLayout, recommendSearchLayout,
          categoryView, recommendTabs, toolBar, searchCancel, searchTitle, placeHolderView,
          recommendPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
