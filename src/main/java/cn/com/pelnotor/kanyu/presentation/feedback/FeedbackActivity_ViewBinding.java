/*
 * Connects FeedbackActivity's two text fields and its submit button to the views under a given
 * root, and undoes those links in unbind.
 */
package cn.com.pelnotor.kanyu.presentation.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity activity;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
    // Uses the window's decor view as the root, so the views are searched across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
    this.activity = activity;

    // A missing view, or one of another type, makes the lookup throw with the field named in the
    // message.
    activity.mFeedbackContentEditText = Utils.findRequiredViewAsType(source, R.id.feddback_contentEditText, "field 'mFeedbackContentEditText'", EditText.class);
    activity.mEtContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contact_info, "field 'mEtContactInfo'", EditText.class);
    submitView = Utils.findRequiredView(source, R.id.feedback_submitBtn, "method 'submitFeedback'");
    // The debouncing listener ignores clicks that arrive too close to a previous one, which limits
    // repeated submissions.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.submitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mFeedbackContentEditText = null;
    activity.mEtContactInfo = null;

    // Removing the listener drops its hold on the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
