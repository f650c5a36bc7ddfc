/*
 * Binds the activity_leaderboard2 layout, a LinearLayout root with an XTabLayout and a ViewPager,
 * into a holder object. inflate creates the view tree without attaching it, optionally adds it to
 * a parent, and hands it to bind. bind resolves the tab layout and then the pager, returning the
 * binding or throwing for the first view it cannot find.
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

public final class ActivityLeaderboard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout leaderboardTabLayout;

  @NonNull
  public final ViewPager leaderboardViewPager;

  private ActivityLeaderboard2Binding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout leaderboardTabLayout, @NonNull ViewPager leaderboardViewPager) {
    this.rootView = rootView;
    this.leaderboardTabLayout = leaderboardTabLayout;
    this.leaderboardViewPager = leaderboardViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because the addView call below does the
    // attaching; the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_leaderboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboard2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leaderboard_tabLayout;
      XTabLayout leaderboardTabLayout = rootView.findViewById(id);
      if (leaderboardTabLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_viewPager;
      ViewPager leaderboardViewPager = rootView.findViewById(id);
      if (leaderboardViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityLeaderboard2Binding((LinearLayout) rootView, leaderboardTabLayout,
          leaderboardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
