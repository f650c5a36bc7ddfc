/*
 * Gives typed, non-null access to the views of the fragment_video_list layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up five children by id in a fixed order, then either creates the holder or throws for the
 * first id it could not find. Callers then use getRoot and the public fields instead of repeating
 * lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabPublish;

  @NonNull
  public final TextView searchBt;

  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final XTabLayout videoListTabLayout;

  @NonNull
  public final ViewPager videoListViewPager;

  /**
   * Private, so bind is the only path in; every field is assigned once here and stays non-null.
   */
  private FragmentVideoListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabPublish, @NonNull TextView searchBt,
      @NonNull AppCompatEditText searchContent, @NonNull XTabLayout videoListTabLayout,
      @NonNull ViewPager videoListViewPager) {
    this.rootView = rootView;
    this.fabPublish = fabPublish;
    this.searchBt = searchBt;
    this.searchContent = searchContent;
    this.videoListTabLayout = videoListTabLayout;
    this.videoListViewPager = videoListViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is left unattached.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout or the cast at construction throws ClassCastException. A
   * child of the wrong class under a bound id throws the same way at its lookup.
   */
  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.fab_publish;
      FloatingActionButton fabPublish = rootView.findViewById(id);
      if (fabPublish == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchBt = rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.video_list_tabLayout;
      XTabLayout videoListTabLayout = rootView.findViewById(id);
      if (videoListTabLayout == null) {
        break missingId;
      }

      id = R.id.video_list_viewPager;
      ViewPager videoListViewPager = rootView.findViewById(id);
      if (videoListViewPager == null) {
        break missingId;
      }

      return new FragmentVideoListBinding((CoordinatorLayout) rootView, fabPublish, searchBt,
          searchContent, videoListTabLayout, videoListViewPager);
    }
    // Example: if fab_publish is found but search_bt is absent, id is left at search_bt, so the
    // message ends with that id's full name in package:id/search_bt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
