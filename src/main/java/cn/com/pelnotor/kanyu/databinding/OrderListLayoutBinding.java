/*
 * Wraps the order_list_layout tree: a LinearLayout root and a RecyclerView found under R.id.rv.
 * Both inflate overloads end in bind, which resolves that one id; when it is absent bind throws a
 * NullPointerException carrying its resource name, so a returned binding always holds a non-null
 * recyclerView.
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

/**
 * ViewBinding for {@code R.layout.order_list_layout}
 */
public final class OrderListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private OrderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation only; attachToParent true then adds the
   * root via addView and requires a non-null parent.
   */
  @NonNull
  public static OrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has succeeded.
      return new OrderListLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
