/*
 * Gives typed access to the fragment_emoticon layout, a LinearLayout root holding a FrameLayout, a
 * ViewPager and an XTabLayout. inflate builds the layout and hands it to bind, which looks up the
 * three views in order and either builds the binding or throws a NullPointerException naming the
 * first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;

public final class FragmentEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout emoLayout;

  /**
   * Filled from R.id.emoticon_vp, so the field name and the layout ID differ.
   */
  @NonNull
  public final ViewPager emoticonPager;

  @NonNull
  public final XTabLayout userTabLayout;

  private FragmentEmoticonBinding(@NonNull LinearLayout root, @NonNull FrameLayout emoLayout,
      @NonNull ViewPager emoticonPager, @NonNull XTabLayout userTabLayout) {
    this.root = root;
    this.emoLayout = emoLayout;
    this.emoticonPager = emoticonPager;
    this.userTabLayout = userTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing true for attachToParent must also pass a parent; the parent is only used for
   * layout params during inflation.
   */
  @NonNull
  public static FragmentEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmoticonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw, with id naming the view that was
    // absent.
    missingId: {
      id = R.id.emo_layout;
      FrameLayout emoLayout = rootView.findViewById(R.id.emo_layout);
      if (emoLayout == null) {
        break missingId;
      }

      id = R.id.emoticon_vp;
      ViewPager emoticonVp = rootView.findViewById(R.id.emoticon_vp);
      if (emoticonVp == null) {
        break missingId;
      }

      id = R.id.user_tabLayout;
      XTabLayout userTabLayout = rootView.findViewById(R.id.user_tabLayout);
      if (userTabLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout; any other root type fails here
      // with a ClassCastException after all three lookups have passed.
      return new FragmentEmoticonBinding((LinearLayout) rootView, emoLayout, emoticonVp,
          userTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
