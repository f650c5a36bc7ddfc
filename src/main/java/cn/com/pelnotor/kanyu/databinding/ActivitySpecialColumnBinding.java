/*
 * Binds the activity_special_column tree, a FrameLayout root with a single ViewPager found under
 * the id asc_view_page. The inflate overloads build the tree and delegate to bind. bind throws if
 * that pager is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

public final class ActivitySpecialColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPage;

  private ActivitySpecialColumnBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params. With attachToParent true and parent
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_special_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field is named viewPage, but its lookup id is asc_view_page.
      id = R.id.asc_view_page;
      ViewPager viewPage = (ViewPager) rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivitySpecialColumnBinding((FrameLayout) rootView, viewPage);
    }
    // Reached only when the pager lookup returned null. The failing id's resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
