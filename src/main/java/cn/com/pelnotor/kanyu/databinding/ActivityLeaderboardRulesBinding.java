/*
 * Binds the activity_leaderboard_rules layout, a ScrollView root containing two LinearLayouts, and
 * exposes them as fields. inflate builds the tree detached, attaches it to the parent only on
 * request, then calls bind. bind looks up both layouts by id and fails with a NullPointerException
 * naming the first one it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityLeaderboardRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout leaderboardRulesLayout1;

  @NonNull
  public final LinearLayout leaderboardRulesLayout2;

  private ActivityLeaderboardRulesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout leaderboardRulesLayout1,
      @NonNull LinearLayout leaderboardRulesLayout2) {
    this.rootView = rootView;
    this.leaderboardRulesLayout1 = leaderboardRulesLayout1;
    this.leaderboardRulesLayout2 = leaderboardRulesLayout2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here is used only to generate layout params; attachment is a separate
    // step, so the attached and detached cases both reach bind with the same
    // unattached-at-inflation root.
    View root = inflater.inflate(R.layout.activity_leaderboard_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leaderboard_rules_layout1;
      LinearLayout leaderboardRulesLayout1 = rootView.findViewById(id);
      if (leaderboardRulesLayout1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_rules_layout2;
      LinearLayout leaderboardRulesLayout2 = rootView.findViewById(id);
      if (leaderboardRulesLayout2 == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a root whose subtree holds both ids but is not a
      // ScrollView throws ClassCastException here rather than the missing-view error.
      return new ActivityLeaderboardRulesBinding((ScrollView) rootView, leaderboardRulesLayout1,
          leaderboardRulesLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
