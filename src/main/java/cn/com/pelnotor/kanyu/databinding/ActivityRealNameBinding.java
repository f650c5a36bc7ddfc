/*
 * Binds the activity_real_name layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up eight required child views by id and stores them, with the root, in
 * final fields of one holder. If any id is absent, bind throws a NullPointerException naming it,
 * so a layout edit that drops or renames one of these ids fails when the binding is created rather
 * than later.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityRealNameBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it is given to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView resultButton;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final EditText identifyNumberInput;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText nameInput;

  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull TextView saveButton,
      @NonNull TextView resultButton, @NonNull AppCompatImageView resultIcon,
      @NonNull RelativeLayout resultLayout, @NonNull TextView resultText,
      @NonNull EditText identifyNumberInput, @NonNull EditText mobileInput,
      @NonNull EditText nameInput) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.resultButton = resultButton;
    this.resultIcon = resultIcon;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.identifyNumberInput = identifyNumberInput;
    this.mobileInput = mobileInput;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and inflate
    // returns the layout's own root; passing true would make inflate return the parent, which bind
    // would then search instead.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate passes
      // null with false and so never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break reports exactly the view that failed
    // and skips all later checks. For example, if every view except real_user_mobile is present,
    // the message names that id and real_user_name is never looked up.
    missingId: {
      // The save button is looked up under add_address_save, so that id must exist in this layout.
      id = R.id.add_address_save;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.real_name_result_btn;
      TextView resultButton = rootView.findViewById(id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.real_name_result_iv;
      AppCompatImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.real_name_result_layout;
      RelativeLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.real_name_result_tv;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.real_user_identify_number;
      EditText identifyNumberInput = rootView.findViewById(id);
      if (identifyNumberInput == null) {
        break missingId;
      }

      id = R.id.real_user_mobile;
      EditText mobileInput = rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.real_user_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view.
      return new ActivityRealNameBinding((LinearLayout) rootView, saveButton, resultButton,
          resultIcon, resultLayout, resultText, identifyNumberInput, mobileInput, nameInput);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
