/*
 * Binds the activity_leaderboard layout, rooted in a LinearLayout, to an ImageView, a Material
 * TabLayout and a ViewPager. Both inflate overloads lead to bind, which searches the root's
 * subtree for each id in a fixed order and builds the binding only after all three are found. A
 * missing view ends the search with a NullPointerException naming it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout leaderBoardTabLayout;

  @NonNull
  public final ViewPager leaderBoardViewpager;

  private ActivityLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TabLayout leaderBoardTabLayout, @NonNull ViewPager leaderBoardViewpager) {
    this.rootView = rootView;
    this.back = back;
    this.leaderBoardTabLayout = leaderBoardTabLayout;
    this.leaderBoardViewpager = leaderBoardViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller is left to place getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order back, leader_board_tabLayout, leader_board_viewpager, so if both
      // the tab layout and the pager are absent the message names only the tab layout.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.leader_board_tabLayout;
      TabLayout leaderBoardTabLayout = rootView.findViewById(id);
      if (leaderBoardTabLayout == null) {
        break missingId;
      }

      id = R.id.leader_board_viewpager;
      ViewPager leaderBoardViewpager = rootView.findViewById(id);
      if (leaderBoardViewpager == null) {
        break missingId;
      }

      return new ActivityLeaderboardBinding((LinearLayout) rootView, back, leaderBoardTabLayout,
          leaderBoardViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
