/*
 * Binds the view_question_filter layout, whose root is a RadioGroup containing three radio
 * buttons. bind exposes the group under both getRoot and the group field, alongside the three
 * buttons found by ID. A missing button ID makes bind throw a NullPointerException naming it. The
 * buttons are checked in the order all, latest question, unsolved.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * A view binding for the {@code R.layout.view_question_filter} layout file.
 */
public final class ViewQuestionFilterBinding implements ViewBinding {
  @NonNull
  private final RadioGroup root;

  @NonNull
  public final RadioButton allRadio;

  /**
   * The same RadioGroup as root, so group-level RadioGroup calls can be made on it directly
   * without going through getRoot.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton latestQuestionRadio;

  @NonNull
  public final RadioButton unsolvedRadio;

  private ViewQuestionFilterBinding(@NonNull RadioGroup root, @NonNull RadioButton allRadio,
      @NonNull RadioGroup group, @NonNull RadioButton latestQuestionRadio,
      @NonNull RadioButton unsolvedRadio) {
    this.root = root;
    this.allRadio = allRadio;
    this.group = group;
    this.latestQuestionRadio = latestQuestionRadio;
    this.unsolvedRadio = unsolvedRadio;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return root;
  }

  @NonNull
  public static ViewQuestionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params; attaching is left to the explicit addView
    // call.
    View root = inflater.inflate(R.layout.view_question_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the missing button, and the first absent one in
    // field order is reported.
    missingId: {
      id = R.id.question_filter_allRb;
      RadioButton allRadio = rootView.findViewById(id);
      if (allRadio == null) {
        break missingId;
      }

      // A direct cast of the root rather than a lookup, so it cannot be null, but it throws
      // ClassCastException if the root is not a RadioGroup.
      RadioGroup group = (RadioGroup) rootView;

      id = R.id.question_filter_latestQuestionRb;
      RadioButton latestQuestionRadio = rootView.findViewById(id);
      if (latestQuestionRadio == null) {
        break missingId;
      }

      id = R.id.question_filter_unSolvedRb;
      RadioButton unsolvedRadio = rootView.findViewById(id);
      if (unsolvedRadio == null) {
        break missingId;
      }

      return new ViewQuestionFilterBinding((RadioGroup) rootView, allRadio, group,
          latestQuestionRadio, unsolvedRadio);
    }
    // Only reached after a break; turns the numeric ID into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
