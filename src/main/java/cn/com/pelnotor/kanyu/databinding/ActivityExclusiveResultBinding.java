/*
 * Binds the activity_exclusive_result layout: a submit Button and a FrameLayout content area under
 * a LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up both
 * views and either returns the binding or throws naming the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityExclusiveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout exclusiveContent;

  /**
   * Private; bind reaches it only after both children were found.
   */
  private ActivityExclusiveResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull FrameLayout exclusiveContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.exclusiveContent = exclusiveContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is handled just below.
    View root = inflater.inflate(R.layout.activity_exclusive_result, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Looked up before exclusive_content, so if both are absent the message names btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.exclusive_content;
      FrameLayout exclusiveContent = rootView.findViewById(id);
      if (exclusiveContent == null) {
        break missingId;
      }

      // Root must be a LinearLayout; the cast runs after both lookups passed.
      return new ActivityExclusiveResultBinding((LinearLayout) rootView, btnSubmit,
          exclusiveContent);
    }
    // id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
