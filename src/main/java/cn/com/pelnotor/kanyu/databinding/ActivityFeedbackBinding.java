/*
 * Binds the activity_feedback layout: two EditTexts and a Button under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind finds the three views by id in field order
 * and returns a binding, or throws naming the first absent id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and id names differ here: contactInfoEt is bound from et_contact_info, contentEt from
   * feddback_contentEditText and submitBtn from feedback_submitBtn, so search by the id when
   * changing the layout.
   */
  @NonNull
  public final EditText contactInfoEt;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final Button submitBtn;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contactInfoEt,
      @NonNull EditText contentEt, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.contactInfoEt = contactInfoEt;
    this.contentEt = contentEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // First lookup: if et_contact_info is absent, neither of the other two ids is searched and
      // the message names it.
      id = R.id.et_contact_info;
      EditText contactInfoEt = rootView.findViewById(id);
      if (contactInfoEt == null) {
        break missingId;
      }

      // The id string is spelled feddback_contentEditText, so a layout id spelled any other way is
      // reported missing here.
      id = R.id.feddback_contentEditText;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.feedback_submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Root must be a LinearLayout; the cast runs only after all three lookups passed.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contactInfoEt, contentEt,
          submitBtn);
    }
    // The name comes from the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
