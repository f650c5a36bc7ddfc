/*
 * Gives typed, non-null access to the five views of the fragment_wiki_nearby layout under a
 * FrameLayout root: three frames, an image and a text view. bind resolves them in a fixed order
 * and builds the holder only when all exist. Otherwise it throws a NullPointerException that names
 * the first missing id. The inflate overloads just create the tree and call bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentWikiNearbyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout nearbyMylocation;

  @NonNull
  public final ImageView nearbyMylocationView;

  @NonNull
  public final FrameLayout nearbyRefresh;

  @NonNull
  public final TextView nearbyTip;

  /**
   * Private and unchecked; non-null fields rely on bind having found every view first.
   */
  private FragmentWikiNearbyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout nearbyMylocation, @NonNull ImageView nearbyMylocationView,
      @NonNull FrameLayout nearbyRefresh, @NonNull TextView nearbyTip) {
    this.rootView = rootView;
    this.container = container;
    this.nearbyMylocation = nearbyMylocation;
    this.nearbyMylocationView = nearbyMylocationView;
    this.nearbyRefresh = nearbyRefresh;
    this.nearbyTip = nearbyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWikiNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so root is the layout's own root; a parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_wiki_nearby, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiNearbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // findViewById also tests rootView itself, so if the root carries the container id,
      // container is the root.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nearby_mylocation;
      FrameLayout nearbyMylocation = rootView.findViewById(id);
      if (nearbyMylocation == null) {
        break missingId;
      }

      id = R.id.nearby_mylocation_view;
      ImageView nearbyMylocationView = rootView.findViewById(id);
      if (nearbyMylocationView == null) {
        break missingId;
      }

      id = R.id.nearby_refresh;
      FrameLayout nearbyRefresh = rootView.findViewById(id);
      if (nearbyRefresh == null) {
        break missingId;
      }

      id = R.id.nearby_tip;
      TextView nearbyTip = rootView.findViewById(id);
      if (nearbyTip == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only after all five lookups pass; a different root class
      // throws ClassCastException here.
      return new FragmentWikiNearbyBinding((FrameLayout) rootView, container, nearbyMylocation,
          nearbyMylocationView, nearbyRefresh, nearbyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
