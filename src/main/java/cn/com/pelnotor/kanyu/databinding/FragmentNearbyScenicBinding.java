/*
 * Holds typed references to the views of the fragment_nearby_scenic layout: a LinearLayout root, a
 * RelativeLayout, a RecyclerView and two TextViews. Both inflate overloads end in bind, which
 * finds each required view under the root once and either builds the holder or throws naming the
 * first missing id. Every reference is final and set only by the private constructor.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentNearbyScenicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentNearbyBottomDrag;

  @NonNull
  public final RecyclerView fragmentNearbyBottomRecyclerView;

  @NonNull
  public final TextView scenicDesc;

  @NonNull
  public final TextView scenicName;

  private FragmentNearbyScenicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentNearbyBottomDrag,
      @NonNull RecyclerView fragmentNearbyBottomRecyclerView, @NonNull TextView scenicDesc,
      @NonNull TextView scenicName) {
    this.rootView = rootView;
    this.fragmentNearbyBottomDrag = fragmentNearbyBottomDrag;
    this.fragmentNearbyBottomRecyclerView = fragmentNearbyBottomRecyclerView;
    this.scenicDesc = scenicDesc;
    this.scenicName = scenicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not the parent;
    // the parent only supplies layout params. Attaching happens afterward, so bind always gets the
    // inflated root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nearby_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyScenicBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null; if scenic_desc is absent, the two
    // earlier views are found, id ends as R.id.scenic_desc, and the exception names that resource.
    missingId: {
      id = R.id.fragment_nearby_bottom_drag;
      RelativeLayout fragmentNearbyBottomDrag = rootView.findViewById(id);
      if (fragmentNearbyBottomDrag == null) {
        break missingId;
      }

      id = R.id.fragment_nearby_bottom_recyclerView;
      RecyclerView fragmentNearbyBottomRecyclerView = rootView.findViewById(id);
      if (fragmentNearbyBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.scenic_desc;
      TextView scenicDesc = rootView.findViewById(id);
      if (scenicDesc == null) {
        break missingId;
      }

      id = R.id.scenic_name;
      TextView scenicName = rootView.findViewById(id);
      if (scenicName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentNearbyScenicBinding((LinearLayout) rootView, fragmentNearbyBottomDrag,
          fragmentNearbyBottomRecyclerView, scenicDesc, scenicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
