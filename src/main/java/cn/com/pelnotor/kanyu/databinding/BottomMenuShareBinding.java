/*
 * Binds bottom_menu_share, a HorizontalScrollView root with a LinearLayout under
 * bottom_menu_shareContainer. BottomMenuBinding calls bind on the included view it finds. Direct
 * use goes through inflate, which creates the tree first.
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

public final class BottomMenuShareBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Same object as getRoot(), exposed under a separate name by taking the root directly rather
   * than looking it up.
   */
  @NonNull
  public final HorizontalScrollView shareScrollView;

  @NonNull
  public final LinearLayout shareContainer;

  private BottomMenuShareBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView shareScrollView, @NonNull LinearLayout shareContainer) {
    this.rootView = rootView;
    this.shareScrollView = shareScrollView;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_menu_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type fails with ClassCastException ahead
      // of the missing-view check.
      HorizontalScrollView shareScrollView = (HorizontalScrollView) rootView;

      id = R.id.bottom_menu_shareContainer;
      // bottom_menu_shareContainer is the only id this method can report, including when it is
      // reached through BottomMenuBinding.
      LinearLayout shareContainer = rootView.findViewById(R.id.bottom_menu_shareContainer);
      if (shareContainer == null) {
        break missingId;
      }

      // shareScrollView and the root argument are the same instance, cast twice.
      return new BottomMenuShareBinding((HorizontalScrollView) rootView, shareScrollView,
          shareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
