/*
 * Wraps R.layout.activity_shop_list, whose root is itself an ElasticRecyclerView. For that reason
 * bind performs no id lookups, and getRoot and recyclerView return the same object. A root of any
 * other class makes the cast in bind throw ClassCastException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import com.dorrenex.widget.ElasticRecyclerView.ElasticRecyclerView;

import java.util.Objects;

public final class ActivityShopListBinding implements ViewBinding {
  @NonNull
  private final ElasticRecyclerView rootView;

  @NonNull
  public final ElasticRecyclerView recyclerView;

  private ActivityShopListBinding(@NonNull ElasticRecyclerView rootView,
      @NonNull ElasticRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ElasticRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopListBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    ElasticRecyclerView recyclerView = (ElasticRecyclerView) rootView;

    return new ActivityShopListBinding((ElasticRecyclerView) rootView, recyclerView);
  }
}
