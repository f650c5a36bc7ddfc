/*
 * Wraps the create-bounty screen layout, exposing its submit button, three text inputs and the
 * time-limit text as final fields so callers never look views up themselves. Both inflate
 * overloads end in bind. bind does each lookup once and builds the object only when all five views
 * are found; otherwise it throws a NullPointerException naming the first one that is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityCreateBountyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText createBountyCoin;

  @NonNull
  public final EditText createBountyDetail;

  @NonNull
  public final EditText createBountyPrice;

  @NonNull
  public final TextView createBountyTimeLimit;

  private ActivityCreateBountyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText createBountyCoin, @NonNull EditText createBountyDetail,
      @NonNull EditText createBountyPrice, @NonNull TextView createBountyTimeLimit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.createBountyCoin = createBountyCoin;
    this.createBountyDetail = createBountyDetail;
    this.createBountyPrice = createBountyPrice;
    this.createBountyTimeLimit = createBountyTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBountyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBountyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // keeping the view detached. The explicit addView below then attaches it, so it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_bounty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBountyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id being searched,
    // and the success path returns from inside. Example: if btn_submit is found but
    // create_bounty_coin is not, id is left at R.id.create_bounty_coin and the message names it.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.create_bounty_coin;
      EditText createBountyCoin = rootView.findViewById(id);
      if (createBountyCoin == null) {
        break missingId;
      }

      id = R.id.create_bounty_detail;
      EditText createBountyDetail = rootView.findViewById(id);
      if (createBountyDetail == null) {
        break missingId;
      }

      id = R.id.create_bounty_price;
      EditText createBountyPrice = rootView.findViewById(id);
      if (createBountyPrice == null) {
        break missingId;
      }

      id = R.id.create_bounty_time_limit;
      TextView createBountyTimeLimit = rootView.findViewById(id);
      if (createBountyTimeLimit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCreateBountyBinding((LinearLayout) rootView, btnSubmit, createBountyCoin,
          createBountyDetail, createBountyPrice, createBountyTimeLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
