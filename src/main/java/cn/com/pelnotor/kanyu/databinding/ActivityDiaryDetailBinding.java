/*
 * Binds the diary-detail screen, whose root is a KeyboardListenerFrameLayout holding a FrameLayout
 * container found by id. bind looks up the container and builds the object only if it is present.
 * The same root instance is stored both as rootView and as listenerLayout, so callers may use
 * either reference.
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
import cn.com.pelnotor.kanyu.widget.KeyboardListenerFrameLayout;

public final class ActivityDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenerFrameLayout rootView;

  @NonNull
  public final FrameLayout diaryDetailFragmentContainer;

  @NonNull
  public final KeyboardListenerFrameLayout listenerLayout;

  private ActivityDiaryDetailBinding(@NonNull KeyboardListenerFrameLayout rootView,
      @NonNull FrameLayout diaryDetailFragmentContainer,
      @NonNull KeyboardListenerFrameLayout listenerLayout) {
    this.rootView = rootView;
    this.diaryDetailFragmentContainer = diaryDetailFragmentContainer;
    this.listenerLayout = listenerLayout;
  }

  @Override
  @NonNull
  public KeyboardListenerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The container lookup is the only one that can fail; breaking out leaves id set to it, so the
    // message below names diary_detail_fragmentContainer.
    missingId: {
      id = R.id.diary_detail_fragmentContainer;
      FrameLayout diaryDetailFragmentContainer = rootView.findViewById(id);
      if (diaryDetailFragmentContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a layout with another root type throws
      // ClassCastException rather than the missing-view error.
      KeyboardListenerFrameLayout listenerLayout = (KeyboardListenerFrameLayout) rootView;

      return new ActivityDiaryDetailBinding((KeyboardListenerFrameLayout) rootView,
          diaryDetailFragmentContainer, listenerLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
