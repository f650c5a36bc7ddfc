/*
 * Binds the activity_baike layout, a LinearLayout root with twenty named children. These are six
 * history and six hot text items, a search text, two image views, two RelativeLayouts for the
 * contribute and planttree entries, a history container and two title texts. Both inflate
 * overloads end in bind, which finds all twenty by id in a fixed order and calls the constructor
 * only after each one was found. Callers then reach the views through the final fields, and
 * getRoot returns the LinearLayout.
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

public final class ActivityBaikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six history items is its own field, not an array element, so code that works
   * through them by position must name each field; baikeHistoryItem1 is the first view bind looks
   * up.
   */
  @NonNull
  public final TextView baikeHistoryItem1;

  @NonNull
  public final TextView baikeHistoryItem2;

  @NonNull
  public final TextView baikeHistoryItem3;

  @NonNull
  public final TextView baikeHistoryItem4;

  @NonNull
  public final TextView baikeHistoryItem5;

  @NonNull
  public final TextView baikeHistoryItem6;

  /**
   * The hot items are six more separate TextView fields, checked in bind right after the history
   * group.
   */
  @NonNull
  public final TextView baikeHotItem1;

  @NonNull
  public final TextView baikeHotItem2;

  @NonNull
  public final TextView baikeHotItem3;

  @NonNull
  public final TextView baikeHotItem4;

  @NonNull
  public final TextView baikeHotItem5;

  @NonNull
  public final TextView baikeHotItem6;

  /**
   * The field is typed TextView, so the cast in bind accepts any TextView or subclass with id
   * baike_search.
   */
  @NonNull
  public final TextView baikeSearch;

  @NonNull
  public final ImageView ivContribute;

  @NonNull
  public final ImageView ivPlanttree;

  /**
   * The field is typed RelativeLayout, so the cast in bind throws ClassCastException if the view
   * with id rl_contribute is of another type.
   */
  @NonNull
  public final RelativeLayout rlContribute;

  @NonNull
  public final RelativeLayout rlPlanttree;

  /**
   * rootHistory is a LinearLayout separate from rootView; it is found by id like the other
   * children, not taken from the root.
   */
  @NonNull
  public final LinearLayout rootHistory;

  @NonNull
  public final TextView tvContributeTitle;

  @NonNull
  public final TextView tvPlanttreeTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes the twenty views in
   * the same order as the fields. Callers cannot build a binding with a missing view.
   */
  private ActivityBaikeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baikeHistoryItem1, @NonNull TextView baikeHistoryItem2,
      @NonNull TextView baikeHistoryItem3, @NonNull TextView baikeHistoryItem4,
      @NonNull TextView baikeHistoryItem5, @NonNull TextView baikeHistoryItem6,
      @NonNull TextView baikeHotItem1, @NonNull TextView baikeHotItem2,
      @NonNull TextView baikeHotItem3, @NonNull TextView baikeHotItem4,
      @NonNull TextView baikeHotItem5, @NonNull TextView baikeHotItem6,
      @NonNull TextView baikeSearch, @NonNull ImageView ivContribute,
      @NonNull ImageView ivPlanttree, @NonNull RelativeLayout rlContribute,
      @NonNull RelativeLayout rlPlanttree, @NonNull LinearLayout rootHistory,
      @NonNull TextView tvContributeTitle, @NonNull TextView tvPlanttreeTitle) {
    this.rootView = rootView;
    this.baikeHistoryItem1 = baikeHistoryItem1;
    this.baikeHistoryItem2 = baikeHistoryItem2;
    this.baikeHistoryItem3 = baikeHistoryItem3;
    this.baikeHistoryItem4 = baikeHistoryItem4;
    this.baikeHistoryItem5 = baikeHistoryItem5;
    this.baikeHistoryItem6 = baikeHistoryItem6;
    this.baikeHotItem1 = baikeHotItem1;
    this.baikeHotItem2 = baikeHotItem2;
    this.baikeHotItem3 = baikeHotItem3;
    this.baikeHotItem4 = baikeHotItem4;
    this.baikeHotItem5 = baikeHotItem5;
    this.baikeHotItem6 = baikeHotItem6;
    this.baikeSearch = baikeSearch;
    this.ivContribute = ivContribute;
    this.ivPlanttree = ivPlanttree;
    this.rlContribute = rlContribute;
    this.rlPlanttree = rlPlanttree;
    this.rootHistory = rootHistory;
    this.tvContributeTitle = tvContributeTitle;
    this.tvPlanttreeTitle = tvPlanttreeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps root pointing at the
    // layout's LinearLayout, which bind expects. A non-null parent still shapes its layout params,
    // and attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_baike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so when a view is missing the break carries that id to the
    // exception below and all later lookups are skipped. Only the first missing view is reported.
    // If baike_hot_item3 and tv_planttree_title were both absent, the message names
    // baike_hot_item3, and only after that view is restored would the next run report
    // tv_planttree_title.
    missingId: {
      id = R.id.baike_history_item1;
      TextView baikeHistoryItem1 = (TextView) rootView.findViewById(id);
      if (baikeHistoryItem1 == null) {
        break missingId;
      }

      id = R.id.baike_history_item2;
      TextView baikeHistoryItem2 = (TextView) rootView.findViewById(id);
      if (baikeHistoryItem2 == null) {
        break missingId;
      }

      id = R.id.baike_history_item3;
      TextView baikeHistoryItem3 = (TextView) rootView.findViewById(id);
      if (baikeHistoryItem3 == null) {
        break missingId;
      }

      id = R.id.baike_history_item4;
      TextView baikeHistoryItem4 = (TextView) rootView.findViewById(id);
      if (baikeHistoryItem4 == null) {
        break missingId;
      }

      id = R.id.baike_history_item5;
      TextView baikeHistoryItem5 = (TextView) rootView.findViewById(id);
      if (baikeHistoryItem5 == null) {
        break missingId;
      }

      id = R.id.baike_history_item6;
      TextView baikeHistoryItem6 = (TextView) rootView.findViewById(id);
      if (baikeHistoryItem6 == null) {
        break missingId;
      }

      id = R.id.baike_hot_item1;
      TextView baikeHotItem1 = (TextView) rootView.findViewById(id);
      if (baikeHotItem1 == null) {
        break missingId;
      }

      id = R.id.baike_hot_item2;
      TextView baikeHotItem2 = (TextView) rootView.findViewById(id);
      if (baikeHotItem2 == null) {
        break missingId;
      }

      id = R.id.baike_hot_item3;
      TextView baikeHotItem3 = (TextView) rootView.findViewById(id);
      if (baikeHotItem3 == null) {
        break missingId;
      }

      id = R.id.baike_hot_item4;
      TextView baikeHotItem4 = (TextView) rootView.findViewById(id);
      if (baikeHotItem4 == null) {
        break missingId;
      }

      id = R.id.baike_hot_item5;
      TextView baikeHotItem5 = (TextView) rootView.findViewById(id);
      if (baikeHotItem5 == null) {
        break missingId;
      }

      id = R.id.baike_hot_item6;
      TextView baikeHotItem6 = (TextView) rootView.findViewById(id);
      if (baikeHotItem6 == null) {
        break missingId;
      }

      id = R.id.baike_search;
      TextView baikeSearch = (TextView) rootView.findViewById(id);
      if (baikeSearch == null) {
        break missingId;
      }

      id = R.id.iv_contribute;
      ImageView ivContribute = (ImageView) rootView.findViewById(id);
      if (ivContribute == null) {
        break missingId;
      }

      id = R.id.iv_planttree;
      ImageView ivPlanttree = (ImageView) rootView.findViewById(id);
      if (ivPlanttree == null) {
        break missingId;
      }

      id = R.id.rl_contribute;
      RelativeLayout rlContribute = (RelativeLayout) rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.rl_planttree;
      RelativeLayout rlPlanttree = (RelativeLayout) rootView.findViewById(id);
      if (rlPlanttree == null) {
        break missingId;
      }

      id = R.id.root_history;
      LinearLayout rootHistory = (LinearLayout) rootView.findViewById(id);
      if (rootHistory == null) {
        break missingId;
      }

      id = R.id.tv_contribute_title;
      TextView tvContributeTitle = (TextView) rootView.findViewById(id);
      if (tvContributeTitle == null) {
        break missingId;
      }

      id = R.id.tv_planttree_title;
      TextView tvPlanttreeTitle = (TextView) rootView.findViewById(id);
      if (tvPlanttreeTitle == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBaikeBinding((LinearLayout) rootView, baikeHistoryItem1,
          baikeHistoryItem2, baikeHistoryItem3, baikeHistoryItem4, baikeHistoryItem5,
          baikeHistoryItem6, baikeHotItem1, baikeHotItem2, baikeHotItem3, baikeHotItem4,
          baikeHotItem5, baikeHotItem6, baikeSearch, ivContribute, ivPlanttree, rlContribute,
          rlPlanttree, rootHistory, tvContributeTitle, tvPlanttreeTitle);
    }
    // getResourceName converts the failing int id into a resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
