/*
 * Binds the activity_evaluation_layout layout to seven views: a product header (coin, detail,
 * image, price), an EditText, a level text and a submit text, all under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind searches for each view by id in field
 * order. If every view is found it returns a binding; otherwise it throws with the resource name
 * of the first id that was not found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityEvaluationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityTopCoin;

  @NonNull
  public final TextView commodityTopDetail;

  @NonNull
  public final AppCompatImageView commodityTopIv;

  @NonNull
  public final TextView commodityTopPrice;

  /**
   * The only editable field; evaluationLevel and evaluationSubmit below are plain TextViews.
   */
  @NonNull
  public final EditText evaluationEt;

  @NonNull
  public final TextView evaluationLevel;

  @NonNull
  public final TextView evaluationSubmit;

  private ActivityEvaluationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityTopCoin, @NonNull TextView commodityTopDetail,
      @NonNull AppCompatImageView commodityTopIv, @NonNull TextView commodityTopPrice,
      @NonNull EditText evaluationEt, @NonNull TextView evaluationLevel,
      @NonNull TextView evaluationSubmit) {
    this.rootView = rootView;
    this.commodityTopCoin = commodityTopCoin;
    this.commodityTopDetail = commodityTopDetail;
    this.commodityTopIv = commodityTopIv;
    this.commodityTopPrice = commodityTopPrice;
    this.evaluationEt = evaluationEt;
    this.evaluationLevel = evaluationLevel;
    this.evaluationSubmit = evaluationSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_evaluation_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Searched first: with both commodity_top_coin and evaluation_et absent, id is still
      // R.id.commodity_top_coin at the break. The message names the coin view, and evaluation_et
      // is never reached.
      id = R.id.commodity_top_coin;
      TextView commodityTopCoin = rootView.findViewById(id);
      if (commodityTopCoin == null) {
        break missingId;
      }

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

      id = R.id.evaluation_et;
      // The result is cast to EditText on assignment, so a view of another class under
      // evaluation_et throws ClassCastException here rather than being reported as missing.
      EditText evaluationEt = rootView.findViewById(id);
      if (evaluationEt == null) {
        break missingId;
      }

      id = R.id.evaluation_level;
      TextView evaluationLevel = rootView.findViewById(id);
      if (evaluationLevel == null) {
        break missingId;
      }

      id = R.id.evaluation_submit;
      TextView evaluationSubmit = rootView.findViewById(id);
      if (evaluationSubmit == null) {
        break missingId;
      }

      // Casting last means a root that is not a LinearLayout is detected only after all seven
      // children were found.
      return new ActivityEvaluationLayoutBinding((LinearLayout) rootView, commodityTopCoin,
          commodityTopDetail, commodityTopIv, commodityTopPrice, evaluationEt, evaluationLevel,
          evaluationSubmit);
    }
    // Resolves the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
