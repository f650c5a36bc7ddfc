/*
 * Gives typed access to the views of the fragment_searching_list layout. inflate builds the view
 * tree and hands its root to bind, which finds each required child by ID and throws as soon as one
 * is absent. The root must be a LinearLayout containing views with the IDs my_searching_tv,
 * search_content and search_layout. The binding keeps one reference to each of them plus the root,
 * which getRoot returns.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentSearchingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myDataTv;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final LinearLayout searchLayout;

  private FragmentSearchingListBinding(@NonNull LinearLayout rootView, @NonNull TextView myDataTv,
      @NonNull FrameLayout searchContent, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.myDataTv = myDataTv;
    this.searchContent = searchContent;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself and not the parent. The
    // parent, when given, only supplies layout parameters, and adding happens in the next step.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_searching_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchingListBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup leaves this labelled block early, so id still holds the ID that was not
    // found. Reaching the return means all three views exist.
    missingId: {
      id = R.id.my_searching_tv;
      TextView myDataTv = rootView.findViewById(id);
      if (myDataTv == null) {
        break missingId;
      }

      id = R.id.search_content;
      FrameLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSearchingListBinding((LinearLayout) rootView, myDataTv, searchContent,
          searchLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in id/my_searching_tv when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
