/*
 * Binds an enterprise_categories_item layout: a LinearLayout root holding an icon ImageView and a
 * title TextView, both kept in public final fields. inflate produces the view tree and hands its
 * root to bind. bind finds the two children in turn and either returns the filled binding or
 * throws naming the child that is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class EnterpriseCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private EnterpriseCategoriesItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnterpriseCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the addView below, not the inflater, attaches the root, and bind
    // gets the layout's root view.
    View root = inflater.inflate(R.layout.enterprise_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseCategoriesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The icon is looked up first, so when both children are missing the error names
    // categories_item_iv, not categories_item_tv.
    missingId: {
      id = R.id.categories_item_iv;
      ImageView icon = rootView.findViewById(R.id.categories_item_iv);
      if (icon == null) {
        break missingId;
      }

      id = R.id.categories_item_tv;
      TextView title = rootView.findViewById(R.id.categories_item_tv);
      if (title == null) {
        break missingId;
      }

      // Built only after both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new EnterpriseCategoriesItemBinding((LinearLayout) rootView, icon, title);
    }
    // Converts the failing id to its package:id/name form so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
