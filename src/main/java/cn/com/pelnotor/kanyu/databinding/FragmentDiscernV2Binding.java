/*
 * Wraps the fragment_discern_v2 layout, exposing only its root, a SlidingUpPanelLayout from the
 * sliding panel library. bind performs no child lookups, just a null check and a cast.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class FragmentDiscernV2Binding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  private FragmentDiscernV2Binding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull SlidingUpPanelLayout slidingPanel) {
    this.rootView = rootView;
    this.slidingPanel = slidingPanel;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscernV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscernV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discern_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscernV2Binding bind(@NonNull View rootView) {
    // Needed because no findViewById call would fail first: a null argument gets a
    // NullPointerException naming rootView instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

    return new FragmentDiscernV2Binding((SlidingUpPanelLayout) rootView, slidingPanel);
  }
}
