/*
 * Binds the activity_plant_card_history layout, whose FrameLayout root is also the single exposed
 * view, historyView. bind performs no child lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCardHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout historyView;

  private ActivityPlantCardHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout historyView) {
    this.rootView = rootView;
    this.historyView = historyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardHistoryBinding bind(@NonNull View rootView) {
    // Explicit null check, since without child lookups nothing else in bind touches rootView
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // historyView and rootView are the same object; the cast throws ClassCastException if the root
    // is not a FrameLayout, so the layout root must stay a FrameLayout.
    FrameLayout historyView = (FrameLayout) rootView;

    return new ActivityPlantCardHistoryBinding((FrameLayout) rootView, historyView);
  }
}
