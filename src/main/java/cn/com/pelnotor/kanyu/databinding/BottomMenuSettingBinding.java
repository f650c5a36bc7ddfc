/*
 * Binds bottom_menu_setting, whose root is a HorizontalScrollView wrapping one LinearLayout found
 * under bottom_menu_settingContainer. It is used on its own through inflate, and also by
 * BottomMenuBinding, which passes it the included view it found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class BottomMenuSettingBinding implements ViewBinding {
  /**
   * Unlike its sibling classes this field is named rootView; it is the same view that getRoot
   * returns.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout settingContainer;

  private BottomMenuSettingBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout settingContainer) {
    this.rootView = rootView;
    this.settingContainer = settingContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only sets layout parameters; attachment is explicit and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_menu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // When this view is missing, the exception names bottom_menu_settingContainer; if
      // BottomMenuBinding made the call, that error propagates out of its bind unchanged.
      id = R.id.bottom_menu_settingContainer;
      LinearLayout settingContainer = rootView.findViewById(R.id.bottom_menu_settingContainer);
      if (settingContainer == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, so when called from BottomMenuBinding the view
      // under bottom_menu_settingView must be one, or ClassCastException is thrown.
      return new BottomMenuSettingBinding((HorizontalScrollView) rootView, settingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
