/*
 * Gives typed access to the fragment_showphotos layout, whose root is itself a ViewPager with no
 * required children. bind checks for a null root and then casts it, so getRoot and the viewPager
 * field return the same object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

public final class FragmentShowphotosBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * Holds the same instance as rootView, because bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentShowphotosBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowphotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowphotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the ViewPager root. It is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_showphotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowphotosBinding bind(@NonNull View rootView) {
    // There are no ID lookups here, so a null root is rejected directly, with "rootView" as the
    // message, instead of failing later inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a ViewPager.
    ViewPager viewPager = (ViewPager) rootView;

    return new FragmentShowphotosBinding((ViewPager) rootView, viewPager);
  }
}
