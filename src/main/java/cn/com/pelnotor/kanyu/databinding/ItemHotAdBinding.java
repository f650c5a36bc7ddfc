/*
 * Binds the item_hot_ad layout under a RelativeLayout root: a RoundRectImageView, a LinearLayout,
 * two TextViews and a plain View. inflate creates the tree and passes it to bind. bind finds
 * iv_ad, ll_ad_content, tv_ad_desc, tv_ad_tag and view_line in that order, throwing on the first
 * absent ID. Otherwise it hands all five references with the root to the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemHotAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAd;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTag;

  /**
   * Kept as a plain View, so bind accepts a view of any type under view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemHotAdBinding(@NonNull RelativeLayout rootView, @NonNull RoundRectImageView ivAd,
      @NonNull LinearLayout llAdContent, @NonNull TextView tvAdDesc, @NonNull TextView tvAdTag,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.llAdContent = llAdContent;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTag = tvAdTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned and then added by hand only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotAdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming that view, so only the first absent view in
    // lookup order is reported.
    missingId: {
      id = R.id.iv_ad;
      // Cast to the project's RoundRectImageView; a view of another type under iv_ad throws
      // ClassCastException rather than the missing-ID exception.
      RoundRectImageView ivAd = (RoundRectImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_ad_content;
      LinearLayout llAdContent = (LinearLayout) rootView.findViewById(id);
      if (llAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView tvAdDesc = (TextView) rootView.findViewById(id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = (TextView) rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups, so a wrong root type only surfaces once
      // every child is found.
      return new ItemHotAdBinding((RelativeLayout) rootView, ivAd, llAdContent, tvAdDesc, tvAdTag,
          viewLine);
    }
    // The ID becomes a name of the form package:type/entry. For example, if only tv_ad_tag is
    // absent, the message ends with :id/tv_ad_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
