/*
 * Holds direct references to the three child views of the item_special_column layout: a round head
 * portrait and two text views under a RelativeLayout root. Both inflate overloads inflate the
 * layout detached from any parent and add it to the parent only when asked. They then hand the
 * root to bind, which looks up each child by id and builds the holder only when all three are
 * present.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemSpecialColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView iscHeadPortrait;

  @NonNull
  public final TextView iscSummary;

  @NonNull
  public final TextView iscTitle;

  private ItemSpecialColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView iscHeadPortrait, @NonNull TextView iscSummary,
      @NonNull TextView iscTitle) {
    this.rootView = rootView;
    this.iscHeadPortrait = iscHeadPortrait;
    this.iscSummary = iscSummary;
    this.iscTitle = iscTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout's own root rather
    // than the parent. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialColumnBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.isc_head_portrait;
      CircleImageView iscHeadPortrait = rootView.findViewById(id);
      if (iscHeadPortrait == null) {
        break missingId;
      }

      id = R.id.isc_summary;
      TextView iscSummary = rootView.findViewById(id);
      if (iscSummary == null) {
        break missingId;
      }

      id = R.id.isc_title;
      TextView iscTitle = rootView.findViewById(id);
      if (iscTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout. Any other root fails here with a
      // ClassCastException rather than with the missing-view message.
      return new ItemSpecialColumnBinding((RelativeLayout) rootView, iscHeadPortrait, iscSummary,
          iscTitle);
    }
    // Each step reassigns id before its lookup, so a break leaves id at the lookup that failed.
    // For example, if isc_summary is absent, id equals R.id.isc_summary here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
