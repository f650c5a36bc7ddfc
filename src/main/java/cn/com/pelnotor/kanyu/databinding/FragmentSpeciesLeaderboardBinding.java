/*
 * Gives typed access to the fragment_species_leaderboard layout: a FrameLayout root that must
 * contain a FrameLayout with the ID species_content. inflate builds the tree and passes the root
 * to bind, which finds that one child or throws with its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentSpeciesLeaderboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child found by ID, distinct from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final FrameLayout speciesContent;

  private FragmentSpeciesLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout speciesContent) {
    this.rootView = rootView;
    this.speciesContent = speciesContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeciesLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeciesLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. A non-null parent then contributes
    // layout parameters only, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_species_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeciesLeaderboardBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Only one lookup is made, so if the block is left early, id is always species_content.
    missingId: {
      id = R.id.species_content;
      FrameLayout speciesContent = rootView.findViewById(id);
      if (speciesContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // FrameLayout.
      return new FragmentSpeciesLeaderboardBinding((FrameLayout) rootView, speciesContent);
    }
    // The numeric ID is turned into its resource name, ending in id/species_content, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
