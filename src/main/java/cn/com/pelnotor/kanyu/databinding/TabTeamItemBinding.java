/*
 * Binds the tab_team_item layout to typed fields for its count text, icon and label. Either
 * inflate overload builds the view tree and passes it to bind, which looks up each child by ID
 * before building the binding. getRoot then hands back the top LinearLayout, which the caller
 * places or has already attached.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class TabTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tabCount;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final TextView tabText;

  private TabTeamItemBinding(@NonNull LinearLayout root, @NonNull TextView tabCount,
      @NonNull AppCompatImageView tabIcon, @NonNull TextView tabText) {
    this.root = root;
    this.tabCount = tabCount;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching happens in the
    // next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTeamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in the order tab_count, tab_iv, tab_tv. If tab_count is found but tab_iv
      // is not, id still holds R.id.tab_iv at the break, so the error names that ID.
      id = R.id.tab_count;
      TextView tabCount = rootView.findViewById(id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.tab_iv;
      AppCompatImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new TabTeamItemBinding((LinearLayout) rootView, tabCount, tabIcon, tabText);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
