/*
 * Holds the views of the activity_userlist layout: a LinearLayout root and the RecyclerView it
 * must contain. inflate creates the tree and hands its root to bind, which looks up the list by
 * ID. A binding is returned only once that lookup succeeds; otherwise a NullPointerException
 * carries the resource name of the missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityUserlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserlist;

  private ActivityUserlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserlist) {
    this.rootView = rootView;
    this.rvUserlist = rvUserlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the new root, which bind
    // expects, while still letting the parent supply its layout params.
    View root = inflater.inflate(R.layout.activity_userlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserlistBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv_userlist;
      RecyclerView rvUserlist = rootView.findViewById(id);
      if (rvUserlist == null) {
        break missingId;
      }

      return new ActivityUserlistBinding((LinearLayout) rootView, rvUserlist);
    }
    // Reached only through the break, when id holds the ID whose lookup returned null; that ID is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
