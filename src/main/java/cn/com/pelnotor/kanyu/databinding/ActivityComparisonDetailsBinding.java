/*
 * Binds the `activity_comparison_details` layout, whose only bound view is its `LinearLayout`
 * root. `inflate` creates the tree and passes it to `bind`, which wraps the root without any child
 * lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityComparisonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private ActivityComparisonDetailsBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityComparisonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComparisonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used only for layout parameters here; attaching happens through `addView`, which
    // needs a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_comparison_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComparisonDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to check, this explicit null test is the only failure `bind` reports by
    // name; its message is the argument name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a `LinearLayout`; any other view type makes this cast throw.
    return new ActivityComparisonDetailsBinding((LinearLayout) rootView);
  }
}
