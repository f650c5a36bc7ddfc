/*
 * Holds the views of one item_article layout: a RelativeLayout root with a CircleImageView
 * portrait, name, time and title texts, a summary image and a LinearLayout grouping user details.
 * Both inflate overloads finish in bind, which looks the six children up in a fixed order. bind
 * builds an unchangeable holder, or throws naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemArticleBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a RelativeLayout, narrower than the View the interface
   * promises.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView iaHeadPortrait;

  @NonNull
  public final TextView iaName;

  @NonNull
  public final ImageView iaSummaryImg;

  @NonNull
  public final TextView iaTime;

  @NonNull
  public final TextView iaTitle;

  @NonNull
  public final LinearLayout iaUserLayout;

  /**
   * Reachable only through bind, so every argument has already been found in the layout.
   */
  private ItemArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView iaHeadPortrait, @NonNull TextView iaName,
      @NonNull ImageView iaSummaryImg, @NonNull TextView iaTime, @NonNull TextView iaTitle,
      @NonNull LinearLayout iaUserLayout) {
    this.rootView = rootView;
    this.iaHeadPortrait = iaHeadPortrait;
    this.iaName = iaName;
    this.iaSummaryImg = iaSummaryImg;
    this.iaTime = iaTime;
    this.iaTitle = iaTitle;
    this.iaUserLayout = iaUserLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; asking it to attach
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported by name.
    int id;
    // A null lookup leaves the labeled block with id still pointing at that view; if only
    // ia_user_layout is absent, the five checks before it pass and its id is reported.
    missingId: {
      id = R.id.ia_head_portrait;
      // findViewById's generic result is cast to CircleImageView on assignment, so a view of
      // another type under this id throws ClassCastException instead of being reported as missing.
      CircleImageView iaHeadPortrait = rootView.findViewById(id);
      if (iaHeadPortrait == null) {
        break missingId;
      }

      id = R.id.ia_name;
      TextView iaName = rootView.findViewById(id);
      if (iaName == null) {
        break missingId;
      }

      id = R.id.ia_summary_img;
      ImageView iaSummaryImg = rootView.findViewById(id);
      if (iaSummaryImg == null) {
        break missingId;
      }

      id = R.id.ia_time;
      TextView iaTime = rootView.findViewById(id);
      if (iaTime == null) {
        break missingId;
      }

      id = R.id.ia_title;
      TextView iaTitle = rootView.findViewById(id);
      if (iaTitle == null) {
        break missingId;
      }

      id = R.id.ia_user_layout;
      LinearLayout iaUserLayout = rootView.findViewById(id);
      if (iaUserLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout's top view is not a
      // RelativeLayout.
      return new ItemArticleBinding((RelativeLayout) rootView, iaHeadPortrait, iaName, iaSummaryImg,
          iaTime, iaTitle, iaUserLayout);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
