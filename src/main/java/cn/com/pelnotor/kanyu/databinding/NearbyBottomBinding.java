/*
 * Binds the nearby_bottom tree, exposing the LinearLayout root twice, as rootView and as
 * container, plus a TextView found under R.id.item_scenic_name. inflate creates the tree and
 * passes it to bind, which performs the one id lookup and throws a NullPointerException naming
 * that id when it is missing.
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

import cn.com.pelnotor.kanyu.R;

/**
 * ViewBinding for {@code R.layout.nearby_bottom}
 */
public final class NearbyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, so changes made through container apply to getRoot()
   * too.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView scenicName;

  private NearbyBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView scenicName) {
    this.rootView = rootView;
    this.container = container;
    this.scenicName = scenicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyBottomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // The container is the root itself, so this cast, not a lookup, obtains it; a root of
      // another type throws ClassCastException here before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_scenic_name;
      TextView scenicName = rootView.findViewById(id);
      if (scenicName == null) {
        break missingId;
      }

      return new NearbyBottomBinding((LinearLayout) rootView, container, scenicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
