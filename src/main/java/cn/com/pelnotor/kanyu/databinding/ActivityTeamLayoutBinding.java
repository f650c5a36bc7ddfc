/*
 * Gives typed access to three views of the activity_team_layout layout. It follows the same path
 * as the other bindings: inflate builds the tree, bind looks up search_bt, search_content and
 * team_content in that order, and the first one absent is named in a NullPointerException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final AppCompatEditText searchContent;

  @NonNull
  public final FrameLayout teamContent;

  private ActivityTeamLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView searchButton,
      @NonNull AppCompatEditText searchContent, @NonNull FrameLayout teamContent) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchContent = searchContent;
    this.teamContent = teamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to
    // addView below so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The searchButton field is filled from the search_bt id, so the field name and the layout
      // id differ here.
      id = R.id.search_bt;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_content;
      AppCompatEditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.team_content;
      FrameLayout teamContent = rootView.findViewById(id);
      if (teamContent == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivityTeamLayoutBinding((LinearLayout) rootView, searchButton, searchContent,
          teamContent);
    }
    // Turns the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
