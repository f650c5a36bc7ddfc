/*
 * Binds the activity_evaluation_detail_layout layout: a LinearLayout root with a product header
 * (text, image and price) and a RecyclerView. inflate builds the tree and calls bind. bind finds
 * the four views by id, in field order, and either returns a binding or throws naming the first id
 * it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityEvaluationDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityTopDetail;

  @NonNull
  public final AppCompatImageView commodityTopIv;

  @NonNull
  public final TextView commodityTopPrice;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView evaluationDetailRv;

  private ActivityEvaluationDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityTopDetail, @NonNull AppCompatImageView commodityTopIv,
      @NonNull TextView commodityTopPrice, @NonNull RecyclerView evaluationDetailRv) {
    this.rootView = rootView;
    this.commodityTopDetail = commodityTopDetail;
    this.commodityTopIv = commodityTopIv;
    this.commodityTopPrice = commodityTopPrice;
    this.evaluationDetailRv = evaluationDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_evaluation_detail_layout, parent, false);
    // attachToParent true with a null parent makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Shares the commodity_top ids with the evaluation layout binding. Each bind searches only
      // the root it is given, so the two never pick up each other's views.
      id = R.id.commodity_top_detail;
      TextView commodityTopDetail = rootView.findViewById(id);
      if (commodityTopDetail == null) {
        break missingId;
      }

      id = R.id.commodity_top_iv;
      AppCompatImageView commodityTopIv = rootView.findViewById(id);
      if (commodityTopIv == null) {
        break missingId;
      }

      id = R.id.commodity_top_price;
      TextView commodityTopPrice = rootView.findViewById(id);
      if (commodityTopPrice == null) {
        break missingId;
      }

      // Checked last: if only the RecyclerView is absent, the three header lookups succeed and the
      // error then names evaluation_detail_rv.
      id = R.id.evaluation_detail_rv;
      RecyclerView evaluationDetailRv = rootView.findViewById(id);
      if (evaluationDetailRv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once every lookup has succeeded.
      return new ActivityEvaluationDetailLayoutBinding((LinearLayout) rootView, commodityTopDetail,
          commodityTopIv, commodityTopPrice, evaluationDetailRv);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
