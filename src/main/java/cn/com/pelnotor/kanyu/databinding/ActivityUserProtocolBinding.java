/*
 * Holds the views of the activity_user_protocol layout: a ScrollView root with one required
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * text view by ID, then either returns a binding with both references set or throws a
 * NullPointerException naming the missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView userPrtotocolTv;

  private ActivityUserProtocolBinding(@NonNull ScrollView rootView,
      @NonNull TextView userPrtotocolTv) {
    this.rootView = rootView;
    this.userPrtotocolTv = userPrtotocolTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching inside inflate would make it
    // return the parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a non-null parent; the new root is added as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.user_prtotocol_tv;
      TextView userPrtotocolTv = rootView.findViewById(id);
      if (userPrtotocolTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type fails with
      // ClassCastException.
      return new ActivityUserProtocolBinding((ScrollView) rootView, userPrtotocolTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
