/*
 * Gives typed access to the fragment_user layout, whose LinearLayout root must contain a TextView,
 * an XTabLayout and a ViewPager with the IDs bottom_result_ok, user_tabLayout and user_viewPager.
 * inflate builds the tree and passes its root to bind. bind resolves the three views in that order
 * and throws a NullPointerException naming the first one that is absent.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomResultOk;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomResultOk,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomResultOk = bottomResultOk;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root rather than the parent.
    // Attaching happens through addView and only when attachToParent is true, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the view that was just
    // found null. If bottom_result_ok and user_viewPager were both missing, bottom_result_ok would
    // be reported.
    missingId: {
      id = R.id.bottom_result_ok;
      TextView bottomResultOk = rootView.findViewById(id);
      if (bottomResultOk == null) {
        break missingId;
      }

      id = R.id.user_tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.user_viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new FragmentUserBinding((LinearLayout) rootView, bottomResultOk, tabLayout, viewPager);
    }
    // getResourceName yields a package:type/entry name, for example one ending in
    // id/user_tabLayout, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
