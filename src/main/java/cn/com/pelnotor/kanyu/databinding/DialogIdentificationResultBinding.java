/*
 * Binds the dialog_identification_result layout, whose FrameLayout root holds a LinearLayout and
 * four TextViews. Both inflate overloads produce the tree and delegate to bind. bind resolves the
 * five children in a fixed order and constructs the binding only when all are present; otherwise
 * it throws and names the first missing id. The instance keeps the found views in final public
 * fields.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DialogIdentificationResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baikeTv;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView scoreTv;

  private DialogIdentificationResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baikeTv, @NonNull LinearLayout resultLayout, @NonNull TextView nameTv,
      @NonNull TextView noDataTv, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.baikeTv = baikeTv;
    this.resultLayout = resultLayout;
    this.nameTv = nameTv;
    this.noDataTv = noDataTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params, yet
    // inflate returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_identification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentificationResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block id still holds
    // the id that failed. For example, a missing identification_result_ll stops the search before
    // the name, no-data and score views are looked up.
    missingId: {
      id = R.id.identification_result_baike_tv;
      TextView baikeTv = rootView.findViewById(id);
      if (baikeTv == null) {
        break missingId;
      }

      id = R.id.identification_result_ll;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.identification_result_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.identification_result_no_data_tv;
      TextView noDataTv = rootView.findViewById(id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.identification_result_score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      return new DialogIdentificationResultBinding((FrameLayout) rootView, baikeTv, resultLayout,
          nameTv, noDataTv, scoreTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
