/*
 * Binds the two TextViews of widget_text_toggle when that layout is inflated straight into a
 * caller's container. Its inflate adds the layout's views to parent and then binds parent itself,
 * so getRoot returns the caller's ViewGroup rather than a new view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class WidgetTextToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textToggle0;

  @NonNull
  public final TextView textToggle1;

  private WidgetTextToggleBinding(@NonNull View rootView, @NonNull TextView textToggle0,
      @NonNull TextView textToggle1) {
    this.rootView = rootView;
    this.textToggle0 = textToggle0;
    this.textToggle1 = textToggle1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into a container, so a null parent is rejected before any
    // inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent and why there is no attachToParent flag.
    inflater.inflate(R.layout.widget_text_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole tree under the given view, so the toggles are found even
      // when that view is a container holding other children.
      id = R.id.text_toggle_0;
      TextView textToggle0 = rootView.findViewById(id);
      if (textToggle0 == null) {
        break missingId;
      }

      id = R.id.text_toggle_1;
      TextView textToggle1 = rootView.findViewById(id);
      if (textToggle1 == null) {
        break missingId;
      }

      // rootView is kept as given with no cast, so any View whose tree holds both ids can be
      // bound.
      return new WidgetTextToggleBinding(rootView, textToggle0, textToggle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
