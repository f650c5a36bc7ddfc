/*
 * Typed binding for item_similar_two that carries one bindable Similar and exposes no views. The
 * static bind and inflate overloads route to R.layout.item_similar_two and cast what the binding
 * library returns. ItemSimilarTwoBindingImpl owns the views and refreshes them after setSimilar.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.pelnotor.kanyu.R;

import zenvavik.bean.Similar;

public abstract class ItemSimilarTwoBinding extends ViewDataBinding {

  /**
   * Assigned together with a dirty bit only by setSimilar in the subclass; a direct write does not
   * show until some other rebind runs.
   */
  @Bindable
  protected Similar mSimilar;

  /**
   * The subclass passes 0 local fields, since no observable object is watched for this layout.
   */
  protected ItemSimilarTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSimilarTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimilarTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimilarTwoBinding) bind(component, view, R.layout.item_similar_two);
  }

  @NonNull
  public static ItemSimilarTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimilarTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimilarTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSimilarTwoBinding) inflateInternal(inflater, R.layout.item_similar_two, root, attachToRoot, component);
  }

  /**
   * Detached inflation: a null parent and attachToRoot false, so the caller adds the returned root
   * itself.
   */
  @Deprecated
  @NonNull
  public static ItemSimilarTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSimilarTwoBinding) inflateInternal(inflater, R.layout.item_similar_two, null, false, component);
  }

  @Nullable
  public Similar getSimilar() {
    return mSimilar;
  }

  public abstract void setSimilar(@Nullable Similar similar);
}
