/*
 * Holds the views of one item_article_header layout: a LinearLayout root with a CircleImageView
 * portrait and two text views for the summary and the title. Both inflate overloads pass the new
 * view to bind. bind requires all three children and builds a holder whose fields never change.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemArticleHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which getRoot returns in place of the plain View the interface
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView iahPortrait;

  @NonNull
  public final TextView iahSummary;

  @NonNull
  public final TextView iahTitle;

  private ItemArticleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView iahPortrait, @NonNull TextView iahSummary,
      @NonNull TextView iahTitle) {
    this.rootView = rootView;
    this.iahPortrait = iahPortrait;
    this.iahSummary = iahSummary;
    this.iahTitle = iahTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; a given parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHeaderBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported by name.
    int id;
    // On a missing child, control leaves the block with id set to it; if iah_title alone is
    // absent, the portrait and summary checks pass and iah_title is reported.
    missingId: {
      id = R.id.iah_portrait;
      CircleImageView iahPortrait = rootView.findViewById(id);
      if (iahPortrait == null) {
        break missingId;
      }

      id = R.id.iah_summary;
      TextView iahSummary = rootView.findViewById(id);
      if (iahSummary == null) {
        break missingId;
      }

      id = R.id.iah_title;
      TextView iahTitle = rootView.findViewById(id);
      if (iahTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout topped by another view type fails here with
      // ClassCastException.
      return new ItemArticleHeaderBinding((LinearLayout) rootView, iahPortrait, iahSummary,
          iahTitle);
    }
    // The numeric id is turned into its resource name, so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
