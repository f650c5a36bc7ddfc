/*
 * Binds the bottom_menu layout: a LinearLayout root with a cancel TextView, a line view and two
 * included sub-layouts. Each sub-layout is exposed through its own binding class rather than as a
 * raw view. bind finds the four ids in order and hands the two included views to
 * BottomMenuSettingBinding.bind and BottomMenuShareBinding.bind, so their inner lookups, casts and
 * errors happen partway through this one. Any failure, here or nested, stops construction with an
 * exception.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class BottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final View lineView;

  /**
   * Binding for the included setting layout; its getRoot() is the view found under
   * bottom_menu_settingView.
   */
  @NonNull
  public final BottomMenuSettingBinding settingView;

  @NonNull
  public final BottomMenuShareBinding shareView;

  private BottomMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancelTextView,
      @NonNull View lineView, @NonNull BottomMenuSettingBinding settingView,
      @NonNull BottomMenuShareBinding shareView) {
    this.rootLayout = rootLayout;
    this.cancelTextView = cancelTextView;
    this.lineView = lineView;
    this.settingView = settingView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_menu_cancelTextView;
      TextView cancelTextView = rootView.findViewById(R.id.bottom_menu_cancelTextView);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.bottom_menu_lineView;
      View lineView = rootView.findViewById(R.id.bottom_menu_lineView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.bottom_menu_settingView;
      View settingView = rootView.findViewById(R.id.bottom_menu_settingView);
      if (settingView == null) {
        break missingId;
      }
      // This runs before the share lookup, so a missing bottom_menu_settingContainer inside the
      // setting view is thrown from the nested bind with that id, even when bottom_menu_shareView
      // is also absent; the nested bind also casts the found view to HorizontalScrollView.
      BottomMenuSettingBinding settingViewBinding = BottomMenuSettingBinding.bind(settingView);

      id = R.id.bottom_menu_shareView;
      View shareView = rootView.findViewById(R.id.bottom_menu_shareView);
      if (shareView == null) {
        break missingId;
      }
      // Same delegation for the share layout, so its failure names the nested id
      // bottom_menu_shareContainer, not bottom_menu_shareView.
      BottomMenuShareBinding shareViewBinding = BottomMenuShareBinding.bind(shareView);

      return new BottomMenuBinding((LinearLayout) rootView, cancelTextView, lineView,
          settingViewBinding, shareViewBinding);
    }
    // Only failures of this method's own four lookups reach here; exceptions thrown by the nested
    // bind calls propagate directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
