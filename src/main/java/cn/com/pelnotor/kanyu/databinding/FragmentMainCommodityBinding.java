/*
 * Binds the views of the fragment_main_commodity layout to typed final fields, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id, throws on the first
 * one that is absent, and otherwise hands all found views to the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widget.LoadStateView;

public final class FragmentMainCommodityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commodityFrag;

  @NonNull
  public final FloatingActionButton fabPublish;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llRecommendSearch;

  @NonNull
  public final LoadStateView lsvCommodity;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field really is
   * non-null as annotated.
   */
  private FragmentMainCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commodityFrag, @NonNull FloatingActionButton fabPublish,
      @NonNull ImageView ivPublish, @NonNull LinearLayout llRecommendSearch,
      @NonNull LoadStateView lsvCommodity, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.commodityFrag = commodityFrag;
    this.fabPublish = fabPublish;
    this.ivPublish = ivPublish;
    this.llRecommendSearch = llRecommendSearch;
    this.lsvCommodity = lsvCommodity;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root's layout_ attributes stay unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; a given parent still supplies the
    // root's layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_main_commodity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if iv_publish is absent, commodity_frag and fab_publish pass and id
    // holds R.id.iv_publish.
    missingId: {
      // Lookups run in alphabetical id order, so when several views are missing only the
      // alphabetically first is reported.
      id = R.id.commodity_frag;
      FrameLayout commodityFrag = rootView.findViewById(id);
      if (commodityFrag == null) {
        break missingId;
      }

      id = R.id.fab_publish;
      FloatingActionButton fabPublish = rootView.findViewById(id);
      if (fabPublish == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_recommend_search;
      LinearLayout llRecommendSearch = rootView.findViewById(id);
      if (llRecommendSearch == null) {
        break missingId;
      }

      id = R.id.lsv_commodity;
      LoadStateView lsvCommodity = rootView.findViewById(id);
      if (lsvCommodity == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentMainCommodityBinding((FrameLayout) rootView, commodityFrag, fabPublish,
          ivPublish, llRecommendSearch, lsvCommodity, tvSearchCancel, tvSearchTitle);
    }
    // getResourceName gives the package:type/entry form, so the message for the example above ends
    // in id/iv_publish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
