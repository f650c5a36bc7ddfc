/*
 * Binds the hot tab layout, a LinearLayout root holding one ListView, to typed fields. inflate
 * builds R.layout.fragment_recommend_hot, attaches it to parent only if asked, and calls bind.
 * bind looks up the list by id and throws if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentRecommendHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listView;

  private FragmentRecommendHotBinding(@NonNull LinearLayout root, @NonNull ListView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommendHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.fragment_recommend_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendHotBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is set only on the failure path. The break skips the return and
    // falls through to build the error message from that id.
    missingId: {
      ListView listView = rootView.findViewById(R.id.lv_test);
      if (listView == null) {
        id = R.id.lv_test;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRecommendHotBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
