/*
 * Binds the second diary-details layout, a LinearLayout root with a FrameLayout container and an
 * included input section. bind finds both by id in that order. It then wraps the included section
 * in its own DialogInputBinding, so that section's inner views are reached through inputLayout
 * rather than through this class.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityDiaryDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDiaryDetailsContainer;

  @NonNull
  public final DialogInputBinding inputLayout;

  private ActivityDiaryDetails2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDiaryDetailsContainer, @NonNull DialogInputBinding inputLayout) {
    this.rootView = rootView;
    this.flDiaryDetailsContainer = flDiaryDetailsContainer;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetails2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_dairy_details_container;
      FrameLayout flDiaryDetailsContainer = rootView.findViewById(id);
      if (flDiaryDetailsContainer == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // Held as a plain View because it is only passed on to DialogInputBinding.bind, not used
      // directly.
      View inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }
      // Nothing here catches what the nested bind throws, so any exception from it reaches the
      // caller unchanged.
      DialogInputBinding binding_inputLayout = DialogInputBinding.bind(inputLayout);

      return new ActivityDiaryDetails2Binding((LinearLayout) rootView, flDiaryDetailsContainer,
          binding_inputLayout);
    }
    // Example: if fl_dairy_details_container exists but input_layout does not, id still holds
    // R.id.input_layout here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
