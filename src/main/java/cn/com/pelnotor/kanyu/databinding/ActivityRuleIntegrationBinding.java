/*
 * Binds the activity_rule_integration layout to typed fields for three LinearLayout sections whose
 * ids are rule_coin_layout, rule_medal_layout and rule_score_layout. inflate builds the view tree
 * and passes its root to bind. bind checks the three ids in order and stores the views in final
 * fields. A missing id ends binding with a NullPointerException that names it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityRuleIntegrationBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final LinearLayout medalLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  private ActivityRuleIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinLayout, @NonNull LinearLayout medalLayout,
      @NonNull LinearLayout scoreLayout) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.medalLayout = medalLayout;
    this.scoreLayout = scoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its root; a true attachToParent
    // with a null parent throws on the next step.
    View root = inflater.inflate(R.layout.activity_rule_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleIntegrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All three sections share one type, so only the id tells them apart. For example, if
    // rule_medal_layout is missing, the error names it and rule_score_layout is not looked up.
    missingId: {
      id = R.id.rule_coin_layout;
      LinearLayout coinLayout = rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.rule_medal_layout;
      LinearLayout medalLayout = rootView.findViewById(id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.rule_score_layout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      // The three arguments are all LinearLayouts, so swapping two would still compile; their
      // order must match the constructor's coin, medal, score order.
      return new ActivityRuleIntegrationBinding((LinearLayout) rootView, coinLayout, medalLayout,
          scoreLayout);
    }
    // getResourceName turns the stored id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
