/*
 * Wraps the categories layout, whose only required child is a FrameLayout with id
 * categories_frame. The inflate overloads build the tree and call bind, which either returns the
 * holder or throws a NullPointerException naming the missing id.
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

/**
 * activity_categories.xml 对应的视图绑定类。
 */
public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout categoriesFrame;

  private ActivityCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout categoriesFrame) {
    this.rootView = rootView;
    this.categoriesFrame = categoriesFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    // With attachToParent true the parent must be non-null; the layout is inflated unattached
    // first so root stays the layout itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categories_frame;
      FrameLayout categoriesFrame = rootView.findViewById(id);
      if (categoriesFrame == null) {
        break missingId;
      }

      // The top view must be a LinearLayout for this cast to succeed.
      return new ActivityCategoriesBinding((LinearLayout) rootView, categoriesFrame);
    }
    // categories_frame is the only id that can reach here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
