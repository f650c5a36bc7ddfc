/*
 * Binds the fragment_identification4 layout, whose root is a NestedScrollView holding a required
 * FrameLayout. The inflate overloads produce the root view and pass it to bind. bind checks the
 * single child id and returns a binding, or throws NullPointerException naming the missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentIdentification4Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by R.id.fragment_identification_layout anywhere under the root, since findViewById
   * searches the whole subtree and not just direct children.
   */
  @NonNull
  public final FrameLayout fragmentIdentificationLayout;

  private FragmentIdentification4Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fragmentIdentificationLayout) {
    this.rootView = rootView;
    this.fragmentIdentificationLayout = fragmentIdentificationLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentification4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentification4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_identification4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentification4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout fragmentIdentificationLayout = rootView.findViewById(id = R.id.fragment_identification_layout);
      if (fragmentIdentificationLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView, which lets getRoot return that
      // type without a further cast.
      return new FragmentIdentification4Binding((NestedScrollView) rootView,
          fragmentIdentificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
