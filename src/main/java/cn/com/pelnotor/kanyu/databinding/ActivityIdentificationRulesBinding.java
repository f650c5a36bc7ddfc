/*
 * Gives typed references to the four LinearLayouts of the activity_identification_rules layout,
 * whose root is a ScrollView. inflate inflates the layout and hands its root to bind, which looks
 * each id up and throws on the first missing one.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityIdentificationRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout identificationRulesLayout1;

  @NonNull
  public final LinearLayout identificationRulesLayout2;

  @NonNull
  public final LinearLayout identificationRulesLayout3;

  @NonNull
  public final LinearLayout identificationRulesLayout4;

  /**
   * Private; bind calls it only after all four lookups succeed, so every field is non-null.
   */
  private ActivityIdentificationRulesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout identificationRulesLayout1,
      @NonNull LinearLayout identificationRulesLayout2,
      @NonNull LinearLayout identificationRulesLayout3,
      @NonNull LinearLayout identificationRulesLayout4) {
    this.rootView = rootView;
    this.identificationRulesLayout1 = identificationRulesLayout1;
    this.identificationRulesLayout2 = identificationRulesLayout2;
    this.identificationRulesLayout3 = identificationRulesLayout3;
    this.identificationRulesLayout4 = identificationRulesLayout4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_identification_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationRulesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in order from 1 to 4. For example, if only identification_rules_layout3 is
    // missing, layouts 1 and 2 are found and the break leaves id at that third id.
    missingId: {
      id = R.id.identification_rules_layout1;
      LinearLayout identificationRulesLayout1 = rootView.findViewById(id);
      if (identificationRulesLayout1 == null) {
        break missingId;
      }

      id = R.id.identification_rules_layout2;
      LinearLayout identificationRulesLayout2 = rootView.findViewById(id);
      if (identificationRulesLayout2 == null) {
        break missingId;
      }

      id = R.id.identification_rules_layout3;
      LinearLayout identificationRulesLayout3 = rootView.findViewById(id);
      if (identificationRulesLayout3 == null) {
        break missingId;
      }

      id = R.id.identification_rules_layout4;
      LinearLayout identificationRulesLayout4 = rootView.findViewById(id);
      if (identificationRulesLayout4 == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, after all four lookups
      // have passed.
      return new ActivityIdentificationRulesBinding((ScrollView) rootView,
          identificationRulesLayout1, identificationRulesLayout2, identificationRulesLayout3,
          identificationRulesLayout4);
    }
    // Reached only after a break; getResourceName gives the missing id's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
